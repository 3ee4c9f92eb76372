/*
 * An RxJava Predicate over Notification values that passes only completion signals. An error
 * notification is handed to the stored handler and rejected, and a value notification is rejected
 * silently.
 */
package app.attachments;

import io.reactivex.rxjava3.internal.util.NotificationLite;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Notification;

public final class ErrorFilterPredicate implements Predicate {
    public final Function1 $errorHandler;

    public ErrorFilterPredicate(Function1 function1) {
        this.$errorHandler = function1;
    }

    @Override
    public boolean test(Object obj) {
        Notification notification = (Notification) obj;
        Intrinsics.checkNotNullParameter(notification, "it");
        if (notification.isOnError()) {
            // The handler runs as a side effect of testing, once for each error notification,
            // before false is returned.
            this.$errorHandler.invoke(notification.getError());
            return false;
        } else if (!notification.isOnComplete()) {
            return false;
        } else {
            return true;
        }
    }
}
