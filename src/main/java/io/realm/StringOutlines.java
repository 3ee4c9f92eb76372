package io.realm;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers R8 outlined from many app classes into this class (the package is R8's choice; it
 * is not Realm's): string building for toString()/HTML/messages, the steps of data classes'
 * hashCode(), and adding a subscription to a CompositeDisposable.
 */
public final class StringOutlines {

    private StringOutlines() {
    }

    /** One step of a hashCode(): (h + hash of o) * m. */
    public static int hashStep(Object o, int h, int m) {
        return (h + (o == null ? 0 : o.hashCode())) * m;
    }

    public static int hashStep(String s, int h, int m) {
        return (h + (s == null ? 0 : s.hashCode())) * m;
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void append(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String finishInt(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, boolean value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Adds the subscription to the screen's disposables and subscribes to the next stream. */
    public static Disposable addAndSubscribe(CompositeDisposable compositeDisposable, String name, Disposable disposable, Observable next) {
        Intrinsics.checkNotNullParameter(compositeDisposable, name);
        compositeDisposable.add(disposable);
        return next.subscribe();
    }
}
