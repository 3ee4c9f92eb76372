/*
 * Picks a single course or profile from an upstream result, stores it in a shared CourseHolder and
 * emits it. When there is none, it switches to the fallback Observable. kind 0 reads the value of
 * a SearchState; any other kind takes the first element of a list.
 */
package app.quiz;


import java.util.List;

import kotlin.collections.CollectionsKt;
import courses.CourseDb;
import common.SearchState;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import session.model.CourseHolder;
import io.reactivex.rxjava3.core.Observable;

public final class ProfileMapper implements Function {
  public final CourseHolder holder;
  public final Observable fallback;
  public final int kind;

  public ProfileMapper(
      final Observable fallback,
      final CourseHolder courseHolder,
      final int kind) {
    this.kind = kind;
    this.fallback = fallback;
    this.holder = courseHolder;
  }

  @Override
  public final Object apply(final Object obj) {
    switch (this.kind) {
      case 0: {
        final SearchState searchState = (SearchState) obj;
        Intrinsics.checkNotNullParameter(searchState, "it");
        final CourseDb course = (CourseDb) searchState.value;
        Observable result;
        if (course == null) {
          result = this.fallback;
        } else {
          // The holder is written only when a value is found, so after a fallback it keeps any
          // earlier value.
          this.holder.value = course;
          result = Observable.just(course);
        }
        return result;
      }
      default: {
        final List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "profileResults");
        final Object profile = CollectionsKt.firstOrNull(list);
        Observable result;
        // An empty list and a list whose first element is null both lead to the fallback.
        if (profile == null) {
          result = this.fallback;
        } else {
          this.holder.value = profile;
          result = Observable.just(profile);
        }
        return result;
      }
    }
  }
}
