/*
 * The mapping results feed reactive streams.
 */
package app.discussion;

import android.os.Looper;

import com.ixnolor.android.core.application.app.settings.DiscussionListSort;
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.content.ContentItem;
import discussion.Discussion;
import app.discussion.items.TopicItem;
import app.discussion.model.DiscussionPermissions;
import app.domain.messages.MessageAuthor;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

/**
 * Mapper selected by kind. 0 to 2 turn a Unit into a sort; 3 converts discussions to TopicItems;
 * any other kind builds permissions from a profile.
 */
public final class DiscussionMapper implements Function {
    public static final DiscussionMapper RECENT_SORT = new DiscussionMapper(0);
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
                // The Unit value is only null-checked; each of kinds 0 to 2 returns a fixed sort
                // regardless of input.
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
                // Presized to the input size. One TopicItem is added per input item, so output
                // order matches input order.
                ArrayList arrayList = new ArrayList(list.size());
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Discussion contentItem = (Discussion) it.next();
                    Intrinsics.checkNotNullParameter(contentItem, "discussion");
                    TopicItem topicItem = new TopicItem();
                    // Missing numeric values fall back to zero, so ID, timestamps and reply count
                    // are never null on the item.
                    topicItem.id = contentItem.getId() != null ? contentItem.getId() : 0;
                    String title = contentItem.getTitle();
                    String str = "";
                    if (title == null) {
                        title = "";
                    }
                    topicItem.title = title;
                    Long createdTimestamp = contentItem.getCreatedTimestamp();
                    long lastActiveAt = 0L;
                    long createdAt;
                    if (createdTimestamp != null) {
                        createdAt = createdTimestamp;
                    } else {
                        createdAt = 0L;
                    }
                    topicItem.createdAt = createdAt;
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
                    // Each author field is read again from the discussion, and a null author or
                    // null field falls back to "" independently.
                    if (firstNameAuthor == null || (firstName = firstNameAuthor.getName()) == null) {
                        firstName = "";
                    }
                    MessageAuthor lastNameAuthor = contentItem.getAuthor();
                    String lastName;
                    if (lastNameAuthor == null || (lastName = lastNameAuthor.getSurname()) == null) {
                        lastName = "";
                    }
                    MessageAuthor fullNameAuthor = contentItem.getAuthor();
                    String fullName;
                    // Prefers the display name; otherwise joins first and last name with a space,
                    // so a missing author yields a single space " ".
                    if (fullNameAuthor == null || (fullName = fullNameAuthor.getDisplayName()) == null) {
                        fullName = firstName + " " + lastName;
                    }
                    topicItem.authorName = fullName;
                    MessageAuthor emailAuthor = contentItem.getAuthor();
                    String email;
                    if (emailAuthor == null || (email = emailAuthor.getEmail()) == null) {
                        email = "";
                    }
                    topicItem.authorEmail = email;
                    // The avatar can stay null; unlike the text fields it gets no empty-string
                    // fallback.
                    topicItem.imageUrl = contentItem.getAuthor() != null ? contentItem.getAuthor().getAvatar() : null;
                    // The attachment's name, or "" without one; any name shows the attachment icon.
                    ContentItem attachment = contentItem.getAttachment();
                    if (attachment != null && attachment.getTitle() != null) {
                        str = attachment.getTitle();
                    }
                    topicItem.attachments = str;
                    DiscussionTopicVisibility visibility = contentItem.getVisibility();
                    if (visibility == null) {
                        // A missing visibility is treated as public_.
                        visibility = DiscussionTopicVisibility.public_;
                    }
                    topicItem.visibility = visibility;
                    Integer replyCount = contentItem.getReplyCount();
                    boolean recent = false;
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
                UserProfileJson profile = (UserProfileJson) obj;
                Intrinsics.checkNotNullParameter(profile, "profile");
                // Permissions are derived entirely from the profile passed in.
                return new DiscussionPermissions(profile);
            }
        }
    }
}
