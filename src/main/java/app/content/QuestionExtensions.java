package app.content;

import java.util.Collections;
import java.util.List;

/** Question helpers: the items of a question that gives none. */
public final class QuestionExtensions {
    public static final List DEFAULT_ITEMS = Collections.emptyList();
}
