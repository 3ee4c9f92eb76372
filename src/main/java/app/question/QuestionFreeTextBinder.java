/*
 * Binds a free-text question layout by finding its one required EditText under the root. It
 * returns the binding when the field is found and otherwise throws with the field's resource name.
 * BINDER, a function reference of arity one, is the shared entry point.
 */
package app.question;

import com.ixnolor.android.R;
import app.util.common.AppHelpers;

import app.databinding.FreeTextQuestionBinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class QuestionFreeTextBinder extends FunctionReferenceImpl implements Function1 {

    public static final QuestionFreeTextBinder BINDER = new QuestionFreeTextBinder(1, FreeTextQuestionBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentQuestionFreeTextBinding;", 0);

    public QuestionFreeTextBinder(int arity, Class owner, String bind, String bindSignature, int flags) {
        super(arity, owner, bind, bindSignature, flags);
    }

 @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        Intrinsics.checkNotNullParameter(view, "p0");
        // A child with this id that is not an EditText makes the cast throw ClassCastException.
        EditText editText = (EditText) AppHelpers.findChildViewById(view, R.id.editText);
        if (editText != null) {
            // The root is cast to ConstraintLayout, so a root of another type throws here.
            return new FreeTextQuestionBinding((ConstraintLayout) view, editText);
        }
        // Only one view is required, so the message always names this id.
        String resourceName = view.getResources().getResourceName(R.id.editText);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
