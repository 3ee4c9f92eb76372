package app.craft.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

import common.Clock;

import context.ContextHandler;

import ui.units.video.UnitVideoAndAudioFragment;

import app.model.UnitUpdate;


import app.scorm.ScormUnitViewModel;

import webview.UnitUpdateFailure;
import webview.UnitUpdateResult;
import webview.UnitUpdateSuccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function of two arguments. The kind picks the behaviour and the receiver object it is applied
 * to.
 */
public final class CraftUnitFunction extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public CraftUnitFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Unit unit = Unit.INSTANCE;
        int fits = 1;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                {
                    UnitUpdate update = (UnitUpdate) obj;
                    UnitUpdateResult result = (UnitUpdateResult) obj1;
                    Intrinsics.checkNotNullParameter(update, "p0");
                    Intrinsics.checkNotNullParameter(result, "p1");
                    BaseUnitViewModel model = (CraftViewModel) receiver;
                    // Kinds 0 and 2 match apart from the receiver's type. A failure changes
                    // nothing, and any result that is neither failure nor success throws.
                    if (!(result instanceof UnitUpdateFailure)) {
                        if (!(result instanceof UnitUpdateSuccess)) {
                            throw new B2.q_2(12);
                        }
                        UnitUpdateResponseJson response = result.response;
                        // savedTime advances only when the server reports success. A missing
                        // response or success == false leaves it unchanged.
                        if (response != null && response.success) {
                            model.savedTime = Clock.nowSeconds();
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 passes the Context and the second argument straight to
                    // ContextHandler.
                    Context p0 = (Context) obj;
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    return ((ContextHandler) receiver).handle(p0, obj1);
                }
            case 2:
                {
                    UnitUpdate update = (UnitUpdate) obj;
                    UnitUpdateResult result = (UnitUpdateResult) obj1;
                    Intrinsics.checkNotNullParameter(update, "p0");
                    Intrinsics.checkNotNullParameter(result, "p1");
                    BaseUnitViewModel model = (ScormUnitViewModel) receiver;
                    if (!(result instanceof UnitUpdateFailure)) {
                        if (!(result instanceof UnitUpdateSuccess)) {
                            throw new B2.q_2(12);
                        }
                        UnitUpdateResponseJson response = result.response;
                        if (response != null && response.success) {
                            model.savedTime = Clock.nowSeconds();
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Default kind: places a view beside the controls, or above them, depending on
                    // the space left in the controls' parent.
                    View p0 = (View) obj;
                    int intValue = ((Number) obj1).intValue();
                    UnitVideoAndAudioFragment l_ = (UnitVideoAndAudioFragment) receiver;
                                        l_.getClass();
                    // Any exception while laying out is swallowed, and the call still returns.
                    try {
                        // A null view, or layout params of another type, makes this a no-op.
                        ViewGroup.LayoutParams viewLayoutParams = p0 != null ? p0.getLayoutParams() : null;
                        ConstraintLayout.LayoutParams marginLayoutParams = viewLayoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) viewLayoutParams : null;
                        if (marginLayoutParams != null) {
                            View b1 = (ConstraintLayout) l_.getBinding().controls.root;
                            ViewParent parent = b1 != null ? b1.getParent() : null;
                            View p1 = parent instanceof View ? (View) parent : null;
                            // A missing parent counts as height 0, so any positive dimension reads
                            // as not fitting.
                            int height = p1 != null ? p1.getHeight() : 0;
                            ViewGroup.LayoutParams layoutParams = b1 != null ? b1.getLayoutParams() : null;
                            int bottomMargin = layoutParams instanceof ConstraintLayout.LayoutParams ? ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin : 0;
                            // Example: a dimension of 200 px plus a bottom margin of 40 is 240.
                            // That exceeds a parent height of 220, so fits becomes 0.
                            if (l_.getResources().getDimensionPixelSize(2131166053) + bottomMargin > height) {
                                fits = 0;
                            }
                            // When it fits, intValue goes to the bottom margin. Otherwise it goes
                            // to the right margin, and E and F swap between 0.5 and 1.0.
                            marginLayoutParams.rightMargin = (fits != 0) ? 0 : intValue;
                            marginLayoutParams.bottomMargin = (fits == 0) ? 0 : intValue;
                            marginLayoutParams.horizontalBias = (fits != 0) ? 0.5f : 1.0f;
                            marginLayoutParams.verticalBias = (fits == 0) ? 0.5f : 1.0f;
                            p0.setLayoutParams(marginLayoutParams);
                        }
                    } catch (Throwable th) {
                    }
                    return unit;
                }
        }
    }
}
