package app.text;

/** R8 outline: the three strings joined in order. */
public final class TextConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
