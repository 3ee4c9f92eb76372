package app.discussion;

import android.os.Looper;
import android.support.v4.media.session.MessageStatusHelpers;

import com.ixnolor.android.core.application.app.settings.DiscussionListSort;
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import io.realm.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.categories.DiscussionCategory;
import app.content2.ContentItem;
import app.discussion.items.TopicItem;
import app.discussion.model.DiscussionPermissions;
import app.domain.messages.MessageAuthor;
import app.replies.MessageStatus;
import app.unit3.TestReportUnit;
import kotlin.Unit;
import kotlincollections.CollectionExtensions;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

/**
 * Mapper selected by kind. 0 to 2 turn a Unit into a sort; 3 converts content items to TopicItems;
 * any other kind builds permissions from a profile.
 */
public final class DiscussionMapper implements Function {
    public static final DiscussionMapper RECENT_SORT = new DiscussionMapper(0);
    /**
     * Note the pairing: RECENT_ACTIVE_SORT yields MostRecentlyActive, and MOST_ACTIVE_SORT yields
     * MostActiveEver.
     */
    public static final DiscussionMapper RECENT_ACTIVE_SORT = new DiscussionMapper(1);
    public static final DiscussionMapper MOST_ACTIVE_SORT = new DiscussionMapper(2);
    public static final DiscussionMapper DISCUSSION_LIST_MAPPER = new DiscussionMapper(3);
    public static final DiscussionMapper PROFILE_MAPPER = new DiscussionMapper(4);
    public final int kind;

    public DiscussionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return DiscussionListSort.Recent;
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return DiscussionListSort.MostRecentlyActive;
            case 2:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return DiscussionListSort.MostActiveEver;
            case 3: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                Iterable iterable = list;
                // Presized to the input size when that is known. One TopicItem is added per input
                // item, so output order matches input order.
                ArrayList arrayList = new ArrayList(CollectionExtensions.sizeOrDefault(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    ContentItem contentItem = (ContentItem) it.next();
                    Intrinsics.checkNotNullParameter(contentItem, "discussion");
                    TopicItem topicItem = new TopicItem();
                    topicItem.id = contentItem.getId();
                    String title = contentItem.getTitle();
                    String str = "";
                    // A missing title becomes an empty string, so the item never holds a null
                    // title.
                    if (title == null) {
                        title = "";
                    }
                    topicItem.title = title;
                    if (contentItem.getCourse() == null) {
                        contentItem.getCourseName();
                    }
                    contentItem.getCreatedDate();
                    Long createdTimestamp = contentItem.getCreatedTimestamp();
                    // Missing created or last-activity timestamps are stored as 0 rather than
                    // null.
                    long lastActiveAt = 0L;
                    long createdAt;
                    if (createdTimestamp != null) {
                        createdAt = createdTimestamp;
                    } else {
                        createdAt = 0L;
                    }
                    topicItem.createdAt = createdAt;
                    contentItem.getLastActivityDate();
                    Long lastActivityTimestamp = contentItem.getLastActivityTimestamp();
                    if (lastActivityTimestamp != null) {
                        lastActiveAt = lastActivityTimestamp;
                    }
                    topicItem.lastActiveAt = lastActiveAt;
                    MessageAuthor author = contentItem.getAuthor();
                    if (author != null) {
                        author.getId();
                    }
                    MessageAuthor firstNameAuthor = contentItem.getAuthor();
                    String firstName;
                    // Each author field is read on its own. A null author or a null field becomes
                    // an empty string.
                    if (firstNameAuthor == null || (firstName = firstNameAuthor.getFirstName()) == null) {
                        firstName = "";
                    }
                    MessageAuthor lastNameAuthor = contentItem.getAuthor();
                    String lastName;
                    if (lastNameAuthor == null || (lastName = lastNameAuthor.getLastName()) == null) {
                        lastName = "";
                    }
                    MessageAuthor fullNameAuthor = contentItem.getAuthor();
                    // Without a full name, the name is joined from its parts with a space; for
                    // example "Ann" and "Lee" give "Ann Lee".
                    String fullName;
                    if (fullNameAuthor == null || (fullName = fullNameAuthor.getFullName()) == null) {
                        fullName = StringUtils.concat(firstName, " ", lastName);
                    }
                    topicItem.authorName = fullName;
                    MessageAuthor emailAuthor = contentItem.getAuthor();
                    String email;
                    if (emailAuthor == null || (email = emailAuthor.getEmail()) == null) {
                        email = "";
                    }
                    topicItem.authorEmail = email;
                    DiscussionCategory category = contentItem.getCategory();
                    if (category != null) {
                        category.getTitle();
                    }
                    // The category name falls back to empty when there is no category or it has no
                    // name. The category title is not used.
                    DiscussionCategory namedCategory = contentItem.getCategory();
                    if (namedCategory != null) {
                        String categoryName = namedCategory.getName();
                        if (categoryName != null) {
                            str = categoryName;
                        }
                    }
                    topicItem.categoryName = str;
                    DiscussionTopicVisibility visibility = contentItem.getVisibility();
                    // Topics without a visibility are treated as public.
                    if (visibility == null) {
                        visibility = DiscussionTopicVisibility.public_;
                    }
                    topicItem.visibility = visibility;
                    MessageStatus lastReply = contentItem.getLastReply();
                    if (lastReply != null) {
                        MessageStatusHelpers.convert(lastReply);
                    }
                    Integer replyCount = contentItem.getReplyCount();
                    // The recency test below compares createdAt with the current epoch seconds
                    // minus 2,592,000 (30 × 86,400). createdAt must therefore be in seconds, not
                    // milliseconds.
                    boolean recent = false;
                    // A missing reply count counts as 0.
                    topicItem.replyCount = replyCount != null ? replyCount.intValue() : 0;
                    // topics created within the last 30 days count as recent
                    if (createdAt > (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.DAYS.toSeconds(30L))) {
                        recent = true;
                    }
                    topicItem.recent = recent;
                    Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
                    arrayList.add(topicItem);
                }
                return arrayList;
            }
            default: {
                TestReportUnit testReportUnit = (TestReportUnit) obj;
                Intrinsics.checkNotNullParameter(testReportUnit, "profile");
                return new DiscussionPermissions(testReportUnit);
            }
        }
    }
}
