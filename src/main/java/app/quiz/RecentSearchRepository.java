/*
 * Deletes recent searches from the local profile store for one search context. delete wraps a
 * DispatchingTask over the store, the context and the list as an Observable, subscribed and
 * observed on the store's io scheduler.
 */
package app.quiz;

import app.sync.DispatchingTask;

import app.sync.tasks.ProfileRepository;

import com.ixnolor.android.core.domain.entities.app.RecentSearchContext;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

public final class RecentSearchRepository {
  public final ProfileRepository dbRecentSearches;

  public RecentSearchRepository(final ProfileRepository dbRecentSearches) {
    Intrinsics.checkNotNullParameter(dbRecentSearches, "dbRecentSearches");
    this.dbRecentSearches = dbRecentSearches;
  }

  public final Observable delete(
      final List list,
      final RecentSearchContext recentSearchContext) {
    // Only the context is null-checked; the list is handed to the task as given.
    Intrinsics.checkNotNullParameter(
        recentSearchContext,
        "context");
    final ProfileRepository
        profileRepository =
        this.dbRecentSearches;
    final DispatchingTask task = new DispatchingTask(
        profileRepository,
        recentSearchContext,
        list,
        3);
    final Observable source = Observable.create(task);
    final AppSchedulers appSchedulers = (AppSchedulers) profileRepository.schedulers;
    // Nothing runs until the returned Observable is subscribed.
    return source.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.io());
  }
}
