package gaps;

import java.util.ArrayList;

/**
 * A fill-the-gaps question: its gaps in the order they stand in the text (the page numbers them the
 * same way).
 */
public final class GapsQuestion {
    public final ArrayList gaps;

    public GapsQuestion(ArrayList gaps) {
        this.gaps = gaps;
    }
}
