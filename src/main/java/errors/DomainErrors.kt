package errors

import api.ApiException

/** The errors of the school domain itself, each of which ends the session (DispatchAction kind 24). */
object NoError : ApiException()

class InvalidDomainError : ApiException()

object DomainNotFoundError : ApiException()

object DomainInactiveError : ApiException()

class DomainAccessError : ApiException()

object DomainExpiredError : ApiException()
