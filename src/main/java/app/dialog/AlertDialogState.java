package app.dialog;

import android.view.View;

import androidx.lifecycle.z_2;

import f0.A_2;
import f0.T_2;

import geometry.ThrottleConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.startup.StorageLock;

import ui.DialogHost;
import ui.ErrorMessage;
import ui.ErrorMessages;

/**
 * Holds the host activity weakly; every operation returns early, false or null once the activity
 * is gone.
 */
public final class AlertDialogState {
    public final ErrorMessages errorMessages;
    public Function2 messageConfig;
    public Function1 onShowListener;
    public final ArrayList pickerItems;
    public final WeakFragmentObserver lifecycleObserver;
    public WeakReference hostRef;
    public Function2 titleConfig;

    public final void showBranchPicker(View view) {
        WeakReference weakReference = this.hostRef;
        if (weakReference != null) {
            h.k_2 fragmentActivity2 = (h.k_2) weakReference.get();
            if (fragmentActivity2 != null) {
                View rootView = fragmentActivity2.findViewById(android.R.id.content);
                if (rootView != null) {
                    // Anchor position is the view's window position minus the content root's.
                    // Example: view at (120, 300), root at (0, 80) gives (120, 220).
                    int[] viewLocation = {0, 0};
                    view.getLocationInWindow(viewLocation);
                    int[] rootLocation = {0, 0};
                    rootView.getLocationInWindow(rootLocation);
                    ThrottleConfig pickerData = new ThrottleConfig(viewLocation[0] - rootLocation[0], viewLocation[1] - rootLocation[1], view.getWidth(), 4);

                    // At most one picker holder is kept: the first call adds it, later calls only
                    // replace its state.
                    StateHolder existingPicker = findPicker("BranchPicker");
                    if (existingPicker == null) {
                        ArrayList items = this.pickerItems;
                        StateHolder newPicker = new StateHolder();
                        newPicker.state = pickerData;
                        items.add(newPicker);
                    } else {
                        existingPicker.state = pickerData;
                    }

                    WeakReference activityRef = this.hostRef;
                    if (activityRef != null) {
                        h.k_2 activity = (h.k_2) activityRef.get();

                        if (activity != null) {
                            T_2 fragmentManager = activity.x();

                            if (fragmentManager != null) {
                                // Same tag scheme as showDialog, so only a dialog shown under the
                                // name BranchPicker is found.
                                A_2 fragment = fragmentManager.E("DefaultAlertDialog-".concat("BranchPicker"));

                                AlertDialogFragment dialogFragment = null;
                                if (fragment instanceof AlertDialogFragment) {
                                    dialogFragment = (AlertDialogFragment) fragment;
                                }

                                // When that dialog is not showing, the new position is still
                                // stored for the next showDialog.
                                if (dialogFragment == null) {
                                    return;
                                }

                                dialogFragment.pickerState = existingPicker;
                                dialogFragment.onDialogReady();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Items are not compared: returns the first stored holder when str is "BranchPicker", and null
     * for any other name or an empty list. A null element throws NullPointerException.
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
     * exists and is a DialogHost; otherwise null.
     */
    public final DialogHost getUploadProgressDialog() {
        T_2 fragmentManager;
        A_2 fragment;
        WeakReference weakReference = this.hostRef;
        if (weakReference == null) {
            return null;
        }
        h.k_2 activity = (h.k_2) weakReference.get();
        if (activity != null && (fragmentManager = activity.x()) != null) {
            fragment = fragmentManager.E("DefaultAlertDialog-".concat("UploadAttachmentProgressDialog"));
        } else {
            fragment = null;
        }
        if (fragment instanceof DialogHost) {
            return (DialogHost) fragment;
        }
        return null;
    }

    /**
     * Returns false only when the activity or its fragment manager is unavailable; once past that
     * it returns true even if the commit below throws.
     */
    public final boolean showDialog(AlertDialogFragment f, String str) {
        h.k_2 activity;
        WeakReference weakReference = this.hostRef;
        if (weakReference == null || (activity = (h.k_2) weakReference.get()) == null) {
            return false;
        }
        T_2 fragmentManager = activity.x();
        if (fragmentManager == null) {
            return false;
        }
        // Picker state is attached before onDialogReady so that hook can read it.
        f.pickerState = findPicker(str);
        f.onDialogReady();
        // One observer is shared by all dialogs; each call replaces its weak reference, so it only
        // tracks the most recently shown fragment.
        WeakReference ref = new WeakReference(f);
        WeakFragmentObserver lifecycleAware = this.lifecycleObserver;
        lifecycleAware.getClass();
        lifecycleAware.hostRef = ref;
        z_2 lifecycleRegistry = f.c0;
        lifecycleRegistry.a(lifecycleAware);
        try {
            // Tag format shared with showBranchPicker and getUploadProgressDialog lookups.
            String tag = "DefaultAlertDialog-".concat(str);
            f.z0 = false;
            f.A0 = true;
            f0.a_2 transaction = new f0.a_2(fragmentManager);
            transaction.p = true;
            transaction.j(0, f, tag, 1);
            transaction.g();
        } catch (Throwable throwable) {
        }
        return true;
    }

    public final MessageDialog toErrorState(Throwable e) {
        ErrorMessage state = this.errorMessages.map(e);
        return StorageLock.createMessageDialog(this, state.title, state.message, false, null, null, false, null, null, 508);
    }

    /**
     * The observer starts with an empty weak reference, so d is a no-op until showDialog sets a
     * fragment.
     */
    public AlertDialogState(ErrorMessages errorMessages) {
        this.errorMessages = errorMessages;
        WeakFragmentObserver lifecycleAware = new WeakFragmentObserver();
        lifecycleAware.hostRef = new WeakReference(null);
        this.lifecycleObserver = lifecycleAware;
        this.pickerItems = new ArrayList();
    }
}
