package screens

/** The test unit page's companion, under the name the assignment mapper gives it. */
open class TestScreenCompanion
