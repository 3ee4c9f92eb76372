package ilt;

/** The session card's companion, as the registration steps name it. */
public final class ViewConfigCompanion {
}
