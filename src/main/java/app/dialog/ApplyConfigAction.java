/*
 * Deferred setter that, when invoked, copies the values captured at construction into a
 * MessageDialog's host state and links that state back to the AlertDialogState that built it.
 */
package app.dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parameter names do not match the state fields they fill: cancelLabel to id, cancelable to
 * isLoading, width to iconRes, height to secondaryIconRes, title to checkboxLabel, visible to
 * checked, message to text, footer to message. Keep this pairing when editing.
 */
public final class ApplyConfigAction implements Function0 {
    public final String cancelLabel;
    public final boolean cancelable;
    public final CharSequence footer;
    public final Integer height;
    public final CharSequence message;
    public final MessageDialog owner;
    public final List buttons;
    public final AlertDialogState state;
    public final String title;
    public final boolean visible;
    public final Integer width;

    public ApplyConfigAction(MessageDialog owner, AlertDialogState state, String cancelLabel, boolean cancelable, Integer width, Integer height, String title, boolean visible, CharSequence message, List buttons, CharSequence footer) {
        this.owner = owner;
        this.state = state;
        this.cancelLabel = cancelLabel;
        this.cancelable = cancelable;
        this.width = width;
        this.height = height;
        this.title = title;
        this.visible = visible;
        this.message = message;
        this.buttons = buttons;
        this.footer = footer;
    }

    @Override
    public final Object invoke() {
        // getHostState is read anew for each field, so every write lands on whatever state object
        // the owner returns at that moment.
        this.owner.getHostState().dialogManager = this.state;
        this.owner.getHostState().id = this.cancelLabel;
        this.owner.getHostState().isLoading = this.cancelable;
        this.owner.getHostState().iconRes = this.width;
        this.owner.getHostState().secondaryIconRes = this.height;
        this.owner.getHostState().checkboxLabel = this.title;
        this.owner.getHostState().checked = this.visible;
        MessageDialog.DialogState hostState = this.owner.getHostState();
        CharSequence subtitle = this.message;
        // Throws when message is null; the fields assigned above stay set, while options and
        // message below are left unchanged.
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        hostState.text = subtitle;
        this.owner.getHostState().options = this.buttons;
        this.owner.getHostState().message = this.footer;
        // Returns Unit so the action fits Kotlin's no-result Function0.
        return Unit.INSTANCE;
    }
}
