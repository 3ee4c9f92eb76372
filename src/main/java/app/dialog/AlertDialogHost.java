/*
 * Contract a dialog fragment reads its id, owning state, cancel flag and dismissal flag from.
 */
package app.dialog;

public interface AlertDialogHost {
    String getId();

    AlertDialogState getState();

    boolean isCancelable();

    void setDismissed(boolean dismissed);
}
