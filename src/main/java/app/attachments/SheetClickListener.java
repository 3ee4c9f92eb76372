/*
 * Click listener for a DefaultSheetView. Kind 0 hides the sheet and then runs the sheet's
 * closeButtonListener if one is set; any other kind only hides it.
 */
package app.attachments;

import android.view.View;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import kotlin.jvm.functions.Function0;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultSheetView sheetView;
    public SheetClickListener(DefaultSheetView sheetView, int kind) {
        this.kind = kind;
        this.sheetView = sheetView;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DefaultSheetView sheet = sheetView;
                sheet.hide();
                // The listener is read after hide(), so it runs once the sheet is already hidden;
                // a null listener just ends the click.
                Function0 closeAction = sheet.closeButtonListener;
                if (closeAction != null) {
                    closeAction.invoke();
                    return;
                }
                return;
            }
            default: {
                DefaultSheetView sheetView = this.sheetView;
                sheetView.hide();
            }
        }
    }
}
