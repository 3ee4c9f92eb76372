/*
 * Turns an inflated picker view into a PickerBinding by finding its background card, two
 * guidelines and item list among the view's descendants; the shared instance binder exposes this
 * as a one-argument Kotlin function. Each lookup runs only if the previous one found its view, and
 * missingId is moved to the next id before each lookup, so the exception names the first view that
 * is absent.
 */
package app.dialog;

import android.content.res.Resources;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PickerBinding;
import app.util.common.AppHelpers;
import com.ixnolor.android.application.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPickerBinder extends FunctionReferenceImpl implements Function1 {
  /**
   * The single shared function reference; the arity argument 1 matches invoke taking one View.
   */
  public static final DialogPickerBinder binder = new DialogPickerBinder(1, PickerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/DialogPickerDefaultBinding;", 0);

  public DialogPickerBinder(final int arity, final Class type, final String name, final String signature, final int flags) {
    super(arity, type, name, signature, flags);
  }

  @Override
  public final Object invoke(final Object input) {
    final View view = (View) input;
    Intrinsics.checkNotNullParameter(view, "p0");
    int missingId = R.id.picker_dimen_background;
    final CardView cardView = (CardView) AppHelpers.findDescendantView(view, R.id.picker_dimen_background);
    if (cardView != null) {
      missingId = R.id.picker_dimen_centerY;
      // The two guidelines are only checked for presence; neither is passed to PickerBinding.
      if (((Guideline) AppHelpers.findDescendantView(view, R.id.picker_dimen_centerY)) != null) {
        missingId = R.id.picker_dimen_centerX;
        if (((Guideline) AppHelpers.findDescendantView(view, R.id.picker_dimen_centerX)) != null) {
          missingId = R.id.picker_items;
          final RecyclerView recyclerView = (RecyclerView) AppHelpers.findDescendantView(view, R.id.picker_items);
          if (recyclerView != null) {
            // The root itself is cast to ConstraintLayout, so the view passed in must be that
            // layout's root.
            return new PickerBinding((ConstraintLayout) view, cardView, recyclerView);
          }
        }
      }
    }
    final Resources resources = view.getResources();
    final String string = resources.getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(string));
  }
}
