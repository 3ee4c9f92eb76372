/*
 * Screen event carrying a completion item that the unit screen emits on its selection subject.
 */
package app.ui.events;

public final class ItemSelectedEvent extends ScreenEvent {
    public final CompletionInfo item;

    public ItemSelectedEvent(CompletionInfo completionInfo) {
        this.item = completionInfo;
    }
}
