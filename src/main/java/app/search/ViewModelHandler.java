/*
 * The kind picks one of three branches. Kinds 0 and 1 read the view model's query at call time and
 * wrap it with COURSES_AND_UNITS or NONE. Every other kind copies the courses from a results
 * object into the fragment's adapter. The fragment's viewModel must be set before kind 0 or 1
 * runs.
 */
package app.search;

import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import search.ui.CourseAndUnitResults;
import search.ui.RefreshParams;
import search.ui.UnifiedSearchViewModel;

/**
 * Builds refresh parameters for the current search query and
 * hands course results over to the fragment's adapter.
 */
public final class ViewModelHandler implements Function1 {
        public final int kind;

        public final SearchResultsFragment fragment;

        public ViewModelHandler(SearchResultsFragment fragment, int kind) {
                this.kind = kind;
                this.fragment = fragment;
        }

        @Override
        public Object invoke(Object argument) {
                switch (this.kind) {
                        case 0:
                                {
                                        Intrinsics.checkNotNullParameter((Unit) argument, "it");
                                        UnifiedSearchViewModel viewModel = this.fragment.viewModel;
                                        if (viewModel == null) {
                                                // An unset viewModel throws
                                                // UninitializedPropertyAccessException naming it.
                                                // The throw null after it is never reached and only
                                                // ends the branch.
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                        }

                                        // The query is read on each invocation, so a changed query
                                        // is picked up by the next refresh.
                                        String query = viewModel.query.value;
                                        return new RefreshParams(query, ServerRefresh.COURSES_AND_UNITS);
                                }
                        case 1:
                                {
                                        // Unlike kind 0, this branch neither checks nor uses its
                                        // argument.
                                        UnifiedSearchViewModel viewModel = this.fragment.viewModel;
                                        if (viewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                        }

                                        String query = viewModel.query.value;
                                        return new RefreshParams(query, ServerRefresh.NONE);
                                }
                        default:
                                {
                                        Intrinsics.checkNotNullParameter((CourseAndUnitResults) argument, "it");
                                        SearchResultsAdapter adapter = this.fragment.adapter;
                                        // Only courses are shown; units in the same results are
                                        // ignored. The adapter's list is replaced by reference,
                                        // then notifyDataSetChanged redraws every row.
                                        adapter.itemsOrContext = ((CourseAndUnitResults) argument).courses;
                                        adapter.notifyDataSetChanged();
                                        return Unit.INSTANCE;
                                }
                }
        }
}
