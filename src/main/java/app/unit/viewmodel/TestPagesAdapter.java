/*
 * ViewPager2 adapter for the test's question pages: units holds the questions and its size is the
 * page count. Each page fragment comes from a QuestionViewFactory resolved lazily through Koin,
 * which is given the question, the current feedback flag, whether the page is the last one and the
 * answer saved for that position in the view model's pendingItems.
 */
package app.unit.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.pager.PagerFragmentAdapter;
import question.QuestionViewFactory;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class TestPagesAdapter extends PagerFragmentAdapter implements KoinComponent {
    /**
     * Read when a page fragment is created, so a change reaches only the pages created afterwards.
     */
    public boolean feedbackEnabled;
    public final CourseTimerViewModel viewModel;
    public final Lazy helperLazy;
    public final ArrayList<QuestionDetails> units;

    public TestPagesAdapter(TestFragment fragment, CourseTimerViewModel testViewModel) {
        super(fragment);
        viewModel = testViewModel;
        // The factory is looked up on first use and then reused, with synchronized initialization
        // in case pages are created from several threads.
        helperLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                new kotlin.reflect.jvm.internal.impl.resolve.constants.KoinLookup(23, this));
        units = new ArrayList<>();
        // PREVENT_WHEN_EMPTY holds back restoring saved pager state until units has items.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public final int getItemCount() {
        return units.size();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final Fragment createFragment(int position) {
        QuestionDetails item = CollectionsKt.getOrNull(units, position);
        // A position outside units gives a blank Fragment instead of an exception.
        if (item == null) return new Fragment();

        // With 4 units, position 3 is passed as the last page; the saved answer is looked up by
        // the boxed position and is null when none is stored.
        return ((QuestionViewFactory) helperLazy.getValue()).create(
                item,
                feedbackEnabled,
                (units.size() == position + 1),
                (OrderedItemSet) viewModel.pendingItems.get(position)
        );
    }
}
