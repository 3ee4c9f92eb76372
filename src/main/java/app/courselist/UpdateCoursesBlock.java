package app.courselist;

import androidx.recyclerview.widget.DiffUtil;

import course.Category;
import course.CategoryItem;
import course.CourseItem;
import course.CourseListItem;
import course.ListItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import recycler.ViewDetacher;

/**
 * Coroutine that turns sorted courses into the course list's rows, a header row before each
 * category's courses when byCategory is set, and works out the changes from the rows shown. The
 * adapter gets them on the main thread (ViewDetachCoroutine), unless a newer update has cancelled this one.
 */
public final class UpdateCoursesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CourseListAdapter adapter;
    public final List courses;
    public final boolean byCategory;
    public final WeakReference reference;

    public UpdateCoursesBlock(CourseListAdapter adapter, List courses, boolean byCategory, WeakReference reference, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.courses = courses;
        this.byCategory = byCategory;
        this.reference = reference;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateCoursesBlock(this.adapter, this.courses, this.byCategory, this.reference, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCoursesBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<ListItem> items = new ArrayList<>();
        String category = null;
        for (Object o : this.courses) {
            CourseItem course = (CourseItem) o;
            if (this.byCategory && !course.categoryName.equals(category)) {
                category = course.categoryName;
                items.add(new CategoryItem(new Category(course.categoryId != null ? course.categoryId : 0, category)));
            }
            items.add(new CourseListItem(course));
        }
        DiffUtil.DiffResult changes = DiffUtil.calculateDiff(new CourseDiffCallback(new ArrayList<>(this.adapter.items), items, 0));
        ViewDetachCoroutine apply = new ViewDetachCoroutine(this.reference, new ViewDetacher(items, changes), this.adapter, null);
        // The changes are handed on as a part of this update (the adapter's loadJob): a newer update
        // cancels it, so the changes from rows it has replaced never reach the adapter.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(getContext()), Dispatchers.getMain(), CoroutineStart.DEFAULT, apply);
        return Unit.INSTANCE;
    }
}
