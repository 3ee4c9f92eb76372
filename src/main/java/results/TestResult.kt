package results

/** A test's result, as a test report names it; nothing reads a member of it. */
class TestResult
