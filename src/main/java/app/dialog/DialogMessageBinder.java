/*
 * Kotlin function reference that binds an inflated default message-dialog view to
 * DialogMessageDefaultBinding. invoke looks up each required child by id, one after another, and
 * builds the binding only when all are present; the first missing one stops the chain and is
 * reported by name.
 */
package app.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.application.R;

import databinding.DialogMessageDefaultBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DialogMessageBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the constructor arguments describe the referenced bind(View)
     * function for Kotlin reflection: one parameter, the owning class, its name and its JVM
     * signature.
     */
    public static final DialogMessageBinder instance = new DialogMessageBinder(1, DialogMessageDefaultBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/DialogMessageDefaultBinding;", 0);

    /**
     * Takes the root view as p0, which must be a ConstraintLayout because it becomes the binding
     * root.
     */
    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i always holds the id currently being looked up, so when a lookup returns null the error
        // at the end names that view.
        int i = R.id.action_buttons;
        LinearLayout actionButtons = (LinearLayout) ViewBindings.findChildViewById(p0, R.id.action_buttons);
        if (actionButtons != null) {
            i = R.id.add_to_calendar;
            AppCompatCheckBox addToCalendar = (AppCompatCheckBox) ViewBindings.findChildViewById(p0, R.id.add_to_calendar);
            if (addToCalendar != null) {
                i = R.id.add_to_calendar_container;
                FrameLayout addToCalendarContainer = (FrameLayout) ViewBindings.findChildViewById(p0, R.id.add_to_calendar_container);
                if (addToCalendarContainer != null) {
                    i = R.id.add_to_calendar_divider;
                    View addToCalendarDivider = ViewBindings.findChildViewById(p0, R.id.add_to_calendar_divider);
                    if (addToCalendarDivider != null) {
                        i = R.id.bottom_button_barrier;
                        // The three Flow helpers must exist in the layout but are not kept in the
                        // binding.
                        if (((Flow) ViewBindings.findChildViewById(p0, R.id.bottom_button_barrier)) != null) {
                            i = R.id.bottom_button_flow;
                            if (((Flow) ViewBindings.findChildViewById(p0, R.id.bottom_button_flow)) != null) {
                                i = R.id.button_group;
                                if (((Flow) ViewBindings.findChildViewById(p0, R.id.button_group)) != null) {
                                    i = R.id.close_icon;
                                    AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(p0, R.id.close_icon);
                                    if (closeIcon != null) {
                                        i = R.id.icon;
                                        ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(p0, R.id.icon);
                                        if (icon != null) {
                                            i = R.id.message;
                                            AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(p0, R.id.message);
                                            if (message != null) {
                                                i = R.id.progress;
                                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(p0, R.id.progress);
                                                if (progress != null) {
                                                    i = R.id.spacer;
                                                    Space spacer = (Space) ViewBindings.findChildViewById(p0, R.id.spacer);
                                                    if (spacer != null) {
                                                        i = R.id.title;
                                                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(p0, R.id.title);
                                                        if (title != null) {
                                                            // Argument order must match the binding's
                                                            // constructor; the Flow views are left out.
                                                            return new DialogMessageDefaultBinding((ConstraintLayout) p0, actionButtons, addToCalendar, addToCalendarContainer, addToCalendarDivider, closeIcon, icon, message, progress, spacer, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName gives the id in package:type/name
        // form, so the message names the first absent view.
        String missingId = "Missing required view with ID: ".concat(p0.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    /**
     * Arguments go straight to FunctionReferenceImpl, which keeps them as the reference's arity,
     * owner, name and signature.
     */
    public DialogMessageBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
