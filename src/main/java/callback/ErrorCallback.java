/*
 * Single-method callback interface that is handed the Exception to report.
 */
package callback;

public interface ErrorCallback {
    void onError(Exception exc);
}
