/*
 * Screen event carrying a loaded unit whose id the unit screen records.
 */
package app.ui.events;

import app.model.UnitEntity;

public final class ContentLoadedEvent extends ScreenEvent {
    public final UnitEntity content;

    public ContentLoadedEvent(UnitEntity unitEntity) {
        this.content = unitEntity;
    }
}
