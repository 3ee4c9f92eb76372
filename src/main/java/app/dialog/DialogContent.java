package app.dialog;

import java.util.List;

/**
 * What a notice lists, such as the 1-based positions of a test's unanswered questions. kind tells
 * the notices apart.
 */
public final class DialogContent {
    public final int kind;
    public final List questions;

    public DialogContent(int kind, List questions) {
        this.kind = kind;
        this.questions = questions;
    }
}
