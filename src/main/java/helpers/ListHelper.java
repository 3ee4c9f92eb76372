package helpers;

/** A static helper R8 outlined from the app's string building into this class. */
public final class ListHelper {

    private ListHelper() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
