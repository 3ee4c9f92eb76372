package app.wiring;

import com.ixnolor.android.core.application.app.settings.CourseListSort;
import com.ixnolor.android.core.application.app.settings.DiscussionListSort;
import com.ixnolor.android.core.application.app.settings.LayoutType;

import theme.ThemeMode;

/**
 * The user's display choices kept on the device: how discussions and courses are sorted, the
 * course list's layout and the appearance (app.navigation.SettingsStore).
 */
public interface SettingsManager {
    DiscussionListSort getDiscussionSort();

    ThemeMode getAppearanceMode();

    LayoutType getLayoutType();

    CourseListSort getCourseSortType();
}
