/*
 * An ObservableOnSubscribe whose subscribe sends nothing to its emitter: no item, no error and no
 * completion.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class NoOpSubscriber implements ObservableOnSubscribe {
  @Override
  public final void subscribe(final ObservableEmitter emitter) {
    Intrinsics.checkNotNullParameter(emitter, "it");
    Observable.just(Boolean.FALSE);
  }
}
