/*
 * Performs one of two actions on a refresh host, chosen by the index given at construction. Index
 * 0 builds the refresh stream: swipe gestures from the host's layout, or a single immediate Unit
 * when there is no layout, merged with the host's subject and wrapped in an ErrorResult. Any other
 * index pushes Unit into that subject, so subscribers of the merged stream see it as one more
 * refresh.
 */
package app.attachments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.rxjava3.subjects.PublishSubject;
import com.jakewharton.rxbinding4.swiperefreshlayout.RxSwipeRefreshLayout;
import io.reactivex.rxjava3.core.Observable;
import results.ErrorResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshOrNotifyAction implements Function0 {
    public final int action;
    public final RefreshViewModel host;

    public RefreshOrNotifyAction(RefreshViewModel host, int index) {
        this.action = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        Unit result;
        switch (this.action) {
            case 0:
                RefreshViewModel host = this.host;
                SwipeRefreshLayout refreshLayout = host.refreshLayout;
                return new ErrorResult(Observable.merge(refreshLayout != null
                                ? RxSwipeRefreshLayout.refreshes(refreshLayout)
                                : Observable.just(Unit.INSTANCE),
                        host.subject));
            default:
                PublishSubject subject = this.host.subject;
                result = Unit.INSTANCE;
                subject.onNext(result);
                return result;
        }
    }
}
