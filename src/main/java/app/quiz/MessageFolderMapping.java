/*
 * Maps each MessageFolder ordinal to a small case number for switch statements: inbox 1, all 2,
 * sent 3, and 0 for any other constant.
 */
package app.quiz;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;

public abstract class MessageFolderMapping {
  public static final int[] $SwitchMap$com$ixnolor$android$core$domain$entities$message$MessageFolder;

  static {
    int[] mapping = new int[MessageFolder.values().length];
    try {
      // A constant missing at run time leaves its slot at 0 instead of failing class setup.
      mapping[MessageFolder.inbox.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MessageFolder.all.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[MessageFolder.sent.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$ixnolor$android$core$domain$entities$message$MessageFolder = mapping;
  }
}
