package app.content;

import common.SearchState;
import io.reactivex.rxjava3.functions.Function;

/** The mapping steps the content use cases hand to their streams. */
public final class ContentMappers {
    /** The user the profile shows, as a present value (the screen's fallback is an empty SearchState). */
    public static final Function USER_MAPPER = user -> new SearchState(user);

    /** The shared files a search found, as a list of their own (the result pages keep it). */
    public static final Function FILES_RESPONSE = files -> kotlin.collections.CollectionsKt.toList((Iterable) files);

    /** The server's answers to a batch of unit updates, by unit, as the update's sync hands them on. */
    public static final Function toUpdatesMap = answers -> (java.util.Map) answers;

    private ContentMappers() {
    }
}
