package app.search;

import java.util.LinkedHashMap;
import java.util.List;

import app.data.realm.UnitDetailsDb;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;
import io.reactivex.rxjava3.functions.Function;

/**
 * The stored units after a sync as the answers to their updates (MultiDispatcher 13), keyed by unit id
 * in the order read: each a success with the unit's stored completion status and score, as the sync
 * writes them (UnitUpdateTransaction).
 */
public final class SearchMappers implements Function {
    public static final SearchMappers DEFAULT = new SearchMappers();

    @Override
    public Object apply(Object obj) {
        LinkedHashMap<String, UnitUpdateResponseJson> answers = new LinkedHashMap<>();
        for (UnitDetailsDb unit : (List<UnitDetailsDb>) obj) {
            UnitUpdateResponseJson answer = new UnitUpdateResponseJson();
            answer.success = true;
            answer.completionStatus = ((app.model.UnitEntity) unit).getCompletionStatus();
            answer.message = "";
            answer.score = unit.getRating();
            answers.put(String.valueOf(unit.getRowId()), answer);
        }
        return answers;
    }
}
