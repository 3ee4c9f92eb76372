package app.dispatch;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Collects the errors of the streams a screen tracks (AppUtils.observeWithErrorTracking) on one subject. */
public final class StateHolder {
    public final PublishSubject subject = PublishSubject.create();
}
