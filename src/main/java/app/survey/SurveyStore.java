/*
 * Supplies the "instabug_survey" preferences on demand as a no-argument function, returning null
 * whenever no Context is available yet.
 */
package app.survey;

import android.content.Context;

import com.instabug.library.f_2;

import app.di3.FeaturesRegistry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SurveyStore extends Lambda implements Function0 {
    /**
     * Shared stateless instance, and the one that SurveyHolder wraps.
     */
    public static final SurveyStore instance = new SurveyStore(0);

    /**
     * Arity zero matches Function0, whose invoke takes no arguments.
     */
    public SurveyStore(int arity) {
        super(arity);
    }

    @Override // functions.Action
    public final Object invoke() {
        Context context = f_2.l();
        // Callers must handle null until a context exists.
        if (context != null) {
            return FeaturesRegistry.getPreferences(context, "instabug_survey");
        }
        return null;
    }
}
