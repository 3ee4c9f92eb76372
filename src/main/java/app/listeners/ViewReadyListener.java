package app.listeners;

import androidx.fragment.app.Fragment;

/**
 * Told when a screen's list is laid out and ready, so its host can place it.
 */
public interface ViewReadyListener {
    void onViewReady(Fragment fragment);
}
