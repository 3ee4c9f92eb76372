/*
 * Is the base of all track kinds. Its duration stays null until assigned and is left out of
 * subclass equality.
 */
package app.ui.helpers;

public abstract class Track {
    public Long duration = null;
}
