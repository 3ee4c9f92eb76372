package accountmatching;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;

import app.unit.ScoreSummary;

/** Whether a stored account is the given one (background.tasks.DispatchRunnable 3 and 4). */
public final class PrerequisiteMapper {
    private PrerequisiteMapper() {
    }

    /** The same user of the same school. */
    public static boolean matches(UserAccountJson account, UserAccountJson other) {
        return account.userId == other.userId && account.url != null && account.url.equals(other.url);
    }

    /** The same user as the account the screen shows. */
    public static boolean matches(UserAccountJson account, ScoreSummary other) {
        return account.userId == other.getId();
    }
}
