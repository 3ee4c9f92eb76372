/*
 * Wraps the inflated sheet_branch_list layout, whose root is itself the RecyclerView, so `inflate`
 * and `bind` return a binding whose root and `branchList` are the same view.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/sheet_branch_list, the shape the ViewBinding plugin generates. */
public final class SheetBranchListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView branchList;

  private SheetBranchListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView branchList) {
    this.rootView = rootView;
    this.branchList = branchList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBranchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never attaches here. Attaching happens below,
    // so a true `attachToParent` needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_branch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBranchListBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView throws ClassCastException.
    RecyclerView branchList = (RecyclerView) rootView;
    return new SheetBranchListBinding(branchList, branchList);
  }
}
