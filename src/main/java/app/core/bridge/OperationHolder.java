/*
 * One RxJava helper that serves as a Function, a Consumer or a Predicate, with its branch picked
 * by type. The target is cast to a different class in each branch, so a type and target that don't
 * match end in a ClassCastException. As a Function, type 1 turns a SearchState URL into an
 * Observable, and any other type returns a response's success flag. As a Consumer, only type 2
 * acts. test ignores type and always treats target as a UnitContainerFragment.
 */
package app.core.bridge;

import schedulers.SchedulerProvider;

import app.util.StringExtensions;






import app.tasks.SharedTaskHandler;
import app.sync.CookieHeaderBuilder;
import app.ui.events.UnitContainerFragment;
import app.ui.events.RefreshParams;
import app.dispatch.MultiDispatcher;


import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;



import java.util.Locale;

import kotlin.Unit;


import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import common.SearchState;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class OperationHolder implements Function, Consumer, Predicate {

    public final Object target;
    public final int type;

    public OperationHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object it) {
        // Only type 2 does anything; a value passed to any other type is dropped.
        switch (this.type) {
            case 2:
                {
                    Boolean isAvailable = (Boolean) it;
                    Intrinsics.checkNotNullParameter(isAvailable, "it");
                    // Here target is the emitter of an Observable being created, so each Boolean
                    // received is sent straight downstream.
                    ObservableEmitter emitter = (ObservableEmitter) this.target;
                    emitter.onNext(isAvailable);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object t) {
        String string = null;
        switch (this.type) {
            case 1:
                {
                    Object targetValue = this.target;
                    SearchState state = (SearchState) t;
                    String url = (String) state.value;
                    if (url != null) {
                        // Locale.ROOT stops locale-specific case rules from altering the scheme
                        // comparison.
                        Locale locale = Locale.ROOT;
                        string = url.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(string, "toLowerCase(...)");
                    }
                    Observable result;
                    // Relative paths need the session cookie before they can be resolved.
                    if (string != null && !StringExtensions.startsWith(string, "http://", false) && !StringExtensions.startsWith(string, "https://", false)) {
                        CookieHeaderBuilder buildOriginalUrlHeader = (CookieHeaderBuilder) targetValue;
                        int length = buildOriginalUrlHeader.sessionCookie.length();
                        SchedulerProvider schedulerProvider = buildOriginalUrlHeader.schedulers;
                        // A non-empty cached cookie is wrapped directly. An empty one triggers
                        // refreshUser(true), and the result is mapped through SharedTaskHandler
                        // type 1.
                        Observable sessionCookie = length > 0
                                ? Observable.just(new SearchState(buildOriginalUrlHeader.sessionCookie))
                                : buildOriginalUrlHeader.usersRepository.refreshUser(true).observeOn(((AppSchedulers) schedulerProvider).io()).map(new SharedTaskHandler(1,
                                buildOriginalUrlHeader));
                        AppSchedulers schedulers = (AppSchedulers) schedulerProvider;
                        // MultiDispatcher gets the original url along with the cookie.
                        // Integer.MAX_VALUE puts no limit on concurrent inner sources.
                        result = sessionCookie.subscribeOn(schedulers.io()).observeOn(schedulers.io()).flatMap(
                                new MultiDispatcher(buildOriginalUrlHeader, 1, url), Integer.MAX_VALUE);
                    } else {
                        // A null url also ends up here, so SearchState(null) is emitted rather
                        // than an error.
                        result = Observable.just(new SearchState(url));
                    }
                    return result;
                }
            default:
                {
                    // The Unit input is only checked for null; the result comes entirely from the
                    // target response.
                    Intrinsics.checkNotNullParameter((Unit) t, "it");
                    Object targetValue = this.target;
                    return ((SimpleSuccessResponseJson) targetValue).success;
                }
        }
    }

    @Override
    public boolean test(Object reloadConfirmed) {
        RefreshParams refreshParams = (RefreshParams) reloadConfirmed;
        boolean shouldFetchAlsoFromServer = refreshParams.triggeredByUser;
        boolean result;

        // A user-triggered refresh always passes. Otherwise the unit view model's
        // shouldRefreshUnit flag decides.
        if (shouldFetchAlsoFromServer) {
            result = true;
        } else {
            UnitContainerFragment fragment = (UnitContainerFragment) this.target;
            result = fragment.getUnitViewModel().state.shouldRefreshUnit;
        }

        return result;
    }


}
