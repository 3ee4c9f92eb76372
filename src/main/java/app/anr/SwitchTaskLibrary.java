/*
 * Library branches of app.anr.SwitchTask (an R8-merged Runnable), moved here unchanged. Out of the build: the
 * real libraries are built. Instabug SDK tasks (sync, sessions, invocation, fonts, feature-request and
 * announcement pagers, crash/ANR handling, plugins), kotlinx.coroutines LimitedDispatcher worker loop (kind
 * 15), AndroidX activity recreation and executors; and their constructor. Kind 26 (the login screen's router
 * step) is the app's.
 */
package app.anr;

import app.core.CoreTask;
import app.dispatch.RunnableTask;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.instabug.bug.R_2;
import com.instabug.featuresrequest.models.b$a;
import com.instabug.library.Feature$State;
import com.instabug.library.InstabugState;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.view.ScaleImageView;
import app.login.LoginFragment;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.FutureTask;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Runs one of many unrelated tasks chosen by kind, with payload and target carrying the two
 * objects that task works on; each case casts them to the types it expects, so a kind paired with
 * objects of other types fails at the cast, and only cases 0 to 5 turn that failure into a log
 * entry instead of a thrown exception.
 */
final class SwitchTaskLibrary {
    /**
     * Selects the branch taken in run; it is final, and the only constructor shown sets it to 18.
     */
    public final int kind;
    public final Object payload;
    /**
     * Not final because case 15 replaces it with each next runnable it fetches, so a rescheduled
     * run starts from that runnable.
     */
    public Object target;

    /**
     * Builds the kind 18 task that case 17 stores on its manager; the Context is held through a
     * WeakReference, which does not by itself keep the Context from being garbage collected.
     */
    public SwitchTaskLibrary(L5.b_2 manager, Context context) {
        this.kind = 18;
        this.payload = manager;
        this.target = new WeakReference<>(context);
    }

    /**
     * Cases 0 to 5 share one pattern: the work runs inside try, any Throwable becomes a Result
     * failure, and a failure is logged twice under the "IBG-SR" tag without being rethrown, so the
     * calling thread carries on.
     */
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object result;
                try {
                    // The value returned by a is checked below as well, so a Result.Failure that a
                    // returns, not only one it throws, reaches the log.
                    result = ((p_2) this.target).a((G9.c_2) this.payload);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // A success value, here anything that is not a Result.Failure, gives null and
                // nothing is logged.
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    // The message joins the fixed text with the error and is handed to two
                    // separate loggers with the same throwable.
                    String message = q8.b_2.l("Failure while storing log", error);
                    Vg.k_2.e(message, 0, error);
                    ka.c_2.t("IBG-SR", message, error);
                }
                return;
            }
            case 1: {
                Object result;
                try {
                    q_2.a((q_2) this.target, (G9.e_2) this.payload);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    String message = q8.b_2.l("Failure while storing screenshot", error);
                    Vg.k_2.e(message, 0, error);
                    ka.c_2.t("IBG-SR", message, error);
                }
                return;
            }
            case 2: {
                Object result;
                try {
                    c7.w_2 event = (c7.w_2) this.target;
                    x_2 engine = (x_2) this.payload;
                    // Events of any type other than the three tested fall through untouched and
                    // still count as success, so nothing is logged for them.
                    if (event instanceof c7.v_2) {
                        x_2.c(engine, (c7.v_2) event);
                    } else if (event instanceof c7.i) {
                        x_2.a(engine, (c7.i) event);
                    } else if (event instanceof c7.l_2) {
                        Map configurations = ((c7.l_2) event).b;
                        S9.c_2.f(2, "Repro configurations changed, processing new configurations", "IBG-SR");
                        E9.a_2 configurationsHolder = engine.g;
                        ((E9.b_2) configurationsHolder).d(configurations);
                        // The handler is built from the holder after d has stored the new
                        // configurations, and the same holder is then passed to h.
                        H9.l_2 handler = new H9.l_2(configurationsHolder, engine.l);
                        engine.i_2.a(handler);
                        engine.h.a(configurationsHolder);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    String message = q8.b_2.l("Failure while handling new event", error);
                    Vg.k_2.e(message, 0, error);
                    ka.c_2.t("IBG-SR", message, error);
                }
                return;
            }
            case 3: {
                Object result;
                try {
                    ((x_2) this.target).k = (FutureTask) this.payload;
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    String message = q8.b_2.l("Failure while setting pending log", error);
                    Vg.k_2.e(message, 0, error);
                    ka.c_2.t("IBG-SR", message, error);
                }
                return;
            }
            case 4: {
                v9.c_2 syncResult = (v9.c_2) this.payload;
                Object result;
                try {
                    x_2 engine = (x_2) this.target;
                    x_2.d(engine, syncResult);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    String message = q8.b_2.l("Something went wrong while handling V3SessionSyncResult", error);
                    Vg.k_2.e(message, 0, error);
                    ka.c_2.t("IBG-SR", message, error);
                }
                return;
            }
            case 5: {
                Object result;
                try {
                    ((B_2) this.target).b = (String) this.payload;
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    String message = q8.b_2.l("Failure while setting current span ID", error);
                    Vg.k_2.e(message, 0, error);
                    ka.c_2.t("IBG-SR", message, error);
                }
                return;
            }
            case 6:
                // The payload must be a Throwable; it is wrapped as a failed Result and handed to
                // j on the object P returns for the target.
                Q9.m_2.P((Ch.w_2) this.target).j(ResultKt.createFailure((Throwable) this.payload));
                return;
            case 7:
                ((D.h_2) this.target).a = this.payload;
                return;
            case 8:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((D.h_2) this.payload);
                return;
            case 9:
                // Stops the activity through the reflected performStopActivity method.
                try {
                    // Uses the three-argument method d, which also takes a reason string, when it
                    // was found; otherwise falls back to the two-argument method e.
                    Method method = D.i.d;
                    if (method != null) {
                        method.invoke(this.target, this.payload, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        D.i.e.invoke(this.target, this.payload, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Method.invoke wraps exceptions thrown by the invoked method in
                    // InvocationTargetException, which is not a RuntimeException, so those go to
                    // the Throwable branch and are logged; this branch sees exceptions raised by
                    // invoke itself.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 10:
                ((Ee.v_2) this.target).d = true;
                ((Ee.w_2) this.payload).a.remove((Ee.v_2) this.target);
                return;
            case 11:
                ((Eg.d_2) this.target).w((Fg.c_2) this.payload);
                return;
            case 12: {
                H5.h_2 holder = (H5.h_2) this.payload;
                Reference reference = holder.a;
                // The weak reference may already be cleared, in which case positioning is skipped
                // but a is still called with the holder and target.
                View view = reference == null ? null : (View) reference.get();
                // c() is called again on the next line, so the y position comes from a second
                // read.
                if (view != null && K9.h_2.i.c() != null) {
                    view.setY(Ef.C_2.x(K9.h_2.i.c()));
                }
                H5.h_2.a(holder, (E5.h_2) this.target);
                return;
            }
            case 13:
                ((EditText) this.target).addTextChangedListener((Ha.a_2) this.payload);
                return;
            case 14:
                // The whole step is skipped while the state is DISABLED.
                if ((InstabugState) com.instabug.library.j_2.b().b != InstabugState.DISABLED) {
                    M8.p_2 session = (M8.p_2) ((n8.a_2) ((A9.b_2) this.payload).c).b;
                    // The descriptor is appended only when a session exists and its field a is
                    // nonzero, and only if the collector below is also present.
                    if (session != null && session.a != 0) {
                        I8.a_2 collector = (I8.a_2) ((A9.b_2) this.payload).b;
                        if (collector != null) {
                            M8.o_2 sessionDescriptor = (M8.o_2) this.target;
                            collector.f.append(sessionDescriptor);
                        }
                    }
                }
                return;
            case 15: {
                Ig.g_2 dispatcher;
                int count = 0;
                // Runs up to 16 queued tasks, then hands the worker back to the dispatcher.
                do {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th) {
                        // A failing task is passed to h together with of.j_2.a instead of
                        // propagating, so one exception does not stop the loop from taking the
                        // next task.
                        Eg.t_2.h(of.j_2.a, th);
                    }
                    dispatcher = (Ig.g_2) this.payload;
                    Runnable runnable = dispatcher.B();
                    // A null from B means nothing is queued; returning here ends the worker
                    // without resubmitting it.
                    if (runnable == null) {
                        return;
                    }
                    this.target = runnable;
                    // Trace: the first pass runs the initial task and fetches task 2, making count
                    // 1; the sixteenth pass runs task 16 and fetches task 17, making count 16, so
                    // the loop stops with task 17 stored but not yet run.
                    count++;
                } while (count < 16);
                Kg.l_2 underlyingDispatcher = dispatcher.c;
                // Resubmits this same object through s on c instead of looping on, letting other
                // work run; the resubmitted run starts with the stored, unrun task.
                underlyingDispatcher.s(dispatcher, this);
                return;
            }
            case 16:
                // Both outcomes of this check end by scheduling RunnableTask kind 7, except the
                // low-storage branch, which returns first.
                if (E.c_2.h().j) {
                    // N() is compared with 50, which the log text gives as megabytes.
                    if (ca.c_2.N() < 50L) {
                        com.instabug.library.f_2.x();
                        ka.c_2.s("IBG-Core", "Instabug was disabled temporary because of low disk storage '< 50MB' and it will be resumed next session one there is available disk storage");
                        ((K9.r_2) this.payload).d = true;
                        return;
                    }
                    if (C5.d_2.a_3) {
                        com.instabug.library.x_2.h().c("INSTABUG", Feature$State.ENABLED);
                        ca.a_2.g("Instabug.resumeSdk", new O6.a_2(22));
                        // Clearing the static flag makes the resume block run once until a_3 is
                        // set again.
                        C5.d_2.a_3 = false;
                    }
                    com.instabug.library.A_2.f().i();
                    I9.a_2.F();
                    I9.d_2.a().j = false;
                }
                com.instabug.library.util.threading.c_2.m(new RunnableTask(7, this));
                return;
            case 17: {
                // A Handler built with no arguments binds to the calling thread's Looper and
                // throws if that thread has none, so this case needs a Looper thread.
                Handler handler = new Handler();
                L5.b_2 manager = (L5.b_2) this.payload;
                manager.a = handler;
                manager.b_3 = new SwitchTaskLibrary(manager, (Context) this.target);
                // The shared D5.a_2 instance is created on first use and then reused by later
                // runs.
                if (D5.a_2.c == null) {
                    D5.a_2.c = new D5.a_2(7);
                }
                manager.c_3 = D5.a_2.c.t1(manager.g);
                return;
            }
            case 18:
                // Schedules RunnableTask kind 8 through l only when p() is true; otherwise the
                // task does nothing.
                if (C5.d_2.p()) {
                    com.instabug.library.util.threading.c_2.l(new RunnableTask(8, this));
                    return;
                }
                return;
            case 19: {
                // A null callback skips delivery of the Typeface.
                G.b_2 fontCallback = (G.b_2) ((K5.b_2) this.target).b;
                if (fontCallback != null) {
                    fontCallback.i((Typeface) this.payload);
                    return;
                }
                return;
            }
            case 20:
                ((M.d_2) this.target).accept(this.payload);
                return;
            case 21: {
                O5.h_2 fragment = (O5.h_2) ((RunnableTask) ((M6.a_2) this.payload).b_3).target;
                ScaleImageView scaleImageView = fragment.o0;
                if (scaleImageView != null) {
                    Bitmap bitmap = (Bitmap) this.target;
                    // A null bitmap shows the image-loading error toast instead, and only when the
                    // fragment returns a context.
                    if (bitmap != null) {
                        scaleImageView.setImageBitmap(bitmap);
                    } else {
                        Context context = fragment.C();
                        if (context != null) {
                            Toast.makeText(context, R_2.string.instabug_str_image_loading_error, 0).show();
                        }
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so n0 is hidden only when it is
                    // visible, whether or not the image loaded.
                    if (fragment.n0.getVisibility() == 0) {
                        fragment.n0.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            }
            case 22: {
                O5.l_2 loader = (O5.l_2) this.payload;
                // Hides the progress view and shows the image view before the file at the target's
                // path is loaded.
                View progressView = ((O5.o_2) ((M.j_2) loader.b).c).l;
                if (progressView != null) {
                    progressView.setVisibility(8);
                }
                M.j_2 holder = (M.j_2) loader.b;
                ImageView imageView = ((O5.o_2) holder.c).i;
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
                String path = ((M8.a_2) this.target).c.getPath();
                com.instabug.library.f_2 callback = new com.instabug.library.f_2(15, this);
                // Loading goes through k as a CoreTask of kind 24 with the file path and a
                // callback wrapping this task.
                com.instabug.library.util.threading.c_2.k(new CoreTask(path, 24, callback));
                View clickableView = ((O5.o_2) holder.c).k;
                if (clickableView != null) {
                    // The click listener also wraps this task, so it reaches the same target and
                    // payload.
                    clickableView.setOnClickListener(new O5.k_2(0, this));
                    return;
                }
                return;
            }
            case 23: {
                com.instabug.library.j_2 holder = (com.instabug.library.j_2) this.payload;
                ((O5.m_2) holder.b).b.setImageBitmap((Bitmap) this.target);
                O5.m_2 item = (O5.m_2) holder.b;
                // The list scrolls to its last row only when both item.c and list.g are set;
                // clearing g makes that scroll happen once until g is set again.
                if (item.c) {
                    O5.p_2 list = item.d;
                    if (list.g) {
                        // The index is size minus one, so an empty b gives -1.
                        list.e.setSelection(list.b.size() - 1);
                        item.d.g = false;
                        return;
                    }
                    return;
                }
                return;
            }
            case 24: {
                v3.e_2 store = ((P3.d_2) ((Ad.w_2) this.payload).c).c;
                v3.d_2 task = new v3.d_2(store, (x3.e_2) this.target, 0);
                Integer defaultValue = 0;
                ((Integer) ((com.instabug.library.f_2) store.b).k(task, defaultValue)).getClass();
                return;
            }
            case 25: {
                com.instabug.library.f_2 callbacks = ((P3.d_2) this.payload).d;
                e9.c_2 task = new e9.c_2(14, this);
                try {
                    ((P3.d_2) ((SwitchTask) task.b).payload).h.execute(new RunnableTask(11, task));
                    return;
                } catch (Exception e) {
                    ((D8.a_2) callbacks.b_3).c(e);
                    return;
                }
            }
            case 27: {
                L6.c_2 response = (L6.c_2) this.target;
                ArrayList items = response.c;
                R6.h_2 handler = (R6.h_2) this.payload;
                // A null or empty page leaves the cache and pager untouched, but the view is still
                // updated below.
                if (items != null && items.size() > 0) {
                    boolean refresh = handler.b;
                    N.j_2 pager = (N.j_2) handler.c;
                    // A refresh empties the cache and sets its page counter b to 1 before the new
                    // items are added.
                    if (refresh) {
                        Q6.a_2 cache = (Q6.a_2) pager.c;
                        cache.b();
                        cache.b = 1;
                    }
                    ArrayList newItems = response.c;
                    ((Q6.a_2) pager.c).c(newItems);
                    // When response.b is set the cache's page counter goes up by one, for example
                    // 1 to 2 after a refresh; otherwise pager.b is cleared.
                    if (response.b) {
                        ((Q6.a_2) pager.c).b++;
                    } else {
                        pager.b = false;
                    }
                }
                R6.i presenter = (R6.i) handler.d;
                R6.e_2 view = presenter.c;
                if (view != null) {
                    f0.A_2 fragment = (g7.f_2) view;
                    // UI updates run only when M() is true and C() returns a context; otherwise
                    // nothing changes.
                    if (fragment.M() && fragment.C() != null) {
                        R6.f_2 listFragment = (R6.f_2) view;
                        SwipeRefreshLayout swipeRefreshLayout = listFragment.x0;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // With w1() at 0 the empty state is shown, J0 when online and K0
                        // otherwise, and the method returns before the list, progress bar and y0
                        // are touched.
                        if (presenter.w1() == 0) {
                            if (NetworkManager.isOnline()) {
                                listFragment.J0();
                                return;
                            } else {
                                listFragment.K0();
                                return;
                            }
                        }
                        if (listFragment.o0 != null) {
                            listFragment.H0();
                            BaseAdapter baseAdapter = listFragment.p0;
                            if (baseAdapter != null) {
                                baseAdapter.notifyDataSetChanged();
                            }
                        }
                        ProgressBar progressBar = listFragment.u0;
                        g7.b_2 listPresenter = listFragment.m0;
                        if (listPresenter != null && progressBar != null) {
                            // The progress bar stays visible while d.b is set on the list
                            // presenter; otherwise the scroll listener is removed and the bar is
                            // hidden.
                            if (((R6.i) listPresenter).d.b) {
                                progressBar.setVisibility(0);
                            } else {
                                AbsListView listView = listFragment.o0;
                                if (listView != null) {
                                    listView.setOnScrollListener(null);
                                }
                                progressBar.setVisibility(8);
                            }
                        }
                        listFragment.u0 = progressBar;
                        // y0 is cleared on every path that reaches the list update, whether or not
                        // the progress bar existed.
                        listFragment.y0 = false;
                        return;
                    }
                    return;
                }
                return;
            }
            case 28: {
                D0.t_2 executor = (D0.t_2) this.target;
                R1.b_2[] commands = (R1.b_2[]) this.payload;
                try {
                    // Any Throwable from b is discarded, so a failing command batch leaves no
                    // trace here.
                    executor.b(commands);
                } catch (Throwable th) {
                    // failures are ignored
                }
                return;
            }
            // Every kind outside 0 to 28, including negative values, lands here.
            // Every kind outside 0 to 28, including negative values, lands here.
            default: {
                // Kind 26 has no case of its own, so it also runs this branch.
                S6.f_2 presenter = (S6.f_2) this.payload;
                // With no view attached to the presenter the response is ignored.
                if (presenter.c != null) {
                    L6.g_2 response = (L6.g_2) this.target;
                    ArrayList items = response.b_3;
                    if (items != null && items.size() > 0) {
                        S6.c_2 fragment = (S6.c_2) presenter.c;
                        ListView listView = fragment.D0;
                        if (listView != null) {
                            // A fresh list and adapter replace the old ones on each response, so
                            // earlier rows are discarded; rows are added after the adapter is set,
                            // then notifyDataSetChanged reports them.
                            fragment.G0 = new ArrayList<>();
                            fragment.F0 = null;
                            S6.j_2 adapter = new S6.j_2(fragment.G0, fragment);
                            fragment.F0 = adapter;
                            listView.setAdapter(adapter);
                            fragment.G0.addAll(response.b_3);
                            fragment.F0.notifyDataSetChanged();
                            View emptyView = fragment.B0;
                            if (emptyView != null) {
                                emptyView.setVisibility(8);
                            }
                            listView.invalidate();
                            z1.w_2.d(listView);
                        }
                        fragment.D0 = listView;
                        S6.c_2 detailsFragment = (S6.c_2) presenter.c;
                        if (detailsFragment.G0.size() > 0) {
                            // The loop checks every row, including the last. The first L6.e_2
                            // found decides the comment controls and ends the method.
                            for (int index = 0; index < detailsFragment.G0.size(); index++) {
                                L6.f_2 item = (L6.f_2) detailsFragment.G0.get(index);
                                if (item instanceof L6.e_2) {
                                    View commentLayout = detailsFragment.C0;
                                    if (commentLayout != null && detailsFragment.r0 != null) {
                                        // A Completed state hides the comment layout and disables
                                        // r0; any other state shows the layout and enables r0.
                                        if (((L6.e_2) item).d == b$a.Completed) {
                                            commentLayout.setVisibility(8);
                                            detailsFragment.r0.setEnabled(false);
                                            return;
                                        } else {
                                            commentLayout.setVisibility(0);
                                            detailsFragment.r0.setEnabled(true);
                                            return;
                                        }
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    }
                    // An empty or null item list shows the empty view instead of replacing the
                    // rows.
                    View emptyView = ((S6.c_2) presenter.c).B0;
                    if (emptyView != null) {
                        emptyView.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
