/*
 * Provides two stateless RxJava callbacks from one class, shared through two instances. As a
 * BiFunction, it appends one validation result to an accumulated list and returns a new list,
 * leaving the old one unchanged, which suits a reduce or scan. As a Function, it turns a map's
 * values, in the map's iteration order, into a SearchState list.
 */
package app.attachments;

import common.SearchState;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResultsCollector implements BiFunction, Function {
    public static final ResultsCollector accumulator = new ResultsCollector();
    public static final ResultsCollector mapper = new ResultsCollector();

    @Override
    public Object apply(Object obj, Object obj2) {
        List<QuestionValidationResult> list = (List) obj;
        QuestionValidationResult questionValidationResult = (QuestionValidationResult) obj2;
        Intrinsics.checkNotNullParameter(list, "acc");
        Intrinsics.checkNotNullParameter(questionValidationResult, "result");
        return CollectionsKt.plus((Collection) list, questionValidationResult);
    }

    @Override
    public Object apply(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "updatesResponse");
        return new SearchState(CollectionsKt.toList((Iterable) map.values()));
    }
}
