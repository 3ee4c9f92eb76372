/*
 * Function-reference binder of arity one that checks the view is non-null and delegates to
 * ExpandableTextBinding.bind. The shared BINDER instance can be passed wherever a Function1 from
 * View to this binding is expected.
 */
package app.question;

import app.databinding.ExpandableTextBinding;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class QuestionExpandableTextBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * A single shared instance is enough because invoke holds no state.
     */
    public static final QuestionExpandableTextBinder BINDER = new QuestionExpandableTextBinder(1, ExpandableTextBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentQuestionExpandableTextBinding;", 0);

    public QuestionExpandableTextBinder(int arity, Class owner, String bind, String bindSignature, int flags) {
        super(arity, owner, bind, bindSignature, flags);
    }

 @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Any missing-view failure comes from ExpandableTextBinding.bind itself.
        return ExpandableTextBinding.bind(view);
    }
}
