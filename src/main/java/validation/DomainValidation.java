package validation;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;

/**
 * The answer of a school domain's check (its domaininfo): valid, with the checked domain (details)
 * and its info, or not, with the error (an ApiErrorDetail, or ValidationErrors when there is no
 * API error to tell).
 */
public final class DomainValidation {
    public final boolean valid;
    public final String details;
    public final Object error;
    public final DomainInfoJson domainInfo;

    /** Bits of mask leave the arguments at their defaults: 2 details, 4 error, 8 domainInfo. */
    public DomainValidation(boolean valid, String details, Object error, DomainInfoJson domainInfo, int mask) {
        this.valid = valid;
        this.details = (mask & 2) != 0 ? null : details;
        this.error = (mask & 4) != 0 ? ValidationErrors.INSTANCE : error;
        this.domainInfo = (mask & 8) != 0 ? null : domainInfo;
    }
}
