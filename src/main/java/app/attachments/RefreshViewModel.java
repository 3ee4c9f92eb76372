package app.attachments;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.helpers.EmptyOrErrorView;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import common.SearchState;
import kotlin.jvm.internal.Intrinsics;
import results.ErrorResult;
import results.ObservableCombiner;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * Drives the empty and error views and the swipe spinner from combined streams. Every subscription
 * goes into the given disposable, so disposing it stops all updates.
 */
public final class RefreshViewModel implements KoinComponent {
    public final CompositeDisposable disposable;
    public Function4 listener;
    public Function1<Boolean, kotlin.Unit> onLoadingChanged;
    public final LinkedHashMap loadingStates;
    public final EmptyOrErrorView nextButton;
    public int page;
    public final EmptyOrErrorView prevButton;
    public final SwipeRefreshLayout refreshLayout;
    public final Lazy refreshSource$delegate;
    public final PublishSubject subject;

    public RefreshViewModel(EmptyOrErrorView prevButton2, EmptyOrErrorView nextButton2, SwipeRefreshLayout refreshLayout2, String nextButtonText, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "disposable");
        this.prevButton = prevButton2;
        this.nextButton = nextButton2;
        this.refreshLayout = refreshLayout2;
        this.disposable = compositeDisposable;
        // Created on the first getRefreshSource call.
        this.refreshSource$delegate = LazyKt.lazy(new RefreshOrNotifyAction(this, 0));
        this.subject = PublishSubject.create();
        // Page 1 starts with a false state, matching the initial page.
        this.loadingStates = new LinkedHashMap();
        this.loadingStates.put(1, false);
        this.page = 1;
        if (nextButton2 != null) {
            nextButton2.setButtonTitle(nextButtonText);
        }
        if (nextButton2 != null) {
            nextButton2.setButtonAction(new RefreshOrNotifyAction(this, 1));
        }
    }

    public final void subscribe(ErrorResult errorResult, ErrorResult error, ErrorResult triggerRefresh, ErrorResult refreshParams) {
        // Missing inputs get a single default value, so combineLatest still has all four sources
        // and can emit.
        if (triggerRefresh == null) {
            triggerRefresh = new ErrorResult(Observable.just(Boolean.FALSE));
        }
        if (refreshParams == null) {
            refreshParams = new ErrorResult(Observable.just(new SearchState(null)));
        }
        ErrorResult refreshParams2 = refreshParams;
        ErrorResult triggerRefresh2 = triggerRefresh;
        WeakReference weakReference = new WeakReference<>(this);
        RefreshObserver result = new RefreshObserver(weakReference, this);
        // Nothing reaches the observer until every source has emitted at least once.
        Disposable subscribe = ObservableCombiner.combineLatest(errorResult, error, triggerRefresh2, refreshParams2.withDefault(new SearchState(null)), result).subscribe();
        CompositeDisposable compositeDisposable = this.disposable;
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(subscribe);
    }

    /**
     * Binds a list screen: the spinner follows refreshing, the empty view shows when count is 0
     * and nothing loads, and the error view when errors last gave a failure (its state's value);
     * each trigger clears the failure.
     */
    public final void bind(Observable trigger, Observable count, Observable refreshing, Observable errors) {
        ErrorResult params = new ErrorResult(refreshing.map(loading -> new ToggleOption((Boolean) loading, true) {
        }));
        ErrorResult error = new ErrorResult(Observable.merge(trigger.map(event -> new SearchState(null)), errors).startWithItem(new SearchState(null)));
        subscribe(params, new ErrorResult(count), new ErrorResult(refreshing), error);
    }

    /** Told whether a screen's content should show: it has loaded and its last load did not fail. */
    public Function1<Boolean, kotlin.Unit> onContentVisibilityChanged;

    /**
     * Binds a screen of one item (a profile): the spinner follows loading, the error view shows
     * when errors last gave a failure, until a trigger; the content shows once ready without a
     * failure (onContentVisibilityChanged).
     */
    public final void bind(Observable trigger, Observable ready, ErrorResult errors, Observable loading) {
        Observable errorStates = Observable.merge(trigger.map(event -> new SearchState(null)), errors.getSource().map(error -> new SearchState(error))).startWithItem(new SearchState(null));
        ErrorResult params = new ErrorResult(loading.map(isLoading -> new ToggleOption((Boolean) isLoading, true) {
        }));
        subscribe(params, new ErrorResult(errorStates.map(state -> ((SearchState) state).value != null ? 0 : 1)), new ErrorResult(loading), new ErrorResult(errorStates));
        this.disposable.add(Observable.combineLatest(ready, errorStates, (isReady, error) -> (Boolean) isReady && ((SearchState) error).value == null).subscribe(visible -> {
            Function1<Boolean, kotlin.Unit> listener = this.onContentVisibilityChanged;
            if (listener != null) {
                listener.invoke((Boolean) visible);
            }
        }));
    }

    /** The error view's try-again taps. */
    public final Observable<kotlin.Unit> retryClicks() {
        return (Observable<kotlin.Unit>) this.subject;
    }

    /** The refreshes asked for: a pull on the list, or a tap on the error view's try again. */
    public final Observable<kotlin.Unit> refreshes() {
        return (Observable<kotlin.Unit>) (Observable) getRefreshSource().getSource();
    }

    /** The loading callback: told each loading change (the third stream given to subscribe). */
    public final Function1<Boolean, kotlin.Unit> getOnLoadingChanged() {
        return this.onLoadingChanged;
    }

    public final void setOnLoadingChanged(Function1<Boolean, kotlin.Unit> onLoadingChanged) {
        this.onLoadingChanged = onLoadingChanged;
        this.listener = (params, page, loading, error) -> onLoadingChanged.invoke((Boolean) loading);
    }

    public final ErrorResult<Object> getRefreshSource() {
        return (ErrorResult) this.refreshSource$delegate.getValue();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void hideRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
