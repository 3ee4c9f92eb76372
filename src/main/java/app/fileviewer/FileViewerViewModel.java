/*
 * Unit view model whose view state starts with no file details; the state reference is final, but
 * its field can still be changed.
 */
package app.fileviewer;

import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;

public final class FileViewerViewModel extends BaseUnitViewModel {
    public final FileViewerState viewState;

    public FileViewerViewModel() {
        FileViewerState state = new FileViewerState();
        state.fileDetails = null;
        viewState = state;
    }
}
