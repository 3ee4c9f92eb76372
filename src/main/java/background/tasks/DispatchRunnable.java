package background.tasks;

import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kcollections.CollectionExtensions;

import credentials.ScoreFormatter;
import accountmatching.PrerequisiteMapper;
import app.unit.ScoreSummary;

/**
 * Runnable whose work is chosen by {@code kind}; {@code target} and
 * {@code argument} hold the two values that work needs.
 */
public final class DispatchRunnable implements Runnable {

    /** Selects which task this instance performs. */
    public final int kind;

    /** First captured value (meaning depends on {@code kind}). */
    public final Object target;

    /** Second captured value (meaning depends on {@code kind}). */
    public final Object argument;

    /**
     * The parameter order (target, kind, argument) differs from the field order, and every
     * construction in this file follows it.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // run() cannot declare checked exceptions, yet some cases throw them (createNewFile in
        // case 1 throws IOException). This catch passes every throwable on as it is, so callers
        // see the original type.
        try {
            switch (kind) {

                case 3: {
                    ScoreFormatter picker = (ScoreFormatter) target;
                    // The store's reading and its writing go as one step (ScoreFormatter's lock), so
                    // two changes at once don't overwrite each other.
                    synchronized (picker) {
                    ArrayList list = CollectionExtensions.toMutableList((Collection) picker.items);
                    boolean matched = false;
                    UserAccountJson selected = (UserAccountJson) argument;
                    // Every entry's isCurrent is rewritten: true when it matches, false otherwise,
                    // so entries that no longer match lose the mark.
                    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                        UserAccountJson entry = (UserAccountJson) iterator.next();
                        boolean isMatch = PrerequisiteMapper.matches(entry, selected);
                        if (isMatch) {
                            matched = true;
                        }
                        entry.isCurrent = isMatch;
                    }
                    // A selection with no match is appended, and its isCurrent flag is not set
                    // here.
                    if (!matched) {
                        list.add(selected);
                    }
                    picker.submit(list);
                    }
                    return;
                }

                case 4: default: {
                    ScoreFormatter picker = (ScoreFormatter) target;
                    // One step under the store's lock: the index found is removed from the same list.
                    synchronized (picker) {
                    int found = -1;
                    int i = 0;
                    // i counts entries, so found is the index of the first match; the break stops
                    // later matches from being considered.
                    for (Iterator iterator = picker.items.iterator(); iterator.hasNext(); i++) {
                        if (PrerequisiteMapper.matches((UserAccountJson) iterator.next(),
                                (ScoreSummary) argument)) {
                            found = i;
                            break;
                        }
                    }
                    // Only the first match is removed. With no match, nothing is submitted.
                    if (found >= 0) {
                        ArrayList list = CollectionExtensions.toMutableList((Collection) picker.items);
                        list.remove(found);
                        picker.submit(list);
                    }
                    }
                    return;
                }

            }
        } catch (Throwable thrown) {
            // Checked exceptions from the cases pass through unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given throwable unchanged, checked or not, without wrapping it. The cast to T is
     * unchecked and erased, so nothing is checked at runtime. The RuntimeException return type
     * only lets callers write "throw rethrow(x)" so the compiler treats that branch as ending; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
