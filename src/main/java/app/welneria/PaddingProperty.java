/*
 * Lets property animators read and write one padding side of a WelneriaButton as a Float. The
 * constructor names the property padding plus the side's name, such as paddingTop, and stores the
 * Side in target. get and set both switch on that Side and treat every mode value alike.
 */
package app.welneria;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;

import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.application.util.view.welneria.Side;

import io.realm.StringOutlines;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 animates one padding side of a WelneriaButton, with target holding the Side. Mode 1
 * animates a Drawable's top-left position, with target holding a scratch Rect.
 */
public final class PaddingProperty extends Property {
  public final int mode;

  public Object target;

  /**
   * Start and End read relative padding, so they follow layout direction; Top and Bottom are
   * absolute.
   */
  public Float readPadding(WelneriaButton view) {
    Intrinsics.checkNotNullParameter(view, "view");
    int padding;
    switch ((Side) this.target) {
      case Top:
        padding = view.getPaddingTop();
        break;
      case Start:
        padding = view.getPaddingStart();
        break;
      case End:
        padding = view.getPaddingEnd();
        break;
      case Bottom:
        padding = view.getPaddingBottom();
        break;
      // Any Side constant not listed above throws.
      default:
        throw new NoWhenBranchMatchedException();
    }
    return Float.valueOf(padding);
  }

  @Override // android.util.Property
  public final Object get(Object obj) {
    switch (this.mode) {
      case 0: default:
        return readPadding((WelneriaButton) obj);
    }
  }

  @Override // android.util.Property
  public final void set(Object obj, Object obj2) {
    switch (this.mode) {
      case 0: default: {
        View view = (WelneriaButton) obj;
        // The float is truncated toward zero, so 12.7 becomes 12 pixels, and an animated padding
        // moves in whole steps.
        float floatValue = ((Number) obj2).floatValue();
        Intrinsics.checkNotNullParameter(view, "view");
        switch ((Side) this.target) {
          // Top and Bottom use setPadding with the current left and right; Start and End use
          // setPaddingRelative with the current relative sides, so only the chosen side changes.
          case Top:
            view.setPadding(view.getPaddingLeft(), (int) floatValue, view.getPaddingRight(),
                view.getPaddingBottom());
            break;
          case Start:
            view.setPaddingRelative((int) floatValue, view.getPaddingTop(), view.getPaddingEnd(),
                view.getPaddingBottom());
            break;
          case End:
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), (int) floatValue,
                view.getPaddingBottom());
            break;
          case Bottom:
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                (int) floatValue);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
        return;
      }
    }
  }

  public PaddingProperty(Side side) {
    super(Float.TYPE, StringOutlines.concat("padding", side.name()));
    this.mode = 0;
    Intrinsics.checkNotNullParameter(side, "side");
    this.target = side;
  }
}
