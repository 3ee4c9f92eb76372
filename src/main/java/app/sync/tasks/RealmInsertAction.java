/*
 * Writes items into the given Realm with insertOrUpdate, which replaces stored objects that have
 * the same primary key and inserts the rest. Branches 0 and 1 write the list as given. Any other
 * branch first passes each RealmUnitDownload through AppHelpers.copyUnitFields with null and
 * writes the resulting list.
 */
package app.sync.tasks;

import kotlin.collections.CollectionsKt;
import app.data.realm.RealmUnitDownload;
import kotlin.jvm.functions.Function1;
import app.helpers.AppHelpers;
import io.realm.Realm;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;

public final class RealmInsertAction implements Function1 {
    public final int branch;

    public final ArrayList items;

    public RealmInsertAction(int branch, ArrayList items) {
        this.branch = branch;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        ArrayList arrayList = this.items;
        Realm it = (Realm) obj;
        switch (branch) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "realm");
                it.insertOrUpdate(arrayList);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(it, "realm");
                it.insertOrUpdate(arrayList);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "realm");
                // Presized to the item count, with 10 used when the size is not known.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(AppHelpers.copyUnitFields((RealmUnitDownload) it2.next(), null));
                }
                it.insertOrUpdate(arrayList2);
                return Unit.INSTANCE;
        }
    }
}
