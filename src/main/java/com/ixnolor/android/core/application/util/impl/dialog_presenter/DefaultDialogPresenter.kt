/*
 * Shows list and alert dialogs as fragments in the attached activity and finds them again by tag.
 * Each dialog is given a setup that refers back to this presenter. It is shown under the tag built
 * by dialogTag, which is also what isDialogShowing, findDialog and captureAnchor look for.
 * captureAnchor records a view's on-screen position per tag as a pending state. A dialog gets that
 * state when it is shown, or at once if it is already in the fragment manager. attach must come
 * first; until then, show calls return null and lookups return false or null.
 */
package com.ixnolor.android.core.application.util.impl.dialog_presenter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import li.DialogPresenter
import li.ErrorMessages
import qi.AlertDialogFragment
import qi.AlertDialogSetup
import qi.AnchorPosition
import qi.BaseDialogFragment
import qi.ListDialogFragment
import qi.ListDialogSetup
import qi.PendingState
import java.lang.ref.WeakReference

class DefaultDialogPresenter(private val errorMessages: ErrorMessages) : DialogPresenter {

    /**
     * Held weakly so the presenter does not keep a finished activity alive; every fragment-manager
     * access goes through it and gives up when it is null.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var onResult: ((DialogPresenter.Dialog, Any) -> Unit)? = null
    private var onButtonClick: ((DialogPresenter.Dialog, DialogPresenter.AlertDialog.Button) -> Unit)? = null
    private var onDismiss: ((DialogPresenter.Dialog) -> Unit)? = null
    private val dialogLifeCycleObserver = DialogLifeCycleObserver()
    private val pendingStates = mutableListOf<PendingState>()

    override fun attach(activity: AppCompatActivity) {
        this.activityRef = WeakReference(activity)
    }

    override fun setOnDismiss(fn: (DialogPresenter.Dialog) -> Unit) {
        onDismiss = fn
    }

    override fun setOnResult(fn: (DialogPresenter.Dialog, Any) -> Unit) {
        onResult = fn
    }

    override fun setOnButtonClick(fn: (DialogPresenter.Dialog, DialogPresenter.AlertDialog.Button) -> Unit) {
        onButtonClick = fn
    }

    override fun <OPTION> list(
        items: List<OPTION>,
        titleForItem: (OPTION, Int) -> String,
        icon: Int?,
        id: String,
        anchor: View?,
        dismissable: Boolean
    ): DialogPresenter.ListDialog<OPTION>? {
        val dialog = ListDialogFragment<OPTION>()
        // The setup receives the dialog, this presenter and the caller's id, which later becomes
        // the fragment tag.
        dialog.setup = ListDialogSetup(dialog, this, id, items, titleForItem, icon, dismissable)
        // Null when no activity is attached or the dialog could not be shown.
        return if (showDialogFragment(dialog, id)) dialog else null
    }

    override fun error(error: Throwable): DialogPresenter.AlertDialog? {
        // The throwable is mapped to a title and message, and the remaining alert parameters take
        // the interface's defaults.
        val message = errorMessages.messageFor(error)
        return alert(message.message, message.title)
    }

    override fun alert(
        message: CharSequence,
        title: CharSequence?,
        dismissable: Boolean,
        id: String,
        subtitle: String?,
        animate: Boolean,
        titleRes: Int?,
        messageRes: Int?,
        buttons: List<DialogPresenter.AlertDialog.Button>
    ): DialogPresenter.AlertDialog? {
        val dialog = AlertDialogFragment()
        dialog.setup = AlertDialogSetup(
            dialog,
            this,
            id,
            dismissable,
            titleRes,
            messageRes,
            subtitle,
            animate,
            message,
            buttons,
            title
        )
        return if (showDialogFragment(dialog, id)) dialog else null
    }

    override fun isDialogShowing(): Boolean {
        val fragmentManager = activityRef?.get()?.supportFragmentManager ?: return false
        val fragments = fragmentManager.fragments
        if (fragments.isEmpty()) return false
        // List and alert dialogs share the same tag prefix, so a list dialog shown here also
        // counts.
        return fragments.any { it?.tag?.startsWith("DefaultAlertDialog-") ?: false }
    }

    override fun currentActivity(): AppCompatActivity? {
        return activityRef?.get()
    }

    override fun captureAnchor(tag: String, view: View) {
        val contentView = activityRef?.get()?.findViewById<View>(android.R.id.content) ?: return
        val viewPosition = IntArray(2)
        view.getLocationInWindow(viewPosition)
        val windowPosition = IntArray(2)
        contentView.getLocationInWindow(windowPosition)
        // The anchor is relative to the content view, not the window: a view at (100, 300) under
        // content at (0, 80) gives x 100, y 220.
        val anchor = AnchorPosition(
            x = viewPosition[0] - windowPosition[0],
            y = viewPosition[1] - windowPosition[1],
            viewWidth = view.width
        )
        // At most one pending state exists per tag; a second capture updates the stored anchor in
        // place.
        val pendingState = findPendingState(tag)
        if (pendingState == null) {
            pendingStates.add(PendingState(tag = tag, anchor = anchor))
        } else {
            pendingState.anchor = anchor
        }
        // If no dialog with this tag has been added yet, the state waits until showDialogFragment
        // assigns it.
        val fragment = activityRef?.get()?.supportFragmentManager?.findFragmentByTag(dialogTag(tag)) as? BaseDialogFragment ?: return
        fragment.pendingState = findPendingState(tag)
        fragment.refresh()
    }

    override fun findDialog(tag: String): DialogPresenter.Dialog? {
        return activityRef?.get()?.supportFragmentManager?.findFragmentByTag(dialogTag(tag)) as? DialogPresenter.Dialog
    }

    private fun findPendingState(tag: String): PendingState? {
        return pendingStates.firstOrNull { it.tag == tag }
    }

    private fun dialogTag(tag: String): String {
        return "DefaultAlertDialog-$tag"
    }

    private fun showDialogFragment(dialog: BaseDialogFragment, tag: String): Boolean {
        val manager = activityRef?.get()?.supportFragmentManager ?: return false
        // The pending state is applied before show, so an anchor captured earlier is in place when
        // the dialog first lays out.
        dialog.pendingState = findPendingState(tag)
        dialog.refresh()
        // Only one observer instance is shared, and its fragment reference now points at this
        // dialog.
        dialogLifeCycleObserver.fragmentRef = WeakReference(dialog)
        dialog.lifecycle.addObserver(dialogLifeCycleObserver)
        // Any exception from show is caught and reported as false, so callers get null instead of
        // a crash.
        return runCatching {
            dialog.show(manager, dialogTag(tag))
        }.isSuccess
    }
}
