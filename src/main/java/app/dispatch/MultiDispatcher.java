/*
 * Dispatches on an integer kind fixed at construction, acting as an RxJava Function in apply and
 * as a Consumer in accept. The fields target and state hold each kind's collaborator and argument
 * as plain Objects that are cast inside the chosen branch. apply covers several cases: a
 * cookie-authenticated HTTP fetch, a task-completion chain, a Realm insert of mapped unit updates,
 * a server send followed by a store query, a local course search, and a percentage. attachContext
 * separately derives an AES key from the string built by computeSeed and stores its encoded bytes
 * in state.
 */
package app.dispatch;

import schedulers.SchedulerProvider;
import app.core.CoursesQuery;

import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import app.util.StringUtils;

import app.ui.events.CompletionInfo;
import app.ui.events.CompletionRequest;
import app.ui.events.SingleUnitViewModel;



import app.attachments.UnitUpdateHandler;



import app.content.CourseSearchUseCase;

import io.realm.StringOutlines;

import app.model.UnitUpdate;

import io.reactivex.rxjava3.functions.Function;

import app.sync.CookieHeaderBuilder;
import app.sync.EmbedSourceTask;
import app.sync.KoinLazy;
import app.sync.SessionException;

import app.sync.tasks.UnitJsonMapper;

import app.sync.tasks.RealmInsertAction;
import app.sync.tasks.LocalCourseRepository;
import app.data.QueryTask;

import results.ErrorResult;


import common.SearchState;

import schedulers.AppSchedulers;


import app.search.SearchMappers;
import app.search.SearchPostHolder;

import app.store.CourseStore;

import app.unit.UnitUpdateCallback;
import webview.UnitUpdateSuccess;

import kotlin.jvm.internal.Ref;

import app.core.bridge.OperationHolder;

import kotlin.Lazy;

import io.reactivex.rxjava3.core.Observable;

import app.callback.TaggedCallback;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.ranges.IntProgression;




import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class MultiDispatcher implements Function, io.reactivex.rxjava3.functions.Consumer {

    public static MultiDispatcher instance;
    public static MultiDispatcher defaultInstance;
    /**
     * Selects the branch in both accept and apply; any kind without a case in apply falls to the
     * percentage branch, and in accept does nothing.
     */
    public final int kind;
    public Object state;
    public Object target;

    /**
     * This constructor takes target first and state second, while the four-argument one takes
     * state first; swapping them breaks the casts in apply and accept.
     */
    public MultiDispatcher(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.state = obj2;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 12: {
                // result.value must be a List of UnitUpdateResponseJson; firstOrNull yields null
                // for an empty list, so the wrapper can hold null.
                SearchState result = (SearchState) obj;
                kotlin.jvm.functions.Function2 callback = ((UnitUpdateHandler) target).onResult;
                UnitUpdateSuccess wrapper = new UnitUpdateSuccess((UnitUpdateResponseJson) CollectionsKt.firstOrNull((List) result.value));
                callback.invoke((UnitUpdateJson) state, wrapper);
                return;
            }
        }
    }

    /**
     * The boolean parameter is not read.
     */
    public MultiDispatcher(int kind, Object obj, Object obj2, boolean z10) {

        this.kind = kind;
        this.state = obj;
        this.target = obj2;
    }

    /**
     * target and state stay null here until something sets them, as attachContext does for state.
     */
    public MultiDispatcher(int kind, boolean z10) {

        this.kind = kind;
    }

    /**
     * The random source is seeded before it is used, so the generated key depends on the seed
     * string. The 256-bit key is stored as its encoded bytes, which is 32 bytes. Any exception
     * leaves state as it was.
     */
    public void attachContext(Context context) {
        try {
            String seed = computeSeed(context);
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
            byte[] bytes = seed.getBytes(Charsets.UTF_8);
            sr.setSeed(bytes);
            keyGen.init(256, sr);
            state = keyGen.generateKey().getEncoded();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the seed from the first install time, or from the fixed fallback when the package
     * lookup fails. The time is joined with a fixed suffix and the result is doubled. Characters
     * at indices 0, 2, 4 and so on are then kept and reversed, so "abcdef" would become "ace" and
     * then "eca".
     */
    public String computeSeed(Context context) {
        // Get firstInstallTime MS
        long longMs = 1472565692;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            longMs = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Assemble seed string
        String seedStr = longMs + "-t`r_yi*gToF&inZdA$Dece^nt%Ke%y!tho#utEx)traPe?>rm<+isS1o=n{}$#@!@%@!s";
        String atSome = StringOutlines.concat(seedStr, seedStr);

        StringBuilder builder = new StringBuilder();

        // Take every second character, then reverse the result
        IntProgression range = RangesKt.step(new IntRange(0, atSome.length() - 1), 2);
        // The progression is read as first, last and step so the loop can step by hand; last is
        // already aligned to the step, so for length 8 it is 6, not 7.
        int index = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        // This guard skips the loop when the progression is empty, for example IntRange(0, -1).
        if (step > 0 && index <= last || step < 0 && last <= index) {
            while (true) {
                builder.append(atSome.charAt(index));
                // The loop stops on equality with last, because stepping from first always lands
                // exactly on the aligned last.
                if (index == last) {
                    break;
                }
                index += step;
            }
        }

        String picked = builder.toString();
        return new StringBuilder(picked).reverse().toString();
    }

    @Override
    public Object apply(Object request) {
        try {
            switch (kind) {
                case 1: {
                    CookieHeaderBuilder cookieHeaderBuilder = (CookieHeaderBuilder) target;
                    // The counter is incremented before the comparison and lives on the shared
                    // builder, so with maxRetries 3 the first three calls proceed and the fourth
                    // throws SessionException.
                    if (++cookieHeaderBuilder.retryCount > cookieHeaderBuilder.maxRetries) {
                        throw new SessionException();
                    }

                    // Path
                    String endpointRaw = (String) state;
                    // Ensures one leading slash before joining with the base URL, so "courses"
                    // becomes "/courses" and "/courses" stays as it is.
                    String path = !StringUtils.startsWith(endpointRaw, "/", false) ? "/".concat(endpointRaw) : endpointRaw;

                    // URL
                    String url = StringOutlines.concat(cookieHeaderBuilder.networkParameters.getBaseUrl(), path);

                    // Request
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    // Stores the marker under the Object.class key, where code holding the request
                    // can read it with tag(Object.class).
                    builder.tag(Object.class, "SKIP_REQUEST_AUTH");
                    builder.url(url);
                    builder.header("Cookie", cookieHeaderBuilder.sessionCookie);

                    // HTTP
                    okhttp3.Request request2 = builder.build();
                    okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) cookieHeaderBuilder.httpConfig.getValue();
                    // getClass serves only as a null check and throws NullPointerException if the
                    // lazy value is null.
                    client.getClass();
                    // execute is synchronous and blocks whichever thread calls apply; IOException
                    // passes out through rethrow.
                    okhttp3.ResponseBody body = client.newCall(request2).execute().body();
                    Observable result;
                    // A missing body yields a SearchState with a null value instead of an error.
                    if (body == null) {
                        result = Observable.just(new SearchState(null));
                    } else {
                        String bodyString = body.string();
                        EmbedSourceTask cAuth = new EmbedSourceTask(bodyString, 0);
                        // body.string reads the whole body at once; flatMap allows unlimited
                        // concurrent inner sources.
                        result = Observable.create(cAuth).flatMap(new OperationHolder(1, cookieHeaderBuilder), Integer.MAX_VALUE);
                    }
                    return result;
                }
                case 3: {
                    Boolean success = (Boolean) request;
                    boolean ok = success;
                    CompletionInfo msgInfo = (CompletionInfo) target;
                    Observable result;
                    // The request Boolean decides the branch; only true runs completeTask, and
                    // each emission it produces becomes a successful CompletionRequest.
                    if (!ok) {
                        // Forward failure unchanged
                        result = Observable.just(new CompletionRequest(msgInfo, false));
                    } else {
                        SingleUnitViewModel singleUnitVM = (SingleUnitViewModel) state;
                        Integer unitId = msgInfo.value;
                        ErrorResult failOnly = new ErrorResult(Observable.just(unitId));
                        result = singleUnitVM.completeTask.execute(failOnly).map(done -> new CompletionRequest(msgInfo, true));
                    }
                    return result;
                }
                case 10: {
                    Iterable units = (Iterable) (List) state;
                    // Presizes the list to the input's size, or to 10 when the input is not a
                    // Collection; the request argument is ignored.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(units, 10));
                    for (UnitUpdate unit : (Iterable<UnitUpdate>) units) {
                        list.add(UnitJsonMapper.map(unit, null));
                    }
                    ((LocalCourseRepository) target).getClass();
                    RealmInsertAction insertTask = new RealmInsertAction(0, list);
                    // The scheduler provider is resolved lazily through KoinLazy and then cast to
                    // AppSchedulers to reach io().
                    SchedulerProvider provider = (SchedulerProvider) new KoinLazy(6).koinLazy.getValue();
                    TaggedCallback task = new TaggedCallback(14, insertTask);
                    Observable source = Observable.create(task);
                    AppSchedulers schedulers = (AppSchedulers) provider;
                    return source.subscribeOn(schedulers.io()).observeOn(schedulers.io());
                }
                case 13: {
                    io.reactivex.rxjava3.core.Completable sent = io.reactivex.rxjava3.core.Completable.complete();
                    if (target instanceof app.quiz.QuizRepository) {
                        // The stored updates (UnitUpdateHandler) go on to the server; the screen takes the stored units' answers below
                        // once the server has answered, so the unit read again after them is the server's with them.
                        // An update that can't reach the server (offline; not one the server answered) waits as a
                        // pending row, which the sync submits (submitunits) when the network is back.
                        sent = ((app.quiz.QuizRepository) target).serverAPI.request(new app.sync.tasks.UnitJsonMapper(2, (List) state)).ignoreElements().doOnError(error -> {
                            // A send that fails with ApiErrorException is not stored, and errors
                            // are completed, so the query below runs whatever the outcome. The
                            // copied list keeps the insert separate from later changes to state.
                            if (!(error instanceof api.ApiErrorException)) database.RealmExecutor.execute(new RealmInsertAction(0, new ArrayList((List) state)));
                        }).onErrorComplete();
                    }
                    // target must also be a SearchPostHolder, because this cast runs on every
                    // call.
                    CourseStore store = ((SearchPostHolder) target).store;
                    List ids = (List) state;
                    store.getClass();
                    // andThen subscribes to the store query only after the send has completed.
                    return sent.andThen(store.execute(new QueryTask(2, ids)).map(SearchMappers.DEFAULT));
                }
                case 23: {
                    // request carries the courses, which ActionDispatcher receives alongside each
                    // local query result.
                    List courses = (List) request;
                    CourseSearchUseCase useCase = (CourseSearchUseCase) target;
                    LocalCourseRepository repository = useCase.dbCourses;
                    repository.getClass();
                    String query = (String) state;
                    CoursesQuery coursesQuery = new CoursesQuery(repository, 6, query);
                    Observable source = Observable.create(coursesQuery);
                    AppSchedulers schedulers = (AppSchedulers) useCase.schedulers;
                    return source.subscribeOn(schedulers.io()).observeOn(schedulers.io()).map(new ActionDispatcher(1, courses));
                }
                default: {
                    int total = ((Ref.IntRef) target).element;
                    // Returns a Float percentage of part over total; part 3 of total 12 gives
                    // 25.0, and a total of zero or less gives 0.0, which avoids a division by
                    // zero.
                    return total > 0 ? ((Ref.IntRef) state).element * 100.0F / total : 0.0F;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Type erasure lets this throw a checked Throwable without declaring it; the RuntimeException
     * return type only lets callers write throw, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
