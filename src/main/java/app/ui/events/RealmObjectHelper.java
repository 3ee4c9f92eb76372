package app.ui.events;

import android.view.View;

import java.lang.ref.WeakReference;

import app.wiring.Sentinel;
import profile.AppearanceSheetView;

/**
 * The appearance sheet's radio clicks, kept through a weak reference to the sheet: kind 2 picks the
 * light appearance, kind 3 the dark one (and so ends the automatic one).
 */
public final class RealmObjectHelper implements View.OnClickListener {
    public final WeakReference<AppearanceSheetView> sheetRef;
    public final int kind;

    public RealmObjectHelper(WeakReference<AppearanceSheetView> sheetRef, int kind) {
        this.sheetRef = sheetRef;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppearanceSheetView sheet = sheetRef.get();
        if (sheet != null) {
            sheet.setThemeMode(kind == 2 ? Sentinel.third : Sentinel.second);
        }
    }
}
