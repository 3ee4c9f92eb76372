package app.instabug2;

import app.sync.KoinLazy;
import app.sync.SearchRequest;

import app.core.Ack;
import app.core.Binding;
import app.core.Dispatch;
import app.core.Event;
import app.core.Payload;
import app.core.RealmList;

import app.dispatch.RunnableTask;
import app.dispatch.Step;

import app.util.AppUtils;

import jobs.Job;
import jobs.Result;
import jobs.Worker;
import jobs.WorkerHolder;

import errors.ThrowableWrapper;

import app.attachments.ArticleHtmlRenderer;
import app.attachments.UnitUpdateHandler;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.util.Pair;
import android.widget.EditText;

import editing.EditTextWatcher;
import editing.EditableFactory;

import com.instabug.library.networkv2.RequestResponse;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress$Phase;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;

import listeners.ErrorListener;

import profile.ProfileViewModel;

import io.realm.a0_2;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import progress.ProgressState;

import kotlin.reflect.jvm.internal.impl.types.H_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import threads.Poster;

import app.model.TimingInfo;

import io.reactivex.rxjava3.core.Observable;

import sources.Bindings;
import sources.Connector;
import sources.PairTask;
import sources.Registry;

import kotlin.jvm.internal.Intrinsics;

import app.util4.ViewUtilsBase;

import courses.CourseEvent;
import app.units.CourseViewModel;
import courses.RefreshParams;

import app.coursedetails.ActionConsumer;

import logging.InstabugLog;

import config.ShadowConfig;

import uploads.UploadHelper;

import uploadjobs.UploadJob;

import appearance.Appearance;

import themes.ThemeVariant;

import reports.ReportStore;

import sessions.SessionEntity;

import app.wire.WireDecoder;

import retries.FailureTask;

import repositories.Mappers;
import repositories.MessageRepository;
import repositories.UnitRepository;

import text.Texts;

import unitstore.UnitStore;
import unitstore.ViewedUnitsCall;

import base.Done;
import base.LazyValue;

import schedulers.DefaultSchedulerProvider;
import schedulers.SchedulerProvider;

import callables.CallableWrapper;

import rxsources.CallableResults;

import transforms.ResultMapper;

import converters.ListMapper;

import rxutils.RxUtils;

import params.QueryParams;

import profiles.Profile;

import messages.MessagesViewModel;

import remote.MessageApi;

import adapters.ProfileMapper;

import helpers.FillGapsHelper;

import viewmodels.FillGapsViewModel;

import models.Gap;

import html.HtmlHeader;

import compat.ColorCompat;

import database.FragmentBindingDelegate;

import kotlin.reflect.KClass;

import records.NonFatalEntry;

import storage.Logger2;
import io.reactivex.rxjava3.functions.Function;

/**
 * Behaviour is picked by `kind`, and `first` and `second` hold whatever that kind works on. Each
 * callback casts them to the types its kind expects, so building an instance with the wrong kind
 * or argument order fails with a ClassCastException at the first callback.
 */
public final class InstabugTaskHandler implements Job, ErrorListener, functions.Handler, Function, RealmList, observers.Observer, receivers.Receiver {
    /**
     * Must stay volatile. The double-checked locking in getInstance relies on it so that other
     * threads never see a half-built instance.
     */
    public static volatile InstabugTaskHandler instance;
    public final int kind;
    public Object first;
    public Object second;

    public InstabugTaskHandler(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onTaskStarted(int taskId, Binding callbacks, Payload task, Ack scheduler) {
        // A null pair means a binding was given but none of the registered entries matched it. The
        // event is then dropped and nothing is posted.
        Pair binding = pairWithIndex(taskId, callbacks);
        // Delivery goes through the connector's poster instead of running on the caller's thread.
        // The last argument tells the task which event this was: 0 started, 1 completed, 2
        // canceled.
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new PairTask(this, binding, task, scheduler, 0)
        );
    }

    @Override
    public void onTaskCompleted(int taskId, Binding callbacks, Payload task, Ack scheduler) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new PairTask(this, binding, task, scheduler, 1)
        );
    }

    @Override
    public void onTaskCanceled(int taskId, Binding callbacks, Payload task, Ack scheduler) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new PairTask(this, binding, task, scheduler, 2)
        );
    }

    @Override
    public void onTaskFailed(int taskId, Binding callbacks, Payload task, Ack scheduler, IOException architectureComponents, boolean isLifecycleEvent) {
        Pair binding = pairWithIndex(taskId, callbacks);
        // Failures use Event rather than PairTask because the exception and the lifecycle flag
        // travel with the task.
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new Event(this, binding, task, scheduler, architectureComponents, isLifecycleEvent, 1)
        );
    }

    @Override
    public void onCompleted() {
        int remaining = kind;
    }

    @Override
    public void onIoError(IOException throwable) {
        int remaining = kind;
    }

    @Override
    public void onTaskUpdated(int taskId, Binding callbacks, Ack scheduler) {
        Pair binding = pairWithIndex(taskId, callbacks);
        if (binding != null) ((Poster) ((Connector) second).poster).post(
                new Dispatch(this, binding, scheduler, 21)
        );
    }

    /**
     * Handles a value for the current kind. Kind 8 reports an error to the unit update handler,
     * kind 12 records download progress, and any other kind forwards a course event.
     */
    @Override
    public void accept(Object throwable) {
        int remaining = kind;
        switch (remaining) {
            case 8 -> {
                Throwable throwable1 = (Throwable) throwable;
                Intrinsics.checkNotNullParameter(throwable1, "throwable");
                ((UnitUpdateHandler) first).onResult.invoke(
                        (UnitUpdateJson) second,
                        new ThrowableWrapper(throwable1)
                );
            }
            case 12 -> {
                ActiveDownload activeDownload = (ActiveDownload) first;
                Integer num = (Integer) throwable;
                Intrinsics.checkNotNullParameter(num, "progress");
                // The phase is set to DOWNLOADING on every progress value, so a later phase is
                // overwritten if a progress tick still arrives.
                activeDownload.progress.setPhase(DownloadProgress$Phase.DOWNLOADING);
                ProgressState success = activeDownload.progress;
                int noScheduledPlanned = num;
                // The old current value moves to previous before the new one is stored. For
                // example, current 40 and a new value of 55 leave current 55 and previous 40.
                int attempInProgress = success.current;
                success.current = noScheduledPlanned;
                success.previous = attempInProgress;
                activeDownload.notifyStep((Step) second);
            }
            default -> {
                CourseEvent plan = (CourseEvent) throwable;
                Intrinsics.checkNotNullParameter(plan, "it");
                RefreshParams command = (RefreshParams) first;
                // The view model is stored on the params for every event. When there is no view
                // state, the event is not consumed.
                command.profileUseCase = (CourseViewModel) second;
                ActionConsumer test = command.viewState;
                if (test != null) test.consume(plan.value);
            }
        }
    }

    @Override
    public Object apply(Object input) {
        int remaining = kind;
        switch (remaining) {
            case 9 -> {
                Throwable error = (Throwable) input;
                Intrinsics.checkNotNullParameter(error, "error");
                UnitRepository repository = (UnitRepository) first;
                com.google.common.reflect.e_2.O(repository.log, "**** Error: Could not submit viewed unit updates.");
                String message = Texts.concat("Network error: ", error.toString(), ".");
                com.google.common.reflect.e_2.O(repository.log, message);
                UnitStore store = repository.store;
                List timings = (List) second;
                // Ids keep the order of the timings list, so position i in `ids` matches position
                // i in `timings`.
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(timings, 10));
                for (TimingInfo timing : (Iterable<TimingInfo>) timings) {
                    ids.add(Integer.valueOf(timing.getId()));
                }
                // The same `failed` list goes to the call and to the final mapper, so both work on
                // one instance.
                ArrayList failed = new ArrayList<>();
                ViewedUnitsCall call = new ViewedUnitsCall(store, ids, timings, failed, 0);
                SchedulerProvider provider = (SchedulerProvider) ((LazyValue) new KoinLazy(6).lazy).getValue();
                CallableWrapper callable = new CallableWrapper(14, call);
                Observable results = new CallableResults(2, callable);
                DefaultSchedulerProvider schedulers = (DefaultSchedulerProvider) provider;
                // Subscription and delivery both use the background scheduler. A concurrency of
                // Integer.MAX_VALUE places no limit on how many inner sources run at once.
                return results.runOn(schedulers.background())
                        .deliverOn(schedulers.background())
                        .flatMapWith(new ResultMapper(store, 6, timings), Integer.MAX_VALUE)
                        .map(new ListMapper(18, failed));
            }
            case 13 -> {
                Intrinsics.checkNotNullParameter((Done) input, "it");
                // The `true` argument is passed to the loader before its result is combined with
                // the query params.
                return RxUtils.combine(((ProfileViewModel) first).loader.load(true), (QueryParams) second);
            }
            case 15 -> {
                Profile profile = (Profile) input;
                Intrinsics.checkNotNullParameter(profile, "profile");
                MessageRepository repository = ((MessagesViewModel) first).repository;
                String query = (String) second;
                Intrinsics.checkNotNullParameter(query, "query");
                Observable results;
                // An empty query never reaches the network and yields an empty recipients result,
                // which still goes through the profile mapper.
                if (query.length() == 0) {
                    results = Observable.just(new MessageSearchRecipientsJson());
                } else {
                    MessageApi api = repository.api;
                    results = api.search(new SearchRequest(query, 2)).map(Mappers.recipients);
                }
                return results.map(new ProfileMapper(3, profile));
            }
            default -> {
                // Builds the fill-the-gaps page, putting a placeholder element in place of each gap
                FillGapsHelper helper = (FillGapsHelper) input;
                Intrinsics.checkNotNullParameter(helper, "fillGapsHelper");
                FillGapsViewModel viewModel = (FillGapsViewModel) first;
                viewModel.helper = helper;
                ArrayList gaps = helper.gaps;
                String question = (String) second;
                Intrinsics.checkNotNullParameter(gaps, "gaps");
                Application application = viewModel.application;
                Intrinsics.checkNotNullParameter(application, "context");
                ArticleHtmlRenderer renderer = viewModel.renderer;
                Intrinsics.checkNotNullParameter(renderer, "htmlConstants");
                String body = "";
                int start = 0;
                for (Gap gap : (ArrayList<Gap>) gaps) {
                    String label = gap.text;
                    // A gap with no text still gets a div, holding an empty span, so the gap count
                    // in the page matches the gap list.
                    if (label == null) {
                        label = "";
                    }
                    // The label goes into the HTML as it is, so any markup in it is rendered.
                    String gapHtml = Texts.concat("<div class=\"gapcomtalentlmsandroid emptycomtalentlmsandroid\" onClick=\"selectGapEl(this)\"><span>",
                            label, "</span></div>");
                    String before = question.substring(start, gap.start);
                    Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
                    body = body + before + gapHtml;
                    // The next slice starts at the end of this gap, so the gap's own characters
                    // are replaced by the div.
                    start = gap.end;
                }
                String rest = question.substring(start, question.length());
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                String content = a0_2.o(body, rest);
                // RTL decides the page direction, the side the arrow sits on and which margin is
                // wider. These values must change together.
                String direction = ViewUtilsBase.isRtl() ? "rtl" : "ltr";
                String head = HtmlHeader.headOf(renderer);
                String baseStyles = renderer.baseStyles();
                Appearance theme = renderer.theme;
                ThemeVariant variant = ThemeVariant.alternate;
                // The arrow image depends only on whether the theme equals the alternate variant.
                String arrowImage = Intrinsics.areEqual(theme, variant)
                        ? "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAB4AAAAPCAMAAADEZI+uAAAAAXNSR0IB2cksfwAAAAlwSFlzAAALEwAACxMBAJqcGAAAAE5QTFRF////////////////////////////AAAA////////////////////////////////////////////////////////////////////////LhZ/NAAAABp0Uk5TMH2KVgZEiQB0PAk7dzODeAFBNXU4C3sFQwJKd2YjAAAAYklEQVR4nHXJRxKAIBBE0UGBVsxZ739RE6Wk6c2vrkckMn45SaV5BQFUsHozSlYfNlXN6MNA06bVslGhv2r5apfSj/shpR9DjpOO9Gdg1pG6vAwiVJevswbq87YH6jMO8hUnX5oIuBCwSNAAAAAASUVORK5CYII=')"
                        : "url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAB4AAAAPCAYAAADzun+cAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAM9JREFUeNq81c0KAVEchvEzg3xl6aPIQiQ7N2LrIl2La5BSIgbZUGbkOfU/G03jzMfx1m+szBMz03hKqTkWaKn/bV3icIH+HMH7RxQrHYywwRldNF1HlfxSswN8TF1Hv8N6J9zRRsNVNC4cYocnJii7iMaFzW54Y5AzHhtNCodyw13RR73IaFLY7IiK/O2FRW3CensE6MgN5+WN2oYjietrPvsRtorahs309X6gh2qeaNrwC1t5zoeoZY2mDZsF8r1x1mie+fJWW2Y9wUeAAQA/MDAoBsXozQAAAABJRU5ErkJggg==')";
                String side;
                if (ViewUtilsBase.isRtl()) {
                    side = "left";
                } else {
                    side = "right";
                }
                // The span's margin runs top, right, bottom, left. In LTR that gives 2em on the
                // right and .4em on the left, so the wide margin sits on the same side as the
                // arrow. RTL swaps both.
                String startMargin = ViewUtilsBase.isRtl() ? ".4em" : "2em";
                String endMargin = !ViewUtilsBase.isRtl() ? ".4em" : "2em";
                int backgroundColor = Intrinsics.areEqual(renderer.theme, variant) ? 2131099781 : 2131100009;
                Context context = renderer.context;
                String backgroundHex = WireDecoder.toHexColor(ColorCompat.getColor(context, backgroundColor));
                String textHex = WireDecoder.toHexColor(ColorCompat.getColor(context, renderer.gapTextColor()));
                String pressedHex = WireDecoder.toHexColor(ColorCompat.getColor(context, Intrinsics.areEqual(renderer.theme, variant) ? 2131099782 : 2131100010));
                String emptyHex = WireDecoder.toHexColor(ColorCompat.getColor(context, Intrinsics.areEqual(renderer.theme, variant) ? 2131099781 : 2131100009));
                // The class names in this CSS must match the gap div built above and the page
                // script. Renaming one of them in only one place breaks styling or gap selection.
                StringBuilder builder = a0_2.x("\n        div.gapcomtalentlmsandroid {\n            position: static !important;\n            background: ",
                        backgroundHex, "\n                no-repeat ", side, " .4em center ");
                a0_2.F(builder, arrowImage,
                        " !important;\n            background-size: auto 4.5pt !important;\n            display: inline-block !important;\n            max-width: 100% !imporant;\n            margin:.3em 0 !important;\n            padding:0 !important;\n            text-overflow: ellipsis !important;\n            border-radius: 3pt;\n        }\n    \n        div.gapcomtalentlmsandroid span {\n            position: static !important;\n            font-family: Arimo!important\n            background: none !important;\n            color: ",
                        textHex,
                        " !important;\n            height: 2.2em !important;\n            padding: 0 !important;\n            margin: 0 ");
                a0_2.F(builder, startMargin, " 0 ", endMargin,
                        " !important;\n            line-height: 2em !important;\n            vertical-align: center !important;\n            min-width: 2.5em !important;\n        }\n    \n        div:focus.gapcomtalentlmsandroid, div:active.gapcomtalentlmsandroid {\n            background: ");
                a0_2.F(builder, pressedHex,
                        "\n            colors.questionFillTheGapsGapPressedBg.hexString)\n            no - repeat ",
                        side,
                        " .3e m center\n            url('data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAwAAAAXBAMAAADNSrOMAAAAAXNSR0IArs4c6QAAADBQTFRFAAAAACBAABw5CCc+ByRCCiVBCidBCiZBCiZBCiVBCiZACiZACiZACiZACiZACiZAfzmFLAAAAA90Uk5TAAgJISNLTn6BsbTc3vb3Vku+lgAAAGtJREFUCNdjYGBgDWAAAemNYKr+O4hkvv/XAEhx/v8/AUjF////lYGBcf///38UGNj/A0EDgy2IesIwH0T9YsAK1kPk/CAqOSD6mM6DTWHI////G1AN1///C8D2/XMA2/4D4pZDYIo1gYEBAKbdO8UkxWjMAAAAAElFTkSuQmCC') !important;\n        }\n    \n        div.gapcomtalentlmsandroid.emptycomtalentlmsandroid,\n        div.gapcomtalentlmsandroid.emptycomtalentlmsandroid span {\n            color: ");
                String gapStyles = a0_2.t(builder, emptyHex, "!important;\n        }\n    ");
                String extraStyles = renderer.extraStyles(application);
                StringBuilder page = a0_2.x("\n<!DOCTYPE html>\n<html dir=\"", direction, "\">\n<head>\n", head,
                        "\n<style>\n");
                a0_2.F(page, baseStyles,
                        "\n* {\n    overflow-wrap: break-all;\n    word-wrap: break-all;\n    -webkit-hyphens: auto;\n    hyphens: auto;\n}\nvideo, iframe {\n    max-width: 100% !important;\n    height:100% !important;\n    min-height:100% !important;\n    max-height:100% !important;\n    border: 0 !important;\n}\ndiv {\n    max-width:100% !important;\n}\n",
                        gapStyles, "\n");
                // The script numbers gaps in document order. That index is what Android.openGap
                // sends back and what selectGap and setGapContent take, so the page order must
                // match the gap list order.
                viewModel.html = AppUtils.wrapHtml(page.append(extraStyles)
                        .append("\n</style>\n</head>\n<body style=\"padding: 0!important; margin: 0 !important; width: 100% !important; max-width: 100% !important\">\n<script>\nvar gapsActive = true\nvar gaps = document.getElementsByClassName(\"gapcomtalentlmsandroid\");\nfunction deselectGaps() {\n    for (var i=0; i < gaps.length; i++) {\n        gaps[i].classList.remove(\"activecomtalentlmsandroid\");\n    }\n}\n\nfunction selectGapEl(el) {\n    if (!gapsActive) {\n        return;\n    }\n    el.classList.add(\"activecomtalentlmsandroid\");\n    for (var i=0; i < gaps.length; i++) {\n        if (gaps[i] == el) {\n            deselectGaps();\n            Android.openGap(JSON.stringify({gap: i}));\n            el.classList.add(\"activecomtalentlmsandroid\");\n            break;\n        }\n    }\n}\n\nfunction selectGap(index) {\n    if (!gapsActive || index < 0 || gaps.length <= index) {\n        return;\n    }\n\n    gaps[index].classList.add(\"activecomtalentlmsandroid\");\n}\n\nfunction setGapsActive(isActive) {\n    gapsActive = isActive\n}\n\nfunction setGapContent(index, content) {\n    if (index < 0 || gaps.length <= index) {\n        return;\n    }\n\n    var gap = gaps[index];\n    if (content == \"\") {\n        gap.classList.add(\"emptycomtalentlmsandroid\");\n    } else {\n        gap.classList.remove(\"emptycomtalentlmsandroid\")\n        var spans = gap.getElementsByTagName('span');\n        if (spans.length > 0) {\n            spans[0].innerHTML = content;\n        }\n    }\n}\n</script>\n<div style=\"height:20px\"></div>\n")
                        .append(content).append("\n<div style=\"height:20px\"></div>\n</body>\n</html>\n").toString());
                // Starts with one empty answer per gap when no answers exist yet
                if (viewModel.answerState.values().isEmpty()) {
                    FillGapsHelper current = viewModel.helper;
                    ArrayList currentGaps;
                    List list;
                    if (current != null && (currentGaps = current.gaps) != null) {
                        ArrayList answers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentGaps, 10));
                        list = answers;
                        int index = 0;
                        for (Gap gap : (ArrayList<Gap>) currentGaps) {
                            index++;
                            AnswerJson answer = new AnswerJson();
                            // Answer ids count from 1. The first gap gets "1", the second "2".
                            answer.id = String.valueOf(index);
                            answer.value = "";
                            answers.add(answer);
                        }
                    } else {
                        // With no helper or no gaps, the empty list is stored as the answers.
                        list = EmptyList.INSTANCE;
                    }
                    AnswersJson answersJson = new AnswersJson();
                    answersJson.setAnswers(list);
                    viewModel.setAnswers(answersJson);
                }
                return viewModel.html;
            }
        }
    }

    /**
     * The observable goes into `second` and the observer into `first`, the opposite of the
     * parameter order.
     */
    public InstabugTaskHandler(Object observable, int notifier, Object observer) {
        kind = notifier;
        second = observable;
        first = observer;
    }

    /**
     * Kind 17 sets up the class-id registry used by idFor, kind 19 the map used by
     * getUnmodifiableMap, and every other kind two Rects.
     */
    public InstabugTaskHandler(int reference) {
        this.kind = reference;
        switch (reference) {
            case 17 -> {
                first = new j$.util.concurrent.ConcurrentHashMap();
                second = new AtomicInteger(0);
            }
            case 19 -> {
                first = new HashMap();
            }
            default -> {
                first = new Rect();
                second = new Rect();
            }
        }
    }

    /**
     * The singleton keeps the application context, so it never holds on to the Context passed in.
     */
    public static final InstabugTaskHandler getInstance(Context instabugReferenceHolder) {
        Intrinsics.checkNotNullParameter(instabugReferenceHolder, "context");
        InstabugTaskHandler instabug = instance;
        if (instabug == null) {
            synchronized (InstabugTaskHandler.class) {
                // This is double-checked locking
                instabug = instance;
                if (instabug == null) {
                    Context context = instabugReferenceHolder.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
                    instabug = new InstabugTaskHandler(context);
                    instance = instabug;
                }
            }
        }
        return instabug;
    }

    /**
     * A null cursor gives an empty list. Attributes are loaded only when `first` is set; otherwise
     * each snapshot's attributes stay null.
     */
    public ArrayList<accounts.SessionSnapshot> readAppLaunches(FragmentBindingDelegate readableDatabase, Cursor cursor) {
        ArrayList<accounts.SessionSnapshot> appLaunches = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                accounts.SessionSnapshot appLaunch = new accounts.SessionSnapshot();
                long appLaunchId = cursor.getLong(cursor.getColumnIndex("app_launch_id"));
                appLaunch.id = appLaunchId;
                String snapshot = cursor.getString(cursor.getColumnIndex("name"));
                appLaunch.name = snapshot;
                snapshot = cursor.getString(cursor.getColumnIndex("screen_name"));
                appLaunch.screenName = snapshot;
                appLaunchId = cursor.getLong(cursor.getColumnIndex("start_time"));
                appLaunch.startTime = appLaunchId;
                appLaunchId = cursor.getLong(cursor.getColumnIndex("duration"));
                appLaunch.duration = appLaunchId;
                long sessionAttributeDao = ((accounts.SessionSnapshot) appLaunch).id;
                dispatchers.CallbackDispatcher appLaunches1 = (dispatchers.CallbackDispatcher) first;
                maps.ConfigSource cursor1 = null;
                if (appLaunches1 != null) {
                    cursor1 = new maps.ConfigSource();
                    // The query picks one launch's attributes by its id, and that attribute cursor
                    // is closed once all rows are read.
                    android.database.Cursor attribute = readableDatabase.rawQuery(
                            "select * from app_launch_attributes where app_launch_id = " + sessionAttributeDao,
                            null
                    );
                    if (attribute != null) {
                        while (attribute.moveToNext()) {
                            cursor1.put(
                                    attribute.getString(attribute.getColumnIndex("attribute_key")),
                                    attribute.getString(attribute.getColumnIndex("attribute_value"))
                            );
                        }
                        attribute.close();
                    }
                }
                ((accounts.SessionSnapshot) appLaunch).attributes = cursor1;
                appLaunches.add(appLaunch);
            }
        }
        return appLaunches;
    }

    /**
     * Kind 0. If the manifest meta-data cannot be read, `first` is null and so is the token in
     * `second`. Both failures are logged, not thrown.
     */
    public InstabugTaskHandler(Context initFeaturesCallback) {
        BaseBundle applicationInfo;
        int remaining = 0;
        this.kind = remaining;
        try {
            applicationInfo = initFeaturesCallback.getPackageManager().getApplicationInfo(
                            initFeaturesCallback.getPackageName(),
                            PackageManager.GET_META_DATA)
                    .metaData;
        } catch (Exception error) {
            Logger2.warn("Error while reading Android manifest config",
                    "IBG-Core", error);
            applicationInfo = null;
        }
        this.first = applicationInfo;
        BaseBundle bundle = (BaseBundle) this.first;
        String string = null;
        // The token is read only when meta-data exists. A missing key or a read error leaves
        // `second` null.
        if (bundle != null) try {
            string = bundle.getString("com.instabug.library.application_token");
        } catch (Exception nonceType) {
            Logger2.warn("Error while reading token from Android Manifest", "IBG-Core", nonceType);
        }
        this.second = string;
    }

    /**
     * Kind 1. Attaches a text watcher and installs an editable factory that is created once and
     * shared by every EditText handled here.
     */
    public InstabugTaskHandler(EditText editText) {
        kind = 1;
        first = editText;
        EditTextWatcher editTextWatcher = new EditTextWatcher(editText);
        second = editTextWatcher;
        editText.addTextChangedListener(editTextWatcher);
        if (EditableFactory.factory == null) {
            Object lock;
            lock = EditableFactory.lock;
            synchronized (lock) {
                // Checked again under the lock so that two threads racing here create the factory
                // only once.
                if (EditableFactory.factory == null) {
                    EditableFactory editableFactory = new EditableFactory();
                    try {
                        // A failed class lookup is ignored, and the factory is still installed
                        // without a watcher class.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable ignore) {
                    }
                    EditableFactory.factory = editableFactory;
                }
            }
        }
        editText.setEditableFactory(EditableFactory.factory);
    }

    /**
     * Gives each class name a stable number taken from a counter starting at 0. The first name
     * seen gets 0, the next 1.
     */
    public int idFor(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        ConcurrentHashMap<String, Integer> allCandidates = (j$.util.concurrent.ConcurrentHashMap<String, Integer>) first;
        String name = kClass.getName();
        Intrinsics.checkNotNull(name);
        Intrinsics.checkNotNullParameter(allCandidates, "<this>");
        Integer filtered = allCandidates.get(name);
        // Reads run without a lock, and the lock is taken only on a miss. The second lookup inside
        // the lock keeps two threads from using two counter values for the same name.
        if (filtered == null) {
            synchronized (allCandidates) {
                Integer leastRound = allCandidates.get(name);
                if (leastRound != null) {
                    filtered = leastRound;
                } else {
                    filtered = ((AtomicInteger) second).getAndIncrement();
                    allCandidates.putIfAbsent(name, filtered);
                }
            }
        }
        return filtered.intValue();
    }

    /**
     * The copy is made once, on the first call. Later changes to the HashMap in `first` are not
     * reflected in the returned map.
     */
    public synchronized Map getUnmodifiableMap() {
        if (second == null) {
            second = DesugarCollections.unmodifiableMap(new HashMap((HashMap) first));
        }
        return (Map) second;
    }

    @Override
    public Object run() {
        ReportStore store = (ReportStore) second;
        store.openDatabase();
        Long rowId;
        try {
            if (store.isDatabaseOpen()) {
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with a
                // clashing key replaces the existing one.
                rowId = ((SQLiteDatabase) store.database).insertWithOnConflict("non_fatal", null, ((NonFatalEntry) first).toContentValues(), 5);
            } else {
                store.reportError("DB insertion with on conflict replace failed");
                // -1 means no row was written, whether the database was closed or the insert
                // threw. OutOfMemoryError is caught too, so it is reported here and not passed up.
                rowId = -1L;
            }
        } catch (Exception e) {
            store.reportError(a0_2.u(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0,
                    "DB insertion with on conflict replace failed due to: ").append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        } catch (OutOfMemoryError e) {
            store.reportError(a0_2.v(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0,
                    "DB insertion with on conflict replace failed due to: ").append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        }
        return rowId;
    }

    public InstabugTaskHandler(int framesColors2, boolean enableTouchGestures) {
        this.kind = framesColors2;
    }

    public static H_2 fromList(List list) {
        // An empty list always returns the shared constant instead of a new instance.
        return list.isEmpty() ? H_2.c : new H_2(list);
    }

    private final void onPauseHook() {
    }

    private final void onResumeHook() {
    }

    private final void onStopHook() {
    }

    private final void onFirstFailure(IOException throwable) {
    }

    private final void onSecondFailure(IOException throwable) {
    }

    private final void onThirdFailure(IOException throwable) {
    }

    /**
     * Without a binding, returns the index shifted by the offset with a null binding. For example,
     * offset 3 and index 2 give 5. With a binding, the result is null unless a registered entry
     * has the same sequence.
     */
    public Pair pairWithIndex(int originalIndex, Binding resultCallbackAccessToken) {
        Bindings resultCallback = (Bindings) first;
        Binding arrayDeque = null;
        if (resultCallbackAccessToken != null) {
            for (Iterator it = resultCallback.entries.iterator(); it.hasNext(); ) {
                if (((Binding) it.next()).sequence == resultCallbackAccessToken.sequence) {
                    Object owner = resultCallback.owner;
                    int counter = Registry.counter;
                    arrayDeque = resultCallbackAccessToken.bind(
                            Pair.create(owner, resultCallbackAccessToken.key)
                    );
                    break;
                }
            }
            if (arrayDeque == null) return null;
        }
        return Pair.create(originalIndex + resultCallback.offset, arrayDeque);
    }

    /**
     * The result is re-dispatched on the holder's executor. Code 2 marks a failure and code 1 a
     * response.
     */
    @Override
    public void onFailure(Worker worker, Throwable throwable) {
        ((WorkerHolder) second).executor.execute(
                new Dispatch(this, (Job) first, throwable, 2)
        );
    }

    @Override
    public void onResponse(Worker worker, Result executorException) {
        ((WorkerHolder) second).executor.execute(
                new Dispatch(this, (Job) first, executorException, 1)
        );
    }

    @Override
    public void onSucceeded(Object PRNGFixes) {
        int remaining = kind;
        switch (remaining) {
            case 3 -> {
                InstabugLog.logDebug("IBG-CR", "Fatal hang attachments uploaded successfully");
                ShadowConfig hangConfig = ShadowConfig.instance;
                Context context = com.instabug.library.f_2.l();
                // The next upload starts only when a context is available; otherwise the job is
                // not uploaded.
                if (context != null) ((UploadHelper) first).upload(context, (UploadJob) second);
            }
            case 6 -> {
                RequestResponse attachmentRequestResponse = (RequestResponse) PRNGFixes;
                WireDecoder.logError("Uploading termination attachment succeeded");
                ReportStore multipartReportBuilder = (ReportStore) first;
                SessionEntity aTermination = (SessionEntity) second;
                multipartReportBuilder.onSucceeded(aTermination);
            }
            default -> {
                InstabugLog.logDebug("IBG-FR", "featureRequest synced successfully");
                com.instabug.library.util.threading.c_2.m(new RunnableTask(21, this));
            }
        }
    }

    @Override
    public void onFailed(Object throwable) {
        int remaining = kind;
        switch (remaining) {
            case 3 -> {
                Throwable throwable1 = (Throwable) throwable;
                Intrinsics.checkNotNullParameter(throwable1, "error");
                UploadJob attachmentsJobs = (UploadJob) second;
                // The hang's attachments are released before the error is logged, so they are
                // freed even though the upload failed.
                Appearance.release(attachmentsJobs.hang.attachments);
                InstabugLog.logError(
                        "IBG-CR",
                        "Something went wrong while uploading fatal hang attachments",
                        throwable1
                );
            }
            case 6 -> {
                Throwable throwable1 = (Throwable) throwable;
                // A null throwable still produces a log line, and the store's onFailed also
                // receives null.
                WireDecoder.logError(new StringBuilder("Uploading termination attachment failed with error ")
                        .append(throwable1 != null ? throwable1.getMessage() : null).toString());
                ((ReportStore) first).onFailed(throwable1);
            }
            default -> {
                Throwable throwable1 = (Throwable) throwable;
                MasterCard t = (MasterCard) first;
                InstabugLog.logError(
                        "IBG-FR",
                        "Something went wrong while sending featureRequest: " + t,
                        throwable1
                );
                com.instabug.library.util.threading.c_2.m(new FailureTask(this));
            }
        }
    }
}
