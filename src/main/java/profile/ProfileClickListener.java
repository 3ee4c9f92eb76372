/*
 * Handles three profile click actions chosen at construction: opening the theme sheet, toggling
 * whether course progress shows absolute values, and saving the mobile data switch. The last two
 * write view model state or settings, then refresh the affected view or sync manager.
 */
package profile;

import android.view.View;

import app.navigation.SettingsStore;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

import app.messages.NetworkMonitor;

import progress.CourseProgress;

import app.wiring.SettingsManager;

import app.sync.UnitSyncManager;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = true;
        ProfileFragment profileFragment = this.fragment;
        switch (this.action) {
            case 0:
                KProperty[] kPropertyArr = ProfileFragment.delegates;
                profileFragment.showThemeSheet(null);
                break;
            case 1:
                // Does nothing until course progress has been loaded. Otherwise it flips the flag,
                // so true becomes false and false becomes true, then rebinds the progress with the
                // second argument false.
                CourseProgress courseProgress = profileFragment.courseProgress;
                if (courseProgress != null) {
                    ProfileState profileState = profileFragment.getViewModel().state;
                    if (profileState.shouldShowAbsoluteValues) {
                        z = false;
                    }
                    profileState.shouldShowAbsoluteValues = z;
                    profileFragment.bindCourseProgress(courseProgress, false);
                }
                break;
            default:
                // Stores the switch's checked state under the downloader key, then hands the sync
                // manager the current reachability status so it is evaluated again once the new
                // setting is stored.
                KProperty[] kPropertyArr2 = ProfileFragment.delegates;
                ((SettingsStore) ((Lazy) profileFragment.mobileDataSettings).getValue()).preferences.putBoolean(profileFragment.getBinding().mobileDataSwitch.isChecked(), "downloader.notify_about_mobile_data");
                UnitSyncManager unitSyncManager = profileFragment.getViewModel().profileUseCase.contentAndProgressSynchronizer;
                unitSyncManager.onReachabilityChanged(((NetworkMonitor) unitSyncManager.reachabilityManager).currentStatus());
                break;
        }
    }
}
