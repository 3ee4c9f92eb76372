package B2;

import kotlin.NoWhenBranchMatchedException;

/**
 * The exception classes R8 merged into one; the app throws only kind 12, Kotlin's
 * NoWhenBranchMatchedException (a value that no branch of a switch handles).
 */
public final class q_2 extends NoWhenBranchMatchedException {

    public q_2(int kind) {
        super();
    }
}
