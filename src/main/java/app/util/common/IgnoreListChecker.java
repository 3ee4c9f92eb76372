package app.util.common;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

import results.ErrorResult;

/**
 * R8 outlines of the streams screens bind to ({@link ErrorResult}); R8 also merged into it the base
 * of the instructor-led unit's button and card states (ilt.unit's LoadingState, EmptyState, ErrorState,
 * CompletedState, FailedState, ButtonItem, SessionItem).
 */
public class IgnoreListChecker implements io.reactivex.rxjava3.functions.Function {
    /** What a merged stream step works on (kind 20: the quiz repository a unit update went through). */
    public Object owner;

    private IgnoreListChecker() {
    }

    /** A merged stream step; kind 20 is a unit update's step after its sync (UnitUpdateHandler). */
    public IgnoreListChecker(int kind, Object owner) {
        this.owner = owner;
    }

    /** Kind 20: the server's answers to the synced updates go on, as one item. */
    @Override
    public Object apply(Object answers) {
        return Observable.just(answers);
    }

    /** The base of a state; kind is R8's class id and tells nothing. */
    protected IgnoreListChecker(int kind) {
    }

    /** The stream as an ErrorResult whose error gives fallback and ends it. */
    public static <T> ErrorResult withFallback(Observable<T> source, T fallback) {
        return new ErrorResult(source.onErrorReturnItem(fallback));
    }

    /** The stream as an ErrorResult, without the values listed in ignored. */
    public static <T> ErrorResult<T> filterIgnored(Observable<T> source, java.util.List<?> ignored) {
        return new ErrorResult(source.filter(value -> !ignored.contains(value)));
    }

    /** The stream's values through mapper, as an ErrorResult. */
    public static <T, R> ErrorResult map(Observable<T> source, io.reactivex.rxjava3.functions.Function<? super T, ? extends R> mapper) {
        return new ErrorResult(source.map(mapper));
    }

    /** The stream, giving first first, as an ErrorResult. */
    public static <T> ErrorResult startWith(Observable<T> source, T first) {
        return new ErrorResult(source.startWithItem(first));
    }

    /** The stream whose error gives fallback and ends it (the profile's content and accounts). */
    public static <T> Observable<T> combine(Observable<T> source, T fallback) {
        return source.onErrorReturnItem(fallback);
    }

    /** The stream as an ErrorResult. */
    public static <T> ErrorResult<T> asStream(Observable<T> source) {
        return new ErrorResult(source);
    }

    /** The stream as an ErrorResult whose error goes on with the ErrorResult that onError makes of it. */
    public static <T> ErrorResult mapToResult(Observable<T> source, Function1<Throwable, ErrorResult> onError) {
        return new ErrorResult(source.onErrorResumeNext(error -> onError.invoke(error).getSource()));
    }
}
