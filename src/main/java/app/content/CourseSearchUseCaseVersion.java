/*
 * CourseSearchUseCase.search, moved here unchanged: another version's keyword search over cachedItems (app.data.NamedItem
 * rows, which no file has and nothing assigns) that hands its steps to merged callbacks whose branches in this version
 * serve other owners (dispatch.TaskDispatcher 13 reads a searchui.SearchViewModel, ProfileCallback's accept a
 * LocationAlertUseCase, dataretention.a_2 is no class here). Nothing calls search; the unified search stores its
 * queries through saveRecentSearch. Out of the build.
 */
package app.content;

final class CourseSearchUseCaseVersion {
    // ---- lines 4-4 of CourseSearchUseCase.java ----
import app.data.NamedItem;
    // ---- lines 66-103 of CourseSearchUseCase.java ----
    /**
     * Keywords shorter than three characters give an empty result.
     */
    public final Observable search(final String keyword) {
        // keyword must not be null, since length() is called before anything else.
        if (keyword.length() < 3) return Observable.just(Unit.INSTANCE);

        // cachedItems is read once, so the loop works on the reference held when search starts.
        final Iterable leafUnits = (Iterable) cachedItems;
        final ArrayList matchingLeafUnits = new ArrayList();
        for (Object leafUnit : leafUnits) {
            if (Cg.o_2.Z(0, keyword, ((NamedItem) leafUnit).getName(), true) == 0) {
                matchingLeafUnits.add(leafUnit);
            }
        }

        // Holds only the names of the matching items, in the same order as the matches.
        final ArrayList searchQueryCloudExpand = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingLeafUnits, 10));
        for (Object loadedUnit : matchingLeafUnits) {
            searchQueryCloudExpand.add(((NamedItem) loadedUnit).getName());
        }

        // Only matched names reach searchRecent, always under the UNIFIED context.
        final Observable core = recentSearchesRepository.searchRecent(searchQueryCloudExpand, RecentSearchContext.UNIFIED);

        // The two steps run in this order, each on the output of the one before.
        final Observable f2 = core
                .f(new TaskDispatcher(keyword, 13, this), Integer.MAX_VALUE)
                .f(new com.instabug.library.internal.dataretention.a_2(4, this), Integer.MAX_VALUE);

        return new io.reactivex.rxjava3.internal.operators.observable.q_2(
                f2,
                new ProfileCallback(3, this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
        );
    }

}
