package errors

/** Why a domain or sign-in step failed; the kinds stand in package login. */
abstract class LoginError
