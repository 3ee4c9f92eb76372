package ilt.unit;

/** ViewConfig's companion. */
public final class ViewConfigCompanion {
}
