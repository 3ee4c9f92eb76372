package app.content;

import schedulers.SchedulerProvider;
import app.data.NamedItem;
import app.dispatch2.TaskDispatcher;
import app.quiz.QuizRepository;
import app.quiz.RecentSearchRepository;
import app.sync.tasks.UnitRepository2;
import profile.ProfileCallback;
import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Searches the names of the items held in cachedItems and feeds the matching names into the
 * recent-search repository.
 */
public final class CourseSearchUseCase {

    public final SchedulerProvider schedulers;

    public final UnitRepository2 dbCourses;

    public final QuizRepository coursesRepository;

    public final RecentSearchRepository recentSearchesRepository;

    /** recentSearchesRepository, under the name the unified search reads. */
    public final RecentSearchRepository recentSearchRepository;

    public Object cachedItems;

    public final PublishSubject searchSubject;

    public CourseSearchUseCase(
            final SchedulerProvider schedulers,
            final UnitRepository2 dbCourses,
            final QuizRepository coursesRepository,
            final RecentSearchRepository recentSearchesRepository
    ) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(dbCourses, "dbCourses");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        Intrinsics.checkNotNullParameter(recentSearchesRepository, "recentSearchesRepository");

        this.schedulers = schedulers;
        this.dbCourses = dbCourses;
        this.coursesRepository = coursesRepository;
        this.recentSearchesRepository = recentSearchesRepository;
        this.recentSearchRepository = recentSearchesRepository;

        // search casts cachedItems to an Iterable of NamedItem, so anything assigned here later
        // must hold only NamedItem elements.
        cachedItems = EmptyList.INSTANCE;
        searchSubject = PublishSubject.create();
    }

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

    /**
     * Stores a query of the unified search as its latest recent search (a repeated query moves to
     * the top); emits Unit once written.
     */
    public final Observable saveRecentSearch(final String query) {
        return Observable.fromCallable(() -> {
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
            try {
                app.data.realm.RecentSearchDb search = new app.data.realm.RecentSearchDb();
                search.setQuery(query);
                search.setContext(RecentSearchContext.UNIFIED.name());
                search.setTimestamp(System.currentTimeMillis() / 1000);
                search.setId(RecentSearchContext.UNIFIED.name() + ":" + query);
                realm.executeTransaction(transaction -> transaction.insertOrUpdate(search));
            } finally {
                realm.close();
            }
            return Unit.INSTANCE;
        });
    }
}
