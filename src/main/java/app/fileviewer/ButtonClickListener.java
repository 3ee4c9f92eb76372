/*
 * Click handler for two buttons of an error-message fragment, with an action code that picks what
 * happens. Both branches look up the fragment's parent and, only when it is a
 * UnifiedFileViewerFragment, forward the click to it. Action 0 asks the parent to check storage
 * permission, and any other value asks it to copy the link.
 */
package app.fileviewer;

import android.view.View;

import app.ui.fileviewer.UnifiedFileViewerFragment;


import androidx.fragment.app.Fragment;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects the permission check and any other value selects the link
     * copy.
     */
    public final int action;
    public final ErrorMessageFragment fragment;

    public ButtonClickListener(ErrorMessageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        Fragment host = this.fragment;
        UnifiedFileViewerFragment unifiedFileViewerFragment = null;
        switch (which) {
            case 0:
                // Nothing happens when the parent is not a UnifiedFileViewerFragment, which includes when
                // it is null.
                Fragment parent = host.getParentFragment();
                if (parent instanceof UnifiedFileViewerFragment) {
                    unifiedFileViewerFragment = (UnifiedFileViewerFragment) parent;
                }
                if (unifiedFileViewerFragment != null) {
                    unifiedFileViewerFragment.checkStoragePermission();
                    return;
                }
                return;
            // Covers every non-zero action, for example 1 or -3, so an unknown code also copies
            // the link.
            default:
                Fragment parent2 = host.getParentFragment();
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
