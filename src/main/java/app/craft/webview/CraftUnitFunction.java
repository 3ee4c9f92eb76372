/*
 * A two-argument function reference where the kind chooses both the work and the receiver type.
 * Kinds 0 and 2 take a unit update and its result. When the result is a success whose response
 * reports success, they restart the elapsed-time mark of a CraftViewModel or ScormUnitViewModel by
 * writing savedTime, then return Unit. Kind 1 forwards a Context and a value to a ContextHandler
 * and returns its answer.
 */
package app.craft.webview;

import android.content.Context;
import android.view.View;


import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

import common.Clock;

import context.ContextHandler;


import app.model.UnitUpdate;


import app.scorm.ScormUnitViewModel;

import webview.UnitUpdateFailure;
import webview.UnitUpdateResult;
import webview.UnitUpdateSuccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class CraftUnitFunction extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public CraftUnitFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                {
                    UnitUpdate update = (UnitUpdate) obj;
                    UnitUpdateResult result = (UnitUpdateResult) obj1;
                    Intrinsics.checkNotNullParameter(update, "p0");
                    Intrinsics.checkNotNullParameter(result, "p1");
                    BaseUnitViewModel model = (CraftViewModel) receiver;
                    // A failure leaves savedTime alone, so the next progress report still counts
                    // from the last good save. Any result type other than failure or success
                    // throws NoWhenBranchMatchedException.
                    if (!(result instanceof UnitUpdateFailure)) {
                        if (!(result instanceof UnitUpdateSuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        UnitUpdateResponseJson response = result.response;
                        if (response != null && response.success) {
                            // updateCraftProgress reports now minus savedTime. With savedTime 100
                            // and a report at 160 it sends 60, and after a successful save at 160
                            // the next count starts from 160. A null response or success false
                            // keeps the old mark.
                            model.savedTime = Clock.nowSeconds();
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    Context p0 = (Context) obj;
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    // The receiver is cast to ContextHandler here, so this kind works only when
                    // built with one; obj1 is passed through as is.
                    return ((ContextHandler) receiver).handle(p0, obj1);
                }
            default:
                {
                    UnitUpdate update = (UnitUpdate) obj;
                    UnitUpdateResult result = (UnitUpdateResult) obj1;
                    Intrinsics.checkNotNullParameter(update, "p0");
                    Intrinsics.checkNotNullParameter(result, "p1");
                    BaseUnitViewModel model = (ScormUnitViewModel) receiver;
                    if (!(result instanceof UnitUpdateFailure)) {
                        if (!(result instanceof UnitUpdateSuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        UnitUpdateResponseJson response = result.response;
                        if (response != null && response.success) {
                            model.savedTime = Clock.nowSeconds();
                        }
                    }
                    return unit;
                }
        }
    }
}
