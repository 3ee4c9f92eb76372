/*
 * Binds the message-folder layout, holding a container frame and a refreshable RecyclerView under
 * a FrameLayout root. Callers use inflate, which loads R.layout.fragment_message_folder and then
 * calls bind, or call bind on an existing root. bind checks three IDs in order and throws on the
 * first missing one.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/fragment_message_folder, the shape the ViewBinding plugin generates. */
public final class FragmentMessageFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerMessagesFolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMessageFolderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerMessagesFolder, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.containerMessagesFolder = containerMessagesFolder;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root LayoutParams from the parent
    // without adding it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_message_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at the break it names the failed view. For example,
    // if only R.id.swipeRefreshLayout is absent, the first two lookups succeed and the message
    // ends in id/swipeRefreshLayout.
    missingId: {
      id = R.id.containerMessagesFolder;
      FrameLayout containerMessagesFolder = ViewBindings.findChildViewById(rootView, id);
      if (containerMessagesFolder == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) break missingId;
      // The root must be a FrameLayout; any other type throws ClassCastException here, after all
      // three children are found.
      return new FragmentMessageFolderBinding((FrameLayout) rootView, containerMessagesFolder, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
