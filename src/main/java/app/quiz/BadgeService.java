package app.quiz;

import schedulers.SchedulerProvider;
import api.IxnoLorApi;
import app.messages.MessageRepository;
import app.sync.SessionManager;
import app.sync.tasks.UnitRepository;
import io.reactivex.rxjava3.core.Observable;

/** The signed-in user, as the server tells (GET profile). */
public final class BadgeService {
    public final UnitRepository db;
    public final SchedulerProvider schedulers;
    public final SessionManager userSession;
    public final MessageRepository serverApi;

    public BadgeService(UnitRepository db, SchedulerProvider schedulers, SessionManager userSession, MessageRepository serverApi) {
        this.db = db;
        this.schedulers = schedulers;
        this.userSession = userSession;
        this.serverApi = serverApi;
    }

    /** The user's profile (UserProfileJson), read from the server each time. */
    public final Observable<Object> refreshUser(boolean force) {
        return serverApi.request(api -> ((IxnoLorApi) api).getProfile());
    }
}
