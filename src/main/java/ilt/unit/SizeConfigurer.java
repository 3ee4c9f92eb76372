/*
 * Shared configurer that gives a button equal width and height from the ilt_icon_size dimension;
 * IltUnitViewHolder passes it to its icon morph transition.
 */
package ilt.unit;

import android.content.Context;

import app.welneria.WelneriaConfig;
import app.welneria.WelneriaConfigurer;
import com.ixnolor.android.application.R;

public final class SizeConfigurer implements WelneriaConfigurer {
    public static final SizeConfigurer INSTANCE = new SizeConfigurer();

    @Override
    public void configure(WelneriaConfig config, Context context) {
        // Same dimension for both sides, so the morphed button is square.
        int size = context.getResources().getDimensionPixelSize(R.dimen.ilt_icon_size);
        // getDimensionPixelSize gives the size in whole pixels, resolved against the given context
        // on each call.
        config.width = size;
        config.height = size;
    }
}
