/*
 * The default branch of search.ui.UnifiedSearchAction, moved here unchanged: a unit result loaded by course and unit id
 * (UnitDownloadUseCase.loadUnit, units.UnitStatusMapper, showing.ShowItemMapper, which no file here has) before it
 * opens. Nothing in this version creates the action with a type above 5 (the view model makes 0 to 4, the screen 5),
 * so type 5, the result tap, is now the default. Out of the build.
 */
package search.ui;

final class UnifiedSearchActionVersion {
    // ---- lines 73-73 of UnifiedSearchAction.java ----
import showing.ShowItemMapper;
    // ---- lines 78-78 of UnifiedSearchAction.java ----
import units.UnitStatusMapper;
    // ---- lines 319-338 of UnifiedSearchAction.java ----
            default:
                {
                    // Items other than units give a fixed Result at once. Unit items load the unit
                    // by its course id and unit id before mapping.
                    SearchItem searchItem2 = (SearchItem) obj;
                    Intrinsics.checkNotNullParameter(searchItem2, "item");
                    ErrorResult result;
                    if (!(searchItem2 instanceof UnitSearchItem)) {
                        result = new ErrorResult(Observable.empty());
                    } else {
                        UnitSearchResult unitSearchResult = ((UnitSearchItem) searchItem2).result;
                        int courseId = unitSearchResult.course.id;
                        int unitId = unitSearchResult.unit.id;
                        UnifiedSearchViewModel viewModel = this.viewModel;
                        result = MessageRepository.observeFolder(viewModel.unitListUseCase.loadUnit(courseId, unitId)
                                .map(new UnitStatusMapper(viewModel, courseId, unitId, 7))
                                .map(new ShowItemMapper(12, searchItem2)));
                    }
                    return result;
                }
}
