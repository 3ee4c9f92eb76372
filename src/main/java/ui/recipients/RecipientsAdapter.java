/*
 * Shows a list of RecipientItemViewModel in a RecyclerView, choosing a card row or a plain text
 * row per recipient type. getItemViewType returns the type ordinal, onCreateViewHolder maps that
 * ordinal to a layout and wraps the binding in a RecipientViewHolder, and onBindViewHolder reads
 * the holder's own 0 or 1 tag to cast the binding back. Binding localizes each item's name in
 * place, loads avatars through an ImageLoader taken from a lazy value on first use, and attaches
 * click listeners. As a HeaderProvider it reports entries with IDs below -2 as headers.
 */
package ui.recipients;

import androidx.viewbinding.ViewBindings;
import app.attachments.ImageLoader;

import app.databinding.ItemRecipientTextBinding;
import app.databinding.MessageItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.ui.helpers.HeaderProvider;

import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.annotations.lazy.LazyValueFactory;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class RecipientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderProvider, KoinComponent {
    /**
     * Holds the Function1 passed to the constructor; no method in this class invokes it directly.
     */
    public final Function1 owner;
    public final Object imageLoaderLazy;
    public List recipients;

    public RecipientsAdapter(Function1 listener) {
        this.owner = listener;
        // The factory is given this adapter; SYNCHRONIZED mode makes the first getValue() compute
        // the value once even when called from several threads, and later calls return the cached
        // instance.
        this.imageLoaderLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(15, this));
        // recipients is a raw, public list, and assigning a new list does not notify the
        // RecyclerView by itself, so the caller must also issue a notify call.
        this.recipients = EmptyList.INSTANCE;
        // Stable IDs require getItemId to give each item a distinct ID that stays the same while
        // the item remains in the list.
        setHasStableIds(true);
    }

    // Only items with an id below -2 are returned; all others give null.
    @Override
    public Object getHeaderAt(int position) {
        RecipientItemViewModel recipient = (RecipientItemViewModel) CollectionsKt.getOrNull(this.recipients, position);
        // A missing item maps to 0, which is not below -2, so out-of-range positions return null;
        // an item with id -4 is returned, while id -2 or -1 gives null.
        return (recipient != null ? recipient.id : 0) >= -2 ? null : recipient;
    }

    @Override
    public int getItemCount() {
        return this.recipients.size();
    }

    @Override
    public long getItemId(int position) {
        RecipientItemViewModel recipient = (RecipientItemViewModel) CollectionsKt.getOrNull(this.recipients, position);
        // The type ordinal fills the upper 32 bits and the id the lower 32, and masking with
        // 0xFFFFFFFF stops a negative id from sign-extending over the type bits. A type with
        // ordinal 3 and id -4 gives 0x3FFFFFFFC. An unknown item with id 0 uses its position
        // instead, and an out-of-range position gives -7.
        long id = recipient != null ? ((long) recipient.type.ordinal() << 32) | ((recipient.type == RecipientType.unknown && recipient.id == 0 ? position : recipient.id) & 0xFFFFFFFFL) : -7L;
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        RecipientItemViewModel recipient = (RecipientItemViewModel) CollectionsKt.getOrNull(this.recipients, position);
        // onCreateViewHolder compares this ordinal against system_admins, all_users and unknown to pick the
        // layout. A null item maps to 0.
        return recipient == null ? 0 : recipient.type.ordinal();
    }

    @Override
    public Koin getKoin() {
        // Delegates to KoinComponent's default implementation.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecipientViewHolder viewHolder = (RecipientViewHolder) holder;
        // An out-of-range position leaves the holder unchanged.
        RecipientItemViewModel recipient = (RecipientItemViewModel) CollectionsKt.getOrNull(this.recipients, position);
        if (recipient != null) {
            Context context;
            ImageLoader imageLoader;
            // Holders with viewType 0 hold a MessageItemBinding; any other value is cast to
            // ItemRecipientTextBinding.
            switch (viewHolder.viewType) {
                case 0:
                    MessageItemBinding binding0 = (MessageItemBinding) viewHolder.binding;
                    context = ((CardView) binding0.card).getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // localizeName overwrites the model's name on every bind, so the text set
                    // below is the localized form for IDs -6 to -1.
                    recipient.localizeName(context);
                    // Course recipients draw into the course avatar views and every other card
                    // type into the regular avatar views; AvatarView only wraps existing views, so
                    // creating one per bind inflates nothing new.
                    AvatarView avatarView = recipient.type == RecipientType.course
                            ? new AvatarView((Group) binding0.courseAvatarGroup, (ImageView) binding0.courseAvatar, (ImageView) binding0.courseAvatarMask)
                            : new AvatarView((Group) binding0.avatarGroup, binding0.avatar, (ImageView) binding0.avatarMask);

                    // set data
                    RecipientsAdapter adapter = viewHolder.adapter;
                    // The first bind triggers the lazy lookup, and later binds reuse the cached
                    // loader.
                    imageLoader = (ImageLoader) ((Lazy) adapter.imageLoaderLazy).getValue();
                    avatarView.loadAvatar(recipient, imageLoader);
                    String recipName = recipient.name;
                    ((TextView) binding0.nameText).setText(recipName);

                    // A new listener is created per bind so it captures the current recipient; it
                    // gets 0 here versus 1 for the text row.
                    RecipientClickListener listener = new RecipientClickListener(adapter, recipient, 0);
                    ((CardView) binding0.card).setOnClickListener(listener);
                    break;
                default:
                    ItemRecipientTextBinding binding2 = (ItemRecipientTextBinding) viewHolder.binding;
                    context = binding2.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    recipient.localizeName(context);

                    binding2.text.setText(recipient.name);
                    // Only the system admins and all users rows, IDs -2 and -1, get a click
                    // listener; other text rows have none set here.
                    if (recipient.id == -2 || recipient.id == -1) {
                        RecipientClickListener listener2 = new RecipientClickListener(viewHolder.adapter, recipient, 1);
                        binding2.root.setOnClickListener(listener2);
                    }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // system_admins, all_users and unknown get the plain text row, and every other type gets
        // the card layout. This must agree with the ordinals returned by getItemViewType().
        if (viewType != RecipientType.system_admins.ordinal() && viewType != RecipientType.all_users.ordinal() && viewType != RecipientType.unknown.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipient, parent, false);
            // missingId is set to each ID just before that ID is looked up, so when a lookup
            // returns null the throw below names exactly that view; if secondImage is absent, the
            // message ends with its resource name.
            int missingId = R.id.avatarBarrier;
            // The barrier, both guidelines, itemLayout and both spaces must exist, but none is
            // passed to MessageItemBinding.
            if ((Barrier) ViewBindings.findChildViewById(view, R.id.avatarBarrier) != null) {
                missingId = R.id.firstGroup;
                Group firstGroup = (Group) ViewBindings.findChildViewById(view, R.id.firstGroup);
                if (firstGroup != null) {
                    missingId = R.id.secondGroup;
                    Group secondGroup = (Group) ViewBindings.findChildViewById(view, R.id.secondGroup);
                    if (secondGroup != null) {
                        missingId = R.id.guidelineStart;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineStart) != null) {
                            missingId = R.id.guidelineEnd;
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineEnd) != null) {
                                missingId = R.id.firstImage;
                                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.firstImage);
                                if (firstImage != null) {
                                    missingId = R.id.secondImage;
                                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.secondImage);
                                    if (secondImage != null) {
                                        missingId = R.id.thirdImage;
                                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, R.id.thirdImage);
                                        if (thirdImage != null) {
                                            missingId = R.id.fourthImage;
                                            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, R.id.fourthImage);
                                            if (fourthImage != null) {
                                                missingId = R.id.itemLayout;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.itemLayout) != null) {
                                                    missingId = R.id.childView;
                                                    View childView = ViewBindings.findChildViewById(view, R.id.childView);
                                                    if (childView != null) {
                                                        missingId = R.id.space;
                                                        if ((Space) ViewBindings.findChildViewById(view, R.id.space) != null) {
                                                            missingId = R.id.spaceEnd;
                                                            if ((Space) ViewBindings.findChildViewById(view, R.id.spaceEnd) != null) {
                                                                missingId = R.id.recipientName;
                                                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.recipientName);
                                                                if (nameText != null) {
                                                                    // The inflated root is cast to CardView without a
                                                                    // check, so the item_recipient layout's root must be
                                                                    // a CardView.
                                                                    CardView card = (CardView) view;
                                                                    MessageItemBinding binding = new MessageItemBinding(card, firstGroup, secondGroup, firstImage,
                                                                            secondImage, thirdImage, fourthImage, childView, nameText);
                                                                    return new RecipientViewHolder(this, binding);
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
            }
            // Reached only when one of the nested lookups fails.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else {
            // The text row is built through ItemRecipientTextBinding.inflate, which throws if either
            // guideline or the text view is absent.
            final ItemRecipientTextBinding binding2 = ItemRecipientTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            // The holder constructor taking ItemRecipientTextBinding tags it with viewType 1,
            // which sends it to the default branch in onBindViewHolder.
            return new RecipientViewHolder(this, binding2);
        }
    }
}
