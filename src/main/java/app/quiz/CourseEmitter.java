package app.quiz;

import common.SearchState;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.List;

/** The repositories' shared result mappers (R8 kept one instance of each). */
public final class CourseEmitter {

    private CourseEmitter() {
    }

    /** A folder's stored messages looked up by id: the message, or SearchState(null) when none is stored. */
    public static final Function folderMapper = list -> new SearchState(((List) list).isEmpty() ? null : ((List) list).get(0));

    /** A message deleted on the server and from the store: true. */
    public static final Function deletionMapper = deleted -> Boolean.TRUE;

    /** The stored discussions as a list of their own. */
    public static final Function discussionsMapper = list -> new ArrayList((List) list);
}
