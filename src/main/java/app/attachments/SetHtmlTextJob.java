/*
 * A coroutine body that awaits the parsing Deferred, sets its Spanned result on the text view,
 * then calls action if one was given. invoke builds a fresh copy through create and runs it, so
 * each start keeps its own label. Label 0 means the parse has not been awaited yet; label 1 means
 * the run resumed with the parse result.
 */
package app.attachments;

import android.text.Spanned;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/** Waits for the parsed HTML, shows it in the text view, then runs the renderer's done action. */
public final class SetHtmlTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView textView;
    public final Job parsing;
    public final Function0 action;
    public int label;

    public SetHtmlTextJob(TextView textView, Job parsing, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.textView = textView;
        this.parsing = parsing;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetHtmlTextJob(this.textView, this.parsing, this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetHtmlTextJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The first pass sets label 1 before awaiting; a resumed call arrives in the else branch
        // with the result in obj and rethrows any failure.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = ((Deferred) this.parsing).await(this);
            if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return obj;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // Both paths meet here, so the text is set once, whether the await finished at once or
        // after suspending; a failed parse has already thrown.
        this.textView.setText((Spanned) obj);
        // With no action, only the text is set.
        if (this.action != null) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
