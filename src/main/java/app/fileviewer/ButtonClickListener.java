package app.fileviewer;

import android.view.View;

import app.ui.fileviewer.UnifiedFileViewerFragment;

import app.store.AppDataStore;

import f0.A_2;

/**
 * Action 0 asks the parent viewer to check storage permission. Any other value copies the link to
 * the clipboard.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ErrorMessageFragment fragment;

    public ButtonClickListener(ErrorMessageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        A_2 host = this.fragment;
        UnifiedFileViewerFragment unifiedFileViewerFragment = null;
        switch (which) {
            case 0:
                AppDataStore appDataStore = ErrorMessageFragment.appDataStore;
                // Nothing happens when H_3 is not a UnifiedFileViewerFragment, which includes when
                // it is null.
                A_2 parent = host.H_3;
                if (parent instanceof UnifiedFileViewerFragment) {
                    unifiedFileViewerFragment = (UnifiedFileViewerFragment) parent;
                }
                if (unifiedFileViewerFragment != null) {
                    unifiedFileViewerFragment.checkStoragePermission();
                    return;
                }
                return;
            default:
                AppDataStore appDataStore2 = ErrorMessageFragment.appDataStore;
                A_2 parent2 = host.H_3;
                if (parent2 instanceof UnifiedFileViewerFragment) {
                    unifiedFileViewerFragment = (UnifiedFileViewerFragment) parent2;
                }
                if (unifiedFileViewerFragment != null) {
                    unifiedFileViewerFragment.copyLinkToClipboard();
                    return;
                }
                return;
        }
    }
}
