/*
 * Shows course search results as RecyclerView rows, each with an image, title, description and
 * click handler. The constructor fixes kind at 0, and every switch has only a default branch, so
 * all methods follow the same course path. itemsOrContext holds the CourseItem list, and
 * itemsOrImageLoader holds a lazily created ImageLoader. Binding reads a course by position, fills
 * the row and attaches a ClickDispatcher for that course. Item ids and counts come from the same
 * list, and replacing that list must be followed by notifyDataSetChanged, as ViewModelHandler
 * does.
 */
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
import app.R;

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

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import search.ui.UnitSearchResult;

import units.UnitInfo;

import views.ViewGroupExtensions;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class SearchResultsAdapter extends ListAdapterBase implements KoinComponent {

    // 0: course results, 1: unit results, 2: search result entries
    public final int kind;

    // Kinds 0 and 1: lazily resolved image loader; kind 2: the shown entries
    public final Object itemsOrImageLoader;

    /**
     * Stream of row taps; clicks points to this same subject.
     */
    public final PublishSubject subscriptions;

    /** The taps on the rows (the same stream as subscriptions, under the name the click handler uses). */
    public final PublishSubject clicks;

    // Kinds 0 and 1: the shown results; kind 2: weak reference to the parent's context
    public Object itemsOrContext;

    public SearchResultsAdapter(@NonNull SearchResultsFragment searchResultsFragment) {
        super(searchResultsFragment);
        this.kind = 0;

        // SYNCHRONIZED lets only one thread create the loader. DeferredProvider supplies it on the
        // first getValue, and later calls reuse the same instance.
        this.itemsOrImageLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(0, this));

        this.subscriptions = PublishSubject.create();
        this.clicks = this.subscriptions;

        this.initialize();

        // Starting with an empty list makes getItemCount return 0 until results are assigned.
        this.itemsOrContext = EmptyList.INSTANCE;
    }

    @NonNull
    @Override
    public Koin getKoin() {
        // Uses KoinComponent's default implementation to obtain the Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (this.kind) {
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Every view type gets the same row layout and holder; viewType is ignored.
                    View view = ViewGroupExtensions.inflate(parent, R.layout.item_search_result);
                    FlowInfoBinding binding = FlowInfoBinding.bind(view);
                    return new ItemViewHolder(this, view, binding);
                }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (this.kind) {
            default:
                {
                    // getOrNull returns null for a position outside the list, such as position 5
                    // of a 3-item list, and the row is then left unchanged. An element that is not
                    // a CourseItem throws ClassCastException.
                    CourseItem course = (CourseItem) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    if (course != null) {
                        ItemViewHolder viewHolder = (ItemViewHolder) holder;
                        FlowInfoBinding binding = viewHolder.itemBinding;
                        // Visibility is set on every bind because holders are reused, and a
                        // recycled row keeps whatever an earlier bind left. Image and title are
                        // therefore shown, and the indicator, status and trailing views are
                        // hidden.
                        binding.image.setVisibility(View.VISIBLE);
                        TextView title = binding.title;
                        title.setVisibility(View.VISIBLE);
                        binding.unitIndicator.setVisibility(View.GONE);
                        binding.statusView.setVisibility(View.GONE);
                        binding.trailingView.setVisibility(View.GONE);
                        SearchResultsAdapter adapter = viewHolder.owner;
                        // The image loader is created on the first bind that reaches this line and
                        // is reused afterwards.
                        ImageLoader imageLoader = (ImageLoader) ((Lazy) adapter.itemsOrImageLoader).getValue();
                        ImageView image = binding.image;
                        ImageLoading.load(imageLoader, course.imagePath, image, null, null, 28);
                        String name = course.name;
                        title.setText(name);
                        binding.subtitle.setText(course.description);
                        // A new listener tied to this course is built on each bind, so a recycled
                        // row never reports the course it showed before.
                        ClickDispatcher listener = new ClickDispatcher(adapter, 0, course);
                        binding.root.setOnClickListener(listener);
                    }
                    return;
                }
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.kind) {
            default:
                {
                    CourseItem course = (CourseItem) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    // Returns the course's id, or -1 for a position with no course; for example,
                    // an empty list gives -1 for position 0.
                    return course != null ? course.id : -1L;
                }
        }
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            default:
                return ((List) this.itemsOrContext).size();
        }
    }
}
