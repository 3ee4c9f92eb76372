package app.search;

import courses.Course;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * R8-merged mapping lambda of the unified search, written from its caller: kind 1 keeps the
 * courses whose name contains the query, ignoring case.
 */
public final class SearchFunction implements Function {
    public final String query;
    public final int kind;

    public SearchFunction(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        String needle = query.toLowerCase(Locale.ROOT);
        ArrayList matching = new ArrayList<>();
        for (Course course : (List<Course>) obj) {
            String name = course.getName();
            if (name != null && name.toLowerCase(Locale.ROOT).contains(needle)) {
                matching.add(course);
            }
        }
        return matching;
    }
}
