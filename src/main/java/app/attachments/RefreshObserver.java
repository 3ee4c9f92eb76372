/*
 * Maps one combined set of values (a ToggleOption, an Integer page, a Boolean and a SearchState
 * holding an error) onto a RefreshViewModel's views. It first forwards the values to the model's
 * listener. Then it decides whether the spinner spins and whether nextButton, shown for errors, or
 * prevButton, shown when empty, is visible, and records the empty choice for the model's current
 * page in loadingStates. Nothing happens once the weakly held model is gone.
 */
package app.attachments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import common.SearchState;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class RefreshObserver implements Function4 {
    public final WeakReference $viewRef;
    public final RefreshViewModel $viewModel;

    public RefreshObserver(WeakReference weakReference, RefreshViewModel refreshViewModel) {
        this.$viewRef = weakReference;
        this.$viewModel = refreshViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean showEmptyView;
        ToggleOption loading = (ToggleOption) obj;
        Integer num = (Integer) obj2;
        int page = num;
        Boolean bool = (Boolean) obj3;
        boolean enableLoading = bool;
        SearchState searchState = (SearchState) obj4;
        Intrinsics.checkNotNullParameter(loading, "refreshParams");
        Intrinsics.checkNotNullParameter(searchState, "errorParam");
        RefreshViewModel refreshViewModel = (RefreshViewModel) this.$viewRef.get();
        if (refreshViewModel != null) {
            Function4 listener = refreshViewModel.listener;
            Object errorParam = searchState.value;
            if (listener != null) {
                // The listener gets the SearchState's value, not the SearchState itself.
                listener.invoke(loading, num, bool, errorParam);
            }
            this.$viewModel.getClass();
            Throwable error = (Throwable) errorParam;
            // Example: page 0 with loading enabled spins even when the option is unchecked; page 3
            // spins only when loading is enabled and the option is checked.
            boolean showRefreshing = enableLoading && (loading.isChecked() || page == 0);
            if (page == 0) {
                if (!enableLoading) {
                    showEmptyView = true;
                } else {
                    // With page 0 and loading on, the stored flag for the current page decides, so
                    // an empty view that was already shown stays shown while loading.
                    Boolean bool2 = (Boolean) refreshViewModel.loadingStates.get(refreshViewModel.page);
                    showEmptyView = bool2 != null && bool2.booleanValue();
                }
            } else {
                showEmptyView = false;
            }
            // Example: page 0, loading off and an error give showRefreshing false, so nextButton
            // shows and the stored flag stays false.
            boolean shouldShowButton = error != null && page == 0 && !showRefreshing;
            View nextButton = refreshViewModel.nextButton;
            if (nextButton != null) {
                // Both views are hidden and the stored flag cleared first, so at most one view is
                // visible afterwards, and the error case wins over the empty one.
                nextButton.setAlpha(0.0f);
            }
            View prevButton = refreshViewModel.prevButton;
            if (prevButton != null) {
                prevButton.setAlpha(0.0f);
            }
            refreshViewModel.loadingStates.put(Integer.valueOf(refreshViewModel.page), Boolean.FALSE);
            if (shouldShowButton) {
                if (nextButton != null) {
                    nextButton.setAlpha(1.0f);
                }
            } else if (showEmptyView) {
                if (prevButton != null) {
                    prevButton.setAlpha(1.0f);
                }
                // Only an empty view that is actually shown is remembered; the page-0 loading case
                // reads it back.
                refreshViewModel.loadingStates.put(Integer.valueOf(refreshViewModel.page), Boolean.TRUE);
            }
            SwipeRefreshLayout refreshLayout = refreshViewModel.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(showRefreshing);
            }
        }
        return Unit.INSTANCE;
    }
}
