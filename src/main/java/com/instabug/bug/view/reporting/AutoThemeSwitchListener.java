package com.instabug.bug.view.reporting;

import android.widget.CompoundButton;

import java.lang.ref.WeakReference;

import app.wiring.Sentinel;
import profile.AppearanceSheetView;

/**
 * The app's kind (1) of a class R8 merged into the Instabug SDK's package: the appearance sheet's
 * automatic-theme switch. Turned on, the theme follows the system; turned off, the appearance the
 * system shows now is kept. Changes the sheet makes itself (suppressListener false) are ignored.
 */
public final class AutoThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppearanceSheetView sheetView;
    public final int kind;
    public final WeakReference<AppearanceSheetView> sheetRef;

    public AutoThemeSwitchListener(AppearanceSheetView sheetView, int kind, WeakReference<AppearanceSheetView> sheetRef) {
        this.sheetView = sheetView;
        this.kind = kind;
        this.sheetRef = sheetRef;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppearanceSheetView sheet = sheetRef.get();
        if (sheet == null || !sheet.suppressListener) {
            return;
        }
        sheet.setThemeMode(isChecked ? Sentinel.first : sheet.systemThemeMode());
    }
}
