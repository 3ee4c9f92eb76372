/*
 * Turns a list read from the local database into an Observable and records in a shared flag
 * whether the list had items. kind 0 handles courses and any other kind handles discussions; both
 * follow the same rule.
 */
package app.quiz;

import java.util.Collection;
import java.util.List;


import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

public final class ListEmptyMapper implements Function {
  public final Ref.BooleanRef flag;
  public final boolean checkEmpty;
  public final Observable
      emptyResult;
  public final int kind;

  public ListEmptyMapper(
    final Ref.BooleanRef flag,
    final boolean checkEmpty,
    final Observable emptyResult,
    final int kind) {
    this.kind = kind;
    this.flag = flag;
    this.checkEmpty = checkEmpty;
    this.emptyResult = emptyResult;
  }

  @Override
  public final Object apply(final Object obj) {
    switch (this.kind) {
      case 0:
        final List courses = (List) obj;
        Intrinsics.checkNotNullParameter(courses, "coursesFromDb");
        final boolean coursesEmpty = ((Collection) courses).isEmpty();
        this.flag.element = !coursesEmpty;
        // An empty list yields emptyResult only when checkEmpty is false; with checkEmpty true,
        // the empty list is emitted as it is. For an empty list, the flag ends false either way.
        return !this.checkEmpty && coursesEmpty
          ? this.emptyResult
          : Observable.just(courses);
      default:
        final List discussions = (List) obj;
        Intrinsics.checkNotNullParameter(discussions, "discussionsFromDb");
        final boolean discussionsEmpty = ((Collection) discussions).isEmpty();
        this.flag.element = !discussionsEmpty;
        return !this.checkEmpty && discussionsEmpty ? this.emptyResult : Observable.just(discussions);
    }
  }
}
