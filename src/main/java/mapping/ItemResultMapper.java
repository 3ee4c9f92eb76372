package mapping;

import io.reactivex.rxjava3.functions.Function;

/** R8-merged mapping lambda, written from its caller: kind 15 answers a finished deletion with the deleted item. */
public final class ItemResultMapper implements Function {
    public final int kind;
    public final Object item;

    public ItemResultMapper(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object apply(Object result) {
        return item;
    }
}
