/*
 * Starts a PDF unit's state as rendering on page 0 at offset 0, with no file and no error yet.
 */
package unit.pdf;

import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;

public final class PdfUnitViewModel extends BaseUnitViewModel {

    /**
     * The reference is final, but the state's fields can still be changed in place.
     */
    public final PdfRenderState state;

    public PdfUnitViewModel() {
        PdfRenderState initialState = new PdfRenderState();
        initialState.unitInfo = null;
        initialState.isRendering = true;
        initialState.page = 0;
        initialState.positionOffset = 0.0F;
        initialState.error = null;
        state = initialState;
    }
}
