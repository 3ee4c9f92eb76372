/*
 * Turns taps on a post row into events on the adapter's subjects. A tap on the like switch becomes
 * a Vote that carries the switch's checked state. Any other kind reports the post itself on
 * postClicks.
 */
package discussion.post;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Taps on a post row by kind: 0 its like switch (a like when switched on, a dislike when off), 3 its
 * attachment.
 */
public final class PostEntryClickListener implements View.OnClickListener, Consumer<Object> {
    public final PostAdapter adapter;
    public final PostEntry entry;
    public final PostViewHolder holder;
    public final PostItem post;
    public final int kind;

    public PostEntryClickListener(PostAdapter adapter, PostEntry entry, PostViewHolder holder, PostItem post, int kind) {
        this.adapter = adapter;
        this.entry = entry;
        this.holder = holder;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            // A CompoundButton toggles before its click listener runs, so isChecked here is the
            // state after the tap.
            this.adapter.likeClicks.onNext(new PostAction.Vote(this.post, ((SwitchCompat) view).isChecked()));
        } else {
            accept(view);
        }
    }

    /**
     * The emitted value is ignored, so every event reports the post given at construction.
     */
    @Override
    public void accept(Object click) {
        this.adapter.postClicks.onNext(this.post);
    }
}
