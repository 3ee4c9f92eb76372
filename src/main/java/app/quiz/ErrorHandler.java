/*
 * Links an event stream to error filtering through one shared boolean. Receiving a Unit clears the
 * flag. A later error is accepted (test returns true) only while the flag is still set; otherwise
 * it is rethrown.
 */
package app.quiz;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler implements Consumer, Predicate {
  public final Ref.BooleanRef flag;

  public ErrorHandler(final Ref.BooleanRef flag) {
    this.flag = flag;
  }

  @Override
  public void accept(final Object obj) {
    Intrinsics.checkNotNullParameter((Unit) obj, "it");
    this.flag.element = false;
  }

  @Override
  public boolean test(final Object obj) {
    Throwable error = (Throwable) obj;
    Intrinsics.checkNotNullParameter(error, "it");
    if (!this.flag.element) {
      throw ErrorHandler.<RuntimeException>sneakyThrow(error);
    }
    return true;
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased at run time, so any throwable, checked or not, leaves without being
    // wrapped.
    throw (T) thrown;
  }
}
