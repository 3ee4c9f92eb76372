package app.question;

import app.dialog.AlertDialogState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Lazy lookup of dependencies for the fill-the-gaps fragment. Kind 0 asks for an AlertDialogState;
 * every other kind asks for the FillGapsBridge.
 */
public final class ServiceResolver extends Lambda implements Function0 {
    public final int kind;
    public final QuestionFillTheGapsFragment scope;

    public ServiceResolver(QuestionFillTheGapsFragment questionFillTheGapsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.scope = questionFillTheGapsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return q8.a_2.p(this.scope).a(yf.y_2.a.b(AlertDialogState.class), null, null);
            default: {
                KClass bridgeClass = yf.y_2.a.b(FillGapsBridge.class);
                return t6.a_2.p(this.scope, null, bridgeClass, null);
            }
        }
    }
}
