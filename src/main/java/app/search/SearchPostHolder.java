package app.search;

import app.store.CourseStore;

/**
 * What the unit-update flow reads its stored updates through (MultiDispatcher 13 casts the use case it
 * is handed, UnitUpdateHandler's CourseGradingUseCase, to this): the local store.
 */
public abstract class SearchPostHolder {
    public final CourseStore store = new CourseStore();
}
