package app.sync.tasks;

import discussions.DiscussionReplyDb;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Realm write after the server took a reply's vote: the stored reply with this id is marked
 * voted or not, and its vote count moves by one. A reply that is not stored is left alone.
 */
public final class DiscussionUpdate implements Function1 {
    public final CourseRepository repository;
    public final int replyId;
    public final boolean voted;

    public DiscussionUpdate(CourseRepository repository, int replyId, boolean voted) {
        this.repository = repository;
        this.replyId = replyId;
        this.voted = voted;
    }

    @Override
    public Object invoke(Object obj) {
        Realm realm = (Realm) obj;
        DiscussionReplyDb reply = realm.where(DiscussionReplyDb.class).equalTo("id", replyId).findFirst();
        if (reply != null && !Boolean.valueOf(voted).equals(reply.getVoted())) {
            int count = reply.getVotesCount() != null ? reply.getVotesCount() : 0;
            reply.setVoted(voted);
            reply.setVotesCount(voted ? count + 1 : Math.max(0, count - 1));
        }
        return Unit.INSTANCE;
    }
}
