package app.quiz;

import runtime.Intrinsics;
import streams.Emitter;
import streams.Results;
import streams.SubscribeAction;

public final class NoOpSubscriber implements SubscribeAction {
  @Override
  public final void subscribe(final Emitter emitter) {
    Intrinsics.checkNotNullParameter(emitter, "it");
    Results.just(Boolean.FALSE);
  }
}
