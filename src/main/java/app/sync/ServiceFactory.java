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
import app.collections.MapUtils;
import app.courselist.CatalogFunctions;
import app.discussion.DiscussionListFragment;
import app.discussion.edit.DiscussionEditFragment;
import discussion.post.PostAdapter;
import app.discussion2.TopicAdapter;
import app.discussion3.DiscussionSingleFragment;
import app.discussion3.DiscussionSingleFragmentCompanion;
import app.dispatch5.CallbackResult;
import app.disposables.DisposableBag;
import app.alvonix.AlvoNixFragment;
import app.executors.TaskScheduler;
import app.executors.ThreadConfig;
import app.executors.ThreadScheduler;
import torbelio.TorbeLioFragment;
import app.hosts.FragmentHost;
import json.JsonParser;
import app.lang.Tuple;
import app.login.LoginFragment;
import messages.InboxFragment;
import messages.MessageTabsFragment;
import messages.SentFragment;
import passwordreset.PasswordResetFragment;
import app.pools.SchedulerPool;
import recipients.SelectRecipientsFragment;
import app.reflect.PropertyRef;
import discussion.reply.ReplyTask;
import search.ui.UnifiedSearchFragment;
import app.threads.SchedulerHolder;
import ui.clientupdate.ClientTooOldFragment;
import profile.ProfileFragment;
import app.web.Config;
import app.web.ConfigBuilder;
import com.ixnolor.android.core.application.ui.MainActivity;
import com.ixnolor.android.core.domain.entities.app.CustomButton$CallbackResultType;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;

/**
 * Builds one kind of object per type value; any value not listed below creates a new
 * ThreadScheduler.
 */
public final class ServiceFactory
implements Function0 {
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                okhttp3.OkHttpClient.Builder configBuilder = new okhttp3.OkHttpClient.Builder();
                // This client does not follow redirects.
                configBuilder.followRedirects(false);
                return configBuilder.build();
            }
            case 1: {
                PropertyRef[] properties = DiscussionListFragment.delegatedProperties;
                return new TopicAdapter();
            }
            case 2: {
                DiscussionSingleFragmentCompanion companion = DiscussionSingleFragment.Companion;
                return new PostAdapter();
            }
            case 3:
                return JsonParser.instance.adapter(Object.class);
            case 4: {
                PropertyRef[] properties = MessageTabsFragment.bindingDelegates;
                return new InboxFragment();
            }
            case 5: {
                PropertyRef[] properties = MessageTabsFragment.bindingDelegates;
                return new SentFragment();
            }
            case 6:
                // The smallest possible bitmap: one ARGB_8888 pixel.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            case 7: {
                // SENDTO with a "mailto:" URI limits the chooser to email apps.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"help@helpdesk.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "[Android] Mobile App Support Request");
                return new CallbackResult(CustomButton$CallbackResultType.INTENT, intent);
            }
            case 8: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://learner-support.helpdesk.example/"));
                return new CallbackResult(CustomButton$CallbackResultType.INTENT, intent);
            }
            case 9: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://training-docs.helpdesk.example/"));
                return new CallbackResult(CustomButton$CallbackResultType.INTENT, intent);
            }
            case 10: {
                String release = Build.VERSION.RELEASE;
                String device = Build.DEVICE;
                String buildId = Build.ID;
                // The user agent includes the device's Android release, device name and build id,
                // so it differs per device.
                return "Mozilla/5.0 (Linux; Android " + release + " " + device + " Build/" + buildId
                        + "; wv) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.5304.105 Mobile/ Mobile Safari/537.36";
            }
            // Upload size limits per attachment category, in bytes: 10485760 is 10 MiB for
            // messages, 20971520 is 20 MiB for discussions and 209715200 is 200 MiB for
            // assignments.
            case 11: {
                Tuple messageLimit = new Tuple(AttachmentCategory.message, new SizeLimit(10485760L));
                Tuple discussionLimit = new Tuple(AttachmentCategory.discussion, new SizeLimit(20971520L));
                Tuple assignmentLimit = new Tuple(AttachmentCategory.assignment, new SizeLimit(209715200L));
                return MapUtils.mapOf(messageLimit, discussionLimit, assignmentLimit);
            }
            case 12:
                return new FragmentHost();
            case 13: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                return new DisposableBag();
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
                DiscussionEditFragment.Companion.getClass();
                DiscussionEditFragment fragment = new DiscussionEditFragment();
                // The fragment gets its callback before it is returned, so callers receive it
                // ready to use.
                fragment.callback = new ReplyTask(fragment, null, null);
                return fragment;
            }
            case 20:
                return new MessageTabsFragment();
            case 21:
                return new CatalogFunctions();
            case 22:
                return new PasswordResetFragment();
            case 23:
                return new ProfileFragment();
            case 24: {
                LoginFragment.Companion.getClass();
                BaseFragment fragment = new LoginFragment();
                // As with the editor above, the callback is attached before the fragment is
                // returned.
                fragment.argumentsSetup = new FragmentAction(11, fragment);
                return fragment;
            }
            case 25:
                return new DiscussionListFragment();
            case 26:
                return new SelectRecipientsFragment();
            case 27:
                return SchedulerHolder.create();
            case 28: {
                TaskScheduler scheduler = SchedulerPool.IO;
                return scheduler;
            }
            default: {
                ThreadConfig threadConfig = new ThreadConfig(5, 0, "RxBackgroundSerial", true);
                return new ThreadScheduler(threadConfig);
            }
        }
    }
}
