package lang;

/** A port number as it is written in an address. */
public final class PortUtils {

    private PortUtils() {
    }

    public static String format(int port) {
        return String.valueOf(port);
    }
}
