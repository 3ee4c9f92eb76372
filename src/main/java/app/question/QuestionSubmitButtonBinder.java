/*
 * Function-reference binder of arity one that checks the view is non-null and delegates to
 * SubmitButtonBinding.bind. The shared BINDER instance can be passed wherever a Function1 from
 * View to this binding is expected.
 */
package app.question;

import app.databinding.SubmitButtonBinding;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class QuestionSubmitButtonBinder extends FunctionReferenceImpl implements Function1 {

    public static final QuestionSubmitButtonBinder BINDER = new QuestionSubmitButtonBinder(1, SubmitButtonBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentQuestionSubmitButtonBinding;", 0);

    public QuestionSubmitButtonBinder(int arity, Class owner, String bind, String bindSignature, int flags) {
        super(arity, owner, bind, bindSignature, flags);
    }

 @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "p0");
        return SubmitButtonBinding.bind(view);
    }
}
