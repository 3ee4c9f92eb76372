/*
 * Base view holder for course rows that keeps the row's root view in itemRoot, the same view
 * handed to RecyclerView.
 */
package app.courselist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCourseViewHolder extends RecyclerView.ViewHolder {

    public final View itemRoot;

    public BaseCourseViewHolder(View view) {
        super(view);
        itemRoot = view;
    }

}
