/*
 * Acts as a two-argument callback that routes to one of several screens or helpers, with kind
 * choosing the branch and payload holding the object it acts on. Every branch casts payload and
 * arguments without checks, so a caller must pair each kind with matching types. Most branches
 * handle a dialog and the clicked button and return Unit. The last branch compares two search
 * results and returns an Int, which lets an instance sort by name.
 */
package discussion.reply

import app.ui.DialogButton
import app.dialogs.DialogResult
import app.dialog.AlertDialogFragment
import app.sync.ServiceFactory as ScreenFactory
import app.model.ReferenceItem
import app.callback.Router
import navigation.NavigationRequest
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson as UserProfile
import app.user.permissions
import common.SearchState as NullableValue
import app.sso.SsoLoginFragment
import com.ixnolor.android.core.application.ui.NavigationScreens
import app.discussion.edit.DiscussionEditFragment
import app.ui.fileviewer.UnifiedFileViewerFragment
import io.reactivex.rxjava3.core.ObservableEmitter
import java.text.Collator
import app.messagesend.MessageSendFragment
import app.message.MessageSingleFragment
import profile.ProfileFragment
import profile.ProfileViewModel
import ui.units.video.UnitVideoAndAudioFragment
import search.ui.UnitSearchResult

class CallbackDispatcher(
    private val kind: Int,
    private val payload: Any
) : (Any?, Any?) -> Any {

    /**
     * Any kind without its own branch, such as 5, 6, 11 or 12, ends in the comparison branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> (payload as DiscussionCommentFragment).let { f ->
            DiscussionCommentFragment.handleDiscardDialog(f, p1 as AlertDialogFragment, p2 as DialogButton)
        }

        1 -> (payload as DiscussionEditFragment).let { f ->
            f.onDialogButtonClicked(p1 as AlertDialogFragment, p2 as DialogButton)
        }

        // Emits the chosen result and then completes, so one dialog answer ends the stream. p1 is
        // ignored.
        2 -> (payload as ObservableEmitter<DialogResult>).let { emitter ->
            emitter.onNext(p2 as DialogResult)
            emitter.onComplete()
        }

        3 -> {
            val f = payload as UnitVideoAndAudioFragment
            // True only for items past index 0 of subtitleList. The first entry and an item not in
            // the list (indexOf -1) both give false.
            f.selectSubtitleTrack(
                f.subtitleList.indexOf(p2 as? ReferenceItem) > 0,
                p2 as? ReferenceItem
            )
            Unit
        }

        4 -> {
            val username = p1 as String
            val password = p2 as String
            (payload as SsoLoginFragment).viewModel.webClient.loadUrlCallback?.proceed(username, password)
            Unit
        }

        7 -> {
            MessageSendFragment.onDialogButtonClicked(payload as MessageSendFragment, p1 as AlertDialogFragment, p2 as DialogButton)
            Unit
        }

        8 -> {
            MessageSingleFragment.onDiscardDialogResult(payload as MessageSingleFragment, p1 as AlertDialogFragment, p2 as DialogButton)
            Unit
        }

        9 -> {
            val dialog = p1 as AlertDialogFragment
            val button = p2 as DialogButton
            // Only the force-sign-out dialog's sign-out button triggers a reload. Any other click
            // does nothing.
            if (dialog.getDialogId() == "DialogForceSignOut" &&
                button.id == "ButtonForceSignOut"
            ) (payload as ProfileFragment).reloadRequests.onNext(Unit)
            Unit
        }

        10 -> {
            val profile = (p2 as NullableValue).value as UserProfile?
            if (profile != null) {
                val canViewAdmin = profile.permissions?.canViewAdmin ?: false
                val canManageUsers = profile.permissions?.canManageUsers ?: false
                val router = (payload as ProfileViewModel).router
                // Admin view wins when both permissions hold. Missing permissions count as false,
                // and a null profile or neither permission opens nothing.
                if (canViewAdmin) {
                    router.navigate(NavigationRequest(NavigationScreens.Ids.ADMIN_VIEW, ScreenFactory(17)))
                } else if (canManageUsers) {
                    router.navigate(NavigationRequest(NavigationScreens.Ids.DOMAIN_USERS, ScreenFactory(16)))
                }
            }
            Unit
        }

        13 -> {
            val dialog = p1 as AlertDialogFragment
            val button = p2 as DialogButton
            // Acts only for the permissions dialog's app-settings button, flagging openedSettings
            // on the view model before the system settings open.
            if (dialog.getDialogId() == "DialogPermissions" && button.id == "ButtonAppSettings") {
                val f = payload as UnifiedFileViewerFragment
                f.getViewModel().permissionRequest.openedSettings = true
                f.linkChecker.value.openAppSettings()
            }
            Unit
        }

        else -> {
            // Orders by unit name with the payload's Collator, giving a negative, zero or positive
            // result as a Comparator would.
            val first = (p1 as UnitSearchResult).unit.name
            val second = (p2 as UnitSearchResult).unit.name
            (payload as Collator).compare(first, second)
        }
    }
}
