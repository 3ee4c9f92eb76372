/*
 * Callback contract for cancel, page start, page end, pause and timeout events.
 */
package app.callbacks;

public interface ViewCallbacks {
    void onCancel();

    void onPageEnd();

    void onPageStart();

    void onPause();

    void onTimeout();
}
