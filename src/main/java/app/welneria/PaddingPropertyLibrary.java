/*
 * Library branch of app.welneria.PaddingProperty (an R8-merged Property), moved here unchanged. Out of the build:
 * androidx.transition's ChangeBounds DRAWABLE_ORIGIN_PROPERTY ("boundsOrigin", mode 1) and its constructor.
 */
package app.welneria;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.application.util.view.welneria.Side;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Property over a Drawable's top-left corner, letting an animator slide a drawable without
 * resizing it. Both get and set work through target, a Rect that must be set before use and is
 * overwritten on every call.
 */
final class PaddingPropertyLibrary extends Property {
  public final int mode;

  public Object target;

  public PaddingPropertyLibrary(Class cls, String str) {
    super(cls, str);
    // mode is fixed at 1, and get and set have only a default branch, so every instance takes the
    // same path.
    this.mode = 1;
  }

  public final Object get(Object obj) {
        switch (this.mode) {
      default: {
        Drawable drawable = (Drawable) obj;
        Rect rect = (Rect) this.target;
        // For example, bounds (10,20,110,70) yield PointF(10,20).
        drawable.copyBounds(rect);
        return new PointF(rect.left, rect.top);
      }
        }
    }

  public final void set(Object obj, Object obj2) {
        switch (this.mode) {
      default: {
        Drawable drawable = (Drawable) obj;
        PointF pointF = (PointF) obj2;
        Rect rect = (Rect) this.target;
        drawable.copyBounds(rect);
        // offsetTo keeps width and height. Rounding maps PointF(10.6,20.4) to bounds
        // (11,20,111,70).
        rect.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(rect);
        return;
      }
        }
    }
}
