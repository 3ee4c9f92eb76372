/*
 * Feeds a RecyclerView with a discussion's posts: each PostEntry in items is drawn as either the
 * topic row or a reply row, chosen by the ordinal of its sectionType. Binding fills the avatar,
 * date, author, HTML body and attachment from the entry's PostItem, then wires clicks to listener
 * objects built from the adapter, the entry or post, and an index. User actions leave through
 * PublishSubjects: itemActions merges the reply, like and menu subjects, events exposes postClicks
 * read-only, and the topic's reply count fires loadMoreClicks. The image loader and time formatter
 * are resolved on first use, while the scheduler provider is resolved in the constructor.
 */
package discussion.post;

import kotlin.LazyKt;
import schedulers.SchedulerProvider;
import io.reactivex.rxjava3.subjects.PublishSubject;

import androidx.core.text.HtmlCompat;

import display.TimeFormatter;


import app.attachments.ImageLoader;
import app.attachments.RelativeTimeFormatter;


import app.databinding.AttachmentBinding;
import app.databinding.PostRowBinding;



import app.ui.helpers.LinkClickMovementMethod;

import app.util.common.AppHelpers;

import app.worker.MultiPurposeTask;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.PostSectionType;
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.List;


import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.ixnolor.android.R;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

/**
 * Implements KoinComponent so the constructor and getKoin can reach the global Koin container.
 * Construct it only after Koin has started, because SchedulerProvider is resolved immediately.
 */
public final class PostAdapter extends RecyclerView.Adapter<ViewHolder> implements KoinComponent {

    /**
     * Must hold PostEntry objects, because every reader casts its elements to PostEntry.
     * getItemCount, getItemId and onBindViewHolder read it live, so after a new list is assigned
     * the RecyclerView must be notified before it redraws.
     */
    public List items = EmptyList.INSTANCE;
    /**
     * Declared as Object but holds a kotlin Lazy. Bind casts it back to Lazy and casts the value
     * to ImageLoader.
     */
    public final Object imageLoaderLazy;
    /**
     * Bind casts the resolved value to RelativeTimeFormatter, so the TimeFormatter that Koin
     * provides must be one, or binding throws ClassCastException.
     */
    public final Object timeFormatterLazy;
    public final Object settingsLazy;
    /**
     * Leaves the adapter only through events, which hides the subject so outside code cannot push
     * into it.
     */
    public final PublishSubject postClicks;
    /**
     * This subject, likeClicks and menuClicks all feed itemActions. A PublishSubject only reaches
     * observers that are subscribed at the moment it emits.
     */
    public final PublishSubject replyClicks;
    public final PublishSubject likeClicks;
    public final PublishSubject menuClicks;
    /** Taps on the topic's reply count: the next page of its replies. */
    public final PublishSubject loadMoreClicks = PublishSubject.create();
    /** Positions the list scrolls to once a load has drawn them. */
    public final PublishSubject scrollRequests = PublishSubject.create();
    /** Replies, likes and menus asked for on a post, as PostActions. */
    public final Observable itemActions;
    /** Attachments opened from a post, as the posts they belong to. */
    public final Observable events;
    /**
     * Resolved eagerly from Koin's root scope in the constructor, not through a Lazy.
     */
    public final SchedulerProvider schedulers;

    // ================ constructor
    public PostAdapter() {
        // SYNCHRONIZED runs each provider at most once, even if two threads read the value at the
        // same time. Later reads return the cached instance.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The index selects what the provider resolves. Bind casts the value at index 0 to
        // ImageLoader and the value at index 1 to TimeFormatter.
        imageLoaderLazy = LazyKt.lazy(mode, new PostDependencyProvider(this, 0));
        timeFormatterLazy = LazyKt.lazy(mode, new PostDependencyProvider(this, 1));
        settingsLazy = LazyKt.lazy(mode, new PostDependencyProvider(this, 2));
        postClicks = PublishSubject.create();
        replyClicks = PublishSubject.create();
        likeClicks = PublishSubject.create();
        menuClicks = PublishSubject.create();
        // merge forwards every emission from all three subjects as it arrives, in arrival order,
        // through one Observable.
        itemActions = Observable.merge(replyClicks, likeClicks, menuClicks);
        // hide wraps the subject in a plain Observable, so holders of events can subscribe but
        // cannot cast it back to call onNext.
        events = postClicks.hide();
        // Looks up SchedulerProvider with no qualifier and no parameters. This throws if Koin has
        // no definition for it.
        schedulers = (SchedulerProvider) KoinComponent.DefaultImpls.getKoin(this).getScopeRegistry().getRootScope()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
        // Must run before the adapter is attached, because RecyclerView rejects this change once
        // observers are registered. getItemId supplies the ids.
        setHasStableIds(true);
        // With PREVENT_WHEN_EMPTY, the RecyclerView waits until the adapter has items before it
        // restores a saved scroll position.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    // ================ override(s)
    @Override
    public final int getItemViewType(int position) {
        // getOrNull returns null for a position outside items instead of throwing, so such
        // positions report type 0. For example, with 3 items, position 5 yields 0.
        PostEntry listItem = (PostEntry) CollectionsKt.getOrNull(items, position);
        // The type is the ordinal of the entry's PostSectionType, which onCreateViewHolder
        // compares with Topic.ordinal().
        return listItem != null ? listItem.sectionType.ordinal() : 0;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rejects a null parent by throwing before anything is inflated.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only the Topic type gets the full post layout. Every other view type falls through to
        // the reply layout at the end.
        if (viewType == PostSectionType.Topic.ordinal()) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
            // Tracks the view that is looked up, for the error message
            int missingId = R.id.avatar;
            // Each lookup first stores its id in missingId and then tests the view, so the first
            // view not found leaves its id there. For example, if bodyText is absent, the nesting
            // stops there and the exception names bodyText.
            ImageView avatarImage = (ImageView) AppHelpers.findDescendantView(view, R.id.avatar);
            if (avatarImage != null) {
                missingId = R.id.avatarBackground;
                // avatarBackground, guidelineStart, guidelineEnd and repliesIcon are only checked
                // for presence. They are not passed to the binding.
                if ((ImageView) AppHelpers.findDescendantView(view, R.id.avatarBackground) != null) {
                    missingId = R.id.bodyText;
                    TextView bodyText = (TextView) AppHelpers.findDescendantView(view, R.id.bodyText);
                    if (bodyText != null) {
                        missingId = R.id.menuImage;
                        ImageView menuImage = (ImageView) AppHelpers.findDescendantView(view, R.id.menuImage);
                        if (menuImage != null) {
                            // The inflated root is cast to ConstraintLayout, so item_post must
                            // have one at its root.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            missingId = R.id.attachmentView;
                            AttachmentView attachmentView = (AttachmentView) AppHelpers.findDescendantView(view, R.id.attachmentView);
                            if (attachmentView != null) {
                                missingId = R.id.dividerView;
                                View dividerView = AppHelpers.findDescendantView(view, R.id.dividerView);
                                if (dividerView != null) {
                                    missingId = R.id.guidelineStart;
                                    if ((Guideline) AppHelpers.findDescendantView(view, R.id.guidelineStart) != null) {
                                        missingId = R.id.guidelineEnd;
                                        if ((Guideline) AppHelpers.findDescendantView(view, R.id.guidelineEnd) != null) {
                                            missingId = R.id.nameText;
                                            TextView nameText = (TextView) AppHelpers.findDescendantView(view, R.id.nameText);
                                            if (nameText != null) {
                                                missingId = R.id.repliesText;
                                                TextView repliesText = (TextView) AppHelpers.findDescendantView(view, R.id.repliesText);
                                                if (repliesText != null) {
                                                    missingId = R.id.repliesIcon;
                                                    if ((ImageView) AppHelpers.findDescendantView(view, R.id.repliesIcon) != null) {
                                                        missingId = R.id.dateText;
                                                        TextView dateText = (TextView) AppHelpers.findDescendantView(view, R.id.dateText);
                                                        if (dateText != null) {
                                                            missingId = R.id.titleText;
                                                            TextView titleText = (TextView) AppHelpers.findDescendantView(view, R.id.titleText);
                                                            if (titleText != null) {
                                                                missingId = R.id.visibilityImage;
                                                                ImageView visibilityImage = (ImageView) AppHelpers.findDescendantView(view,
                                                                        R.id.visibilityImage);
                                                                if (visibilityImage != null) {
                                                                    // Reached only when all fourteen lookups found their
                                                                    // view. Any other path falls through to the
                                                                    // exception below.
                                                                    PostRowBinding binding = new PostRowBinding(layout, avatarImage, bodyText,
                                                                            menuImage, attachmentView, dividerView, nameText, repliesText,
                                                                            dateText, titleText, visibilityImage);
                                                                    return new PostViewHolder(this, binding);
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
            // getResourceName turns the id left in missingId into its full resource name for the
            // message.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Reply rows are bound by AttachmentBinding.bind rather than by manual lookups.
        AttachmentBinding binding = AttachmentBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_reply, parent, false));
        return new PostViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PostViewHolder.
        PostViewHolder postViewHolder = (PostViewHolder) holder;
        PostEntry listItem = (PostEntry) CollectionsKt.getOrNull(items, position);
        // A position with no entry leaves the holder showing whatever it was bound to before.
        if (listItem != null) {
            // The holder's viewType decides which binding class is expected: case 0 casts to
            // AttachmentBinding, and every other value casts to PostRowBinding.
            switch (postViewHolder.viewType) {
                case 0:
                    {
                        PostAdapter adapter = postViewHolder.adapter;
                        // The first read resolves the ImageLoader through the Lazy, and later
                        // binds reuse that instance.
                        ImageLoader imageLoader = (ImageLoader) ((Lazy) adapter.imageLoaderLazy).getValue();
                        PostItem post = listItem.post;
                        String avatarUrl = post.avatarUrl;
                        AttachmentBinding binding = (AttachmentBinding) postViewHolder.binding;
                        imageLoader.loadImage(avatarUrl, binding.avatar, null, null);
                        TimeFormatter timeFormatter = (TimeFormatter) ((Lazy) adapter.timeFormatterLazy).getValue();
                        long createdAt = post.createdAt;
                        String date = ((RelativeTimeFormatter) timeFormatter).formatRelative(createdAt);
                        binding.date.setText(date);
                        String authorName = post.authorName;
                        binding.authorName.setText(authorName);
                        String bodyHtml = post.bodyHtml;
                        // Flag 0 is legacy mode, which separates block elements such as paragraphs
                        // with blank lines.
                        Spanned body = HtmlCompat.fromHtml(bodyHtml, 0);
                        TextView bodyView = binding.body;
                        bodyView.setText(body);
                        // Set on every bind so the text view hands taps on links in the parsed
                        // HTML to this movement method.
                        bodyView.setMovementMethod(new LinkClickMovementMethod());
                        // attachmentUrl must be non-null, since length() is called on it. An empty
                        // string counts as no attachment.
                        int urlLength = post.attachmentUrl.length();
                        AttachmentView attachment = (AttachmentView) binding.attachment;
                        if (urlLength > 0) {
                            attachment.setVisibility(View.VISIBLE);
                            attachment.setName(post.attachmentName);
                            // Each bind adds a new subscription to the attachment's click stream,
                            // with a listener built for this entry using index 3.
                            Observable<Unit> clickObservable = attachment.getClickObservable();
                            PostEntryClickListener onClick = new PostEntryClickListener(adapter, listItem, postViewHolder, post, 3);
                            // ON_ERROR_MISSING sends any error to RxJava's global error handler
                            // wrapped in OnErrorNotImplementedException.
                            Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                            Action onComplete = Functions.EMPTY_ACTION;
                            clickObservable.subscribe(new LambdaObserver(onClick, onError, onComplete, Functions.emptyConsumer()));
                        } else {
                            // GONE collapses the space. The other branch uses INVISIBLE,
                            // which keeps the space.
                            attachment.setVisibility(View.GONE);
                        }
                        // The count is shown as plain decimal text, so 12 becomes "12".
                        String likes = String.valueOf(post.likeCount);
                        binding.likeCount.setText(likes);
                        boolean liked = post.liked;
                        SwitchCompat likeSwitch = (SwitchCompat) binding.likeSwitch;
                        likeSwitch.setChecked(liked);
                        // The like switch's listener uses index 0 and the attachment's listener
                        // uses index 3, both built from the same entry, holder and post.
                        likeSwitch.setOnClickListener(new PostEntryClickListener(adapter, listItem, postViewHolder, post, 0));
                        // Replaces any MultiPurposeTask an earlier bind left on this entry with
                        // one built on the current binding and post.
                        listItem.updater = new MultiPurposeTask(binding, 10, post);
                        // A parentId of 0 marks a top-level post. For example, parentId 42 shows
                        // the reply indicator and hides the actions group, while parentId 0 does
                        // the opposite.
                        boolean isNested = post.parentId != 0;
                        binding.replyIndicator.setVisibility(isNested ? View.VISIBLE : View.GONE);
                        ((Group) binding.actionsGroup).setVisibility(!isNested ? View.VISIBLE : View.GONE);
                        // The spacer is shown only below the last post
                        View lastItemSpacer = binding.lastItemSpacer;
                        // With itemCount 5, lastPosition is 4, so only the post at position 4
                        // shows the spacer. With itemCount 0, lastPosition is -1, and no
                        // zero-based position matches.
                        int lastPosition = post.itemCount - 1;
                        lastItemSpacer.setVisibility(post.position == lastPosition ? View.VISIBLE : View.GONE);
                        // PostClickListener gets index 0 for the reply button, 1 for this row's
                        // menu and 2 for the topic row's menu.
                        PostClickListener replyListener = new PostClickListener(adapter, post, 0);
                        ((AppCompatTextView) binding.replyButton).setOnClickListener(replyListener);
                        View menuButton = (ImageView) binding.menuButton;
                        // Read as !showActions || (!canEdit && !canDelete), so the menu is hidden
                        // when actions are off or neither edit nor delete is allowed. For example,
                        // showActions true, canEdit false and canDelete true shows it.
                        menuButton.setVisibility(!post.showActions || !post.canEdit && !post.canDelete ? View.GONE : View.VISIBLE);
                        menuButton.setOnClickListener(new PostClickListener(adapter, post, 1));
                        break;
                    }
                default:
                    {
                        // Repeats the avatar, date, author, body and attachment steps, then adds
                        // the title, reply count and private icon instead of likes and nesting.
                        PostAdapter adapter = postViewHolder.adapter;
                        ImageLoader imageLoader = (ImageLoader) ((Lazy) adapter.imageLoaderLazy).getValue();
                        PostItem post = listItem.post;
                        String avatarUrl = post.avatarUrl;
                        PostRowBinding binding = (PostRowBinding) postViewHolder.binding;
                        imageLoader.loadImage(avatarUrl, binding.avatar, null, null);
                        TimeFormatter timeFormatter = (TimeFormatter) ((Lazy) adapter.timeFormatterLazy).getValue();
                        long createdAt = post.createdAt;
                        String date = ((RelativeTimeFormatter) timeFormatter).formatRelative(createdAt);
                        binding.date.setText(date);
                        String authorName = post.authorName;
                        binding.authorName.setText(authorName);
                        String title = post.title;
                        binding.title.setText(title);
                        String bodyHtml = post.bodyHtml;
                        Spanned body = HtmlCompat.fromHtml(bodyHtml, 0);
                        TextView bodyView = binding.body;
                        bodyView.setText(body);
                        bodyView.setMovementMethod(new LinkClickMovementMethod());
                        // As in the other branch, an empty attachmentUrl means no attachment, and
                        // a null one throws.
                        int urlLength = post.attachmentUrl.length();
                        AttachmentView attachment = binding.attachment;
                        if (urlLength > 0) {
                            attachment.setVisibility(View.VISIBLE);
                            attachment.setName(post.attachmentName);
                            Observable<Unit> clickObservable = attachment.getClickObservable();
                            PostEntryClickListener onClick = new PostEntryClickListener(adapter, listItem, postViewHolder, post, 3);
                            Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
                            Action onComplete = Functions.EMPTY_ACTION;
                            clickObservable.subscribe(new LambdaObserver(onClick, onError, onComplete, Functions.emptyConsumer()));
                        } else {
                            // INVISIBLE, so the row keeps the attachment's space even
                            // when there is none.
                            attachment.setVisibility(View.INVISIBLE);
                        }
                        String replies = String.valueOf(post.replyCount);
                        // The reply count is rendered as decimal text.
                        binding.replyCount.setText(replies);
                        // The topic's reply count shows the next page of its replies.
                        binding.replyCount.setOnClickListener(v -> adapter.loadMoreClicks.onNext(Unit.INSTANCE));
                        View privateIcon = binding.privateIcon;
                        DiscussionTopicVisibility privateVisibility = DiscussionTopicVisibility.private_;
                        // Only private_ shows the icon. Any other visibility, including null,
                        // hides it.
                        privateIcon.setVisibility(post.visibility == privateVisibility ? View.VISIBLE : View.GONE);
                        View menuButton = binding.menuButton;
                        menuButton.setVisibility(!post.showActions || !post.canEdit && !post.canDelete ? View.GONE : View.VISIBLE);
                        // Index 2 distinguishes this menu from the reply row's menu, which uses
                        // index 1.
                        menuButton.setOnClickListener(new PostClickListener(adapter, post, 2));
                        break;
                    }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every element of items, including any null ones, which bind nothing.
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Positions outside items get -1. Positions in range get the entry's id, which must stay
        // unique and unchanged per entry for stable ids to work.
        PostEntry entry = (PostEntry) CollectionsKt.getOrNull(items, position);
        return entry != null ? entry.id : -1L;
    }
}
