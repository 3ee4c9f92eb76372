package serialization;

/**
 * The app's JSON reader and writer, as the question pages that read a page script's messages get it.
 */
public interface JsonSerialization {
}
