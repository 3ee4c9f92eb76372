package ilt.unit;

import app.util.common.IgnoreListChecker;

/**
 * One session card of the instructor-led unit: the session and unit it registers to, what the card
 * shows, and the state of its button (LoadingState, EmptyState, ErrorState, CompletedState,
 * FailedState).
 */
public final class ViewConfig {
    public static final ilt.ViewConfigCompanion Companion = new ilt.ViewConfigCompanion();

    public final int position;
    public final String sessionId;
    public final String unitId;
    public final String title;
    public final String details;
    public final String meetingUrl;
    public final String imageUrl;
    public final boolean registered;
    public final IgnoreListChecker buttonState;

    public ViewConfig(int position, String sessionId, String unitId, String title, String details, String meetingUrl, String imageUrl,
            boolean registered, IgnoreListChecker buttonState) {
        this.position = position;
        this.sessionId = sessionId;
        this.unitId = unitId;
        this.title = title;
        this.details = details;
        this.meetingUrl = meetingUrl;
        this.imageUrl = imageUrl;
        this.registered = registered;
        this.buttonState = buttonState;
    }
}
