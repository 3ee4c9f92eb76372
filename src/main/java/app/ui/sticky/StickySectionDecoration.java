/*
 * Draws a sticky section header over a RecyclerView whose rows come from an InfiniteAdapter. On
 * each onDraw it reads the first visible item and fills one reused header view with the
 * upper-cased first letter of that item's user name. It then measures the header and lays it out
 * at the bounds last taken from a SECTION row, and draws it onto the canvas. When the second
 * visible row is also a SECTION, the header is shifted up as that row nears it, so the incoming
 * section appears to push it away. The section bounds stay in fields between frames.
 */
package app.ui.sticky;

import kotlin.LazyKt;
import app.databinding.ConstraintGuidelineBinding;


import app.providers.ScreenProvider;

import kotlin.Lazy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapterItem$Type;
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapter;
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapterItem;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;

import java.util.Locale;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Intrinsics;

public final class StickySectionDecoration extends RecyclerView.ItemDecoration {
    public final InfiniteAdapter adapter;
    /**
     * Created on first getValue from a ScreenProvider given the RecyclerView, and later calls
     * return the same binding, so a single header view is rebound and redrawn every frame.
     */
    public final Lazy headerBinding;
    /**
     * Bounds of the last SECTION row seen at the top. They stay 0 until one is seen and carry
     * across frames, so non-section rows at the top reuse them.
     */
    public int sectionLeft;
    public int sectionRight;
    public int sectionWidth;

    public StickySectionDecoration(InfiniteAdapter infiniteAdapter, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(infiniteAdapter, "adapter");
        this.adapter = infiniteAdapter;
        this.headerBinding = LazyKt.lazy(new ScreenProvider(7, recyclerView));
    }

    public final ConstraintLayout getHeaderView() {
        ConstraintLayout constraintLayout = ((ConstraintGuidelineBinding) this.headerBinding.getValue()).rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        String initial;
        String userDisplayName;
        float offset;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Either child may be null when fewer are shown. Its adapter position is then -1, which
        // getOrNull maps to null.
        View childAt = recyclerView.getChildAt(0);
        View nextChild = recyclerView.getChildAt(1);
        InfiniteAdapterItem$Type nextType = null;
        InfiniteAdapterItem firstEntry = (InfiniteAdapterItem) CollectionsKt.getOrNull(this.adapter.items, recyclerView.getChildAdapterPosition(childAt));
        if ((firstEntry != null ? firstEntry.type : null) == InfiniteAdapterItem$Type.SECTION) {
            this.sectionWidth = childAt.getWidth();
            this.sectionLeft = childAt.getLeft();
            this.sectionRight = childAt.getRight();
        }
        Object entryValue = firstEntry != null ? firstEntry.payload : null;
        DomainUserJson domainUserJson = entryValue instanceof DomainUserJson ? (DomainUserJson) entryValue : null;
        // The text is blank when the first item holds no DomainUserJson or its name is null or
        // empty. Otherwise "anna" gives "A", and Locale.ROOT keeps the result the same on every
        // device locale.
        if (domainUserJson == null || (userDisplayName = domainUserJson.name) == null || userDisplayName.isEmpty()) {
            initial = "";
        } else {
            String substring = userDisplayName.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            initial = substring.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(initial, "toUpperCase(...)");
        }
        ((ConstraintGuidelineBinding) this.headerBinding.getValue()).value.setText(initial);
        ((ConstraintGuidelineBinding) this.headerBinding.getValue()).separator.setVisibility(View.GONE);
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingRight = recyclerView.getPaddingRight();
        if (childAt != null) {
            // Mode 1073741824 is MeasureSpec.EXACTLY, fixing the width to the section's. Mode 0 is
            // UNSPECIFIED, so the header takes its natural height.
            getHeaderView().measure(View.MeasureSpec.makeMeasureSpec(this.sectionWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
            ConstraintLayout headerView = getHeaderView();
            headerView.layout(this.sectionLeft, 0, this.sectionRight, getHeaderView().getMeasuredHeight());
            ConstraintLayout headerView2 = getHeaderView();
            // Mirrors the list's horizontal padding. The whole block is skipped when there is no
            // first child, leaving the header with its previous layout.
            headerView2.setPadding(paddingLeft, headerView2.getPaddingTop(), paddingRight, headerView2.getPaddingBottom());
        }
        int nextPosition = recyclerView.getChildAdapterPosition(nextChild);
        InfiniteAdapterItem nextEntry = (InfiniteAdapterItem) CollectionsKt.getOrNull(this.adapter.items, nextPosition);
        if (nextEntry != null) {
            nextType = nextEntry.type;
        }
        // Only a SECTION as the second visible row can push the header, and any other row leaves
        // the offset at 0.
        View nextSection = nextType == InfiniteAdapterItem$Type.SECTION ? nextChild : null;
        // save and restore bracket the translation, so drawing after this decoration sees an
        // untranslated canvas.
        canvas.save();
        if (nextSection != null) {
            Context context = ((ConstraintGuidelineBinding) this.headerBinding.getValue()).rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // 8 dp in pixels, for example 16 px at density 2.
            int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
            // The header was laid out from top 0, so its bottom is its measured height.
            int pushThreshold = getHeaderView().getBottom() + spacing;
            // No push happens when the next section contains a view with the header's ID that is
            // GONE, or when its top is still below the threshold. In that case the offset is the
            // first child's top clamped to at least 0. For example, a header bottom of 40 and a
            // gap of 16 give a threshold of 56, and a next section top of 30 gives an offset of
            // -26.
            View nextHeader = nextSection.findViewById(getHeaderView().getId());
            // The next section pushes the sticky header up once it comes within the threshold.
            offset = nextHeader != null && nextHeader.getVisibility() == View.GONE || nextSection.getTop() > pushThreshold
                    ? Math.max(childAt != null ? childAt.getTop() : 0, 0) : nextSection.getTop() - pushThreshold;
        } else {
            offset = 0.0f;
        }
        canvas.translate(0.0f, offset);
        getHeaderView().draw(canvas);
        canvas.restore();
    }
}
