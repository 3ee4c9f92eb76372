/*
 * Wraps a failure as a CourseListState; step 3 of TestStepFunction pushes one to sessionEvents.
 */
package app.unit.viewmodel;

public final class ErrorResult extends CourseListState {
   public final Throwable error;

   public ErrorResult(Throwable error) {
      this.error = error;
   }
}
