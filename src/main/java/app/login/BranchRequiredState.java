package app.login;

/** The domain needs a branch before credentials can be entered. */
public final class BranchRequiredState extends DomainStep {
    public static final BranchRequiredState INSTANCE = new BranchRequiredState();

    @Override
    public final String toString() {
        return "BranchRequired";
    }
}
