package Cg;

/**
 * Static helpers R8 outlined from many app classes into this class (the package is R8's choice).
 */
public final class o_2 {

    private o_2() {
    }

    /** Whether the text is empty or only whitespace (Kotlin's isBlank). */
    public static boolean e0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
