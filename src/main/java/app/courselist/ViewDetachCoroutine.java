/*
 * Detaches a course list adapter as a two-argument suspend lambda and then fires a loading
 * callback. The adapter to detach is read from a weak reference, so once it has been collected the
 * body does nothing. Otherwise it goes to the ViewDetacher, and after that the loadingCallback of
 * the separately held presenter runs if set. create copies the three captured values into a new
 * instance, and invoke builds one and runs its body at once, with no suspension point.
 */
package app.courselist;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.lang.ref.WeakReference;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import recycler.ViewDetacher;
import kotlinx.coroutines.CoroutineScope;

public final
/**
 * Coroutine that detaches the referenced adapter and notifies the loading callback.
 * @see ViewDetacher
 */
class ViewDetachCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ViewDetachCoroutine(WeakReference weakReference, ViewDetacher viewDetacher, CourseListAdapter courseListAdapter, Continuation continuation) {
        super(2, continuation);
        this.viewRef = weakReference;
        this.unbinder = viewDetacher;
        this.presenter = courseListAdapter;
    }

    public final ViewDetacher unbinder;

    public final CourseListAdapter presenter;

    public final WeakReference viewRef;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewDetachCoroutine(this.viewRef, this.unbinder, this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewDetachCoroutine coroutine = (ViewDetachCoroutine) create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object paramObject)
    {
        CoroutineSingletons localCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(paramObject);
        // The referent must be a CourseListAdapter; any other object throws ClassCastException.
        CourseListAdapter localCourseListPresenter = (CourseListAdapter)this.viewRef.get();
        Unit localUnit = Unit.INSTANCE;
        if (localCourseListPresenter == null) {
            return localUnit;
        }
        this.unbinder.detach(localCourseListPresenter);
        // The callback comes from presenter, not from the weakly held adapter; these are two
        // separate constructor arguments and need not be the same object.
        CourseListInitAction loadingCallback = this.presenter.loadingCallback;
        if (loadingCallback != null) {
            loadingCallback.invoke();
        }
        return localUnit;
    }
}
