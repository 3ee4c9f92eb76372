package app.welneria;

import android.content.Context;

/** Fills in the look a button takes in a transition (transition.MorphTransition). */
public interface WelneriaConfigurer {
    void configure(WelneriaConfig config, Context context);
}
