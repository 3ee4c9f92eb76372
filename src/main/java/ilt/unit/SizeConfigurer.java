package ilt.unit;

import android.content.Context;

import app.welneria.WelneriaConfig;
import app.welneria.WelneriaConfigurer;

/**
 * A shared, stateless instance that gives width and height the same dimension resource.
 */
public final class SizeConfigurer implements WelneriaConfigurer {
    public static final SizeConfigurer INSTANCE = new SizeConfigurer();

    @Override
    public void configure(WelneriaConfig config, Context context) {
        // Same dimension for both sides, so the morphed button is square.
        int size = context.getResources().getDimensionPixelSize(2131165539);
        config.width = size;
        config.height = size;
    }
}
