package ilt.unit;

/** How loading a page of session cards ended: PageSuccess or PageFailure. */
public abstract class PageResult {
}
