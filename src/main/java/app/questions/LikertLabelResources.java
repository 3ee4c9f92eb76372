/*
 * Supplies five fixed Likert scales, each a map of string resources from an answer label to its
 * description, ordered from the most negative answer to the most positive.
 */
package app.questions;

import com.ixnolor.android.application.R;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class LikertLabelResources {

  /**
   * These are final and initialized to null, so each of them always reads as null.
   */
  public static final Object placeholderFirst = null;
  public static final Object placeholderSecond = null;
  public static final Object placeholderThird = null;
  public static final Object placeholderFourth = null;
  public static final Object placeholderFifth = null;

  /**
   * Kotlin's mapOf with several pairs keeps insertion order, so iterating a map yields its five
   * answers in scale order, and a lookup by label resource returns that label's description. Index
   * 0 is the agreement scale, followed by satisfaction, quality, importance and frequency. The
   * first three scales share the neutral label and its description.
   */
  public static final List labelResourceMaps = CollectionsKt.listOf(
    MapsKt.mapOf(
      new Pair(R.string.likert_strongly_disagree, R.string.likert_strongly_disagree_description),
      new Pair(R.string.likert_disagree, R.string.likert_disagree_description),
      new Pair(R.string.likert_neutral, R.string.likert_neutral_description),
      new Pair(R.string.likert_agree, R.string.likert_agree_description),
      new Pair(R.string.likert_strongly_agree, R.string.likert_strongly_agree_description)
    ),
    MapsKt.mapOf(
      new Pair(R.string.likert_very_dissatisfied, R.string.likert_very_dissatisfied_description),
      new Pair(R.string.likert_dissatisfied, R.string.likert_dissatisfied_description),
      new Pair(R.string.likert_neutral, R.string.likert_neutral_description),
      new Pair(R.string.likert_satisfied, R.string.likert_satisfied_description),
      new Pair(R.string.likert_very_satisfied, R.string.likert_very_satisfied_description)
    ),
    MapsKt.mapOf(
      new Pair(R.string.likert_very_bad, R.string.likert_very_bad_description),
      new Pair(R.string.likert_bad, R.string.likert_bad_description),
      new Pair(R.string.likert_neutral, R.string.likert_neutral_description),
      new Pair(R.string.likert_good, R.string.likert_good_description),
      new Pair(R.string.likert_very_good, R.string.likert_very_good_description)
    ),
    MapsKt.mapOf(
      new Pair(R.string.likert_very_unimportant, R.string.likert_very_unimportant_description),
      new Pair(R.string.likert_unimportant, R.string.likert_unimportant_description),
      new Pair(R.string.likert_moderately_important, R.string.likert_moderately_important_description),
      new Pair(R.string.likert_important, R.string.likert_important_description),
      new Pair(R.string.likert_very_important, R.string.likert_very_important_description)
    ),
    MapsKt.mapOf(
      new Pair(R.string.likert_never, R.string.likert_never_description),
      new Pair(R.string.likert_rarely, R.string.likert_rarely_description),
      new Pair(R.string.likert_sometimes, R.string.likert_sometimes_description),
      new Pair(R.string.likert_usually, R.string.likert_usually_description),
      new Pair(R.string.likert_always, R.string.likert_always_description)
    )
  );
}
