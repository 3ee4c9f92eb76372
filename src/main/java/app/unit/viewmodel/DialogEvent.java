/*
 * Carries dialog content as a CourseListState event; TestStepFunction posts one that lists
 * unanswered question positions.
 */
package app.unit.viewmodel;

import app.dialog.DialogContent;

public final class DialogEvent extends CourseListState {
    public final DialogContent dialog;

    public DialogEvent(DialogContent dialog) {
        this.dialog = dialog;
    }
}
