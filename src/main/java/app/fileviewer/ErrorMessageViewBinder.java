/*
 * Binds an inflated error-message layout to its generated binding class by finding eight required
 * child views by id. Each lookup runs only if the previous one succeeded, and the id variable is
 * updated before each one, so the first missing view is the one named in the thrown exception.
 * Four of the found views, together with the root, go into the binding constructor; the other four
 * are only checked for presence. The class is a Kotlin function reference to the binding's bind
 * method, so it can be passed where a one-argument function is expected.
 */
package app.fileviewer;

import app.databinding.FragmentViewerErrorMessageBinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import com.ixnolor.android.application.R;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class ErrorMessageViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; arity 1 and the descriptor identify the static bind(View) method
     * this reference stands for.
     */
    public static final ErrorMessageViewBinder BINDER = new ErrorMessageViewBinder(1, FragmentViewerErrorMessageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentViewerErrorMessageBinding;", 0);

    public ErrorMessageViewBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // Assumes the argument is a View; any other type fails the cast.
        View view = (View) obj;
        // Holds the id of the view that is looked up, for the error message when it is missing
        int id = R.id.buttonRetry;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.buttonRetry);
        if (button != null) {
            id = R.id.buttonSecond;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonSecond);
            if (secondButton != null) {
                id = R.id.group;
                Group group = (Group) ViewBindings.findChildViewById(view, R.id.group);
                if (group != null) {
                    id = R.id.image;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.image) != null) {
                        id = R.id.textMessage;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textMessage) != null) {
                            id = R.id.textView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                            if (textView != null) {
                                id = R.id.textDetails;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.textDetails) != null) {
                                    id = R.id.textTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                                        // The root is cast to NestedScrollView, so a layout with a
                                        // different root type fails here with a
                                        // ClassCastException.
                                        return new FragmentViewerErrorMessageBinding((NestedScrollView) view, button, secondButton, group, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, and id still holds that view's id. For example,
        // if buttonRetry was found but buttonSecond was not, the message names buttonSecond.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
