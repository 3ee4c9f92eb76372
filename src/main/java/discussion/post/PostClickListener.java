package discussion.post;

import android.view.View;

/**
 * Taps on a post by kind: 0 reply to it, 1 a reply's menu, 2 the topic's menu.
 */
public final class PostClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final PostItem post;
    public final int kind;

    public PostClickListener(PostAdapter adapter, PostItem post, int kind) {
        this.adapter = adapter;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.adapter.replyClicks.onNext(new PostAction.Reply(this.post));
        } else {
            this.adapter.menuClicks.onNext(new PostAction.Menu(this.post));
        }
    }
}
