/*
 * A Function0 whose invoke creates one object each call, picked by the type fixed at construction.
 * The object can be an HTTP client, list adapters, a JSON adapter, a placeholder bitmap,
 * support-button callbacks wrapping intents, a web view user agent string, attachment size limits,
 * or one of many screens. CookieHeaderBuilder uses type 0 behind a Lazy, so its client is built
 * once per builder. Callers pick the other types through the constructor argument.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import app.actions.FragmentAction;
import app.admin.AdminViewFragment;
import app.attachments.SizeLimit;
import app.base.BaseFragment;
import kotlin.collections.MapsKt;
import app.courselist.CourseListFragment;
import app.discussion.DiscussionListFragment;
import app.discussion.edit.DiscussionEditFragment;
import discussion.post.PostAdapter;
import app.discussion.TopicAdapter;
import customization.ButtonCallback;
import app.alvonix.AlvoNixFragment;
import torbelio.TorbeLioFragment;
import json.JsonParser;
import kotlin.Pair;
import app.login.LoginFragment;
import messages.InboxFragment;
import messages.MessageTabsFragment;
import messages.SentFragment;
import passwordreset.PasswordResetFragment;
import recipients.SelectRecipientsFragment;
import discussion.reply.ReplyTask;
import search.ui.UnifiedSearchFragment;
import ui.clientupdate.ClientTooOldFragment;
import profile.ProfileFragment;
import com.ixnolor.android.core.domain.entities.app.CustomButton;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;

/**
 * Builds one kind of object per type value; any value not listed below creates the recipients
 * screen (the RxJava and fragment branches R8 merged in are in ServiceFactoryLibrary).
 */
public final class ServiceFactory
implements Function0 {
    /**
     * Set once in the constructor; every invoke on the same instance takes the same branch.
     */
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Values 12 and 13, negative values and anything above 26 have no case of their own and
        // reach the default branch.
        switch (type) {
            case 0: {
                okhttp3.OkHttpClient.Builder configBuilder = new okhttp3.OkHttpClient.Builder();
                // This client does not follow redirects.
                configBuilder.followRedirects(false);
                // A new client is built on every invoke; sharing one is up to the caller, as with
                // the Lazy in CookieHeaderBuilder.
                return configBuilder.build();
            }
            case 1: {
                return new TopicAdapter();
            }
            case 2: {
                return new PostAdapter();
            }
            case 3:
                // Requests an adapter for Object.class from the shared JsonParser instance rather
                // than for a model class.
                return JsonParser.instance.adapter(Object.class);
            case 4: {
                return new InboxFragment();
            }
            case 5: {
                return new SentFragment();
            }
            case 6:
                // A 1×1 ARGB_8888 bitmap, four bytes of pixel data.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            case 7: {
                // SENDTO with bare mailto: data limits the choice to email apps. The recipient
                // goes in EXTRA_EMAIL as a String array, the type that extra expects.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"help@helpdesk.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "[Android] Mobile App Support Request");
                // The intent is not started here; it is returned inside a ButtonCallback tagged
                // with the INTENT result type.
                return new ButtonCallback(CustomButton.CallbackResultType.INTENT, intent);
            }
            case 8: {
                // Cases 8 and 9 differ only in the web address opened with VIEW.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://learner-support.helpdesk.example/"));
                return new ButtonCallback(CustomButton.CallbackResultType.INTENT, intent);
            }
            case 9: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://training-docs.helpdesk.example/"));
                return new ButtonCallback(CustomButton.CallbackResultType.INTENT, intent);
            }
            case 10: {
                // The string has the shape of an Android web view user agent. With release 13,
                // device x and build id Y it starts "Mozilla/5.0 (Linux; Android 13 x Build/Y;
                // wv)".
                String release = Build.VERSION.RELEASE;
                String device = Build.DEVICE;
                String buildId = Build.ID;
                return "Mozilla/5.0 (Linux; Android " + release + " " + device + " Build/" + buildId
                        + "; wv) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.5304.105 Mobile/ Mobile Safari/537.36";
            }
            case 11: {
                // Limits are in bytes: 10485760 is 10 × 1024 × 1024 (10 MiB) for messages,
                // 20971520 is 20 MiB for discussions and 209715200 is 200 MiB for assignments.
                Pair messageLimit = new Pair(AttachmentCategory.message, new SizeLimit(10485760L));
                Pair discussionLimit = new Pair(AttachmentCategory.discussion, new SizeLimit(20971520L));
                Pair assignmentLimit = new Pair(AttachmentCategory.assignment, new SizeLimit(209715200L));
                // The returned read-only map has exactly these three categories; any other
                // category has no entry.
                return MapsKt.mapOf(messageLimit, discussionLimit, assignmentLimit);
            }
            case 14:
                return new ClientTooOldFragment();
            case 15:
                return new TorbeLioFragment();
            case 16:
                return new AlvoNixFragment();
            case 17:
                return new AdminViewFragment();
            case 18:
                return new UnifiedSearchFragment();
            case 19: {
                DiscussionEditFragment fragment = new DiscussionEditFragment();
                // The edit screen gets its argument setup before it is returned, with both
                // remaining ReplyTask arguments null.
                fragment.argumentsSetup = new ReplyTask(fragment, null, null);
                return fragment;
            }
            case 20:
                return new MessageTabsFragment();
            case 21:
                return new CourseListFragment();
            case 22:
                return new PasswordResetFragment();
            case 23:
                return new ProfileFragment();
            case 24: {
                LoginFragment.Companion.getClass();
                BaseFragment fragment = new LoginFragment();
                // As in case 19, the screen is returned with argumentsSetup already set, here a
                // FragmentAction of kind 11 bound to the same fragment.
                fragment.argumentsSetup = new FragmentAction(11, fragment);
                return fragment;
            }
            case 25:
                return new DiscussionListFragment();
            // Case 26 shares its body with the default branch.
            case 26: default:
                return new SelectRecipientsFragment();
        }
    }
}
