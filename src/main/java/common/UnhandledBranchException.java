package common;

/** Thrown where a closed set of cases meets a value none of its branches handles; the number names the place. */
public final class UnhandledBranchException extends RuntimeException {

    public UnhandledBranchException(int place) {
        super("Unhandled branch " + place);
    }
}
