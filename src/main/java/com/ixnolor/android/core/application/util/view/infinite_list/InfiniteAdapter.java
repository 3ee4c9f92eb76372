/*
 * Keeps a RecyclerView's rows as InfiniteAdapterItem entries in items and turns each into one of
 * four row views: a user row, a section header, a loading row or a try-again row. A row's view
 * type is its type's ordinal, so onCreateViewHolder and onBindViewHolder switch on the same
 * numbers. Requests for more rows go out on loadMoreRequests, emitted by loadMore or by an
 * InfiniteListAction, and dataSourceState decides whether a request may go out. Events pushed into
 * scrollEvents are filtered and handed to the listeners subscribed in the constructor. addLoader,
 * removeLoader and removeTryAgain change only the tail of items and notify the list of the one
 * index that changed.
 */
package com.ixnolor.android.core.application.util.view.infinite_list;

import androidx.viewbinding.ViewBindings;
import kotlin.NoWhenBranchMatchedException;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.attachments.ImageLoader;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;

import app.databinding.CardListBinding;
import app.databinding.ConstraintGuidelineBinding;
import databinding.DomainUserItemBinding;

import app.alvonix.AlvoNixFragment;

import imageloading.ImageLoading;

import java.util.ArrayList;

import kotlin.LazyThreadSafetyMode;

import app.annotations.lazy.LazyValueFactory;

import app.search.ClickDispatcher;

import logging.AppLogger;

import loggers.DefaultLogger;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixnolor.android.core.application.R;
import kotlin.jvm.functions.Function1;

import userlist.DomainUserSectionViewHolder;
import userlist.DomainUserViewHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import adapters.RowInflater;

public final class InfiniteAdapter extends InfiniteListAdapter implements KoinComponent {

    /**
     * List of items displayed on a list.
     */

    public ArrayList items;

    /**
     * Subject to start a "load more items" operations.
     */

    public final PublishSubject loadMoreRequests;

    /**
     * An adapter data source.
     */

    public final Function1 dataSource;

    /**
     * The state of the adapter's data source.
     */

    public InfiniteAdapter$DataSourceState dataSourceState;

    /**
     * InfiniteListAction's adapter branch calls this before it asks for more rows, and a true
     * result skips the request.
     */
    public final InfiniteListAction isNearEnd;
    /**
     * Held as a kotlin Lazy behind Object; logger() casts it back, and every log call then casts
     * the value to DefaultLogger, so the factory has to produce one.
     */
    public final Object loggerLazy;
    public final InfiniteListAction scrollToEndAction;

    /**
     * Subject observed for scroll events.
     */

    public final PublishSubject scrollEvents;

    public InfiniteAdapter(Function1 dataSource, CompositeDisposable disposable, InfiniteListAction scrollToEndAction, InfiniteListAction isNearEnd) {
        super();

        this.dataSource = dataSource;
        this.scrollToEndAction = scrollToEndAction;
        this.isNearEnd = isNearEnd;
        // SYNCHRONIZED makes the first logger() call build the logger once, even when called from
        // several threads.
        this.loggerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(29, this));
        this.items = new ArrayList();
        this.loadMoreRequests = PublishSubject.create();
        this.scrollEvents = PublishSubject.create();
        // Starting Idle lets the first loadMore(false), as sent by InfiniteList.reset, emit a
        // request.
        this.dataSourceState = InfiniteAdapter$DataSourceState.Idle;
        // The three ScrollEventListener instances are subscribe's next, error and completion
        // handlers. The subscription goes into the caller's CompositeDisposable, so disposing that
        // stops scroll handling for this adapter.
        disposable.add(this.scrollEvents.filter(ScrollEventFilter.INSTANCE).subscribe(new ScrollEventListener(this, 0), new ScrollEventListener(this, 1), new ScrollEventListener(this, 2)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // getOrNull yields null for a position outside items instead of throwing.
        InfiniteAdapterItem item = (InfiniteAdapterItem) CollectionsKt.getOrNull(this.items, position);
        InfiniteAdapterItem$Type itemType;
        if (item != null) {
            itemType = item.type;
        } else {
            itemType = null;
        }

        // A missing row reports TRY_AGAIN: with 3 items, position 5 finds no item and returns
        // TRY_AGAIN's ordinal.
        InfiniteAdapterItem$Type viewType = InfiniteAdapterItem$Type.TRY_AGAIN;
        if (itemType != null) {
            viewType = itemType;
        }

        return viewType.ordinal();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike getItemViewType, this get throws when position is outside items.
        InfiniteAdapterItem$Type modelType = ((InfiniteAdapterItem) this.items.get(position)).type;
        int typeIndex = modelType.ordinal();
        boolean isLastInGroup = false;
        // The case numbers are InfiniteAdapterItem$Type ordinals, so they follow the enum's
        // declaration order, as the switch in onCreateViewHolder does.
        switch (typeIndex) {
            case 0:
                // The item closes its group when it is last or followed by a section, loader or retry row.
                InfiniteAdapterItem$Type nextType;
                // The position == lastIndex() test runs first, so items.get(position + 1) is only
                // reached when a next row exists. With rows [user, user, LOADER], position 1 sees
                // LOADER next and closes its group.
                if (position == lastIndex()
                        || (nextType = ((InfiniteAdapterItem) this.items.get(position + 1)).type) == InfiniteAdapterItem$Type.SECTION
                        || nextType == InfiniteAdapterItem$Type.LOADER
                        || nextType == InfiniteAdapterItem$Type.TRY_AGAIN) {
                    isLastInGroup = true;
                }

                boolean isLast;
                // Only the very last row, once the source has reached its end, gets the extra
                // bottom space.
                if (position == lastIndex() && this.dataSourceState == InfiniteAdapter$DataSourceState.ReachedTheEnd) {
                    isLast = true;
                } else {
                    isLast = false;
                }

                Object payload = ((InfiniteAdapterItem) this.items.get(position)).payload;
                // A row without a payload returns here, before any of the holder's views are set.
                if (payload == null) {
                    return;
                }

                DomainUserJson user = (DomainUserJson) payload;
                DomainUserViewHolder userHolder = (DomainUserViewHolder) holder;
                // This cast requires the data source's b to be a AlvoNixFragment.
                boolean paginationEnabled = ((AlvoNixFragment) FragmentManager.findFragment(this.recyclerView)).paginationEnabled;
                String avatarUrl = user.avatar;
                DomainUserItemBinding binding = userHolder.binding;
                if (avatarUrl != null) {
                    // The avatar group is shown only when an avatar URL exists, and the image is
                    // loaded into binding.avatar.
                    ImageLoading.loadImage((ImageLoader) userHolder.imageLoaderLazy.getValue(), avatarUrl, binding.avatar, null, null, 28);
                    binding.avatarGroup.setVisibility(View.VISIBLE);
                } else {
                    binding.avatarGroup.setVisibility(View.GONE);
                }

                binding.name.setText(user.fullName);
                if (!paginationEnabled) {
                    // Resource id 0 removes the container's background when pagination is off.
                    binding.container.setBackgroundResource(0);
                }

                // The divider and the section divider are exclusive. A row that closes its group
                // shows sectionDivider and hides divider, and every other user row does the
                // reverse.
                binding.divider.setVisibility(isLastInGroup ? View.GONE : View.VISIBLE);
                binding.sectionDivider.setVisibility(isLastInGroup ? View.VISIBLE : View.GONE);
                binding.bottomSpace.setVisibility(isLast ? View.VISIBLE : View.GONE);
                // A tap on the row builds a ClickDispatcher from this adapter and the user
                // payload.
                holder.itemView.setOnClickListener(new ClickDispatcher(this, 15, payload));
                break;
            // The loading row only needs its progress bar made visible again.
            case 1:
                ((ProgressBar) ((ProgressViewHolder) holder).binding.content).setVisibility(View.VISIBLE);
                break;
            case 2:
                Object sectionPayload = ((InfiniteAdapterItem) this.items.get(position)).payload;
                DomainUserJson sectionUser = (DomainUserJson) sectionPayload;
                if (sectionUser != null) {
                    String sortName = sectionUser.sortName;
                    if (sortName != null) {
                        // The header shows the first character of sortName, upper-cased by
                        // setAllCaps. An empty sortName shows no letter. A null payload or a null
                        // sortName leaves the title unchanged.
                        String letter = sortName.isEmpty() ? "" : sortName.substring(0, 1);
                        TextView title = ((DomainUserSectionViewHolder) holder).binding.title;
                        title.setAllCaps(true);
                        title.setText(letter);
                    }
                }
                break;
            case 3:
                // The try-again row's tap is handled by TryAgainClickListener, which holds this
                // adapter.
                holder.itemView.setOnClickListener(new TryAgainClickListener(this));
                break;
            default:
                // Any ordinal without a case above ends here.
                throw new NoWhenBranchMatchedException();
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType, so values()[viewType] turns it back into the
        // type.
        InfiniteAdapterItem$Type type = InfiniteAdapterItem$Type.values()[viewType];
        RecyclerView.ViewHolder viewHolder;
        int typeIndex = type.ordinal();
        // Cases 1 to 3 break to the shared return at the end, while case 0 returns from inside its
        // checks.
        switch (typeIndex) {
            case 0: {
                // The row is inflated against parent without being attached to it, since
                // RecyclerView adds the view itself.
                View view = RowInflater.inflate(parent, R.layout.item_domain_user, parent, false);
                // missingId always holds the id being checked, so when a lookup fails the
                // exception names that id. If dividerStart is absent, missingId is dividerStart
                // when the throw runs.
                int missingId = R.id.bottomSpace;
                Space bottomSpace = (Space) ViewBindings.findChildViewById(view, R.id.bottomSpace);
                if (bottomSpace != null) {
                    missingId = R.id.dividerStart;
                    View firstDivider = ViewBindings.findChildViewById(view, R.id.dividerStart);
                    if (firstDivider != null) {
                        missingId = R.id.dividerEnd;
                        View secondDivider = ViewBindings.findChildViewById(view, R.id.dividerEnd);
                        if (secondDivider != null) {
                            missingId = R.id.firstGroup;
                            Group avatarGroup = (Group) ViewBindings.findChildViewById(view, R.id.firstGroup);
                            if (avatarGroup != null) {
                                missingId = R.id.guidelineStart;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineStart) != null) {
                                    missingId = R.id.guidelineEnd;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineEnd) != null) {
                                        missingId = R.id.avatarImage;
                                        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, R.id.avatarImage);
                                        if (avatar != null) {
                                            missingId = R.id.avatarMask;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.avatarMask) != null) {
                                                missingId = R.id.itemLayout;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.itemLayout) != null) {
                                                    missingId = R.id.space;
                                                    if ((Space) ViewBindings.findChildViewById(view, R.id.space) != null) {
                                                        missingId = R.id.name;
                                                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                                        if (name != null) {
                                                            FrameLayout container = (FrameLayout) view;
                                                            // Only some of the checked views go into the
                                                            // binding. The guidelines, avatarMask, itemLayout
                                                            // and space are required to exist but are not kept.
                                                            DomainUserItemBinding binding = new DomainUserItemBinding(container, bottomSpace, firstDivider, secondDivider, avatarGroup, avatar, name);
                                                            viewHolder = new DomainUserViewHolder(binding);
                                                            return viewHolder;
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

                // Reached only when one of the lookups above found nothing.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                View view = RowInflater.inflate(parent, R.layout.item_list_loading, parent, false);
                FrameLayout container = (FrameLayout) view;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
                }
                CardListBinding binding = new CardListBinding(container, progressBar, 8);
                viewHolder = new ProgressViewHolder(binding);
                break;
            }
            case 2: {
                // The section header is built by the generated binding's own inflate, not by
                // RowInflater.
                ConstraintGuidelineBinding binding = ConstraintGuidelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                viewHolder = new DomainUserSectionViewHolder(binding);
                break;
            }
            case 3: {
                View view = RowInflater.inflate(parent, R.layout.item_list_try_again, parent, false);
                FrameLayout container = (FrameLayout) view;
                // valueText must exist, but the holder keeps only the container.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.valueText) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.valueText)));
                }
                viewHolder = new TryAgainViewHolder(container);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        return viewHolder;
    }

    /** The list the adapter shows its rows in, while it is attached to one. */
    public RecyclerView recyclerView;

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // onBindViewHolder's fragment lookup reads this field, so binding user rows depends on
        // this call.
        this.recyclerView = recyclerView;
    }

    /** The requests for more rows (the list was scrolled to its end, or try again was tapped). */
    public final PublishSubject<Boolean> getIsLoadingMore() {
        return (PublishSubject<Boolean>) this.loadMoreRequests;
    }

    /** The list's input: each {@link InfiniteListEvent} the screen sends is shown. */
    public final PublishSubject<Object> getLoadMoreEvents() {
        return (PublishSubject<Object>) this.scrollEvents;
    }

    public final int lastIndex() {
        // Returns -1 for an empty list, which the tail removers check before reading items.
        return this.items.size() - 1;
    }

    public final AppLogger logger() {
        // The Lazy is created on first use by the factory given in the constructor.
        return (AppLogger) ((Lazy) this.loggerLazy).getValue();
    }

    /**
     * With ifNeeded true, a request is always emitted. Otherwise only Idle emits, and
     * every other state logs a rejection and emits nothing.
     */
    public final void loadMore(boolean ifNeeded) {
        PublishSubject loadMoreRequests = this.loadMoreRequests;
        // A forced request skips the state check and leaves dataSourceState unchanged.
        if (ifNeeded) {
            loadMoreRequests.onNext(Boolean.TRUE);
            return;
        }
        InfiniteAdapter$DataSourceState state = this.dataSourceState;
        // Every state except Idle logs why the request was refused and emits nothing.
        switch (state) {
            case DidEncounterError:
                ((DefaultLogger) logger()).logInfo("InfiniteAdapter -> Load more items (bottom) rejected, lastLoadFailed!", null);
                break;
            case ReachedTheEnd:
                ((DefaultLogger) logger()).logInfo("InfiniteAdapter -> Load more items (bottom) rejected, lastBottomLoadWasEmpty!", null);
                break;
            // Both the loading state and the wait for requested rows count as still loading.
            case IsLoading:
            case WaitingForRequestedModels:
                ((DefaultLogger) logger()).logInfo("InfiniteAdapter -> Load more items (bottom) rejected, still loading!", null);
                break;
            case Idle:
                // This path emits without moving the state away from Idle. The InfiniteListAction
                // adapter branch is the one that sets WaitingForRequestedModels.
                loadMoreRequests.onNext(Boolean.TRUE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void addLoader() {
        this.items.add(new InfiniteAdapterItem(null, InfiniteAdapterItem$Type.LOADER));
        // position is the new size, so position - 1 is the index just added: 5 rows become 6, and
        // index 5 is notified.
        int position = this.lastIndex() + 1;
        notifyItemInserted(position - 1);
        ((DefaultLogger) this.logger()).logInfo("InfiniteAdapter -> Loader added", null);
    }

    public final void removeLoader() {
        // Removes only a loader that is the last row; an empty list or any other last row is left
        // alone.
        if (this.lastIndex() >= 0 && ((InfiniteAdapterItem) this.items.get(this.lastIndex())).type == InfiniteAdapterItem$Type.LOADER) {
            this.items.remove(this.lastIndex());
            ((DefaultLogger) this.logger()).logInfo("InfiniteAdapter -> Loader removed", null);
            int position = this.lastIndex();
            // lastIndex() now points one before the removed row, so + 1 is its old index: a loader
            // at index 5 of 6 rows is removed and 5 is notified.
            notifyItemRemoved(position + 1);
        }
    }

    public final void removeTryAgain() {
        // Works like removeLoader, but only for a trailing TRY_AGAIN row.
        if (this.lastIndex() >= 0 && ((InfiniteAdapterItem) this.items.get(this.lastIndex())).type == InfiniteAdapterItem$Type.TRY_AGAIN) {
            this.items.remove(this.lastIndex());
            ((DefaultLogger) this.logger()).logInfo("InfiniteAdapter -> TryAgain removed", null);
            int position = this.lastIndex();
            notifyItemRemoved(position + 1);
        }
    }

}
