package com.ixnolor.android.core.application.util.view.infinite_list;

import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.rxjava3.internal.operators.single.UserListDelegate;
import userpickers.UserPicker;

/**
 * The user list adapter's base: delegate holds (in picker) the UserPicker that a tapped user row's
 * user goes to (ClickDispatcher kind 15).
 */
public abstract class InfiniteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final UserListDelegate delegate = new UserListDelegate(this, new UserPicker());
}
