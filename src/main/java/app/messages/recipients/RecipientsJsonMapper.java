/*
 * Stateless RxJava mapper, shared as INSTANCE, that turns a recipient search response into a
 * recipient list through ViewUtilsBase.toRecipientList. A null response throws before any
 * conversion.
 */
package app.messages.recipients;

import app.util.ViewUtilsBase;

import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RecipientsJsonMapper implements Function {
    public static final RecipientsJsonMapper INSTANCE = new RecipientsJsonMapper();

    @Override
    public Object apply(Object obj) {
        MessageSearchRecipientsJson it = (MessageSearchRecipientsJson) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return ViewUtilsBase.toRecipientList(it);
    }
}
