/*
 * Library branch of app.messages.DispatchFunction (an R8-merged class), moved here unchanged. Out of the build:
 * the real library is built. Instabug screen tree (kind 8: two screen nodes under parents with the same screen id).
 */
package app.messages;

import kotlin.jvm.internal.Intrinsics;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import screens.ScreenId;
import app.callback.ScreenNode;

final class DispatchFunctionLibrary {
    final Object target;
    int kind;

    DispatchFunctionLibrary(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        int i10 = 0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Object obj2 = this.target;
        switch (kind) {
            case 8:
                Reference reference = (WeakReference) obj;
                Intrinsics.checkNotNullParameter(reference, "it");
                Object referent = reference.get();
                ScreenNode screenNode = (ScreenNode) obj2;
                // Same node, or both nodes hang under parents with the same screen id
                if (!Intrinsics.areEqual(referent, screenNode)) {
                    ScreenNode otherNode = (ScreenNode) reference.get();
                    ScreenId parentId = null;
                    Reference otherParentRef;
                    ScreenNode otherParent;
                    ScreenId otherParentId;
                    if (otherNode != null && (otherParentRef = otherNode.parent) != null && (otherParent = (ScreenNode) otherParentRef.get()) != null) {
                        otherParentId = otherParent.screen.getId();
                    } else {
                        otherParentId = null;
                    }
                    Reference parentRef = screenNode.parent;
                    if (parentRef != null) {
                        ScreenNode parent = (ScreenNode) parentRef.get();
                        if (parent != null) {
                            parentId = parent.screen.getId();
                        }
                    }
                    // Null ids compare equal, so this is true when neither node has a reachable
                    // parent. It is also true when a cleared reference meets a node without a
                    // parent.
                    if (Intrinsics.areEqual(otherParentId, parentId)) {
                        i10 = 1;
                    }
                } else {
                    i10 = 1;
                }
                return Boolean.valueOf(i10 != 0);
        }
        return unit;
    }
}
