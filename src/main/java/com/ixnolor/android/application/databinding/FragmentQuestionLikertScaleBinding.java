/*
 * Holds the single recyclerQuestions RecyclerView of the Likert-scale question layout together
 * with its ConstraintLayout root. inflate creates the view, adds it to the parent when asked and
 * passes it to bind. bind looks up recyclerQuestions below the root and throws a
 * NullPointerException naming the id if it is absent; otherwise it casts the root to
 * ConstraintLayout.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/fragment_question_likert_scale, the shape the ViewBinding plugin generates. */
public final class FragmentQuestionLikertScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerQuestions;

  private FragmentQuestionLikertScaleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerQuestions) {
    this.rootView = rootView;
    this.recyclerQuestions = recyclerQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionLikertScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionLikertScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call below runs addView on null and throws,
    // so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.fragment_question_likert_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionLikertScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerQuestions;
      RecyclerView recyclerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestions == null) break missingId;
      return new FragmentQuestionLikertScaleBinding((ConstraintLayout) rootView, recyclerQuestions);
    }
    // getResourceName turns the failing id into its full name, in package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
