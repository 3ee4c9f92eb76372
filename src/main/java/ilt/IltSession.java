package ilt;

/** A session card as the registration steps read it: the session and the unit it belongs to. */
public final class IltSession {
    public final Integer sessionId;
    public final Integer unitId;

    public IltSession(Integer sessionId, Integer unitId) {
        this.sessionId = sessionId;
        this.unitId = unitId;
    }
}
