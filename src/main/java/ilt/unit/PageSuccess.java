package ilt.unit;

/** A page of session cards that loaded. */
public final class PageSuccess extends PageResult {
    public final Page page;

    public PageSuccess(Page page) {
        this.page = page;
    }
}
