/*
 * Resolves what a QuestionFillTheGapsFragment needs, when asked: kind 0 gets AlertDialogState from
 * the fragment's Koin scope, and any other kind resolves the fragment's FillGapsBridge view model.
 */
package app.question;

import app.dialog.AlertDialogState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ServiceResolver extends Lambda implements Function0 {
    public final int kind;
    public final QuestionFillTheGapsFragment scope;

    public ServiceResolver(QuestionFillTheGapsFragment questionFillTheGapsFragment, int kind) {
        // Arity 0 matches Function0's invoke taking no arguments.
        super(0);
        this.kind = kind;
        this.scope = questionFillTheGapsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Null qualifier and parameters ask Koin for the default AlertDialogState
                // definition.
                return AndroidKoinScopeExtKt.getKoinScope(this.scope).get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            default: {
                KClass bridgeClass = Reflection.getOrCreateKotlinClass(FillGapsBridge.class);
                return viewmodel.ViewModelResolver.resolve(this.scope, null, bridgeClass, null);
            }
        }
    }
}
