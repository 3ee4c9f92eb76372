/*
 * Serves as a callback for the domain checks in DomainManager. As an error consumer, it puts back
 * the domain and branch that were in use before the check. As a mapping function, it inspects the
 * validation result and, in two cases, stores the checked domain. Both roles read the same three
 * fields, which are fixed at construction.
 */
package app.messages;

import io.reactivex.rxjava3.functions.Consumer;

import config.AppConfigImpl;

import validation.ApiErrorDetail;
import errors.DomainNotFoundError;
import validation.DomainValidation;
import validation.ValidationErrors;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DomainSaver implements Consumer, Function {
    public final DomainManager owner;
    public final String domain;
    /**
     * Holds the previous branch when created in validateBranch. Holds the display domain when
     * created in validateDomain.
     */
    public final String branch;

    public DomainSaver(DomainManager domainManager, String str, String str2) {
        this.owner = domainManager;
        this.domain = str;
        this.branch = str2;
    }

    // Restores the previous domain and branch after a failed request
    @Override
    public void accept(Object t) {
        Intrinsics.checkNotNullParameter((Throwable) t, "it");
        DomainManager domainManager = this.owner;
        domainManager.networkParameters.setDomain(this.domain);
        domainManager.networkParameters.setBranch(this.branch);
    }

    @Override
    public Object apply(Object obj) {
        DomainValidation validation = (DomainValidation) obj;
        Intrinsics.checkNotNullParameter(validation, "domainValidation");
        DomainManager domainManager = this.owner;
        // When custom domains are allowed, a domain the server reports as not found is still
        // accepted. Only an ApiErrorDetail whose exception is DomainNotFoundError.INSTANCE
        // triggers this.
        if (((AppConfigImpl) domainManager.config).allowsCustomDomains && !validation.valid && (validation.error instanceof ApiErrorDetail) && Intrinsics.areEqual(((ApiErrorDetail) validation.error).exception, DomainNotFoundError.INSTANCE)) {
            String str = this.domain;
            domainManager.storeDomain(str, str);
            // The failed result is replaced with a valid one for this domain, so downstream code
            // treats it as accepted.
            return new DomainValidation(true, this.domain, null, null, 12);
        }
        // A valid result with details stores the domain, with the second field as its display
        // form, only when its error equals ValidationErrors.INSTANCE. Any other result is returned
        // unchanged and stores nothing.
        if (validation.valid && validation.details != null && Intrinsics.areEqual(validation.error, ValidationErrors.INSTANCE)) {
            domainManager.storeDomain(this.domain, this.branch);
        }
        return validation;
    }
}
