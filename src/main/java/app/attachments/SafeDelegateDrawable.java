/*
 * A bitmap drawable with no bitmap of its own that draws whatever drawable is assigned to
 * delegate. With no delegate it draws nothing. Any throwable raised while drawing the delegate is
 * logged at priority 6, the error level of Android logging, and swallowed, so a failing delegate
 * leaves this drawable blank instead of breaking the draw pass.
 */
package app.attachments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class SafeDelegateDrawable extends BitmapDrawable {
    public final AppLogger logger;
    public Drawable delegate;

    public SafeDelegateDrawable(Context context, AppLogger logger) {
        super(context.getResources(), (Bitmap) null);
        Intrinsics.checkNotNullParameter(logger, "log");
        this.logger = logger;
        this.delegate = null;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        try {
            Drawable renderableDrawable = this.delegate;
            if (renderableDrawable != null) {
                renderableDrawable.draw(canvas);
            }
        } catch (Throwable e) {
            com.google.common.reflect.Outlines.logAtPriority(this.logger, e, 6);
        }
    }
}
