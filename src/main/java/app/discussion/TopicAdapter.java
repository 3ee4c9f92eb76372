/*
 * Shows discussion topics in a RecyclerView, one CardView item per TopicItem in the replaceable
 * items list. onCreateViewHolder inflates the item layout, checks that each required child view
 * exists and wraps them in a MessageItemBinding held by a TopicViewHolder. onBindViewHolder then
 * fills those views from the topic at the position. An image loader and a relative-time formatter
 * come from lazily resolved DependencyProvider instances and are shared by all bound items.
 * Setting highlightedTopicId makes the next bind of that topic fade in once, and item ids are
 * topic ids, so the adapter reports stable ids.
 */
package app.discussion;

import kotlin.LazyKt;
import app.attachments.ImageLoader;
import app.attachments.RelativeTimeFormatter;
import app.databinding.MessageItemBinding;
import app.discussion.items.TopicItem;
import app.search.ClickDispatcher;
import com.ixnolor.android.application.R;
import android.view.LayoutInflater;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {
    public final PublishSubject subscriptions;
    /**
     * Holds a kotlin Lazy created in the constructor; onBindViewHolder casts its value to
     * ImageLoader and uses it for each topic's image. The field is typed as Object, so each use
     * casts it back to Lazy.
     */
    public final Object viewerLazy;
    /**
     * Lazy whose value serves as the RelativeTimeFormatter for both the creation time and the
     * last-activity time of a topic.
     */
    public final Object sectionLazy;
    /**
     * Starts as the empty list, so getItemCount is 0 and binding finds nothing until a list is
     * assigned; every element is cast to TopicItem when read.
     */
    public List items = EmptyList.INSTANCE;
    /**
     * Topic id to fade in on its next bind; onBindViewHolder sets it back to null after one match,
     * so later rebinds do not animate. Null means no highlight.
     */
    public Integer highlightedTopicId;

    public TopicAdapter() {
        // SYNCHRONIZED makes each dependency resolve at most once, even if several threads request
        // it first at the same time.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewerLazy = LazyKt.lazy(mode, new DependencyProvider(this, 0));
        this.sectionLazy = LazyKt.lazy(mode, new DependencyProvider(this, 1));
        this.subscriptions = PublishSubject.create();
        // Stable ids come from getItemId, which returns the topic id, so RecyclerView can keep
        // item views matched to topics across list updates.
        setHasStableIds(true);
        // RecyclerView holds back restoring saved scroll state until the adapter has at least one
        // item, so a saved position is not applied to the initial empty list.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final long getItemId(int i) {
        // getOrNull yields null for a position outside the list, and such a position gets -1,
        // RecyclerView's value for no id; otherwise the id is the topic's long id.
        TopicItem topicItem = (TopicItem) CollectionsKt.getOrNull(this.items, i);
        return topicItem != null ? topicItem.id : -1L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
        // A position outside the list leaves the holder's views as they were, with nothing bound.
        TopicItem topicItem = (TopicItem) CollectionsKt.getOrNull(this.items, i);
        if (topicItem != null) {
            MessageItemBinding messageItemBinding = topicViewHolder.binding;
            // The loader and formatter are read from the adapter stored in the holder, which is
            // this adapter for holders made by onCreateViewHolder.
            TopicAdapter adapter = topicViewHolder.adapter;
            ((CardView) messageItemBinding.rootView).setOnClickListener(new ClickDispatcher(adapter, 4, topicItem));
            ((ImageLoader) ((Lazy) adapter.viewerLazy).getValue()).loadImage(topicItem.imageUrl, messageItemBinding.image, null, null);
            ((TextView) messageItemBinding.replyCount).setText(String.valueOf(topicItem.replyCount));
            TextView textView = (TextView) messageItemBinding.byline;
            String str = topicItem.authorName;
            CardView cardView = (CardView) messageItemBinding.rootView;
            // The byline resource is formatted with the relative creation time as its first
            // argument and the author name as its second.
            textView.setText(cardView.getContext().getString(R.string.DISCUSSION_LABEL_BY_BACKEND, ((RelativeTimeFormatter) ((Lazy) adapter.sectionLazy).getValue()).formatRelative(topicItem.createdAt), str));
            ((TextView) messageItemBinding.title).setText(topicItem.title);
            TextView textView2 = (TextView) messageItemBinding.lastReply;
            int replyCount = topicItem.replyCount;
            // The last-reply text stays empty when replyCount is 0 or negative, which also clears
            // text left from a recycled view.
            CharSequence str2 = "";
            if (replyCount > 0) {
                String format = ((RelativeTimeFormatter) ((Lazy) adapter.sectionLazy).getValue()).formatRelative(topicItem.lastActiveAt);
                // The resource string is parsed as HTML in legacy mode (flag 0), so markup in it
                // is shown as styled text.
                str2 = HtmlCompat.fromHtml(cardView.getContext().getString(R.string.DISCUSSION_LAST_REPLY_BACKEND, format), 0);
                Intrinsics.checkNotNull(str2);
            }
            textView2.setText(str2);
            // Attachments count as present only when their length is above zero; a length of 0
            // hides the icon with GONE, so it takes no layout space.
            boolean hasAttachments = topicItem.attachments.length() > 0;
            ImageView imageView = (ImageView) messageItemBinding.attachmentsIcon;
            imageView.setVisibility(hasAttachments ? View.VISIBLE : View.GONE);
            ((ImageView) messageItemBinding.privateIcon).setVisibility(topicItem.visibility != DiscussionTopicVisibility.private_ ? View.GONE : View.VISIBLE);
            // A highlighted topic fades in once, then the highlight is cleared
            Integer num = adapter.highlightedTopicId;
            if (num != null) {
                int intValue = num.intValue();
                long topicId = topicItem.id;
                // Worked case: with highlightedTopicId 42, a topic with id 42 matches because the
                // int is widened to long for the comparison. The item view is then made fully
                // transparent and animated back to opaque over the duration from the resource, and
                // the field is cleared.
                if (topicId == intValue) {
                    View view = topicViewHolder.itemView;
                    view.setAlpha(0.0f);
                    view.animate().alpha(1.0f).setDuration((long) view.getContext().getResources().getInteger(R.integer.DEFAULT_ALPHA_ANIMATION_DURATION));
                    // Because the field is cleared here, only the first matching bind animates; a
                    // later bind of the same topic appears without fading.
                    adapter.highlightedTopicId = null;
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to its parent itself; the
        // inflated root is later cast to CardView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
        // missingId always names the view being checked, so a failed lookup makes the exception
        // below report the first missing id; for example, with the attachments indicator present
        // and no avatar, the message names R.id.avatar.
        int missingId = R.id.attachments_indicator;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.attachments_indicator);
        if (imageView != null) {
            missingId = R.id.avatar;
            ImageView pictureView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
            if (pictureView != null) {
                missingId = R.id.comments_count_icon;
                // This icon, the description container, both guidelines and the response-count
                // icon are only checked for presence and are not passed to the binding.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.comments_count_icon)) != null) {
                    missingId = R.id.descriptionContainer;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.descriptionContainer)) != null) {
                        missingId = R.id.divider;
                        View findDescendantView = ViewBindings.findChildViewById(view, R.id.divider);
                        if (findDescendantView != null) {
                            missingId = R.id.horizontal_guideline_first_line;
                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.horizontal_guideline_first_line)) != null) {
                                missingId = R.id.horizontal_guideline_second_line;
                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.horizontal_guideline_second_line)) != null) {
                                    missingId = R.id.message_item_description;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message_item_description);
                                    if (textView != null) {
                                        missingId = R.id.message_item_label;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.message_item_label);
                                        if (textView2 != null) {
                                            missingId = R.id.message_item_response_count;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.message_item_response_count);
                                            if (textView3 != null) {
                                                missingId = R.id.message_item_response_count_icon;
                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.message_item_response_count_icon)) != null) {
                                                    missingId = R.id.message_item_timestamp;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.message_item_timestamp);
                                                    if (textView4 != null) {
                                                        missingId = R.id.thumbnail;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                                                        if (imageView2 != null) {
                                                            CardView cardView = (CardView) view;
                                                            // Nine views go into the binding: the root CardView
                                                            // plus the eight children kept from the checks
                                                            // above, in lookup order.
                                                            MessageItemBinding messageItemBinding = new MessageItemBinding(cardView, imageView, pictureView, findDescendantView, textView, textView2, textView3, textView4, imageView2);
                                                            return new TopicViewHolder(this, messageItemBinding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
