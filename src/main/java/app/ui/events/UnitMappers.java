/*
 * Shared instances that serve as both RxJava mapping functions and stylers, with behavior chosen
 * by kind. As a Function, kind 2 discards a Pair, kind 3 converts UnitDetails to a state, and
 * every other kind wraps a Throwable in a SearchState. As a Styler, kind 0 sets the size, unit
 * indicator color and full opacity, while every other kind only makes the view transparent.
 */
package app.ui.events;

import android.content.Context;
import app.R;
import kotlin.Pair;
import kotlin.Unit;
import compat.ContextColors;
import converters.StateConverters;
import common.SearchState;
import io.reactivex.rxjava3.functions.Function;
import app.model.UnitDetails;
import kotlin.jvm.internal.Intrinsics;
import styling.StyleParams;
import styling.Styler;

public final class UnitMappers implements Styler, Function {
    public static final UnitMappers leadingStyle = new UnitMappers(0);
    public static final UnitMappers trailingStyle = new UnitMappers(1);
    public static final UnitMappers answerMapper = new UnitMappers(2);
    public static final UnitMappers resultMapper = new UnitMappers(3);
    public static final UnitMappers errorMapper = new UnitMappers(4);

    public final int kind;

    public UnitMappers(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object p0) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter((Pair) p0, "it");
                return Unit.INSTANCE;
            case 3: {
                UnitDetails details = (UnitDetails) p0;
                Intrinsics.checkNotNullParameter(details, "it");
                return StateConverters.fromDetails(details);
            }
            // The input must be a Throwable, or the cast throws.
            default: {
                Throwable error = (Throwable) p0;
                return new SearchState(error);
            }
        }
    }

    @Override
    public void applyStyle(StyleParams params, Context context) {
        switch (this.kind) {
            case 0:
                params.width = params.height = -4;
                // Color is resolved from resources through the given context on each call.
                params.color = ContextColors.getColor(context, R.color.unit_indicator);
                params.alpha = 1.0F;
                return;
            default:
                params.alpha = 0.0F;
                return;
        }
    }
}
