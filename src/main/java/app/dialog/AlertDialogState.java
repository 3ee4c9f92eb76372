/*
 * Shows dialog fragments through the fragment manager of a weakly held activity and keeps picker
 * anchor data between shows. showDialog and showBranchPicker both resolve the activity from
 * activityRef and do nothing when it is unset or has been collected. Fragments are tagged with the
 * prefix DefaultAlertDialog- plus a name, which getUploadProgressDialog and showBranchPicker use
 * to find them again. pickerItems holds StateHolder entries that findPicker returns and that are
 * handed to a fragment's pickerState before onDialogReady runs. One WeakFragmentObserver is shared
 * by every shown fragment, and each showDialog call repoints it at the newest fragment.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ErrorMessage;
import ui.ErrorMessages;

public final class AlertDialogState {
    /**
     * Maps a Throwable to the title and message that toErrorState shows.
     */
    public final ErrorMessages errorMessages;
    /** Called with the picker dialog and the option chosen in it. */
    public Function2 onResult;
    /**
     * ShowListener invokes this with the fragment whose dialog has just appeared.
     */
    public Function1 onShowListener;
    /**
     * StateHolder entries; showBranchPicker adds one only while findPicker finds none and updates
     * that entry on later calls.
     */
    public final ArrayList pickerItems;
    /**
     * Shared across all showDialog calls; its hostRef is replaced on each call.
     */
    public final WeakFragmentObserver lifecycleObserver;
    /** The activity whose fragment manager shows the dialogs; MainActivity sets it. */
    public WeakReference activityRef;
    /** Called with the message dialog and the DialogButton tapped in it. */
    public Function2<? super AlertDialogFragment, ? super app.ui.DialogButton, ?> onButtonClick;
    /** Called once a dialog this state showed is gone. */
    public Function0 messageConfig;

    /** Anchors the pickers this state shows at [view] (see showBranchPicker). */
    public final void attach(View view) {
        showBranchPicker(view);
    }

    /** The same as attach. */
    public final void attachTo(View view) {
        attach(view);
    }

    /** The button click handler, under the name the file viewer sets it by. */
    public final Function2 getTitleConfig() {
        return onButtonClick;
    }

    public final void setTitleConfig(Function2 handler) {
        onButtonClick = handler;
    }

    /**
     * Anchors the branch picker at view: stores the view's position relative to the activity's
     * content root, then pushes it into a BranchPicker fragment that is already shown, if there is
     * one. Nothing is stored when the activity or the content view is missing.
     */
    public final void showBranchPicker(View view) {
        WeakReference weakReference = this.activityRef;
        if (weakReference != null) {
            AppCompatActivity fragmentActivity2 = (AppCompatActivity) weakReference.get();
            if (fragmentActivity2 != null) {
                View rootView = fragmentActivity2.findViewById(android.R.id.content);
                if (rootView != null) {
                    // Both positions are window coordinates, so subtracting the root's gives an
                    // offset inside the content area; e.g. a view at (120, 340) under a root at
                    // (0, 80) yields AnchorPosition(120, 260, width).
                    int[] viewLocation = {0, 0};
                    view.getLocationInWindow(viewLocation);
                    int[] rootLocation = {0, 0};
                    rootView.getLocationInWindow(rootLocation);
                    AnchorPosition pickerData = new AnchorPosition(viewLocation[0] - rootLocation[0], viewLocation[1] - rootLocation[1], view.getWidth());

                    // Reusing the existing holder makes repeated anchoring update one entry
                    // instead of growing the list.
                    StateHolder existingPicker = findPicker("BranchPicker");
                    if (existingPicker == null) {
                        ArrayList items = this.pickerItems;
                        StateHolder newPicker = new StateHolder();
                        newPicker.state = pickerData;
                        items.add(newPicker);
                    } else {
                        existingPicker.state = pickerData;
                    }

                    // The activity is resolved again here; if it is gone now, the stored position
                    // waits for the next showDialog.
                    WeakReference activityRef = this.activityRef;
                    if (activityRef != null) {
                        AppCompatActivity activity = (AppCompatActivity) activityRef.get();

                        if (activity != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();

                            if (fragmentManager != null) {
                                Fragment fragment = fragmentManager.findFragmentByTag("DefaultAlertDialog-".concat("BranchPicker"));

                                AlertDialogFragment dialogFragment = null;
                                if (fragment instanceof AlertDialogFragment) {
                                    dialogFragment = (AlertDialogFragment) fragment;
                                }

                                // No fragment under that tag, or one of another type, means no
                                // picker is on screen; the stored position is then used by the
                                // next showDialog for BranchPicker.
                                if (dialogFragment == null) {
                                    return;
                                }

                                // The holder is looked up again instead of reusing newPicker, so
                                // the fragment gets the entry now in the list whichever branch ran
                                // above.
                                dialogFragment.pickerState = findPicker("BranchPicker");
                                dialogFragment.onDialogReady();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first holder in pickerItems when str equals BranchPicker, and null for any other
     * name or an empty list; the holders themselves are not compared.
     */
    public final StateHolder findPicker(String str) {
        StateHolder stateHolder = null;
        Iterator it = this.pickerItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            ((StateHolder) next).getClass();
            if ("BranchPicker".equals(str)) {
                stateHolder = (StateHolder) next;
                break;
            }
        }
        return stateHolder;
    }

    /**
     * Returns the fragment tagged DefaultAlertDialog-UploadAttachmentProgressDialog only if it
     * exists and is a dialog of this presenter; otherwise null.
     */
    public final AlertDialogFragment getUploadProgressDialog() {
        FragmentManager fragmentManager;
        Fragment fragment;
        WeakReference weakReference = this.activityRef;
        if (weakReference == null) {
            return null;
        }
        AppCompatActivity activity = (AppCompatActivity) weakReference.get();
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragment = fragmentManager.findFragmentByTag("DefaultAlertDialog-".concat("UploadAttachmentProgressDialog"));
        } else {
            fragment = null;
        }
        if (fragment instanceof AlertDialogFragment) {
            return (AlertDialogFragment) fragment;
        }
        return null;
    }

    /**
     * Shows f under the tag DefaultAlertDialog- plus str. Returns false without showing when there
     * is no live activity or fragment manager; otherwise returns true once the show has been
     * attempted.
     */
    public final boolean showDialog(AlertDialogFragment f, String str) {
        AppCompatActivity activity;
        WeakReference weakReference = this.activityRef;
        if (weakReference == null || (activity = (AppCompatActivity) weakReference.get()) == null) {
            return false;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return false;
        }
        // Picker state is handed over and onDialogReady runs before show is called, so the
        // fragment has its data by then.
        f.pickerState = findPicker(str);
        f.onDialogReady();
        WeakReference ref = new WeakReference(f);
        WeakFragmentObserver lifecycleAware = this.lifecycleObserver;
        lifecycleAware.getClass();
        // Points the shared observer at f; on destroy it removes itself from whichever fragment
        // hostRef then refers to.
        lifecycleAware.hostRef = ref;
        f.getLifecycle().addObserver(lifecycleAware);
        // Once the dialog is gone, messageConfig hears of it.
        f.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                if (messageConfig != null) {
                    messageConfig.invoke();
                }
            }
        });
        try {
            // The tag must keep the DefaultAlertDialog- prefix that showBranchPicker and
            // getUploadProgressDialog search for.
            String tag = "DefaultAlertDialog-".concat(str);
            f.show(fragmentManager, tag);
        } catch (Throwable throwable) {
        }
        return true;
    }

    /**
     * Maps e through errorMessages and shows the resulting message and title as an alert built
     * from this state.
     */
    public final MessageDialog toErrorState(Throwable e) {
        ErrorMessage state = this.errorMessages.map(e);
        return AlertDialogs.showAlert(this, state.message, state.title, false, "", null, false, null, null, null);
    }

    /**
     * The observer starts with an empty weak reference, so onDestroy is a no-op until showDialog
     * sets a fragment.
     */
    public AlertDialogState(ErrorMessages errorMessages) {
        this.errorMessages = errorMessages;
        WeakFragmentObserver lifecycleAware = new WeakFragmentObserver();
        lifecycleAware.hostRef = new WeakReference(null);
        this.lifecycleObserver = lifecycleAware;
        this.pickerItems = new ArrayList();
    }
}
