package app.search;

import adapters.ListAdapterBase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.attachments.ImageLoader;

import app.databinding.FlowInfoBinding;
import app.databinding.SearchResultBinding;

import course.CourseItem;

import files.SearchResultItem;

import images.ImageLoading;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import listeners.ItemClickListener;

import lookup.SearchFragmentBase;
import lookup.SearchResultViewHolder;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import search.ui.UnitSearchResult;

import unitsearch.UnitResultsFragment;

import units.UnitInfo;

import views.ViewGroupExtensions;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * One adapter serves three result lists, chosen by the constructor. The two Object fields change
 * meaning with kind, so every cast below must match the kind set here.
 */
public final class SearchResultsAdapter extends ListAdapterBase implements KoinComponent {

    // 0: course results, 1: unit results, 2: search result entries
    public final int kind;

    // Kinds 0 and 1: lazily resolved image loader; kind 2: the shown entries
    public final Object itemsOrImageLoader;

    public final PublishSubject subscriptions;

    /** The taps on the rows (the same stream as subscriptions, under the name the click handler uses). */
    public final PublishSubject clicks;

    // Kinds 0 and 1: the shown results; kind 2: weak reference to the parent's context
    public Object itemsOrContext;

    /**
     * The kind 2 entries live in a list created here and filled elsewhere. itemsOrContext stays
     * null until the first holder is created.
     */
    public SearchResultsAdapter(@NonNull SearchFragmentBase searchFragmentBase) {
        super(searchFragmentBase);
        this.kind = 2;

        this.itemsOrImageLoader = new ArrayList<>();

        this.subscriptions = PublishSubject.create();
        this.clicks = this.subscriptions;

        // State restoration is held back while the adapter is empty, so a saved scroll position is
        // applied only once entries are present.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        this.initialize();
    }

    public SearchResultsAdapter(@NonNull SearchResultsFragment searchResultsFragment) {
        super(searchResultsFragment);
        this.kind = 0;

        // The image loader is resolved on first bind, not at construction. SYNCHRONIZED makes
        // concurrent first access resolve it only once.
        this.itemsOrImageLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(0, this));

        this.subscriptions = PublishSubject.create();
        this.clicks = this.subscriptions;

        this.initialize();

        // getItemCount casts this field to List, so whatever is assigned here must be a List.
        this.itemsOrContext = EmptyList.INSTANCE;
    }

    public SearchResultsAdapter(@NonNull UnitResultsFragment unitResultsFragment) {
        super(unitResultsFragment);
        this.kind = 1;

        // The loader is resolved lazily, as for course results.
        this.itemsOrImageLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(5, this));

        this.subscriptions = PublishSubject.create();
        this.clicks = this.subscriptions;

        this.initialize();

        this.itemsOrContext = EmptyList.INSTANCE;
    }

    @NonNull
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Course and unit rows share one layout and binding; only the holder type differs.
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = ViewGroupExtensions.inflate(parent, 2131558651);
                    FlowInfoBinding binding = FlowInfoBinding.bind(view);
                    return new ItemViewHolder(this, view, binding);
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = ViewGroupExtensions.inflate(parent, 2131558651);
                    FlowInfoBinding binding = FlowInfoBinding.bind(view);
                    return new ItemViewHolder(this, view, binding);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = ViewGroupExtensions.inflate(parent, 2131558633);
                    Context context = parent.getContext();
                    // Each new holder replaces the stored context with its parent's. It is held
                    // weakly so the adapter does not keep that context from being collected.
                    this.itemsOrContext = new WeakReference<>(context);
                    // The lookups run in order and missingId always names the child being looked
                    // for, so the exception reports the first absent view.
                    int missingId = 2131362322;
                    View leadingView = ViewBindings.findChildViewById(view, 2131362322);
                    if (leadingView != null) {
                        missingId = 2131362323;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362323);
                        if (firstText != null) {
                            missingId = 2131362324;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362324);
                            if (secondText != null) {
                                missingId = 2131363062;
                                // The image view must exist, but it is not kept in the binding.
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131363062) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    SearchResultBinding binding = new SearchResultBinding(layout, leadingView, firstText, secondText, 1);
                                    return new SearchResultViewHolder(this, view, binding);
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (this.kind) {
            case 0:
                {
                    // When no item comes back for this position, nothing is bound and the holder
                    // keeps its previous content.
                    CourseItem course = (CourseItem) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    if (course != null) {
                        ItemViewHolder viewHolder = (ItemViewHolder) holder;
                        FlowInfoBinding binding = viewHolder.itemBinding;
                        // Visibility is set on every bind because holders are recycled. Course
                        // rows hide the unit indicator that unit rows show.
                        binding.image.setVisibility(View.VISIBLE);
                        TextView title = binding.title;
                        title.setVisibility(View.VISIBLE);
                        binding.unitIndicator.setVisibility(View.GONE);
                        binding.statusView.setVisibility(View.GONE);
                        binding.trailingView.setVisibility(View.GONE);
                        SearchResultsAdapter adapter = viewHolder.owner;
                        ImageLoader imageLoader = (ImageLoader) ((Lazy) adapter.itemsOrImageLoader).getValue();
                        ImageView image = binding.image;
                        ImageLoading.load(imageLoader, course.imagePath, image, null, null, 28);
                        String name = course.name;
                        title.setText(name);
                        binding.subtitle.setText(name);
                        ClickDispatcher listener = new ClickDispatcher(adapter, 0, course);
                        binding.root.setOnClickListener(listener);
                    }
                    return;
                }
            case 1:
                {
                    UnitSearchResult result = (UnitSearchResult) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    if (result != null) {
                        ItemViewHolder viewHolder = (ItemViewHolder) holder;
                        FlowInfoBinding binding = viewHolder.itemBinding;
                        binding.image.setVisibility(View.VISIBLE);
                        TextView title = binding.title;
                        title.setVisibility(View.VISIBLE);
                        binding.unitIndicator.setVisibility(View.VISIBLE);
                        binding.statusView.setVisibility(View.GONE);
                        binding.trailingView.setVisibility(View.GONE);
                        SearchResultsAdapter adapter = viewHolder.owner;
                        ImageLoader imageLoader = (ImageLoader) ((Lazy) adapter.itemsOrImageLoader).getValue();
                        CourseItem course = result.course;
                        // Unit rows show the parent course's image and name, with the unit's name
                        // as title.
                        ImageLoading.load(imageLoader, course.imagePath, binding.image, null, null, 28);
                        title.setText(result.unit.name);
                        binding.subtitle.setText(course.name);
                        ClickDispatcher listener = new ClickDispatcher(adapter, 2, result);
                        binding.root.setOnClickListener(listener);
                    }
                    return;
                }
            default:
                {
                    SearchResultItem data = (SearchResultItem) CollectionsKt.getOrNull((ArrayList) this.itemsOrImageLoader, position);

                    if (null == data) {
                        return;
                    }

                    SearchResultViewHolder vh = (SearchResultViewHolder) holder;
                    SearchResultBinding binding = vh.binding;

                    ((TextView) binding.title).setText(data.title);

                    SearchResultsAdapter adapter = vh.adapter;
                    // This is null until onCreateViewHolder has run, and the referent may already
                    // be cleared. In either case the subtitle falls back to an empty string.
                    Reference contextReference = (WeakReference) adapter.itemsOrContext;

                    Context context;
                    if (contextReference != null) {
                        context = (Context) contextReference.get();
                    } else {
                        context = null;
                    }

                    String subtitle = context != null ? data.getSubtitle(context) : "";

                    ((TextView) binding.subtitle).setText(subtitle);
                    ((ConstraintLayout) binding.root).setOnClickListener(new ItemClickListener(adapter, data, position, 1));
                    return;
                }
        }
    }

    /**
     * Returns -1 when no item is found, or when a unit result has no unit.
     */
    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            case 0:
                {
                    CourseItem course = (CourseItem) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    return course != null ? course.id : -1L;
                }
            case 1:
                {
                    UnitSearchResult result = (UnitSearchResult) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    if (result != null) {
                        UnitInfo unit = result.unit;
                        if (unit != null) {
                            return unit.id;
                        }
                    }
                    return -1L;
                }
            default:
                {
                    SearchResultItem item = (SearchResultItem) CollectionsKt.getOrNull((ArrayList) this.itemsOrImageLoader, position);
                    return item != null ? item.id : -1L;
                }
        }
    }

    /**
     * Kinds 0 and 1 count itemsOrContext; kind 2 counts the entry list.
     */
    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((List) this.itemsOrContext).size();
            case 1:
                return ((List) this.itemsOrContext).size();
            default:
                return ((ArrayList) this.itemsOrImageLoader).size();
        }
    }
}
