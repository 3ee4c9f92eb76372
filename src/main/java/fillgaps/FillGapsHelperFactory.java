package fillgaps;

import gaps.GapsQuestion;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import models.Gap;

/**
 * What the fill-the-gaps pages get from the app's container as their helper factory (the container
 * hands out analytics.AnalyticsTracker under this name): it splits a question's text into its gaps.
 */
public interface FillGapsHelperFactory {
    /** A gap stands in the question's text as a bracketed word, "[gap]"; the page shows it empty until answered. */
    Pattern GAP = Pattern.compile("\\[[^\\[\\]<>]*]");

    /** The gaps of [question] in the order they stand in it, each with where it starts and ends. */
    default GapsQuestion create(String question) {
        ArrayList<Gap> gaps = new ArrayList<>();
        Matcher matcher = GAP.matcher(question);
        while (matcher.find()) {
            gaps.add(new Gap("", matcher.start(), matcher.end()));
        }
        return new GapsQuestion(gaps);
    }
}
