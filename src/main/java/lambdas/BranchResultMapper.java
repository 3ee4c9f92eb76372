/*
 * Maps one ApiResult to a DomainValidation: a DomainInfoJson value counts as success, and anything
 * else counts as failure. On failure, the owner's network parameters get back the domain and
 * branch this mapper was built with.
 */
package lambdas;

import api.ApiException;
import api.ApiResult;
import app.messages.DomainManager;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;
import io.reactivex.rxjava3.functions.Function;
import validation.ApiErrorDetail;
import validation.DomainValidation;
import validation.ValidationErrors;

/**
 * Kind 22: the answer to a domain's domaininfo as a DomainValidation of the domain now set; a
 * failed answer puts the domain and branch of before back.
 */
public final class BranchResultMapper implements Function {
    public final int kind;
    public final DomainManager owner;
    public final String domain;
    public final String branch;

    public BranchResultMapper(DomainManager owner, String domain, String branch, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.domain = domain;
        this.branch = branch;
    }

    @Override
    public Object apply(Object obj) {
        ApiResult result = (ApiResult) obj;
        // Success depends only on the value's type. The domain reported is read back from the
        // network parameters at mapping time, so it is whatever was set there before the request.
        if (result.value instanceof DomainInfoJson) {
            return new DomainValidation(true, owner.networkParameters.getDomain(), null, (DomainInfoJson) result.value, 4);
        }
        owner.networkParameters.setDomain(domain);
        owner.networkParameters.setBranch(branch);
        // An ApiException keeps its detail. Any other error, including a null one, becomes the
        // shared ValidationErrors instance.
        Object error = result.error instanceof ApiException ? new ApiErrorDetail((ApiException) result.error) : ValidationErrors.INSTANCE;
        return new DomainValidation(false, null, error, null, 10);
    }
}
