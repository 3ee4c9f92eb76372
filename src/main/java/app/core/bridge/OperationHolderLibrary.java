/*
 * Library branches of app.core.bridge.OperationHolder (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. emoji2 initializer provider and EditText helper (kind 25); AndroidX
 * ContentInfoCompat builder (kind 14) and FontsContractCompat provider client (kind 12); Media3 Id3Peeker (kind
 * 9); Guava multimap builder; Picasso OkHttp disk cache (kind 29); Instabug user-consent validation (kind 27) and
 * feature-request add-comment; and their constructors.
 */
package app.core.bridge;

import kotlin.NoWhenBranchMatchedException;
import service.ValueProvider;
import app.util.StringExtensions;
import app.util.StringNumbers;
import app.unit.UnitFileHandler;
import ilt.unit.ActionModeCompat;
import ilt.unit.ActionModeCompatCompanion;
import ilt.unit.ViewConfig;
import http.HttpCache;
import http.HttpClient;
import http.HttpClientBuilder;
import app.login.LoginUiState;
import app.login.LoginViewModel;
import response.ApiError;
import response.ApiResult;
import response.TypeResolver;
import app.attachments.RefreshViewModel;
import app.tasks.SharedTaskHandler;
import app.scorm.ScormUnitViewModel;
import app.callback.Router;
import app.search.ConfigMap;
import app.quiz.QuizRepository;
import app.sync.CookieHeaderBuilder;
import app.sync.Dispatcher;
import app.sync.DispatchingTask;
import app.courselist.AccessStatusAndCourse;
import course.CourseItem;
import app.course.UnitNavigationResult;
import app.ui.events.UnitContainerTask;
import app.ui.events.UnitContainerFragment;
import app.ui.events.UnitMappers;
import app.ui.events.RefreshParams;
import app.discussion3.DiscussionSingleCompanion;
import app.discussion.DiscussionSingleFragment;
import app.messages.MessageRepository;
import app.content.ApiClientHolder;
import app.content.ContentMappers;
import app.model.AccessActive;
import app.model.AccessStatus;
import app.dispatch.MultiDispatcher;
import app.feedback.view.ParsableBytes;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;
import com.google.common.collect.x0_2;
import com.google.common.collect.y0_2;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.p_2;
import com.squareup.picasso.G_2;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionSingleViewModel$DiscussionPostsSort;
import com.ixnolor.android.core.application.ui.login.LoginViewModel$LoginType;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;
import io.reactivex.rxjava3.internal.operators.observable.t_2;
import j$.util.Objects;
import java.io.EOFException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import metadata.Metadata;
import widget.Single;
import widget.TextInput;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;
import colors.ContextColors;
import styling.ListHelper;
import drafts.DraftDatabase;
import logs.InstabugLog;
import kotlin.collections.CollectionsKt;
import logging.AppLogger;
import errors.ErrorResult;
import kotlin.jvm.functions.Function1;
import common.SearchState;
import routing.PrerequisiteMapper;
import screens.ClosableScreen;
import providers.FeatureRequestService;
import providers.ProviderHolder;
import comments.AddCommentFragment;
import comments.AddCommentPresenter;
import comments.AddCommentView;
import settings.SettingsManager;
import models.Comment;
import prefs.UserPrefs;
import dialogs.ProgressDialog;
import activity.BaseActivity;
import consent.ConsentConfigs;
import extractor.ExtractorInput;
import id3.FramePredicate;
import id3.Id3Decoder;
import fonts.QueryWrapper;
import view.ContentBuilder;
import view.ContentInfoHelper;
import view.ContentPayload;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import functions.Supplier;
import textview.TextViewHelper;
import handlers.EventHandler;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Wraps a single target object, chosen by the constructor that builds the instance, and records in
 * type which constructor ran. The public methods take no target of their own: each casts
 * this.target to the type it needs, so a method only works on an instance whose target has that
 * type, and any other instance throws ClassCastException. The content-info setters and build share
 * the builder made from ClipData, while close and query share the content provider client.
 * parseId3Tag reuses the ten-byte scratch buffer made by the no-argument constructor, and
 * addUserConsent reads the limits in the ConsentConfigs target.
 */
final class OperationHolderLibrary {
    public final Object target;
    public final int type;

    /**
     * Returns a new UpdateListenerRegistry on every call, so two calls give two separate
     * registries. Nothing is cached on this holder, and the registry gets nothing from the context
     * that is read.
     */
    @Override
    public Object get() {
        // The target must be a ProviderHolder whose provider is an EmojiInitializer; otherwise the
        // cast throws before any registry is created.
        Context context = ((EmojiInitializer) ((ProviderHolder) this.target).provider).context;
        ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                .concat("AppUpdateListenerRegistry");
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        UpdateListenerRegistry registry = new UpdateListenerRegistry();
        new HashSet<>();
        context.getApplicationContext();
        return registry;
    }

    /**
     * Hands the URI to ContentInfoHelper for the builder stored by the ClipData constructor. Like
     * setFlags and setExtras it returns nothing, so calls are made on that builder one after
     * another before build.
     */
    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    /**
     * The client can be null because acquireUnstableContentProviderClient returns null when no
     * provider matches the URI. Calling close on such a holder does nothing instead of throwing.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client != null) {
            client.release();
        }
    }

    /**
     * Sends the query through the unstable provider client with the fixed selection "query = ?",
     * so selectionArgs must hold exactly the value bound to that placeholder. Callers must handle
     * null, which comes back both when there is no client and when the call fails.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Runs when a comment is submitted. An empty comment shows an error on the field. Otherwise
     * the error is cleared, and if the fragment's own validation passes, the commenter's name and
     * email are saved, a progress dialog is shown and the comment is sent.
     */
    @Override
    public void e() {
        // The presenter's view is null while no fragment is attached, and then the whole method
        // does nothing.
        AddCommentView commentView = ((AddCommentFragment) this.target).presenter.view;
        if (commentView != null) {
            AddCommentFragment fragment = (AddCommentFragment) commentView;
            View underline = fragment.commentUnderline;
            if (fragment.getContext() != null) {
                TextInput commentInput = fragment.commentInput;
                if (commentInput != null && underline != null) {
                    // Only text that exists and is empty counts as empty here; a null getText()
                    // skips this branch and goes on to the clearing and sending path.
                    if (commentInput.getText() != null && TextUtils.isEmpty(fragment.commentInput.getText().toString())) {
                        fragment.showError(true, fragment.commentLayout, underline,
                                fragment.getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                        View commentLayout = fragment.commentLayout;
                        if (commentLayout != null) {
                            commentLayout.requestFocus();
                        }
                        // The underline is tinted after focus moves to the comment layout, so the
                        // user sees the error colour on the field that has focus.
                        underline.setBackgroundColor(ContextColors.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                    } else {
                        fragment.showError(false, fragment.commentLayout, underline, null);
                        fragment.commentUnderline = underline;
                        fragment.presenter.getClass();
                        SettingsManager.getInstance().getClass();
                        DraftDatabase.getInstance();
                        SettingsManager.getInstance().getClass();
                        DraftDatabase.getInstance();
                        // When isInputValid returns false the error has already been cleared, but
                        // nothing is saved and nothing is sent.
                        if (fragment.isInputValid()) {
                            TextInput input = fragment.commentInput;
                            // All three inputs and their texts must be non-null, because each text
                            // is read with toString just below.
                            if (input != null && fragment.nameInput != null && fragment.emailInput != null && input.getText() != null
                                    && fragment.nameInput.getText() != null && fragment.emailInput.getText() != null) {
                                AddCommentPresenter presenter = fragment.presenter;
                                long featureId = fragment.featureId;
                                String body = fragment.commentInput.getText().toString();
                                String name = fragment.nameInput.getText().toString();
                                String email = fragment.emailInput.getText().toString();
                                // The comment is built from the current field values, with
                                // featureId taken from the fragment at submit time.
                                Comment comment = new Comment();
                                comment.featureId = featureId;
                                // Comment date in seconds.
                                comment.date = System.currentTimeMillis() / 1000L;
                                comment.commenterName = name;
                                comment.commenterEmail = email;
                                comment.body = body;
                                AddCommentView presenterView = presenter.view;
                                if (presenterView != null) {
                                    SettingsManager.getInstance().getClass();
                                    DraftDatabase.getInstance();
                                    AddCommentFragment viewFragment = (AddCommentFragment) presenterView;
                                    TextInput nameInput = viewFragment.nameInput;
                                    // Name and email are saved to UserPrefs before the request
                                    // goes out, so they are kept even if sending fails; a missing
                                    // field is stored as an empty string.
                                    UserPrefs.setUserName(nameInput != null && nameInput.getText() != null ? viewFragment.nameInput.getText().toString() : "");
                                    TextInput emailInput = viewFragment.emailInput;
                                    UserPrefs.setUserEmail(emailInput != null && emailInput.getText() != null ? viewFragment.emailInput.getText().toString() : "");
                                    // An existing dialog is reused and only shown if hidden. A new
                                    // one is built just once, and only when the fragment has an
                                    // activity, then stored in the field so later submits reuse
                                    // it.
                                    ProgressDialog dialog = viewFragment.progressDialog;
                                    if (dialog != null) {
                                        if (!dialog.isShowing()) {
                                            dialog.show();
                                        }
                                    } else if (viewFragment.getActivity() != null) {
                                        int style = com.instabug.library.R.style.InstabugDialogStyle;
                                        Integer color = ListHelper.getInstance().primaryColor;
                                        String message = viewFragment.getLocalizedString(R.string.feature_request_str_adding_your_comment);
                                        Intrinsics.checkNotNullParameter(message, "message");
                                        BaseActivity activity = viewFragment.getActivity();
                                        Intrinsics.checkNotNullParameter(activity, "context");
                                        (viewFragment.progressDialog = new ProgressDialog(activity, color, style, message)).show();
                                    }
                                }
                                // Without a session the comment is not sent, yet the progress
                                // dialog opened above stays shown. ConfigMap(12, presenter) is the
                                // callback that gets the result.
                                if (presenter.session != null) {
                                    try {
                                        FeatureRequestService.getInstance().addComment(comment, new ConfigMap(12, presenter));
                                    } catch (Exception e) {
                                        // Exceptions thrown by addComment are logged, with a fixed
                                        // message used when the exception has none; they are not
                                        // thrown on to the caller.
                                        InstabugLog.logError("IBG-FR",
                                                e.getMessage() != null ? e.getMessage()
                                                : "something went wrong while trying to add new comment", e);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * Returns null when the key is null or blank, or when a new key would exceed the maximum
     * number of consents; otherwise returns the consent with trimmed fields and the key and
     * description cut to their limits.
     */
    public com.instabug.bug.userConsent.a_2 addUserConsent(
            com.instabug.bug.userConsent.a_2 userConsent,
            Set usedKeys) {
        com.instabug.bug.userConsent.a_2 trimmedUserConsent = null;
        String rawKey = userConsent.a;
        // A null or blank key discards the consent at once, which leads to the error log below and
        // a null result.
        if (rawKey == null || StringExtensions.isBlank(rawKey)) {
            userConsent = null;
        }

        if (userConsent != null) {
            String key = userConsent.a;
            String trimmedKey;
            if (key != null) {
                trimmedKey = StringExtensions.trim(key).toString();
            } else {
                trimmedKey = null;
            }

            String description = userConsent.b;
            String trimmedDescription;
            if (description != null) {
                trimmedDescription = StringExtensions.trim(description).toString();
            } else {
                trimmedDescription = null;
            }

            // The original object is kept only when trimming changed neither field; otherwise the
            // trimmed values are passed to a_2.a.
            if (Intrinsics.areEqual(key, trimmedKey)
                    && Intrinsics.areEqual(description, trimmedDescription)) {
                trimmedUserConsent = userConsent;
            } else {
                trimmedUserConsent = null;
            }

            if (trimmedUserConsent == null) {
                trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(userConsent,
                        trimmedKey, trimmedDescription, 28);
            }

            ConsentConfigs configs = (ConsentConfigs) this.target;

            String longKey = trimmedUserConsent.a;
            if (longKey != null) {
                int length = longKey.length();
                configs.getClass();
                int maxKeyLength = ConsentConfigs.MAX_KEY_LENGTH;
                // Setting longKey to null marks a key within the limit, so only an over-long key
                // reaches the warning and the cut. For example, with a limit of 10 a 12-character
                // key keeps its first 10 characters.
                if (length <= maxKeyLength) {
                    longKey = null;
                }
                if (longKey != null) {
                    InstabugLog.warn("IBG-BR", String.format(
                            "{BugReporting.addUserConsent} User consent key exceeded the maximum character limit (%s) so it will be trimmed."
                            , Arrays.copyOf(new Object[]{Integer.valueOf(maxKeyLength)}, 1)));

                    // The cut happens after whitespace trimming, so the limit counts only the
                    // trimmed characters.
                    String substring = longKey.substring(0, maxKeyLength);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                    trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(trimmedUserConsent,
                            substring, null, 30);
                }
            }

            String longDescription = trimmedUserConsent.b;

            if (longDescription != null) {
                // A blank description takes its own path and is never checked against the length
                // limit.
                if (StringExtensions.isBlank(longDescription)) {
                    trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(trimmedUserConsent, null, null, 29);
                } else {
                    int length = longDescription.length();
                    configs.getClass();
                    int maxDescriptionLength = ConsentConfigs.MAX_DESCRIPTION_LENGTH;
                    // The description limit works like the key limit: with a limit of 5, "abcdefg"
                    // would become "abcde".
                    if (length > maxDescriptionLength) {
                        InstabugLog.warn("IBG-BR", String.format(
                                "{BugReporting.addUserConsent} User consent description exceeded the maximum character limit (%s) so it will be trimmed."
                                , Arrays.copyOf(new Object[]{Integer.valueOf(maxDescriptionLength)}, 1)));

                        String substring = longDescription.substring(0, maxDescriptionLength);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        trimmedUserConsent = com.instabug.bug.userConsent.a_2.a(
                                trimmedUserConsent, null, substring, 29);
                    }
                }
            }

            // The cap applies only to keys not already in usedKeys, so a known key still passes
            // when the set is full. For example, with a maximum of 3 and used keys a, b and c, key
            // b is returned and key d gives null.
            if (usedKeys.size() >= configs.getMaxConsents()
                    && !CollectionsKt.contains(usedKeys, trimmedUserConsent.a)) {
                InstabugLog.warn("IBG-BR",
                        String.format("{BugReporting.addUserConsent} User consent with key \"%s\" was dropped as max allowed user consents reached. Please note that you can add up to %s user consents."
                                , Arrays.copyOf(new Object[]{
                                        CollectionsKt.last(usedKeys),
                                        Integer.valueOf(configs.getMaxConsents())
                                }, 2))
                );
                return null;
            }
        }

        // The cap case has already returned, so this error is logged only when the consent was
        // dropped for a null or blank key.
        if (trimmedUserConsent == null) {
            InstabugLog.error("IBG-BR",
                    "{BugReporting.addUserConsent} User consent wasn’t added. key can't be null or empty.");
        }

        return trimmedUserConsent;
    }

    /**
     * Takes the map from the target through d() and fails with IllegalArgumentException if it
     * already holds entries, so it only accepts an empty map. That map and a new x0_2 are stored
     * in the new y0_2.
     */
    public y0_2 buildMultimap() {
        com.google.common.collect.r_2 mapMaker = (com.google.common.collect.r_2) this.target;
        Map map = mapMaker.d();
        x0_2 valueFactory = new x0_2();
        y0_2 multimap = new y0_2();
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        multimap.d = map;
        multimap.f = valueFactory;
        return multimap;
    }

    /**
     * Builds the platform ContentInfo from the stored builder and wraps it first in
     * SharedTaskHandler, then in ContentPayload. Each call builds again from the builder's current
     * state.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new SharedTaskHandler(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * Peeks at ID3 tags placed one after another at the current peek start. Only the first tag is
     * decoded; the others are skipped, and null comes back when there is no tag. The input's read
     * position is never moved, only its peek position.
     */
    public Metadata parseId3Tag(ExtractorInput input, FramePredicate metadataDecoderFactory) {
        ParsableBytes scratch = (ParsableBytes) this.target;
        Metadata metadata = null;
        int totalSize = 0;

        while (true) {
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // allowEndOfInput is false, so an input that ends inside the 10-byte header throws
                // EOFException, and the loop ends there.
                input.peekFully(
                        scratch.data,
                        0,
                        10,
                        false
                );
            } catch (EOFException endOfInput) {
                break;
            }

            scratch.setPosition(0);
            // 0x494433 is the "ID3" header marker.
            if (scratch.readUnsignedInt24() != 4801587) break;

            // These are the two version bytes and the flags byte of the ID3 header, which come
            // before the four-byte size.
            scratch.skipBytes(3);
            // A synchsafe integer uses seven bits of each byte, and the size leaves out the
            // 10-byte header. Bytes 00 00 02 01 give 2*128+1 = 257, so id3Size is 267.
            int segmentLength = scratch.readSynchSafeInt();
            int id3Size = segmentLength + 10;

            if (metadata == null) {
                byte[] id3Data = new byte[id3Size];
                // The header already peeked into scratch is copied to the front, so the decoder
                // gets the whole tag while only the body is peeked again.
                System.arraycopy(scratch.data, 0, id3Data, 0, 10);
                input.peekFully(
                        id3Data,
                        10,
                        segmentLength,
                        false
                );
                Id3Decoder id3Decoder = new Id3Decoder(metadataDecoderFactory);
                metadata = id3Decoder.decode(id3Data, id3Size);
            } else {
                // Later tags are passed over without decoding, but their sizes still count toward
                // totalSize.
                input.advancePeekPosition(segmentLength, false);
            }

            totalSize += id3Size;
        }

        // The peek position is reset and moved past all tags found. For tags of 267 and 110 bytes
        // it ends at 377, with the read position unchanged.
        input.peekPosition = 0;
        input.advancePeekPosition(totalSize, false);
        return metadata;
    }

    /**
     * The configs must not be null; the Intrinsics check throws before target is set.
     * addUserConsent reads its limits from them.
     */
    public OperationHolderLibrary(ConsentConfigs configs) {
        this.type = 27;
        Intrinsics.checkNotNullParameter(configs, "configs");
        this.target = configs;
    }

    /**
     * The 10-byte scratch buffer matches the ID3 header size that parseId3Tag peeks each time
     * round its loop.
     */
    public OperationHolderLibrary() {
        this.type = 9;
        this.target = new ParsableBytes(10);
    }

    public OperationHolderLibrary(File file) {
        this.type = 29;
        StringBuilder builder = G_2.a;
        long size = 5242880L;
        try {
            // StatFs throws IllegalArgumentException for a path it cannot use, and the 5 MB
            // default then stays in place.
            StatFs fs = new StatFs(file.getAbsolutePath());
            // Use 2% of the volume for the disk cache.
            size = fs.getBlockCountLong() * fs.getBlockSizeLong() / 50L;
        } catch (IllegalArgumentException e) {
            // Keep the minimum size.
        }
        // Clamp the cache between 5 MB and 50 MB.
        long max = Math.max(Math.min(size, 52428800L), 5242880L);
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        // A 64 GB volume gives about 1.28 GB, which is clamped to 50 MB; a 100 MB volume gives 2
        // MB, which is raised to 5 MB. The client owns this cache in the given directory.
        clientBuilder.cache = new HttpCache(file, max);
        HttpClient client = new HttpClient(clientBuilder);
        this.target = client;
    }

    /**
     * The view is wrapped in a TextViewHelper, and type 25 records which constructor made this
     * holder.
     */
    public OperationHolderLibrary(TextView view) {
        this.type = 25;
        this.target = new TextViewHelper(view);
    }

    public OperationHolderLibrary(Context context, Uri uri) {
        this.type = 12;
        // This may store null when no provider matches the URI; close and query both check for
        // that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public OperationHolderLibrary(ClipData data, int flags) {
        this.type = 14;
        // The builder starts from the clip and flags. setLinkUri, setFlags and setExtras change
        // it, and build makes the result from it.
        this.target = ContentInfoHelper.createBuilder(data, flags);
    }
}
