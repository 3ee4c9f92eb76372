/*
 * RecyclerView adapter that shows message recipients as rows with a name, avatar images and a more
 * button. Rows come from item_recipient_chip and are bound through MessageItemBinding; course
 * recipients use the course avatar views, every other type the plain ones. The ImageLoader is
 * obtained lazily, once and under a lock, and shared by all rows. Item ids come from each
 * RecipientItemViewModel's id; the more button goes to a ClickDispatcher and a row tap calls
 * onItemAction.
 */
package app.messagesend;

import adapters.ListAdapterBase;
import app.attachments.ImageLoader;
import app.databinding.MessageItemBinding;
import app.annotations.lazy.LazyValueFactory;
import ui.recipients.AvatarView;
import ui.recipients.RecipientItemViewModel;
import app.search.ClickDispatcher;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

// Adapter za prikaz primalaca poruka
public final class RecipientAdapter extends ListAdapterBase implements KoinComponent {
    public final Function1 actions;
    /**
     * Holds a Kotlin Lazy despite its Object type; onBindViewHolder casts it to Lazy and calls
     * getValue, which creates the loader on the first bind.
     */
    public final Object imageLoader;
    /**
     * Read by position in getItemCount, getItemId and onBindViewHolder; after replacing it the
     * adapter must be notified for the list to redraw.
     */
    public List items;
    public final Function0 onItemAction;

    public RecipientAdapter(Fragment host, Function0 onItemAction, Function1<? super RecipientItemViewModel, ?> actions) {
        super(host);
        this.items = new ArrayList();
        this.actions = actions;
        // SYNCHRONIZED mode means concurrent first reads still build a single instance.
        this.imageLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(10, this));
        // With PREVENT_WHEN_EMPTY, RecyclerView holds off restoring saved scroll state until the
        // adapter has items, so a list filled later still gets its position back.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        initialize();
        this.onItemAction = onItemAction;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // A position outside items returns -1, the same value as RecyclerView.NO_ID.
        RecipientItemViewModel item = (RecipientItemViewModel) CollectionsKt.getOrNull(this.items, i);
        return item != null ? item.id : -1L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AvatarView avatarView;
        final RecipientViewHolder holder = (RecipientViewHolder) viewHolder;
        // getOrNull keeps a stale position from throwing; such a row keeps its old content.
        final RecipientItemViewModel item = (RecipientItemViewModel) CollectionsKt.getOrNull(this.items, i);
        if (item != null) {
            // Course recipients use the top course group with the two course images; every other
            // type uses the avatar_flow_course_bottom group with avatar_image and
            // avatar_image_bottom.
            if (item.type == RecipientType.course) {
                MessageItemBinding messageItemBinding = holder.binding;
                avatarView = new AvatarView((Group) messageItemBinding.avatarFlowCourseTop, (ImageView) messageItemBinding.avatarImageCourseTop, (ImageView) messageItemBinding.avatarImageCourseBottom);
            } else {
                MessageItemBinding messageItemBinding2 = holder.binding;
                avatarView = new AvatarView((Group) messageItemBinding2.avatarFlowCourseBottom, (ImageView) messageItemBinding2.avatarImage, (ImageView) messageItemBinding2.avatarImageBottom);
            }
            // holder.adapter is this adapter, so the one lazy ImageLoader serves every row.
            RecipientAdapter recipientAdapter = holder.adapter;
            ImageLoader toolsItemDecoration = (ImageLoader) ((Lazy) recipientAdapter.imageLoader).getValue();
            avatarView.loadAvatar(item, toolsItemDecoration);
            ((TextView) holder.binding.nameText).setText(item.name);
            // Both listeners are set again on every bind, so a recycled row never keeps the
            // handler of the item it showed before.
            final ClickDispatcher recipientListDialog = new ClickDispatcher(recipientAdapter, 10, item);
            ((ImageView) holder.binding.moreButton).setOnClickListener(recipientListDialog);
            // A tap on the row opens the recipient picker.
            ((ConstraintLayout) holder.binding.root).setOnClickListener(view -> recipientAdapter.onItemAction.invoke());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflated = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recipient_chip, viewGroup, false);
        // id tracks the view being looked up, so the error below names the first missing one.
        int id = R.id.avatar_course_flow;
        // The barrier, guidelines and spaces must exist in the layout but are not stored in the
        // binding.
        if (((Barrier) ViewBindings.findChildViewById(inflated, R.id.avatar_course_flow)) != null) {
            id = R.id.avatar_flow_course_bottom;
            Group avatarFlowCourseBottom = (Group) ViewBindings.findChildViewById(inflated, R.id.avatar_flow_course_bottom);
            if (avatarFlowCourseBottom != null) {
                id = R.id.avatar_flow_course_top;
                Group avatarFlowCourseTop = (Group) ViewBindings.findChildViewById(inflated, R.id.avatar_flow_course_top);
                if (avatarFlowCourseTop != null) {
                    id = R.id.avatar_guideline_bottom;
                    if (((Guideline) ViewBindings.findChildViewById(inflated, R.id.avatar_guideline_bottom)) != null) {
                        id = R.id.avatar_guideline_top;
                        if (((Guideline) ViewBindings.findChildViewById(inflated, R.id.avatar_guideline_top)) != null) {
                            id = R.id.avatar_image;
                            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(inflated, R.id.avatar_image);
                            if (avatarImage != null) {
                                id = R.id.avatar_image_bottom;
                                ImageView avatarImageBottom = (ImageView) ViewBindings.findChildViewById(inflated, R.id.avatar_image_bottom);
                                if (avatarImageBottom != null) {
                                    id = R.id.avatar_image_course_bottom;
                                    ImageView avatarImageCourseBottom = (ImageView) ViewBindings.findChildViewById(inflated, R.id.avatar_image_course_bottom);
                                    if (avatarImageCourseBottom != null) {
                                        id = R.id.avatar_image_course_top;
                                        ImageView avatarImageCourseTop = (ImageView) ViewBindings.findChildViewById(inflated, R.id.avatar_image_course_top);
                                        if (avatarImageCourseTop != null) {
                                            // The inflated root itself must be a ConstraintLayout;
                                            // it becomes the binding root and the holder's
                                            // itemView.
                                            ConstraintLayout root = (ConstraintLayout) inflated;
                                            id = R.id.avatar_more;
                                            ImageView avatarMore = (ImageView) ViewBindings.findChildViewById(inflated, R.id.avatar_more);
                                            if (avatarMore != null) {
                                                id = R.id.avatar_space;
                                                if (((Space) ViewBindings.findChildViewById(inflated, R.id.avatar_space)) != null) {
                                                    id = R.id.avatar_space_course;
                                                    if (((Space) ViewBindings.findChildViewById(inflated, R.id.avatar_space_course)) != null) {
                                                        id = R.id.recipient_name;
                                                        TextView recipientName = (TextView) ViewBindings.findChildViewById(inflated, R.id.recipient_name);
                                                        if (recipientName != null) {
                                                            // Argument order follows MessageItemBinding's
                                                            // constructor.
                                                            MessageItemBinding messageItemBinding = new MessageItemBinding(root, avatarFlowCourseBottom, avatarFlowCourseTop, avatarImage, avatarImageBottom, avatarImageCourseBottom, avatarImageCourseTop, avatarMore, recipientName);
                                                            return new RecipientViewHolder(this, messageItemBinding);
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
        // Reached when any lookup returns null; the message carries the resource name of that id.
        String missingId = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final Koin getKoin() {
        // Delegates to KoinComponent's default implementation to get the Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
