package app.util;

import app.content.CourseSearchUseCase;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import records.UnitRecord;

/**
 * R8-merged callback, written from its caller: kind 21 runs when recent searches were deleted and
 * drops the deleted queries from the use case's cached recent searches.
 */
public final class ListUtils implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object items;
    public final boolean flag;

    public ListUtils(int kind, Object owner, Object items, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public void accept(Object deleted) {
        CourseSearchUseCase useCase = (CourseSearchUseCase) owner;
        List queries = (List) items;
        ArrayList kept = new ArrayList();
        for (Object record : (Iterable) useCase.cachedItems) {
            if (!(record instanceof UnitRecord) || !queries.contains(((UnitRecord) record).query)) {
                kept.add(record);
            }
        }
        useCase.cachedItems = kept;
    }
}
