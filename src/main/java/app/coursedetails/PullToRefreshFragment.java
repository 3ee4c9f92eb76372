/*
 * Base for list screens that pair a SwipeRefreshLayout with a RecyclerView; subclasses supply both
 * views. It keeps the refresh spinner placed relative to the list's top padding. When the content
 * is shorter than its parent, it adds bottom padding and scrolls the first item to topOffset.
 * onViewCreated installs a LinearLayoutManager and the saved top padding, onResume attaches the
 * scroll listener and adapter observer, and onDestroyView detaches them. Item-count changes come
 * back through RecyclerAdapterObserver, which calls updateBottomPadding. That method caches its
 * result and recomputes it when the parent height or item count changes.
 */
package app.coursedetails;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.listeners.ViewReadyListener;
import app.login.LayoutChangeListener;
import app.recycler.ScrollListener;

import kotlin.jvm.internal.Intrinsics;


public abstract class PullToRefreshFragment extends BaseFragment {

    /**
     * Top padding applied to the list in onViewCreated and restored in onResume. It stays 0 unless
     * a subclass sets it.
     */
    public int savedPaddingTop;
    /**
     * -1 means unset: updateBottomPadding returns at once until this is 0 or more, and only values
     * above 0 let bottom padding be computed.
     */
    public int topOffset = -1;
    public int bottomOffset;
    /**
     * Cached bottom padding; -1 forces a recompute. lastViewHeight and lastItemCountCache hold the
     * inputs it was computed from.
     */
    public int bottomPadding = -1;
    public int lastViewHeight = -1;
    public int lastItemCountCache = -1;

    public boolean hasBottomPadding;

    public ViewReadyListener loadListener;
    public final RecyclerAdapterObserver adapterObserver = new RecyclerAdapterObserver(this);
    public final ScrollListener scrollListener = new ScrollListener(1, this);

    public PullToRefreshFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Returning null makes updateRefreshOffsets use the list's own top padding.
     */
    public Integer getTopPaddingOverride() {
        return null;
    }

    public abstract SwipeRefreshLayout getRefreshLayout();

    public abstract RecyclerView getRecyclerView();

    public final void updateRefreshOffsets() {
        // Keeps the spinner's travel distance while moving it: the start sits that distance above
        // the top padding and the end 14% past it. With top padding 100 and offsets 0 to 64, the
        // new range is 36 to 114.
        int progressViewHeight = getRefreshLayout().getProgressViewEndOffset() - getRefreshLayout().getProgressViewStartOffset();
        Integer override = getTopPaddingOverride();
        int topPadding = override != null ? override : getRecyclerView().getPaddingTop();
        getRefreshLayout().setProgressViewOffset(false, topPadding - progressViewHeight, topPadding + (int) (0.14 * topPadding));
    }

    public final void updateBottomPadding() {
        // Returns until topOffset is set, so the padding and scroll below never run on the default
        // -1.
        if (topOffset < 0) {
            return;
        }

        View view = null;
        ViewParent parent = getRecyclerView().getParent();

        if (parent instanceof View) {
            view = (View) parent;
        }

        // The height comes from the list's parent. A parent that is not a View counts as 0.
        int availableHeight = view != null ?
                            view.getHeight() : 0;

        RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        int newBottomPadding = bottomPadding;
        // Recomputes when there is no cached padding, or when the parent height or item count is
        // unset or differs from the cached inputs. Otherwise the cached bottomPadding is reused.
        if (newBottomPadding <= -1 || this.lastViewHeight <= -1 || this.lastViewHeight != availableHeight
            || this.lastItemCountCache <= -1 || this.lastItemCountCache != itemCount) {

            // Needs a positive topOffset and measured content. For example, a 1000 px parent, 700
            // px of scroll range and bottomOffset 50 give 250 px, which is cached along with its
            // inputs. Otherwise 0 is used and the cached inputs stay as they were.
            if (topOffset > 0 && getRecyclerView().computeVerticalScrollRange() > 0) {
                lastViewHeight = availableHeight;
                this.lastItemCountCache = itemCount;
                newBottomPadding = availableHeight - getRecyclerView().computeVerticalScrollRange() - bottomOffset;
                this.bottomPadding = newBottomPadding;
            } else {
                newBottomPadding = 0;
            }
        }

        // Only positive padding is applied. A zero or negative result clears the list's bottom
        // padding and stores 0 as the cached value.
        hasBottomPadding = newBottomPadding > 0;
        if (newBottomPadding > 0) {
            // setPadding is skipped when the value is unchanged, avoiding a needless relayout.
            if (getRecyclerView().getPaddingBottom() != newBottomPadding) {
                getRecyclerView().setPadding(
                        getRecyclerView().getPaddingLeft(),
                        getRecyclerView().getPaddingTop(),
                        getRecyclerView().getPaddingRight(),
                        newBottomPadding
                );
            }
        } else {
            bottomPadding = 0;
            if (getRecyclerView().getPaddingBottom() != 0) {
                getRecyclerView().setPadding(
                        getRecyclerView().getPaddingLeft(),
                        getRecyclerView().getPaddingTop(),
                        getRecyclerView().getPaddingRight(),
                        0
                );
            }
        }

        RecyclerView.Adapter adapter2 = getRecyclerView().getAdapter();
        // The scroll adjustment needs at least one item and a LinearLayoutManager.
        if ((adapter2 != null ? adapter2.getItemCount() : 0) == 0) {
            // No items in RecyclerView
            return;
        }

        RecyclerView.LayoutManager rawLayoutManager = getRecyclerView().getLayoutManager();
        LinearLayoutManager layoutManager = null;

        if (rawLayoutManager instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) rawLayoutManager;
        }

        if (layoutManager == null) {
            return;
        }

        // With bottom padding, the first item is always moved using offset -(paddingTop -
        // topOffset); paddingTop 200 and topOffset 80 give -120. Without bottom padding, it is
        // moved only when the first child's y is greater than topOffset.
        if (hasBottomPadding) {
            layoutManager.scrollToPositionWithOffset(0, -(getRecyclerView().getPaddingTop() - topOffset));
        } else {
            View firstChild = layoutManager.findViewByPosition(0);
            if (firstChild != null && firstChild.getY() > topOffset) {
                layoutManager.scrollToPositionWithOffset(0, -(getRecyclerView().getPaddingTop() - topOffset));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onResume so it does not outlive the view.
        getRecyclerView().removeOnScrollListener(scrollListener);

        // Unregistering an observer that is not registered throws, and the catch absorbs it.
        try {
            RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(adapterObserver);
            }
        } catch (Throwable ignored) {
            // Safely ignore
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps repeated resumes from adding the same listener twice.
        getRecyclerView().removeOnScrollListener(scrollListener);
        getRecyclerView().addOnScrollListener(scrollListener);

        // A second registration without an unregister in between throws, and the catch absorbs
        // that.
        try {
            RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(adapterObserver);
            }
        } catch (Throwable ignored) {
            // Safely ignore
        }

        View rootView = getView();
        if (rootView != null) {
            // Padding and offsets are applied only once the root has been laid out with no layout
            // pending. Otherwise a LayoutChangeListener with mode 4 is attached to the root
            // instead.
            boolean ready = rootView.isLaidOut();
            if (ready && !rootView.isLayoutRequested()) {
                // Top padding is restored only when it differs from savedPaddingTop, and the
                // spinner offsets are recomputed from it.
                if (getRecyclerView().getPaddingTop() != savedPaddingTop) {
                    View view = getRecyclerView();
                    view.setPadding(view.getPaddingLeft(), savedPaddingTop, view.getPaddingRight(), view.getPaddingBottom());
                    updateRefreshOffsets();
                }
                updateBottomPadding();
            } else {
                rootView.addOnLayoutChangeListener(new LayoutChangeListener(4, this));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A LinearLayoutManager is needed because updateBottomPadding stops before scrolling with
        // any other kind.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getContext()));

        getRecyclerView().setPadding(
                getRecyclerView().getPaddingLeft(),
                savedPaddingTop,
                getRecyclerView().getPaddingRight(),
                getRecyclerView().getPaddingBottom()
        );

        // The offsets are derived from the top padding, so they are computed after the padding set
        // just above.
        updateRefreshOffsets();

        // The listener, if one is set, is notified only after the layout manager, padding and
        // offsets are in place.
        ViewReadyListener listener = this.loadListener;
        if (listener != null) {
            listener.onViewReady(this);
        }
    }
}
