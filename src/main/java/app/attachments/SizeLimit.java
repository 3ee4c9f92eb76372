package app.attachments;

/** The largest attachment, in bytes, that a category accepts. */
public final class SizeLimit {
    public final long maxBytes;

    public SizeLimit(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
