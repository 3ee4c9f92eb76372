/*
 * Callback contract with two hooks, one for cancelling and one for retrying.
 */
package app.callbacks;

public interface ProgressListener {
    void onCancel();

    void onRetry();
}
