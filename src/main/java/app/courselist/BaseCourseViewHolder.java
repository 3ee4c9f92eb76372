package app.courselist;

import android.view.View;

import recycler.DiscussionReplyDbColumnInfo;

public abstract class BaseCourseViewHolder extends DiscussionReplyDbColumnInfo {

    public final View itemRoot;

    /**
     * The same view goes to the superclass and is also kept in itemRoot.
     */
    public BaseCourseViewHolder(View view) {
        super(view);
        itemRoot = view;
    }

}
