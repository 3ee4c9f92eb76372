package app.search;

import java.util.LinkedHashMap;
import java.util.List;

import app.model.UnitUpdate;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stored unit updates keyed by their unit id, in the order read (MultiDispatcher 13's read of the
 * updates just synced).
 */
public final class SearchMappers implements Function {
    public static final SearchMappers DEFAULT = new SearchMappers();

    @Override
    public Object apply(Object obj) {
        LinkedHashMap<Integer, UnitUpdate> byId = new LinkedHashMap<>();
        for (UnitUpdate update : (List<UnitUpdate>) obj) {
            byId.put(update.getId(), update);
        }
        return byId;
    }
}
