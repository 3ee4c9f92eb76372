package app.questions;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Five label sets, each made of five resource pairs. The first three sets share the same third
 * pair.
 */
public abstract class LikertLabelResources {

  /**
   * These placeholders are always null.
   */
  public static final Object placeholderFirst = null;
  public static final Object placeholderSecond = null;
  public static final Object placeholderThird = null;
  public static final Object placeholderFourth = null;
  public static final Object placeholderFifth = null;

  public static final List labelResourceMaps = CollectionsKt.listOf(
    MapsKt.mapOf(
      new Pair(2131886766, 2131886767),
      new Pair(2131886744, 2131886745),
      new Pair(2131886752, 2131886753),
      new Pair(2131886738, 2131886739),
      new Pair(2131886764, 2131886765)
    ),
    MapsKt.mapOf(
      new Pair(2131886774, 2131886775),
      new Pair(2131886746, 2131886747),
      new Pair(2131886752, 2131886753),
      new Pair(2131886760, 2131886761),
      new Pair(2131886780, 2131886781)
    ),
    MapsKt.mapOf(
      new Pair(2131886772, 2131886773),
      new Pair(2131886742, 2131886743),
      new Pair(2131886752, 2131886753),
      new Pair(2131886748, 2131886749),
      new Pair(2131886776, 2131886777)
    ),
    MapsKt.mapOf(
      new Pair(2131886782, 2131886783),
      new Pair(2131886768, 2131886769),
      new Pair(2131886756, 2131886757),
      new Pair(2131886750, 2131886751),
      new Pair(2131886778, 2131886779)
    ),
    MapsKt.mapOf(
      new Pair(2131886754, 2131886755),
      new Pair(2131886758, 2131886759),
      new Pair(2131886762, 2131886763),
      new Pair(2131886770, 2131886771),
      new Pair(2131886740, 2131886741)
    )
  );
}
