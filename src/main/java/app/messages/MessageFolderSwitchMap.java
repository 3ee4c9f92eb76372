/*
 * Maps each MessageFolder ordinal to a case number (all 1, inbox 2, sent 3) so a switch can branch
 * on folder as an int.
 */
package app.messages;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;

public abstract class MessageFolderSwitchMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$domain$entities$message$MessageFolder;

    static {
        // One slot per enum constant; unlisted folders keep 0.
        int[] ordinals = new int[MessageFolder.values().length];
        // Each guard leaves a slot at 0 if that constant is absent at run time.
        try {
            ordinals[MessageFolder.all.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageFolder.inbox.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageFolder.sent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$domain$entities$message$MessageFolder = ordinals;
    }
}
