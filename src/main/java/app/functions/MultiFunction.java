package app.functions;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged function, written from its caller: kind 26 makes one word of a free-text keyword choice
 * a literal part of the pattern it is matched with (AnswerValidator).
 */
public final class MultiFunction implements Function1 {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object word) {
        return Pattern.quote((String) word);
    }
}
