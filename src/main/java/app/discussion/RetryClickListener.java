/*
 * Click listener that toggles the discussion list fragment's frame on any click.
 */
package app.discussion;


import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscussionListFragment screen;

    public RetryClickListener(DiscussionListFragment discussionListFragment, int kind) {
        this.kind = kind;
        this.screen = discussionListFragment;
    }

    @Override
    public final void onClick(View view) {
        DiscussionListFragment discussionListFragment = this.screen;
        // Both branches call toggleFrame, so kind does not change behaviour.
        switch (this.kind) {
            case 0: {
                discussionListFragment.toggleFrame();
                return;
            }
            default: {
                discussionListFragment.toggleFrame();
                return;
            }
        }
    }
}
