package validation

import api.ApiException
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson

/**
 * The answer of a school domain's check (its domaininfo): [valid] with the [details] (the domain)
 * and its [domainInfo], or not, with the [error].
 */
data class DomainValidation @JvmOverloads constructor(
    @JvmField val valid: Boolean,
    @JvmField val details: String? = null,
    @JvmField val error: DomainValidationError = ValidationErrors,
    @JvmField val domainInfo: DomainInfoJson? = null,
)

sealed class DomainValidationError

/** The check failed with this API error. */
data class ApiErrorDetail(@JvmField val exception: ApiException) : DomainValidationError()

/** No API error to tell: the check passed, or it failed on the way. */
object ValidationErrors : DomainValidationError()
