package app.search;

import android.content.Context;

import app.welneria.WelneriaConfig;
import app.welneria.WelneriaConfigurer;

import ilt.unit.IltUnitViewHolder;

/**
 * An R8-merged configurer; kind picks the job. Only kind 9 is app code: the label a session card's
 * button morphs back to, the one IltUnitViewHolder saved before its icon morph. The library's kinds
 * (Instabug's APM settings) come from the real SDK.
 */
public final class ConfigMap implements WelneriaConfigurer {
    public final int kind;
    public final Object owner;

    public ConfigMap(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void configure(WelneriaConfig config, Context context) {
        config.text = ((IltUnitViewHolder) owner).pendingText;
    }
}
