package app.questions;

import java.util.List;

import kf.g_2;
import lf.m_2;
import lf.y_2;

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

  public static final List labelResourceMaps = m_2.P(
    y_2.Y0(
      new g_2(2131886766, 2131886767),
      new g_2(2131886744, 2131886745),
      new g_2(2131886752, 2131886753),
      new g_2(2131886738, 2131886739),
      new g_2(2131886764, 2131886765)
    ),
    y_2.Y0(
      new g_2(2131886774, 2131886775),
      new g_2(2131886746, 2131886747),
      new g_2(2131886752, 2131886753),
      new g_2(2131886760, 2131886761),
      new g_2(2131886780, 2131886781)
    ),
    y_2.Y0(
      new g_2(2131886772, 2131886773),
      new g_2(2131886742, 2131886743),
      new g_2(2131886752, 2131886753),
      new g_2(2131886748, 2131886749),
      new g_2(2131886776, 2131886777)
    ),
    y_2.Y0(
      new g_2(2131886782, 2131886783),
      new g_2(2131886768, 2131886769),
      new g_2(2131886756, 2131886757),
      new g_2(2131886750, 2131886751),
      new g_2(2131886778, 2131886779)
    ),
    y_2.Y0(
      new g_2(2131886754, 2131886755),
      new g_2(2131886758, 2131886759),
      new g_2(2131886762, 2131886763),
      new g_2(2131886770, 2131886771),
      new g_2(2131886740, 2131886741)
    )
  );
}
