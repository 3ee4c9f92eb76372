/*
 * Applies a ButtonStyle to a WelneriaButton, builds its shaped background drawable, and wraps its
 * style morph as an Observable. In applyStyle a null style field means keep the current value.
 * EMPTY_ICON therefore stands for removing the icon, and -4 for restoring the size the button had
 * before animation. buildAnimation passes one MorphAnimation2 to Observable.create, which invokes
 * it again for each subscriber.
 */
package app.welneria;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Size;

import app.animation.MorphAnimation2;
import io.reactivex.rxjava3.core.Observable;
import app.shape.FixedCornerSize;
import app.shape.MaterialShapeDrawable;
import app.shapemodel.ShapeAppearanceBuilder;
import app.startup.CourseResumeState;
import app.wire.WireDecoder;

import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;

import kotlin.jvm.internal.Intrinsics;

public abstract class WelneriaButtonHelper {
    public static final ColorDrawable EMPTY_ICON;

    static {
        // Color 0 is fully transparent and the bounds are empty, so the instance serves only as a
        // marker that applyStyle compares against.
        ColorDrawable emptyDrawable = new ColorDrawable(0);
        emptyDrawable.setBounds(0, 0, 0, 0);
        EMPTY_ICON = emptyDrawable;
    }

    public static final void applyStyle(WelneriaButton button, ButtonStyle style) {
        Number width = style.width;
        // -2 is LayoutParams.WRAP_CONTENT; it is used when -4 is asked for but no unanimated size
        // is recorded.
        int heightValue = -2;
        if (width != null) {
            int widthValue = width.intValue();
            // -4 stands for the size the button had before it was animated
            if (widthValue == -4) {
                Size unanimatedSize = button.getUnanimatedSize();
                if (unanimatedSize != null) {
                    widthValue = unanimatedSize.getWidth();
                } else {
                    widthValue = -2;
                }
            }
            // Other widths, including -1 for MATCH_PARENT, go straight into the layout params; a
            // width of 120, for example, sets 120 pixels.
            button.getLayoutParams().width = widthValue;
        }
        Number height = style.height;
        if (height != null) {
            int intValue = height.intValue();
            // Same rule as width: -4 without an unanimated size falls back to the preset -2.
            if (intValue == -4) {
                Size unanimatedSize = button.getUnanimatedSize();
                if (unanimatedSize != null) {
                    heightValue = unanimatedSize.getHeight();
                }
            } else {
                heightValue = intValue;
            }
            button.getLayoutParams().height = heightValue;
        }
        ColorStateList backgroundTint = style.backgroundTint;
        if (backgroundTint != null) {
            button.setBackgroundTintList(backgroundTint);
        }
        Size iconSize = style.iconSize;
        if (iconSize != null) {
            button.setIconSize(iconSize);
        }
        // The old icon is captured before any change so it can be released afterwards if it was
        // replaced.
        Drawable previousIcon = button.getIcon();
        Drawable icon = style.icon;
        if (icon != null) {
            // EMPTY_ICON removes the icon
            button.setIcon(icon.equals(EMPTY_ICON) ? null : icon);
        }
        CharSequence text = style.text;
        if (text != null) {
            button.setText(text);
        }
        CornerSize shape = style.shape;
        if (shape != null) {
            button.setShape(shape);
        }
        ColorStateList textColor = style.textColor;
        if (textColor != null) {
            button.setTextColor(textColor);
        }
        Number alpha = style.alpha;
        if (alpha != null) {
            button.setAlpha(alpha.floatValue());
        }
        Number scale = style.scale;
        if (scale != null) {
            float floatValue = scale.floatValue();
            button.setScaleX(floatValue);
            button.setScaleY(floatValue);
        }
        Integer paddingStart = style.paddingStart;
        // Each padding side left null keeps the button's current value; all four are written in
        // one setPaddingRelative call.
        int start = paddingStart != null ? paddingStart.intValue() : button.getPaddingStart();
        Integer paddingTop = style.paddingTop;
        int top = paddingTop != null ? paddingTop.intValue() : button.getPaddingTop();
        Integer paddingEnd = style.paddingEnd;
        int end = paddingEnd != null ? paddingEnd.intValue() : button.getPaddingEnd();
        Integer paddingBottom = style.paddingBottom;
        button.setPaddingRelative(start, top, end,
                paddingBottom != null ? paddingBottom.intValue() : button.getPaddingBottom());
        // Editing LayoutParams fields in place does not trigger a layout pass, so one is requested
        // here.
        button.requestLayout();
        Drawable currentIcon = button.getIcon();
        // Recycled only after the new icon is set and only if it changed, so an icon the style
        // reuses is not released.
        if (previousIcon != null && previousIcon != currentIcon) {
            CourseResumeState.recycleDrawable(previousIcon);
        }
    }

    public static final MaterialShapeDrawable buildShapeDrawable(WelneriaButton receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        shapeDrawable.initialize(receiver.getContext());
        shapeDrawable.setElevation(0.0f);
        // The fill is built from -1, which as an ARGB int is opaque white, and is then tinted with
        // the button's background tint list.
        shapeDrawable.setFillColor(WireDecoder.toColorStateList(-1));
        shapeDrawable.setTintList(receiver.getBackgroundTintList());
        // The int corner size becomes a float and is used for all four corners;
        // AbsoluteCornerSize(8), for example, gives 8 at each corner.
        float size = receiver.getShape().size;
        ShapeAppearanceBuilder builder = shapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
        builder.topLeftCorner = new FixedCornerSize(size);
        builder.topRightCorner = new FixedCornerSize(size);
        builder.bottomLeftCorner = new FixedCornerSize(size);
        builder.bottomRightCorner = new FixedCornerSize(size);
        shapeDrawable.setShapeAppearanceModel(builder.build());
        return shapeDrawable;
    }

    public static final boolean isSpecialSize(int i) {
        // True for WRAP_CONTENT (-2), MATCH_PARENT (-1) and the -4 marker, none of which is a
        // pixel size.
        return i == -2 || i == -1 || i == -4;
    }

    public static final Observable buildAnimation(WelneriaButton button, StyleBuilder styleBuilder) {
        Intrinsics.checkNotNullParameter(styleBuilder, "styleBuilder");
        MorphAnimation2 animation = new MorphAnimation2(button, 14, styleBuilder);
        return Observable.create(animation);
    }
}
