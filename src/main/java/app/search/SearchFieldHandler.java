/*
 * Reacts to unified search screen events on behalf of one UnifiedSearchFragment, with kind
 * choosing the reaction. Kinds 0 to 2 forward refresh parameters into the fragment's refresh
 * relay. Kind 7 turns typed text into new parameters, and kind 8 sets the loading state from them.
 * Other kinds clear loading, update a status from a shown item, fill the field from a recent
 * search, reset the input, or rebuild the recent search list. Each branch reads and writes the
 * fragment's views directly, so it has to run on the Android main thread.
 */
package app.search;

import android.view.View;

import app.dialog.AlertDialogState;

import app.navigation.AccessStatusFormatter;

import app.worker.MultiPurposeTask;

import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh;

import events.ViewEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import search.items.RecentSearchItem;

import search.ui.RecentSearchesAdapter;
import search.ui.RefreshParams;
import search.ui.ShowItem;
import search.ui.UnifiedSearchFragment;
import kotlin.collections.CollectionsKt;

/**
 * Handles search field input, recent searches and refresh requests
 * of the unified search screen.
 */
public final class SearchFieldHandler implements Function1 {

    public final int kind;

    public final UnifiedSearchFragment fragment;

    public SearchFieldHandler(UnifiedSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((RefreshParams) argument, "it");
                this.fragment.refreshRelay.onNext((RefreshParams) argument);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((RefreshParams) argument, "it");
                this.fragment.refreshRelay.onNext((RefreshParams) argument);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((RefreshParams) argument, "it");
                this.fragment.refreshRelay.onNext((RefreshParams) argument);
                return Unit.INSTANCE;
            case 3:
                {
                    // Unboxing fails on a null argument. Only false clears the loading state; true
                    // leaves it as it was.
                    boolean booleanValue = (Boolean) argument;
                    if (!booleanValue) {
                        this.fragment.setLoadingState(false);
                    }

                    return Unit.INSTANCE;
                }
            case 4:
                // Builds a fresh MultiPurposeTask on every call from the fragment's two lazy
                // values, each resolved on its first getValue, and passes it the item's value.
                Intrinsics.checkNotNullParameter((ShowItem) argument, "it");
                (new MultiPurposeTask((AccessStatusFormatter) ((Lazy) this.fragment.suggestionsLazy).getValue(), (AlertDialogState) ((Lazy) this.fragment.filtersLazy).getValue())).updateStatus(((ShowItem) argument).value);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((RecentSearchItem) argument, "it");
                this.fragment.getBinding().searchText.setText(((RecentSearchItem) argument).query);
                return Unit.INSTANCE;
            case 6:
                {
                    Intrinsics.checkNotNullParameter((ViewEvent) argument, "it");
                    // Clears the input first, then asks the root view for focus; a null root skips
                    // the focus step.
                    this.fragment.resetSearchInput();
                    View root = this.fragment.getBinding().root;
                    if (root != null) {
                        root.requestFocus();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                Intrinsics.checkNotNullParameter((String) argument, "it");
                this.fragment.updateVisibility();
                // Every typed string becomes parameters with ServerRefresh.NONE; for example,
                // "alg" gives RefreshParams("alg", NONE). Visibility is refreshed before the
                // parameters are returned.
                return new RefreshParams((String) argument, ServerRefresh.NONE);
            case 8:
                Intrinsics.checkNotNullParameter((RefreshParams) argument, "params");
                // Loading is shown only when no server refresh is requested; any other
                // ServerRefresh value clears it.
                this.fragment.setLoadingState(((RefreshParams) argument).serverRefresh == ServerRefresh.NONE);
                return Unit.INSTANCE;
            default:
                {
                    Intrinsics.checkNotNullParameter((List) argument, "searches");
                    Iterable searches = (Iterable) argument;
                    // For a List, collectionSizeOrDefault returns its size, so the capacity
                    // matches the number of queries; 10 applies only to iterables that are not
                    // collections.
                    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searches, 10));

                    // Each element must be a String. Each item wraps one query, in the same order
                    // as the list.
                    for (String query : (Iterable<String>) searches) {
                        items.add(new RecentSearchItem(query));
                    }

                    // An empty list sets hasRecentSearches to false, while ["math", "art"] gives
                    // two items and true. The flag is set before updateVisibility runs.
                    this.fragment.hasRecentSearches = !items.isEmpty();
                    RecentSearchesAdapter adapter = this.fragment.recentSearchesAdapter;
                    // The adapter's list is replaced outright, and notifyDataSetChanged rebinds
                    // every row rather than computing per-item changes.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    this.fragment.updateVisibility();
                    return Unit.INSTANCE;
                }
        }
    }
}
