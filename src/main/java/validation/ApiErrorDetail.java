package validation;

import api.ApiException;

/** A domain check that failed with an API error. */
public final class ApiErrorDetail {
    public final ApiException exception;

    public ApiErrorDetail(ApiException exception) {
        this.exception = exception;
    }
}
