/*
 * Branches of app.ui.events.CallbackDispatcher (an R8-merged weak callback) that belong to another version of the
 * app, moved here unchanged: nothing in this version creates kinds 2 to 7, 10, 12, 13, 15, 18 to 21 and 23 (another
 * version's assignment page, lists, unit container, file chooser (kind 7 hands its picked file to the assignment's
 * handleUri), gap options picker, the fill-the-gaps page's answers and ready signal that only another version's
 * DeferredAction kind 1 sets, self-contained web view and attachment toolbar); they name classes no file here has (ListSpacing, ViewBindingLazy, AssignmentAction,
 * FragmentHost, UnitFragmentSource, CrashReportState, ErrorHandler, MessageSelection, FileChooserClient, GapData,
 * PickerCallback, SecondVersionStep, ToolbarAttachmentController, upload.Single, results.ErrorResult). Out of the build.
 */
package app.ui.events;

import app.attachments.AndroidUtilImpl;
import app.attachments.MediaCapture;
import app.attachments.toolbar.ToolbarAttachmentController;
import app.binding.ViewBindingLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.courselist.CourseAction;
import app.craft.webview.CraftIxtaDorFragment;
import app.databinding.ToolbarBinding;
import app.databinding.ViewBinding;
import app.di.FeatureDefinitions;
import app.dialog.AlertDialogFragment;
import app.dialog.AlertDialogState;
import app.discussion.DiscussionListState;
import app.discussion.DiscussionListViewModel;
import app.discussion.edit.DiscussionEditState;
import app.discussion.edit.NavigationViewModel;
import app.discussion.entities.VisibilityUpdate;
import kotlin.NoWhenBranchMatchedException;
import app.filechooser.FileChooserClient;
import app.fragment.FragmentHost;
import kotlin.jvm.functions.Function1;
import app.handlers.ErrorHandler;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.login.LoginViewModel;
import messages.MessageConstants;
import app.messages.MessageSelection;
import app.messages.DispatchFunction;
import app.model.KeyValueEntry;
import app.model.UnitKeys;
import app.picker.PickerCallback;
import draganddrop.WebViewPresenter;
import app.question.QuestionFillTheGapsFragment;
import app.question.BaseQuestionFragment;
import app.questions.gaps.GapData;
import app.questions.options.GapOptions;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.reflect.KProperty;
import app.repository.AttachmentRepository;
import app.results.ErrorResult;
import app.runtime.CrashReportState;
import app.content.SsoCredentials;
import app.startup.CourseResumeState;
import app.startup.PickerDialogs;
import app.steps.SecondVersionStep;
import io.reactivex.rxjava3.disposables.Disposable;
import app.support.DownloadFinished;
import app.support.DownloadProgress;
import app.support.DownloadRequest;
import app.support.DownloadStarted;
import app.support.TickRunnable;
import app.notifications.NotificationView;
import app.terms.TermsFragment;
import app.ui.fileviewer.FileViewerPermissionHandler;
import app.ui.fileviewer.UnifiedFileViewerFragment;
import app.ui.helpers.EmptyOrErrorView;
import app.ui.list.ListSpacing;
import ui.recipients.RecipientItemViewModel;
import app.unit.AssignmentAction;
import app.unit.AssignmentUnitFragment;
import app.unit.UnitFileHandler;
import app.unit.UnitFragmentClick;
import app.unit.UnitFragmentSource;
import app.unit.UnitFragmentWeakAction;
import ixtador.IxtaDorFragment;
import app.units.UnitResolver;
import app.upload.Single;
import app.util.AppUtils;
import app.webview.SelfContainedWebViewFragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity;
import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A one-argument callback whose branch is chosen by type. Its receiver is held through a
 * WeakReference, so a pending callback does not keep a fragment or controller alive. Each branch
 * fetches the receiver with target.get() and skips its work on the receiver when the reference has
 * been cleared. Apart from the exceptions noted, every branch returns Unit.
 */
final class CallbackDispatcherVersion implements Function1 {
    /**
     * Selects the switch branch in invoke. A value with no case reaches default, which does
     * nothing and returns Unit.
     */
    public final int type;
    /**
     * The weakly held receiver. Its referent must be of the class that the chosen branch casts it
     * to, or the cast throws.
     */
    public final WeakReference target;

    /**
     * The reference comes before the type here, the reverse of the field order, so callers must
     * pass the reference first.
     */
    public CallbackDispatcherVersion(WeakReference weakReference, int i) {
        this.type = i;
        this.target = weakReference;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.type) {
            // Type 2: a loading flag. true shows the assignment's image view (0 is View.VISIBLE)
            // and starts its drawable's animation; false hides it (8 is View.GONE) and stops that
            // animation. Each binding read sits in its own try, so a binding that cannot be read,
            // for example after the view is gone, only skips that step.
            case 2: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ListSpacing listSpacing = AssignmentUnitFragment.listSpacing;
                AssignmentUnitFragment assignmentUnitFragment = (AssignmentUnitFragment) this.target.get();
                if (assignmentUnitFragment != null) {
                    ViewBindingLazy lazy = assignmentUnitFragment.bindingLazy;
                    AppCompatImageView imageView = null;
                    // The binding is read twice: once as a plain View to change its visibility,
                    // and once as the image view to reach its drawable. Either read can fail
                    // without stopping the other.
                    if (booleanValue) {
                        View view = null;
                        try {
                            view = ((ViewBinding) lazy.getValue()).imageView;
                        } catch (Throwable unused) {
                        }
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        try {
                            imageView = ((ViewBinding) lazy.getValue()).imageView;
                        } catch (Throwable unused2) {
                        }
                        if (imageView != null) {
                            Drawable drawable = imageView.getDrawable();
                            if (drawable != null) {
                                CourseResumeState.startAnimation(drawable);
                            }
                        }
                    } else {
                        View view2 = null;
                        try {
                            view2 = ((ViewBinding) lazy.getValue()).imageView;
                        } catch (Throwable unused3) {
                        }
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                        try {
                            imageView = ((ViewBinding) lazy.getValue()).imageView;
                        } catch (Throwable unused4) {
                        }
                        if (imageView != null) {
                            Drawable drawable2 = imageView.getDrawable();
                            if (drawable2 != null) {
                                CourseResumeState.stopAnimation(drawable2);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 3: a non-null editing state. The editor container is shown for every state
            // except NONE, the state is passed to updateEditingState, and then the toolbar is set
            // up for that state. permissionRequested is read by PENDING, TEXT and AUDIO and is
            // cleared after any handled state.
            case 3: {
                EditingState assignmentUnitViewModel$EditingState = (EditingState) obj;
                ListSpacing listSpacing2 = AssignmentUnitFragment.listSpacing;
                Intrinsics.checkNotNullParameter(assignmentUnitViewModel$EditingState, "it");
                AssignmentUnitFragment assignmentUnitFragment2 = (AssignmentUnitFragment) this.target.get();
                if (assignmentUnitFragment2 != null) {
                    View container = null;
                    try {
                        container = ((ViewBinding) assignmentUnitFragment2.bindingLazy.getValue()).container;
                    } catch (Throwable unused5) {
                    }
                    if (container != null) {
                        container.setVisibility(assignmentUnitViewModel$EditingState != EditingState.NONE ? 0 : 8);
                    }
                    assignmentUnitFragment2.updateEditingState(assignmentUnitViewModel$EditingState);
                    switch (assignmentUnitViewModel$EditingState) {
                        // NONE checks, in order, the placeholder, the file and the camera flags,
                        // and acts on the first one that is true. Placeholder shows the submission
                        // with true, file shows it with false, and camera turns the toolbar into
                        // the text editor, wires submit to UnitFragmentClick kind 2 and animates
                        // the action view. If none is true, editing is reset. The cancel button is
                        // hidden in every NONE case.
                        case NONE: {
                            if (((Boolean) assignmentUnitFragment2.placeholderLazy.getValue()).booleanValue()) {
                                assignmentUnitFragment2.showSubmission(true);
                            } else if (((Boolean) assignmentUnitFragment2.hasFileLazy.getValue()).booleanValue()) {
                                assignmentUnitFragment2.showSubmission(false);
                            } else if (((Boolean) assignmentUnitFragment2.hasCameraLazy.getValue()).booleanValue()) {
                                assignmentUnitFragment2.getToolbarBinding().cameraButton.setVisibility(8);
                                assignmentUnitFragment2.getToolbarBinding().spinner.setVisibility(0);
                                ToolbarBinding toolbarBinding = assignmentUnitFragment2.getToolbarBinding();
                                toolbarBinding.titleView.setText(assignmentUnitFragment2.getResources().getText(2131886165));
                                toolbarBinding.hintView.setVisibility(8);
                                toolbarBinding.editorView.setVisibility(0);
                                toolbarBinding.submitButton.setOnClickListener(new UnitFragmentClick(assignmentUnitFragment2, 2));
                                AssignmentUnitFragment.animateDefault$default(assignmentUnitFragment2, toolbarBinding.actionView, false, null, 14);
                            } else {
                                assignmentUnitFragment2.resetEditing(false);
                            }
                            View cancelButton = assignmentUnitFragment2.getCancelButton();
                            if (cancelButton != null) {
                                cancelButton.setVisibility(8);
                            }
                            break;
                        }
                        // PENDING resets editing, passing along whether a permission was just
                        // requested.
                        case PENDING:
                            assignmentUnitFragment2.resetEditing(assignmentUnitFragment2.permissionRequested);
                            break;
                        // TEXT hides the camera button, shows the spinner and the cancel button,
                        // and animates toward the text input inside its container, with
                        // AssignmentAction kind 14 as the finishing action.
                        case TEXT: {
                            boolean z6 = assignmentUnitFragment2.permissionRequested;
                            assignmentUnitFragment2.getToolbarBinding().cameraButton.setVisibility(8);
                            assignmentUnitFragment2.getToolbarBinding().spinner.setVisibility(0);
                            View cancelButton2 = assignmentUnitFragment2.getCancelButton();
                            if (cancelButton2 != null) {
                                cancelButton2.setVisibility(0);
                            }
                            assignmentUnitFragment2.animateImageToTarget(assignmentUnitFragment2.getToolbarBinding().textInput, z6, assignmentUnitFragment2.getToolbarBinding().textInputContainer, new AssignmentAction(assignmentUnitFragment2, 14));
                            break;
                        }
                        case FILE:
                            assignmentUnitFragment2.resetEditing(false);
                            break;
                        // CAMERA resets editing only when the camera permission is held; without
                        // it, the empty state is shown instead.
                        case CAMERA:
                            if (((AndroidUtilImpl) ((Lazy) assignmentUnitFragment2.contentLazy).getValue()).hasPermission("android.permission.CAMERA")) {
                                assignmentUnitFragment2.resetEditing(false);
                                break;
                            }
                            assignmentUnitFragment2.showEmptyState();
                            break;
                        // AUDIO animates toward the audio button and input like TEXT does, but
                        // leaves the cancel button untouched and uses AssignmentAction kind 12.
                        case AUDIO: {
                            boolean z7 = assignmentUnitFragment2.permissionRequested;
                            assignmentUnitFragment2.getToolbarBinding().cameraButton.setVisibility(8);
                            assignmentUnitFragment2.getToolbarBinding().spinner.setVisibility(0);
                            assignmentUnitFragment2.animateImageToTarget(assignmentUnitFragment2.getToolbarBinding().audioButton, z7, assignmentUnitFragment2.getToolbarBinding().audioInput, new AssignmentAction(assignmentUnitFragment2, 12));
                            break;
                        }
                        // Any other enum value throws NoWhenBranchMatchedException before
                        // permissionRequested is cleared.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Cleared so that a permission request affects only the state change that
                    // directly follows it.
                    assignmentUnitFragment2.permissionRequested = false;
                }
                return Unit.INSTANCE;
            }
            // Type 4: the cancel button is always shown while the editing state is TEXT; in other
            // states it follows the flag. For example, FILE with false hides it, while TEXT with
            // false still shows it.
            case 4: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ListSpacing listSpacing3 = AssignmentUnitFragment.listSpacing;
                AssignmentUnitFragment assignmentUnitFragment3 = (AssignmentUnitFragment) this.target.get();
                if (assignmentUnitFragment3 != null) {
                    View cancelButton3 = assignmentUnitFragment3.getCancelButton();
                    if (cancelButton3 != null) {
                        cancelButton3.setVisibility((assignmentUnitFragment3.getViewModel().editing.state != EditingState.TEXT ? booleanValue2 : true) ? 0 : 8);
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 5: a non-null completion signal. It ends the fragment's transition. When the
            // host is a UnitContainerFragment, it also hides the host's container, hides its
            // progress, shows its content and emits RefreshParams(true, true). Any other host sees
            // only the transition change.
            case 5: {
                Unit unit = (Unit) obj;
                ListSpacing listSpacing4 = AssignmentUnitFragment.listSpacing;
                Intrinsics.checkNotNullParameter(unit, "it");
                AssignmentUnitFragment assignmentUnitFragment4 = (AssignmentUnitFragment) this.target.get();
                if (assignmentUnitFragment4 != null) {
                    assignmentUnitFragment4.setTransitionActive(false);
                    FragmentHost fragmentHost = assignmentUnitFragment4.host;
                    UnitContainerFragment unitContainerFragment = null;
                    if (fragmentHost instanceof UnitContainerFragment) {
                        unitContainerFragment = (UnitContainerFragment) fragmentHost;
                    }
                    if (unitContainerFragment != null) {
                        unitContainerFragment.getBinding().container.setVisibility(8);
                        unitContainerFragment.setProgressVisible(false);
                        unitContainerFragment.setContentVisible(true);
                        unitContainerFragment.eventSubject.onNext(new RefreshParams(true, true));
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 6: a permission result. Ordinal 0 picks a photo when granted and ordinal 1
            // picks a video when granted; a denial of either shows the empty state. Any other
            // ordinal throws NoWhenBranchMatchedException.
            case 6: {
                UnitFragmentSource unitFragmentSource = (UnitFragmentSource) obj;
                ListSpacing listSpacing5 = AssignmentUnitFragment.listSpacing;
                Intrinsics.checkNotNullParameter(unitFragmentSource, "it");
                AssignmentUnitFragment assignmentUnitFragment5 = (AssignmentUnitFragment) this.target.get();
                if (assignmentUnitFragment5 != null) {
                    int ordinal2 = unitFragmentSource.type.ordinal();
                    boolean z8 = unitFragmentSource.granted;
                    if (ordinal2 == 0) {
                        if (z8) {
                            assignmentUnitFragment5.pickPhoto();
                        } else {
                            assignmentUnitFragment5.showEmptyState();
                        }
                    } else if (ordinal2 != 1) {
                        throw new NoWhenBranchMatchedException();
                    } else if (z8) {
                        assignmentUnitFragment5.pickVideo();
                    } else {
                        assignmentUnitFragment5.showEmptyState();
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 7: the first value of the map, in the map's iteration order, is parsed as a URI
            // and handed to handleUri. A null or empty map, a null first value or a parse that
            // throws does nothing, and the receiver is then not even fetched.
            case 7: {
                Map map = (Map) obj;
                if (map != null) {
                    Collection values = map.values();
                    if (values != null) {
                        String str = (String) CollectionsKt.firstOrNull((Iterable) values);
                        if (str != null) {
                            Uri uri = null;
                            try {
                                uri = Uri.parse(str);
                            } catch (Throwable unused6) {
                            }
                            if (uri != null) {
                                UnitFileHandler unitFileHandler = (UnitFileHandler) this.target.get();
                                if (unitFileHandler != null) {
                                    unitFileHandler.handleUri(uri);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 10: download events. Started and progress events are ignored. Finished shows,
            // in a UnitContainerFragment host, the unit that the resolver returns for
            // UnitKeys.DEFAULT. Any other request throws NoWhenBranchMatchedException, but only
            // while the fragment is still reachable.
            case 10: {
                DownloadRequest downloadRequest = (DownloadRequest) obj;
                CrashReportState crashReportState = CraftIxtaDorFragment.factory;
                Intrinsics.checkNotNullParameter(downloadRequest, "it");
                CraftIxtaDorFragment craftIxtaDorFragment = (CraftIxtaDorFragment) this.target.get();
                if (craftIxtaDorFragment != null && !downloadRequest.equals(DownloadStarted.INSTANCE) && !(downloadRequest instanceof DownloadProgress)) {
                    if (downloadRequest.equals(DownloadFinished.INSTANCE)) {
                        FragmentHost fragmentHost2 = craftIxtaDorFragment.host;
                        UnitContainerFragment unitContainerFragment2 = null;
                        if (fragmentHost2 instanceof UnitContainerFragment) {
                            unitContainerFragment2 = (UnitContainerFragment) fragmentHost2;
                        }
                        if (unitContainerFragment2 != null) {
                            unitContainerFragment2.showUnit(((UnitResolver) ((Lazy) craftIxtaDorFragment.lazyHolder).getValue()).resolve(UnitKeys.DEFAULT));
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 12: the same download events, for an IxtaDorFragment.
            case 12: {
                DownloadRequest downloadRequest2 = (DownloadRequest) obj;
                ErrorHandler errorHandler = IxtaDorFragment.errorHandler;
                Intrinsics.checkNotNullParameter(downloadRequest2, "it");
                IxtaDorFragment ixtaDorFragment = (IxtaDorFragment) this.target.get();
                // Same rules as the CraftIxtaDorFragment branch, except that the resolver comes
                // from clientHolder instead of lazyHolder.
                if (ixtaDorFragment != null && !downloadRequest2.equals(DownloadStarted.INSTANCE) && !(downloadRequest2 instanceof DownloadProgress)) {
                    if (downloadRequest2.equals(DownloadFinished.INSTANCE)) {
                        FragmentHost fragmentHost3 = ixtaDorFragment.host;
                        UnitContainerFragment unitContainerFragment3 = null;
                        if (fragmentHost3 instanceof UnitContainerFragment) {
                            unitContainerFragment3 = (UnitContainerFragment) fragmentHost3;
                        }
                        if (unitContainerFragment3 != null) {
                            unitContainerFragment3.showUnit(((UnitResolver) ((Lazy) ixtaDorFragment.clientHolder).getValue()).resolve(UnitKeys.DEFAULT));
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 13: a selection index. Anything other than an Integer becomes -1. The index is
            // stored before updates emits, so subscribers read the new value; for example, 3
            // stores 3 and a String stores -1.
            case 13: {
                Intrinsics.checkNotNullParameter(obj, "it");
                Integer num = null;
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
                int i = -1;
                if (num != null) {
                    i = num.intValue();
                }
                MessageConstants messageConstants = (MessageConstants) this.target.get();
                if (messageConstants != null) {
                    MessageSelection messageSelection = messageConstants.selection;
                    if (messageSelection != null) {
                        messageSelection.selectedIndex = i;
                    }
                }
                // The reference is read again, and it can be cleared between the two reads. In
                // that case the index is stored but no update is emitted.
                MessageConstants messageConstants2 = (MessageConstants) this.target.get();
                if (messageConstants2 != null) {
                    PublishSubject subject = messageConstants2.updates;
                    if (subject != null) {
                        subject.onNext(Unit.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 15: unlike types 7 and 23, this branch answers the chooser's callback whether
            // or not a URI was found, so a pending file request always gets a reply while the
            // client is reachable.
            case 15: {
                Map map3 = (Map) obj;
                Uri uri2 = null;
                if (map3 != null) {
                    Collection values3 = map3.values();
                    if (values3 != null) {
                        String str2 = (String) CollectionsKt.firstOrNull((Iterable) values3);
                        if (str2 != null) {
                            try {
                                uri2 = Uri.parse(str2);
                            } catch (Throwable unused7) {
                            }
                        }
                    }
                }
                FileChooserClient fileChooserClient = (FileChooserClient) this.target.get();
                if (fileChooserClient != null) {
                    ValueCallback valueCallback = fileChooserClient.filePathCallback;
                    if (valueCallback != null) {
                        // The callback receives a one-element array. When the map
                        // is null or empty or the URI cannot be parsed, the callback
                        // receives null.
                        valueCallback.onReceiveValue(uri2 != null ? new Uri[]{uri2} : null);
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 18: opens the option picker for the gap at the given index. The preselected
            // position is the first choice whose integer key, as a string, equals the stored
            // answer for that gap; with no match, null is passed and nothing is preselected. For
            // example, keys 4, 7 and 9 with the answer "7" preselect position 1.
            case 18: {
                int intValue = ((Integer) obj).intValue();
                KProperty[] kPropertyArr2 = QuestionFillTheGapsFragment.bindingProperties;
                QuestionFillTheGapsFragment questionFillTheGapsFragment = (QuestionFillTheGapsFragment) this.target.get();
                if (questionFillTheGapsFragment != null) {
                    GapData gapData = questionFillTheGapsFragment.getModel().gapData;
                    if (gapData != null) {
                        ArrayList arrayList = gapData.gaps;
                        if (arrayList != null) {
                            GapOptions gapOptions = (GapOptions) CollectionsKt.getOrNull(arrayList, intValue);
                            if (gapOptions != null) {
                                List list = gapOptions.choices;
                                int selected = -1;
                                int i = 0;
                                for (Pair pair2 : (List<Pair>) list) {
                                    String valueOf = String.valueOf(((Number) pair2.getFirst()).intValue());
                                    KeyValueEntry keyValueEntry = (KeyValueEntry) CollectionsKt.getOrNull(questionFillTheGapsFragment.getModel().answers.toList(), intValue);
                                    if (Intrinsics.areEqual(valueOf, keyValueEntry != null ? keyValueEntry.getValue() : null)) {
                                        selected = i;
                                        break;
                                    }
                                    i++;
                                }
                                Integer valueOf2 = Integer.valueOf(selected);
                                if (selected < 0) {
                                    valueOf2 = null;
                                }
                                // Any open dialog is dismissed first, and the new picker replaces
                                // it in the dialog field, so at most one picker is tracked.
                                AlertDialogFragment alertDialogFragment = questionFillTheGapsFragment.dialog;
                                if (alertDialogFragment != null) {
                                    alertDialogFragment.dismissSafely();
                                }
                                // The picker callback (PickerCallback kind 5) is set on the shared
                                // dialog state before showPicker reads that same state. It reaches
                                // the fragment through a weak reference.
                                WeakReference weakReference = new WeakReference<>(questionFillTheGapsFragment);
                                Object obj2 = questionFillTheGapsFragment.actionsLazy;
                                AlertDialogState alertDialogState = (AlertDialogState) ((Lazy) obj2).getValue();
                                alertDialogState.getClass();
                                alertDialogState.messageConfig = new PickerCallback(questionFillTheGapsFragment, 5, weakReference);
                                // The picker key is the fragment's key with the gap index appended
                                // as text; for example, key "gap" and index 2 give "gap2".
                                questionFillTheGapsFragment.dialog = PickerDialogs.showPicker((AlertDialogState) ((Lazy) obj2).getValue(), list, new FeatureDefinitions(17), valueOf2, questionFillTheGapsFragment.getPickerKey() + intValue, false, 48);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
                // Reached when the fragment is gone, there is no gap data or gap list, or the
                // index has no gap; no picker is shown.
                return Unit.INSTANCE;
            }
            // Type 19: once the web view is ready, each stored answer is written into its gap. The
            // label for answer i is the second element of the first option pair of gap i whose
            // integer key matches the answer's value. It is "" when there is no gap data, no gap i
            // or no match. Each write is posted to the main thread as CourseAction kind 2 with the
            // index and the label.
            case 19: {
                WebView webView3 = (WebView) obj;
                KProperty[] kPropertyArr3 = QuestionFillTheGapsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(webView3, "it");
                QuestionFillTheGapsFragment questionFillTheGapsFragment2 = (QuestionFillTheGapsFragment) this.target.get();
                if (questionFillTheGapsFragment2 != null) {
                    int i3 = 0;
                    for (Object next : questionFillTheGapsFragment2.getModel().answers.toList()) {
                        int i4 = i3 + 1;
                        KeyValueEntry keyValueEntry2 = (KeyValueEntry) next;
                        GapData gapData2 = questionFillTheGapsFragment2.getModel().gapData;
                        ArrayList arrayList2;
                        GapOptions gapOptions2;
                        Object next2;
                        String str3;
                        Pair pair22 = null;
                        if (!(gapData2 == null || (arrayList2 = gapData2.gaps) == null || (gapOptions2 = (GapOptions) CollectionsKt.getOrNull(arrayList2, i3)) == null)) {
                            Iterator it2 = ((Iterable) gapOptions2.options).iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    next2 = null;
                                    break;
                                }
                                next2 = it2.next();
                                if (Intrinsics.areEqual(String.valueOf(((Number) ((Pair) next2).getFirst()).intValue()), keyValueEntry2.getValue())) {
                                    break;
                                }
                            }
                            pair22 = (Pair) next2;
                        }
                        if (pair22 == null || (str3 = (String) pair22.getSecond()) == null) {
                            str3 = "";
                        }
                        AppUtils.runOnMainThread(new CourseAction(questionFillTheGapsFragment2, i3, str3, 2));
                        // The counter pairs answer i with gap i; answers beyond the last gap get
                        // "".
                        i3 = i4;
                    }
                }
                return Unit.INSTANCE;
            }
            // Type 20: tells the question fragment that its web view is ready.
            case 20: {
                WebView webView4 = (WebView) obj;
                KProperty[] kPropertyArr4 = QuestionFillTheGapsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(webView4, "it");
                BaseQuestionFragment baseQuestionFragment = (QuestionFillTheGapsFragment) this.target.get();
                if (baseQuestionFragment != null) {
                    baseQuestionFragment.notifyReady();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                DownloadRequest downloadRequest3 = (DownloadRequest) obj;
                SecondVersionStep secondVersionStep = SelfContainedWebViewFragment.companionFactory;
                Intrinsics.checkNotNullParameter(downloadRequest3, "it");
                SelfContainedWebViewFragment selfContainedWebViewFragment = (SelfContainedWebViewFragment) this.target.get();
                return Unit.INSTANCE;
            }
            // Type 23: uploads the first URI from the map under the toolbar's attachment category.
            // Any earlier upload subscription is disposed first, so only the latest upload reports
            // back, through DispatchFunction kind 21. A missing category throws
            // IllegalStateException; no URI, or a controller that is gone, leaves everything
            // unchanged.
            case 23: {
                Map map4 = (Map) obj;
                if (map4 != null) {
                    Collection values4 = map4.values();
                    if (values4 != null) {
                        String str4 = (String) CollectionsKt.firstOrNull((Iterable) values4);
                        if (str4 != null) {
                            Uri uri3 = null;
                            try {
                                uri3 = Uri.parse(str4);
                            } catch (Throwable unused8) {
                            }
                            if (uri3 != null) {
                                ToolbarAttachmentController controller = (ToolbarAttachmentController) this.target.get();
                                if (controller != null) {
                                    AttachmentCategory attachmentCategory = controller.toolbarAttachment.attachmentCategory;
                                    if (attachmentCategory != null) {
                                        Single uploadAttachment = ((AttachmentRepository) controller.attachmentRepository).uploadAttachment(uri3, attachmentCategory);
                                        Disposable disposable = controller.uploadSubscription;
                                        if (disposable != null) {
                                            disposable.dispose();
                                        }
                                        DispatchFunction dispatchFunction = new DispatchFunction(21, controller);
                                        controller.uploadSubscription = ((ErrorResult) uploadAttachment.source).subscribe(dispatchFunction);
                                    } else {
                                        throw new IllegalStateException("ToolbarAttachment.attachmentCategory may not be null. It has to be set either programmatically, or via the attachment_category XML property of ToolbarAttachment.");
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Any type without a case does nothing and returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
