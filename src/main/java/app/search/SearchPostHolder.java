package app.search;

import app.store.CourseStore;

/**
 * What the unit-update flow reads its stored updates through (MultiDispatcher 13 casts the repository
 * UnitUpdateHandler hands it, app.quiz.QuizRepository, to this): the local store.
 */
public abstract class SearchPostHolder {
    public final CourseStore store = new CourseStore();
}
