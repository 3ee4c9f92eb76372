/*
 * Provides four shared Rx mapping functions, selected by a kind number, that reshape network
 * responses and errors. The instances cover: taking the ApiResult out of a Pair, turning a failure
 * into an invalid DomainValidation, unwrapping an ApiResult's value, and building a key string for
 * an uploaded attachment. All four run through one apply method that switches on the kind. Any
 * throwable raised inside apply leaves the method unchanged, even a checked one.
 */
package app.messages;

import com.ixnolor.android.core.platform.data.entities.generated.attachment.UploadedAttachmentResponseJson;

import validation.ApiErrorDetail;
import api.ApiException;
import api.ApiResult;
import validation.DomainValidation;
import validation.ValidationErrors;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapper implements Function {
    public static final ResponseMapper extractData;
    public static final ResponseMapper mapError;
    public static final ResponseMapper unwrapValue;
    public static final ResponseMapper attachmentKey;
    /**
     * Kinds 0 to 2 select the first three cases. Kind 3, or any other number, selects the
     * attachment-key case.
     */
    public final int kind;

    static {
        extractData = new ResponseMapper(0);
        mapError = new ResponseMapper(1);
        unwrapValue = new ResponseMapper(2);
        attachmentKey = new ResponseMapper(3);
    }

    public ResponseMapper(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object apply(Object t) {
        try {
            switch (this.kind) {
                case 0:
                    Pair pair = (Pair) t;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    return (ApiResult) pair.getSecond();
                case 1:
                    Throwable throwable = (Throwable) t;
                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                    ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
                    // Every error becomes an emitted invalid DomainValidation instead of an Rx
                    // error. An ApiException is wrapped in an ApiErrorDetail; any other throwable
                    // gets the ValidationErrors.INSTANCE marker.
                    return apiException != null ? Observable.just(new DomainValidation(false, null, new ApiErrorDetail(apiException), null, 8))
                            : Observable.just(new DomainValidation(false, null, ValidationErrors.INSTANCE, null, 8));
                case 2:
                    ApiResult result = (ApiResult) t;
                    Intrinsics.checkNotNullParameter(result, "it");
                    Object value = result.value;
                    if (value == null) {
                        // A result with no value fails the stream with its stored error.
                        throw result.error;
                    }
                    return value;
                default:
                    UploadedAttachmentResponseJson json = (UploadedAttachmentResponseJson) t;
                    // The key joins the object's hashCode, its id and its name with underscores.
                    // So two responses produce the same key only if all three parts match.
                    return json.hashCode() + "_" + json.id + "_" + json.name;
            }
        } catch (Throwable undeclared) {
            // Catches every throwable, including a ClassCastException from a wrong input type, and
            // rethrows the same object.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
