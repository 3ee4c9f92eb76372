/*
 * Shows MessageItem rows in a RecyclerView, building each row's views from item_message and
 * filling them on bind. The list is replaced whole by submitList and redrawn with
 * notifyDataSetChanged, and item ids come from each message's id. Image loading and date
 * formatting are resolved lazily from Koin through KoinLazyResolver, and a row tap goes through a
 * ClickDispatcher created with that row's item.
 */
package app.messages;

import kotlin.LazyKt;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import adapters.ListAdapterBase;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.R;

import app.attachments.ImageLoader;
import app.attachments.RelativeTimeFormatter;
import app.databinding.MessageItemBinding;
import app.search.ClickDispatcher;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import messages.BaseMessageFolderFragment;

import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;


/**
 * Adapter for the message list. Each row displays sender info, subject, body preview,
 * and a read/unread indicator.
 * <p>
 * When {@code highlightedMessageId} matches a bound message, its row fades in once.
 */
public final class MessageAdapter extends ListAdapterBase implements KoinComponent {
    /**
     * Both fields are typed Object but hold kotlin Lazy instances, cast back at each use.
     */
    public final Object imageLoader;
    public final Object dateFormatter;
    /**
     * Cleared in onBindViewHolder by the first row whose message id matches it.
     */
    public Integer highlightedMessageId;
    public final PublishSubject<Object> relay;
    /**
     * Holds the list passed to submitList as is; changes to that list appear only after a notify
     * call.
     */
    public List messages;

    public MessageAdapter(BaseMessageFolderFragment baseMessageFragment) {
        super(baseMessageFragment);
        this.messages = new ArrayList();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.imageLoader = LazyKt.lazy(mode, new KoinLazyResolver(this, 0));
        this.dateFormatter = LazyKt.lazy(mode, new KoinLazyResolver(this, 1));
        this.relay = PublishSubject.create();
        // Scroll state is restored only once the adapter has items, so a restore that happens
        // before submitList keeps its position.
        this.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        this.initialize();
    }

    /** Shows [items], the folder's rows as last loaded, in place of the rows shown. */
    public final void submitList(List items) {
        this.messages = items;
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final long getItemId(int position) {
        // Positions outside the list give -1, the value of RecyclerView.NO_ID.
        MessageItem item = (MessageItem) CollectionsKt.getOrNull(this.messages, position);
        long id = -1L;
        if (item != null) {
            id = item.messageId;
        }

        return id;
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position outside the list leaves the row showing what it was last bound to.
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        MessageItem item = (MessageItem) CollectionsKt.getOrNull(this.messages, position);
        if (item != null) {
            Integer highlightedId = this.highlightedMessageId;
            MessageAdapter adapter = messageHolder.adapter;
            ((ImageLoader) ((Lazy) adapter.imageLoader).getValue()).loadImage(item.avatarUrl, messageHolder.binding.avatar, null, null);
            // Joined with one space, so an author with no surname gives a trailing space, e.g.
            // "Ana ".
            String sender = item.senderFirstName + " " + item.senderLastName;
            // The formatter is resolved from Koin on first use, here on the first bind.
            String date = ((RelativeTimeFormatter) ((Lazy) adapter.dateFormatter).getValue())
                    .formatRelative(item.timestamp);
            ((TextView) messageHolder.binding.sender).setText(sender);
            ((TextView) messageHolder.binding.date).setText(date);
            TextView textView = (TextView) messageHolder.binding.title;
            textView.setText(item.title);
            // Unread rows are bold; a row read since it was built is drawn as read.
            boolean bold = item.bold && !item.read;
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), bold ? R.font.bold : R.font.regular));
            View attachmentIcon = (ImageView) messageHolder.binding.attachmentIcon;
            String attachmentUrl = item.attachmentUrl;
            // Any non-null URL, even "", shows the icon.
            attachmentIcon.setVisibility(attachmentUrl != null ? View.VISIBLE : View.GONE);
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; the body's markup is rendered into the
            // preview.
            Spanned body = HtmlCompat.fromHtml(item.body, 0);
            textView = (TextView) messageHolder.binding.preview;
            textView.setText(body);
            ConstraintLayout content = (ConstraintLayout) messageHolder.binding.content;
            float alpha;
            // The highlighted message fades in once, then the highlight is cleared.
            if (highlightedId != null) {
                int highlighted = highlightedId;
                if (item.messageId == highlighted) {
                    content.setAlpha(0.0F);
                    content.animate().alpha(item.read ? 0.3F : 1.0F).setDuration(1000L);
                    // Cleared so a later rebind of this row, or of a recycled one, does not fade
                    // again.
                    adapter.highlightedMessageId = null;
                }
            }

            // Read rows are drawn at 0.3 opacity, unread rows at full opacity.
            alpha = 1.0F;
            if (item.read) {
                alpha = 0.3F;
            }

            content.setAlpha(alpha);
            CardView card = (CardView) messageHolder.binding.root;
            // mutate gives this card its own drawable state, so changing its alpha does not alter
            // other cards sharing the same drawable.
            Drawable foreground = card.getForeground().mutate();
            boolean read = item.read;
            // The card's foreground is fully opaque (255) for unread rows and hidden (0) for read
            // ones.
            int foregroundAlpha = 255;
            if (read) {
                foregroundAlpha = 0;
            }

            foreground.setAlpha(foregroundAlpha);
            // A new listener each bind captures the current item, so a recycled row acts on the
            // message it now shows.
            card.setOnClickListener(new ClickDispatcher(item, 9, adapter));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        // Each required child is looked up in turn and missingId follows the lookup, so the
        // exception names the first view not found, e.g. messageChevron when only that one is
        // absent. The guidelines and chevron are checked but not kept in the binding.
        int missingId = R.id.guidelineStart;
        Object found = ViewBindings.findChildViewById(view, R.id.guidelineStart);
        if (found != null) {
            missingId = R.id.guidelineEnd;
            found = ViewBindings.findChildViewById(view, R.id.guidelineEnd);
            if (found != null) {
                missingId = R.id.messageAvatar;
                found = ViewBindings.findChildViewById(view, R.id.messageAvatar);
                if (found != null) {
                    ImageView firstImage = (ImageView) found;
                    missingId = R.id.messageAttachmentIcon;
                    found = ViewBindings.findChildViewById(view, R.id.messageAttachmentIcon);
                    if (found != null) {
                        ImageView secondImage = (ImageView) found;
                        missingId = R.id.messageChevron;
                        found = ViewBindings.findChildViewById(view, R.id.messageChevron);
                        if (found != null) {
                            missingId = R.id.messageSeparator;
                            found = ViewBindings.findChildViewById(view, R.id.messageSeparator);
                            if (found != null) {
                                View separator = (View) found;
                                missingId = R.id.messageContent;
                                found = ViewBindings.findChildViewById(view, R.id.messageContent);
                                if (found != null) {
                                    ConstraintLayout layout = (ConstraintLayout) found;
                                    missingId = R.id.title;
                                    found = ViewBindings.findChildViewById(view, R.id.title);
                                    if (found != null) {
                                        TextView firstText = (TextView) found;
                                        missingId = R.id.messageSender;
                                        found = ViewBindings.findChildViewById(view, R.id.messageSender);
                                        if (found != null) {
                                            TextView secondText = (TextView) found;
                                            missingId = R.id.messageDate;
                                            found = ViewBindings.findChildViewById(view, R.id.messageDate);
                                            if (found != null) {
                                                TextView thirdText = (TextView) found;
                                                missingId = R.id.messagePreview;
                                                found = ViewBindings.findChildViewById(view, R.id.messagePreview);
                                                if (found != null) {
                                                    TextView fourthText = (TextView) found;
                                                    MessageItemBinding binding = new MessageItemBinding((CardView) view, firstImage, secondImage, separator, layout, firstText, secondText, thirdText, fourthText);
                                                    return new MessageViewHolder(this, binding);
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

        // getResourceName gives the full resource name of the missing id for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
