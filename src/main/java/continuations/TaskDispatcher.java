package continuations;

import validation.DomainValidation;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Ref;
import app.messages.DomainManager;

/**
 * Steps of the domain sign-in. Kind 13: the domain's own check (its domaininfo), on the domain the
 * step before gave or on the value the holder carries. Kind 20: the saved account goes on.
 */
public final class TaskDispatcher implements Function {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object apply(Object obj) {
        if (kind == 13 && obj instanceof DomainValidation) {
            return Observable.just(obj);
        }
        if (kind == 13) {
            String domain = obj instanceof String ? (String) obj : (String) ((Ref.ObjectRef) payload).element;
            return ((DomainManager) target).validateDomain(domain, domain);
        }
        return Observable.just(payload);
    }
}
