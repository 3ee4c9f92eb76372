package database;

import kotlin.jvm.functions.Function1;

/** A Realm write handed to RealmExecutor: runs the wrapped write in the executor's transaction. */
public final class UnitWriteTask implements Function1 {
    public final Function1 write;
    public final int kind;

    public UnitWriteTask(Function1 write, int kind) {
        this.write = write;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object realm) {
        return write.invoke(realm);
    }
}
