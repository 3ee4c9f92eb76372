/*
 * Reads and writes the user's settings as strings in a KeyValueStore, each under a "settings."
 * key, and turns stored names back into enum values. A missing or empty value gives a fixed
 * default, except course sorting, which falls back to the sort method in AppSettings. At
 * construction the store registers a consumer for the sign-out broadcast with the
 * LocalBroadcaster. SETTING_KEYS lists three of the four keys; the appearance-mode key is not
 * among them.
 */
package app.navigation;

import android.os.Build;

import com.ixnolor.android.core.application.app.settings.CourseListSort;
import com.ixnolor.android.core.application.app.settings.DiscussionListSort;
import com.ixnolor.android.core.application.app.settings.LayoutType;
import com.ixnolor.android.core.domain.entities.app.CourseListSortMethod;

import app.sync.KoinLazy;

import kotlin.NoWhenBranchMatchedException;

import keyvalue.KeyValueStore;

import theme.ThemeMode;

import app.settings.AppSettings;

import app.core.LocalBroadcaster;
import app.sync.Consumer;
import app.wiring.SettingsManager;
import app.wiring.Sentinel;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore implements SettingsManager {
    public final KeyValueStore keyValueStore;
    private static final String DISCUSSION_LIST_SORT_KEY = "settings.discussion_list_sort";
    private static final String APPEARANCE_MODE_KEY = "settings.appearance_mode";
    private static final String COURSE_SORT_TYPE_KEY = "settings.course_sort_type";
    private static final String COURSE_LAYOUT_TYPE_KEY = "settings.course_layout_type";
    /**
     * The appearance-mode key is not in this list.
     */
    public static final String[] SETTING_KEYS = {DISCUSSION_LIST_SORT_KEY, COURSE_SORT_TYPE_KEY, COURSE_LAYOUT_TYPE_KEY};

    /** The device's switches (the profile's mobile-data warning), stored as text under their keys. */
    public final Preferences preferences = new Preferences();

    /**
     * An inner class, so it writes through the enclosing store's keyValueStore.
     */
    public final class Preferences {
        public void putBoolean(boolean value, String key) {
            // The value comes first and the key last, and true or false is stored as the text
            // "true" or "false".
            keyValueStore.putString(String.valueOf(value), key);
        }
    }

    public SettingsStore(KeyValueStore keyValueStore, LocalBroadcaster localBroadcaster) {
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        Intrinsics.checkNotNullParameter(localBroadcaster, "eventBus");
        this.keyValueStore = keyValueStore;
        // The receiver is given this store, so a sign-out broadcast reaches it for as long as the
        // broadcaster keeps it.
        localBroadcaster.registerReceiver("com.epignosishq.action.USER_SESSION.SIGN_OUT", new Consumer(26, this));
    }

    @Override // app.wiring.SettingsManager
    public final DiscussionListSort getDiscussionSort() {
        DiscussionListSort discussionListSort;
        KeyValueStore keyValueStore = this.keyValueStore;
        String str = DISCUSSION_LIST_SORT_KEY;
        String string = keyValueStore.getString(str);
        DiscussionListSort discussionListSort2 = DiscussionListSort.Recent;
        if (string != null) {
            if (string.length() == 0) {
                string = null;
            }
            if (string != null && (discussionListSort = DiscussionListSort.valueOf(string)) != null) {
                discussionListSort2 = discussionListSort;
            }
        }
        return discussionListSort2;
    }

    @Override // app.wiring.SettingsManager
    public final ThemeMode getAppearanceMode() {
        ThemeMode sentinel;
        String string = this.keyValueStore.getString(APPEARANCE_MODE_KEY);
        if (string == null) {
            string = "";
        }
        // Each hash comparison is followed by an equals check on the word, so only the exact
        // lowercase "automatic", "dark" or "light" is accepted.
        int iHashCode = string.hashCode();
        if (iHashCode != 3075958) {
            if (iHashCode != 102970646) {
                if (iHashCode == 1673671211 && string.equals("automatic")) {
                    sentinel = Sentinel.first;
                } else {
                    sentinel = null;
                }
            } else if (string.equals("light")) {
                sentinel = Sentinel.third;
            } else {
                sentinel = null;
            }
        } else if (string.equals("dark")) {
            sentinel = Sentinel.second;
        } else {
            sentinel = null;
        }
        if (sentinel == null) {
            // An unset or unknown value gives Sentinel.first on Android 10 (API 29, Q) and later,
            // and Sentinel.third on earlier versions.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Sentinel.first : Sentinel.third;
        }
        return sentinel;
    }

    @Override // app.wiring.SettingsManager
    public final LayoutType getLayoutType() {
        LayoutType layoutTypeValueOf;
        String string = this.keyValueStore.getString(COURSE_LAYOUT_TYPE_KEY);
        if (string != null) {
            if (string.length() == 0) {
                string = null;
            }
            if (string != null && (layoutTypeValueOf = LayoutType.valueOf(string)) != null) {
                return layoutTypeValueOf;
            }
        }
        // A missing or empty value gives LIST.
        return LayoutType.LIST;
    }

    @Override // app.wiring.SettingsManager
    public final CourseListSort getCourseSortType() {
        CourseListSort nameSort;
        // The default comes first and the key second here, unlike getString, which takes only the
        // key.
        String string = this.keyValueStore.getOrDefault("", COURSE_SORT_TYPE_KEY);
        if (string != null) {
            if (string.length() == 0) {
                string = null;
            }
            if (string != null && (nameSort = CourseListSort.valueOf(string)) != null) {
                return nameSort;
            }
        }
        CourseListSort.Companion.getClass();
        // Without a stored choice, the default comes from the AppSettings course sort method; a
        // new KoinLazy is created on every such call.
        CourseListSortMethod courseSortMethod = ((AppSettings) new KoinLazy(11).koinLazy.getValue()).options.courseSortMethod;
        switch (courseSortMethod) {
            case NAME:
                return CourseListSort.NAME;
            case DATE:
                return CourseListSort.DATE;
            case CATEGORY:
                return CourseListSort.CATEGORY;
            case STATUS:
                return CourseListSort.STATUS;
            default:
                // A sort method with no case above ends here with an exception instead of a
                // default.
                throw new NoWhenBranchMatchedException();
        }
    }
}
