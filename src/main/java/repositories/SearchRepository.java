package repositories;

import api.SearchApi;
import app.quiz.QuizRepository;
import io.reactivex.rxjava3.core.Observable;
import schedulers.SchedulerProvider;

/**
 * The unified search's sources: the learner's courses (the stored list, then the server's when a
 * refresh is asked for) and, through searchApi, the school's shared files.
 */
public final class SearchRepository {
    public final SearchApi searchApi;
    public final SchedulerProvider schedulers;
    public final QuizRepository coursesRepository;

    public SearchRepository(SearchApi searchApi, SchedulerProvider schedulers, QuizRepository coursesRepository) {
        this.searchApi = searchApi;
        this.schedulers = schedulers;
        this.coursesRepository = coursesRepository;
    }

    /** The courses to search: each list the course repository gives, online only with refresh. */
    public final Observable searchCoursesAndUnits(boolean refresh) {
        return (Observable) coursesRepository.fetchAllCourses(refresh);
    }
}
