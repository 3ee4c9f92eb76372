/*
 * Binds an inflated unsupported-question layout to a FragmentQuestionUnsupportedBinding. It checks
 * that four required child views exist, then wraps the root and the submit button. The shared
 * BINDER is a Kotlin function reference of arity one, so it can be passed wherever a
 * View-to-binding function is expected.
 */
package app.ui.questions;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentQuestionUnsupportedBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionUnsupportedBinder extends FunctionReferenceImpl implements Function1 {
    public static final QuestionUnsupportedBinder BINDER = new QuestionUnsupportedBinder(1, FragmentQuestionUnsupportedBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentQuestionUnsupportedBinding;", 0);

    public QuestionUnsupportedBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i holds the ID being checked, so the error below names the first view found missing.
        int i = R.id.btnSend;
        QuestionSubmitButton questionSubmitButton = (QuestionSubmitButton) ViewBindings.findChildViewById(view, R.id.btnSend);
        if (questionSubmitButton != null) {
            i = R.id.iconUnsupported;
            // The icon, title and content views are only checked for presence, and the binding
            // keeps just the root and the button.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iconUnsupported)) != null) {
                i = R.id.title;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                    i = R.id.txtContent;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.txtContent)) != null) {
                        // The root is cast to ConstraintLayout, so a root of any other type throws
                        // ClassCastException.
                        return new FragmentQuestionUnsupportedBinding((ConstraintLayout) view, questionSubmitButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and getResourceName turns the ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
