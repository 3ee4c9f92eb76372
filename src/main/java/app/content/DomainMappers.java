package app.content;

import api.UnknownError;
import io.reactivex.rxjava3.functions.Function;
import login.LoginResult.DomainInfoLoaded;
import login.LoginResult.DomainValidated;
import validation.ApiErrorDetail;
import validation.DomainValidation;

/**
 * The domain steps' answers as login results. UPDATED: a checked domain gives its info (one set
 * without a check, none); a failed check is raised, with its API error when there is one.
 * RELOADED: the info of a branch that was picked.
 */
public final class DomainMappers implements Function {
    public static final DomainMappers UPDATED = new DomainMappers(0);
    public static final DomainMappers RELOADED = new DomainMappers(1);
    public final int kind;

    public DomainMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) throws Throwable {
        if (!(obj instanceof DomainValidation)) {
            return new DomainValidated(null);
        }
        DomainValidation validation = (DomainValidation) obj;
        if (kind == 1) {
            return new DomainInfoLoaded(validation.domainInfo);
        }
        if (!validation.valid) {
            throw validation.error instanceof ApiErrorDetail ? ((ApiErrorDetail) validation.error).exception : UnknownError.INSTANCE;
        }
        return new DomainValidated(validation.domainInfo);
    }
}
