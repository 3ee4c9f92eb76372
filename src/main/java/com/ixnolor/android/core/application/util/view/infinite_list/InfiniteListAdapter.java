package com.ixnolor.android.core.application.util.view.infinite_list;

import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.rxjava3.internal.operators.single.a_2;
import userpickers.UserPicker;

/**
 * The user list adapter's base: delegate holds (in b) the UserPicker that a tapped user row's
 * user goes to (ClickDispatcher kind 15).
 */
public abstract class InfiniteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final a_2 delegate = new a_2(this, new UserPicker());
}
