package app.ui.helpers;

/**
 * A list adapter whose rows can be section headers: gives the header at a position, or null when
 * the row there is not one.
 */
public interface HeaderProvider {
    Object getHeaderAt(int position);
}
