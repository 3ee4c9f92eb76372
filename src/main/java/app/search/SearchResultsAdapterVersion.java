/*
 * Parts of app.search.SearchResultsAdapter (an R8-merged adapter) that belong to another version of the app, moved
 * here unchanged: kind 1 (unit results, built by a unitsearch.UnitResultsFragment) and kind 2 (search result entries,
 * built by a lookup.SearchFragmentBase, with lookup.SearchResultViewHolder and listeners.ItemClickListener): their
 * constructors and their branches of onCreateViewHolder, onBindViewHolder, getItemId and getItemCount. Nothing in
 * this version constructs these kinds (only app.search.SearchResultsFragment builds the adapter, kind 0), and no file
 * has those classes. Out of the build.
 */
package app.search;

final class SearchResultsAdapterVersion {
    // ---- lines 37-41 of SearchResultsAdapter.java ----
import listeners.ItemClickListener;

import lookup.SearchFragmentBase;
import lookup.SearchResultViewHolder;

    // ---- lines 47-48 of SearchResultsAdapter.java ----
import unitsearch.UnitResultsFragment;

    // ---- lines 76-95 of SearchResultsAdapter.java ----
    public SearchResultsAdapter(@NonNull SearchFragmentBase searchFragmentBase) {
        super(searchFragmentBase);
        // In kind 2, itemsOrImageLoader holds the result items as an ArrayList and itemsOrContext
        // later holds a WeakReference to the parent's context; kind 1 uses the same two fields for
        // a lazy ImageLoader and its result list.
        this.kind = 2;

        this.itemsOrImageLoader = new ArrayList<>();

        this.subscriptions = PublishSubject.create();
        // clicks is the same subject, so events pushed into subscriptions reach whoever subscribes
        // to clicks.
        this.clicks = this.subscriptions;

        // PREVENT_WHEN_EMPTY holds back restoring the list's saved state until the adapter has
        // items.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        this.initialize();
    }

    // ---- lines 113-127 of SearchResultsAdapter.java ----
    public SearchResultsAdapter(@NonNull UnitResultsFragment unitResultsFragment) {
        super(unitResultsFragment);
        this.kind = 1;

        // The image loader is built once, on the first getValue(), under a lock, by
        // DeferredProvider kind 5.
        this.itemsOrImageLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(5, this));

        this.subscriptions = PublishSubject.create();
        this.clicks = this.subscriptions;

        this.initialize();

        // Assigned after initialize(), so this field is still null while initialize() runs; bind,
        // item id and count all cast it to a List.
        this.itemsOrContext = EmptyList.INSTANCE;
    }

    // ---- lines 146-184 of SearchResultsAdapter.java ----
            case 1:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Kind 1 rows use this layout and its FlowInfoBinding, held by an
                    // ItemViewHolder.
                    View view = ViewGroupExtensions.inflate(parent, 2131558651);
                    FlowInfoBinding binding = FlowInfoBinding.bind(view);
                    return new ItemViewHolder(this, view, binding);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = ViewGroupExtensions.inflate(parent, 2131558633);
                    Context context = parent.getContext();
                    // Replaced each time a holder is created; the weak reference does not keep the
                    // context alive, so bind may find it cleared.
                    this.itemsOrContext = new WeakReference<>(context);
                    // missingId is set to each id before that id is looked up, so when a child is
                    // absent the exception names exactly that one; if the leading view exists but
                    // the first TextView does not, the message names 2131362323.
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
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131363062) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    SearchResultBinding binding = new SearchResultBinding(layout, leadingView, firstText, secondText, 1);
                                    return new SearchResultViewHolder(this, view, binding);
                                }
                            }
                        }
                    }
                    // A missing child ends creation with a NullPointerException carrying the
                    // resource name, not a half-built holder.
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
    // ---- lines 219-274 of SearchResultsAdapter.java ----
            case 1:
                {
                    // getOrNull gives null for a position outside the list, and the row is then
                    // left as it was.
                    UnitSearchResult result = (UnitSearchResult) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    if (result != null) {
                        ItemViewHolder viewHolder = (ItemViewHolder) holder;
                        FlowInfoBinding binding = viewHolder.itemBinding;
                        // Image, title and unit indicator are shown and status and trailing views
                        // hidden on every bind, so a recycled holder does not keep another row's
                        // visibility.
                        binding.image.setVisibility(View.VISIBLE);
                        TextView title = binding.title;
                        title.setVisibility(View.VISIBLE);
                        binding.unitIndicator.setVisibility(View.VISIBLE);
                        binding.statusView.setVisibility(View.GONE);
                        binding.trailingView.setVisibility(View.GONE);
                        SearchResultsAdapter adapter = viewHolder.owner;
                        // Forces the adapter's lazy image loader; in kind 1 this field is the Lazy
                        // made in the constructor.
                        ImageLoader imageLoader = (ImageLoader) ((Lazy) adapter.itemsOrImageLoader).getValue();
                        CourseItem course = result.course;
                        ImageLoading.load(imageLoader, course.imagePath, binding.image, null, null, 28);
                        title.setText(result.unit.name);
                        binding.subtitle.setText(course.name);
                        // The listener carries the whole result, so a tap reports the unit search
                        // result rather than a position.
                        ClickDispatcher listener = new ClickDispatcher(adapter, 2, result);
                        binding.root.setOnClickListener(listener);
                    }
                    return;
                }
            default:
                {
                    // An out-of-range position gives null and the bind is skipped.
                    SearchResultItem data = (SearchResultItem) CollectionsKt.getOrNull((ArrayList) this.itemsOrImageLoader, position);

                    if (null == data) {
                        return;
                    }

                    SearchResultViewHolder vh = (SearchResultViewHolder) holder;
                    SearchResultBinding binding = vh.binding;

                    ((TextView) binding.title).setText(data.title);

                    // The adapter comes from the holder; its context reference feeds the subtitle,
                    // and it goes with the item and the bind-time position to the click listener.
                    SearchResultsAdapter adapter = vh.adapter;
                    // Null until this adapter has created a holder, and its target can be cleared
                    // afterwards.
                    Reference contextReference = (WeakReference) adapter.itemsOrContext;

                    Context context;
                    if (contextReference != null) {
                        context = (Context) contextReference.get();
                    } else {
                        context = null;
                    }

                    // Without a live context the subtitle is blank rather than computed.
                    String subtitle = context != null ? data.getSubtitle(context) : "";

                    ((TextView) binding.subtitle).setText(subtitle);
                    ((ConstraintLayout) binding.root).setOnClickListener(new ItemClickListener(adapter, data, position, 1));
                    return;
                }
    // ---- lines 289-304 of SearchResultsAdapter.java ----
            case 1:
                {
                    UnitSearchResult result = (UnitSearchResult) CollectionsKt.getOrNull((List) this.itemsOrContext, position);
                    if (result != null) {
                        UnitInfo unit = result.unit;
                        if (unit != null) {
                            return unit.id;
                        }
                    }
                    // -1 when the position is outside the list or the result has no unit.
                    return -1L;
                }
            default:
                {
                    SearchResultItem item = (SearchResultItem) CollectionsKt.getOrNull((ArrayList) this.itemsOrImageLoader, position);
                    // The item's id, or -1 when the position is outside the list.
                    return item != null ? item.id : -1L;
                }
    // ---- lines 316-319 of SearchResultsAdapter.java ----
            case 1:
                /**
                 * Kind 1 counts its result list and kind 2 its item ArrayList; each cast relies on
                 * the fields as that kind's constructor set them.
                 */
                return ((List) this.itemsOrContext).size();
            default:
                return ((ArrayList) this.itemsOrImageLoader).size();
}
