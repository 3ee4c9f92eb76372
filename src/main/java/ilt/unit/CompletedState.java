package ilt.unit;

import app.util.common.IgnoreListChecker;

/** The register button's state once the unit is completed: the certificate to show. */
public final class CompletedState extends IgnoreListChecker {
    public final int certificateId;
    public final String certificateHash;

    public CompletedState(int certificateId, String certificateHash) {
        super(0);
        this.certificateId = certificateId;
        this.certificateHash = certificateHash;
    }
}
