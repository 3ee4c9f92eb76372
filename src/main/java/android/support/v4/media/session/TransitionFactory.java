package android.support.v4.media.session;

import app.welneria.MorphMode;
import app.welneria.WelneriaConfigurer;

import transition.MorphTransition;

/**
 * R8 outline (the package is R8's choice): builds a button morph to a mode with its configurer.
 */
public final class TransitionFactory {
    private TransitionFactory() {
    }

    public static MorphTransition create(MorphMode mode, WelneriaConfigurer configurer) {
        return new MorphTransition(mode, configurer);
    }
}
