/*
 * Library branches of app.worker.MultiPurposeTask (an R8-merged class), moved here unchanged. Out of the build:
 * the real libraries are built. Media3 CEA-608/708 SEI caption reader, audio/video event posting, session
 * commands; kotlin-reflect method-signature registry and protobuf extension writer; CardView padding delegate;
 * Instabug ANR upload callbacks, rate limit, "Report a problem" prompt, feature events (accept kind 3), report
 * modifiers, custom-traces insert; and their constructors.
 */
package app.worker;

import app.sync.Dispatcher;
import sync.Providers;
import video.VideoEventRunnable;
import app.util.StringExtensions;
import session.CommandTarget;
import extractor.CaptionReader;
import extractor.TrackSink;
import extractor.TrackSinkProvider;
import session.model.StateSnapshot;
import mapping.EntityMapper;
import storage.MessageInteractor;
import app.sync.tasks.RealmInsertAction;
import app.attachments.UnitUpdateHandler;
import signature.MethodBuilder;
import signature.MethodInfo;
import signature.TypeInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import androidx.cardview.widget.CardView;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.commons.models.Incident;
import com.instabug.library.w_2;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloadTask;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;
import content.BranchContext;
import app.content.TestScoringUseCase;
import io.realm.a0_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import download.ProgressTracker;
import kotlin.Unit;
import kotlin.Pair;
import collections.CollectionUtils;
import collections.IterableExtensions;
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;
import media.MimeTypeUtil;
import media.TrackFormat;
import media.TrackFormatBuilder;
import media.VideoSize;
import org.json.JSONException;
import org.json.JSONObject;
import app.model.AccessStatus;
import domain.CompletionRuleStatus;
import domain.ContentEntry;
import domain.DependencyStatus;
import domain.DetailedStatus;
import domain.LimitStatus;
import domain.PrerequisiteStatus;
import domain.RestrictionStatus;
import domain.ScheduledStatus;
import domain.SequentialStatus;
import domain.StandardAccessStatus;
import branching.BranchResult;
import functions.ItemConsumer;
import functions.ItemFilter;
import functions.ItemMapper;
import kotlin.jvm.internal.Intrinsics;
import network.RequestCallback;
import concurrent.BackgroundTask;
import concurrent.ResultTask;
import plugins.ListenerCallback;
import logging.Logger;
import settings.CrashSettings;
import anr.AnrReport;
import locator.CrashServiceLocator;
import reports.IncidentReporter;
import reports.ReportAttributes;
import events.IncidentEvent;
import dispatch.IncidentEventTask;
import app.wiring.AnrDbHelper;
import handlers.AnrReportHandler;
import handlers.ResponseMapper;
import features.FeatureEvent;
import player.PlaybackSession;
import player.PlayerScreen;
import player.PlayerViewModel;
import progress.ProgressEmitter;
import actions.ActionCompletable;
import transactions.TaskAction;
import reactive.AsyncOperation;
import updates.UpdatesResponse;
import refresh.RefreshInteractor;
import outcomes.RefreshResult;
import navigation.BranchNavigator;
import presenters.BranchPresenter;
import util.ByteReader;
import util.Checks;
import ids.TrackIdGenerator;
import audio.AudioEventRunnable;
import decoder.DecoderStats;
import commands.SessionCommand;
import runners.CommandRunnable;
import failures.Failures;
import diagnostics.ResultLogger;
import registry.SignatureRegistry;
import builders.BuilderBlock;
import modifiers.ReportModifier;
import callables.ModifierCallable;
import insights.SessionInsights;
import helpers.UnitAccessStatusHelper;
import dialogs.DialogPresenter;
import ui.Dialogs;
import output.CodedWriter;
import lifecycle.LifecycleEvent;
import screens.ScreenPresenter;
import config.DisplayState;
import database.DatabaseHelper;
import traces.CustomTrace;
import prompts.BugReportingInvoker;
import reporting.ReportingState;
import listeners.CommandListener;
import errors.RateLimitedException;
import attributes.UserAttributeTask;

/**
 * Each method reads the shared fields kind, payload and context, whose real types depend on which
 * constructor or caller filled them, and casts them to the shape it expects; a method called on an
 * object built for another kind fails with a ClassCastException or works on the wrong data.
 */
final class MultiPurposeTaskLibrary {

    /**
     * Builds one kind-0 object on the first call and returns that same object afterwards; the
     * method is synchronized, so two threads calling it first at the same time cannot create two
     * objects.
     */
    public static synchronized MultiPurposeTask getInstance() {
        if (instance == null) {
            instance = new MultiPurposeTask(0);
        }
        return instance;
    }

    /**
     * Only kind 5 fills payload and context here, with a new Dispatcher and a CommandListener; any
     * other kind leaves both fields as they were.
     */
    public MultiPurposeTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                payload = new Dispatcher();
                context = new CommandListener(17);
                break;
        }
    }

    @Override
    public void onResponse(Object object_) throws JSONException {
        String response = (String) object_;
        if (response == null) {
            Logger.warn("IBG-CR", "null response, aborting...");
        } else {
            CrashSettings.getInstance().setLastRequestTime(0L);
            Logger.debug("IBG-CR", "ANR uploaded successfully");
            AnrReport report = (AnrReport) payload;
            report.temporaryServerToken = response;
            report.uploadState = 2;
            IncidentReporter reporter = (IncidentReporter) CrashServiceLocator.incidentReporter.getValue();
            ((ReportAttributes) CrashServiceLocator.reportAttributes.getValue()).getClass();
            String details = report.details;
            LinkedHashMap map = null;
            JSONObject object;
            String exception;
            // Message example: details {"error":{"exception":"Deadlock"}} yields "Deadlock"; null
            // details, no "error" object, or a missing exception (optString gives "") or a blank
            // one all fall back to the default ANR text on the next lines.
            if (details != null && (object = new JSONObject(details).optJSONObject("error")) != null) {
                exception = object.optString("exception");
            } else {
                exception = null;
            }
            if (exception == null || StringExtensions.isBlank(exception)) {
                exception = null;
            }
            String message = exception == null ? "Application Not Responding for at least 5000 ms." : exception;
            String token = report.temporaryServerToken;
            // The token was set from the non-null response just above, so this check passes on
            // this path.
            Intrinsics.checkNotNullExpressionValue(token, "temporaryServerToken");
            Incident.Type type = report.type;
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String typeName;
            // NonFatalCrash becomes "Non-Fatal" and FatalCrash becomes "Crash"; any other type is
            // sent under its enum constant name.
            switch (type) {
                case NonFatalCrash:
                    typeName = "Non-Fatal";
                    break;
                case FatalCrash:
                    typeName = "Crash";
                    break;
                default:
                    typeName = type.name();
                    break;
            }
            StateSnapshot state = report.state;
            // With no state snapshot on the report, the event carries null attributes.
            LinkedHashMap attributes = state != null ? ReportAttributes.fromState(state) : map;
            IncidentEvent event = new IncidentEvent(token, "ANRError", typeName, message, attributes);
            reporter.getClass();
            com.instabug.library.util.threading.c_2.k(new IncidentEventTask(18, event));
            // The same token and state 2 set on the in-memory report are written to the row keyed
            // by report.id, so the stored copy matches before finishUpload runs.
            ContentValues values = new ContentValues();
            values.put("temporary_server_token", response);
            values.put("anr_upload_state", Integer.valueOf(2));
            AnrDbHelper.update(report.id, values);
            AnrReportHandler.finishUpload(report);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * Reads the header of a caption payload and returns unless all three fields equal 434,
     * 1195456820 and 3; only then is the rest of the buffer handed to CaptionReader with the
     * outputs that configureCaptionTracks stored in context. Before that setup, the array entries
     * are still null.
     */
    public void readMetadata(long timeUs, ByteReader data) {
        // With fewer than nine bytes left the method returns before reading anything, so the
        // reader's position is unchanged.
        if (data.bytesLeft() < 9) {
            return;
        }
        int userDataSize = data.readInt();
        int userIdentifier = data.readInt();
        int userDataTypeCode = data.readUnsignedByte();
        TrackSink[] outputs;

        // On a mismatch the nine header bytes have already been read, so the reader is left past
        // them.
        if (userDataSize != 434 || userIdentifier != 1195456820 || userDataTypeCode != 3) {
            return;
        }

        outputs = (TrackSink[]) this.context;
        CaptionReader.consume(timeUs, data, outputs);
    }

    /**
     * For each caption format in payload, asks the provider for a track of type 3 under a fresh
     * id, builds a copy of the format and stores the output in context at the same index. The loop
     * bound is the context array length, which the kind-17 constructor sets to the list size, so
     * indexes line up.
     */
    public void configureCaptionTracks(TrackSinkProvider extractorOutput, TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < ((TrackSink[]) this.context).length; i++) {
            // A new id is generated for every track before it is read on the following lines, so
            // no two tracks share one.
            trackIdGenerator.generateNewId();
            trackIdGenerator.checkInitialized();

            TrackSink output = extractorOutput.track(trackIdGenerator.trackId, 3);
            TrackFormat format = ((List<TrackFormat>) payload).get(i);

            String closedCaptionMimeType = format.sampleMimeType;
            // Only the two CEA caption types pass; any other type, including a null one, fails
            // Checks.check with that message, since the literals are on the left of equals.
            boolean mp4 = "application/cea-608".equals(closedCaptionMimeType)
                    || "application/cea-708".equals(closedCaptionMimeType);
            Checks.check("Invalid closed caption MIME type provided: " + closedCaptionMimeType, mp4);

            TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
            trackIdGenerator.checkInitialized();
            // The copy takes the generated id and a normalized MIME type in place of the source's
            // own, and keeps the source's selection flags, language, accessibility channel and
            // initialization data.
            formatBuilder.id = (String) trackIdGenerator.formatId;
            formatBuilder.sampleMimeType = MimeTypeUtil.normalize(closedCaptionMimeType);
            formatBuilder.selectionFlags = format.selectionFlags;
            formatBuilder.language = format.language;
            formatBuilder.accessibilityChannel = format.accessibilityChannel;
            formatBuilder.initializationData = format.initializationData;
            format = new TrackFormat(formatBuilder);

            // The output receives its format before it is stored for readMetadata to write into.
            output.format(format);
            ((TrackSink[]) context)[i] = output;
        }
    }

    /**
     * Posts an AudioEventRunnable of kind 1 to the Handler held in payload, so the listener runs
     * on that handler's thread; with no handler the event is dropped.
     */
    public void notifyListener(DecoderStats audioSink) {
        synchronized (audioSink) {
            // Do nothing.
        }
        Handler eventHandler = (Handler) payload;
        if (eventHandler != null) {
            eventHandler.post(new AudioEventRunnable(this, audioSink, 1));
        }
    }

    /**
     * While the dispatcher has no target, each call's whole command array is appended as one
     * element to the pending list; once a target exists, the array is posted to the target's
     * handler instead.
     */
    public void enqueueCommands(SessionCommand... commands) {
        Intrinsics.checkNotNullParameter(commands, "commands");
        Dispatcher dispatcher = (Dispatcher) payload;
        dispatcher.getClass();
        CommandTarget target = (CommandTarget) dispatcher.target;
        if (target == null) {
            ((ArrayList) dispatcher.pending).add(commands);
        } else {
            ((Handler) target.handler).post(new CommandRunnable(target, 28, commands));
        }
    }

    /**
     * Waits in order on each Future that prepareReports added to context. The first one that fails
     * stops the loop, and its throwable is wrapped and logged at level 6. Locking on this keeps it
     * from interleaving with prepareReports.
     */
    public void finalizeReports() {
        synchronized (this) {
            Object result;
            try {
                for (Future future : (ArrayList<Future>) this.context) {
                    future.get();
                }
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = Failures.create(th);
            }
            ResultLogger.log(6, result, "Error while finalizing ReportModifier.", null);
        }
    }

    @Override
    public void onError(Object object_) {
        Throwable throwable = (Throwable) object_;
        if (throwable instanceof RateLimitedException) {
            RateLimitedException exception = (RateLimitedException) throwable;
            CrashSettings.getInstance().setLimitedUntil(exception.limitedUntil);
            Logger.debug("IBG-CR", "You've reached the maximum number of requests in Crashes. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits");
            AnrReport report = (AnrReport) payload;
            AnrReportHandler.handleRateLimit((Context) this.context, report);
        } else {
            Logger.debug("IBG-CR", "Something went wrong while uploading ANR, " + throwable.getMessage());
        }
    }

    @Override
    public boolean handleResult(Object object_) {
        // The event is only checked for null and is otherwise unused.
        Intrinsics.checkNotNullParameter((LifecycleEvent) object_, "it");

        ScreenPresenter presenter = (ScreenPresenter) payload;
        Integer num = presenter.lastStateId;
        if (num != null) {
            DisplayState appState = (DisplayState) this.context;
            int e = appState.stateId;
            if (num == null || num.intValue() != e) {
                return false;
            }
        }
        presenter.lastStateId = ((DisplayState) this.context).stateId;
        return true;
    }

    /**
     * Runs the caller's block on a MethodBuilder, then builds a JVM descriptor from the parameter
     * type strings and the return type. It stores a MethodInfo of their TypeInfo values in the
     * registry map under the key internal class name, a dot, and the descriptor; a later call with
     * the same key replaces the earlier entry.
     */
    public void recordMethodSignature(String className, BuilderBlock hashCriteria) {
        SignatureRegistry registry = (SignatureRegistry) this.context;
        Map signatures = (LinkedHashMap) registry.signatures;
        MethodBuilder compositeCriteria = new MethodBuilder(this, className);
        hashCriteria.run(compositeCriteria);

        ArrayList params = compositeCriteria.parameters;
        // Both lists are presized to the parameter count and filled in parameter order, so
        // descriptor strings and TypeInfo values match position by position.
        ArrayList params_ = new ArrayList<>(CollectionUtils.sizeOrDefault(params));
        for (Iterator it2 = params.iterator(); it2.hasNext();) {
            Pair pair = (Pair) it2.next();
            params_.add((String) pair.getFirst());
        }
        String ret_ = (String) compositeCriteria.returnType.first;
        String name = compositeCriteria.name;
        Intrinsics.checkNotNullParameter(ret_, "ret");
        StringBuilder descriptorBuilder = new StringBuilder();
        descriptorBuilder.append(name + '(' + IterableExtensions.joinToString(params_, "", null, null, s_2.b, 30) + ')');
        // A return type longer than one character is wrapped as an object type: "java/lang/String"
        // becomes "Ljava/lang/String;", while "V" stays "V"; a one-character class name would be
        // taken as a primitive.
        descriptorBuilder.append(ret_.length() > 1 ? "L" + ret_ + ";" : ret_);
        String jvmDescriptor = descriptorBuilder.toString();
        String internalClassName = (String) this.payload;
        Intrinsics.checkNotNullParameter(internalClassName, "internalName");
        Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
        String data = internalClassName + "." + jvmDescriptor;
        TypeInfo ret = (TypeInfo) compositeCriteria.returnType.second;
        ArrayList params2 = new ArrayList<>(CollectionUtils.sizeOrDefault(params));
        for (Iterator it3 = params.iterator(); it3.hasNext();) {
            Pair pair = (Pair) it3.next();
            params2.add((TypeInfo) pair.getSecond());
        }
        signatures.put(data, new MethodInfo(ret, params2));
    }

    /**
     * For each ReportModifier in the payload list, submits a ModifierCallable (kind 6 for modifier
     * type 0, kind 7 for any other type) and keeps the Future in context for finalizeReports.
     * Entries of other types are skipped. A throw stops the loop, keeps the futures already added,
     * and is logged at level 6.
     */
    public void prepareReports(StateSnapshot stateSnapshot, SessionInsights insights) {
        Intrinsics.checkNotNullParameter(stateSnapshot, "state");
        synchronized (this) {
            Object result;
            try {
                for (Object obj : ((ArrayList) this.payload)) {
                    if ((obj instanceof ReportModifier)) {
                        ReportModifier modifier = (ReportModifier) obj;
                        ArrayList futures = (ArrayList) this.context;
                        switch (modifier.type) {
                            case 0:
                                Intrinsics.checkNotNullParameter(stateSnapshot, "report");
                                futures.add(modifier.submit(new ModifierCallable(modifier, insights, stateSnapshot, 6)));
                                break;
                            default:
                                Intrinsics.checkNotNullParameter(stateSnapshot, "report");
                                futures.add(modifier.submit(new ModifierCallable(modifier, insights, stateSnapshot, 7)));
                                break;
                        }
                    }
                }
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = Failures.create(th);
            }
            ResultLogger.log(6, result, "Error while preparing ReportModifier.", null);
        }
    }

    /**
     * Same pattern as notifyListener: a VideoEventRunnable of kind 4 goes to the payload Handler,
     * and the event is dropped when there is no handler.
     */
    public void postMediaFormat(VideoSize format) {
        Handler eventHandler = (Handler) payload;
        if (eventHandler != null) {
            eventHandler.post(new VideoEventRunnable(this, 4, format));
        }
    }

    /**
     * Writes extension entries from the current one held in context and stops before the first
     * entry whose field number is at or above i, or when entries run out. Example: numbers 3, 7
     * and 12 with i of 10 write 3 and 7 and leave 12 in context, so a later call with i of 20
     * resumes at 12.
     */
    public void writeFields(int i, CodedWriter codedOutputStream) {
        while (true) {
            Map.Entry entry = (Map.Entry) this.context;
            if (entry == null || ((kotlin.reflect.jvm.internal.impl.protobuf.o_2) entry.getKey()).a >= i) {
                return;
            }

            kotlin.reflect.jvm.internal.impl.protobuf.o_2 extension = (kotlin.reflect.jvm.internal.impl.protobuf.o_2) ((Map.Entry) this.context).getKey();
            Object value = ((Map.Entry) this.context).getValue();
            kotlin.reflect.jvm.internal.impl.protobuf.j_2 fieldSet = kotlin.reflect.jvm.internal.impl.protobuf.j_2.c;

            WireFormat.FieldType type = extension.b;
            boolean isRepeated = extension.c;
            int number = extension.a;
            // Each element of a repeated field gets its own tag. Group values sit between tags of
            // wire types 3 and 4, the protobuf start-group and end-group types; other values use
            // their type's wire type and go through j_2.k.
            if (isRepeated) {
                List list = (List) value;

                for (Object element : list) {
                    if (type == WireFormat.FieldType.GROUP) {
                        codedOutputStream.writeTag(number, 3);
                        ((kotlin.reflect.jvm.internal.impl.protobuf.b_2) element).g(codedOutputStream);
                        codedOutputStream.writeTag(number, 4);
                    } else {
                        codedOutputStream.writeTag(number, type.getWireType());
                        kotlin.reflect.jvm.internal.impl.protobuf.j_2.k(codedOutputStream, type, element);
                    }
                }
            } else if (type == WireFormat.FieldType.GROUP) {
                kotlin.reflect.jvm.internal.impl.protobuf.b_2 component = (kotlin.reflect.jvm.internal.impl.protobuf.b_2) value;
                codedOutputStream.writeTag(number, 3);
                component.g(codedOutputStream);
                codedOutputStream.writeTag(number, 4);
            } else {
                codedOutputStream.writeTag(number, type.getWireType());
                kotlin.reflect.jvm.internal.impl.protobuf.j_2.k(codedOutputStream, type, value);
            }

            // The cursor advances only after an entry is written; an exhausted iterator sets
            // context to null, which makes this and any later call return at once.
            Iterator iterator = (Iterator) this.payload;
            if (iterator.hasNext()) {
                this.context = iterator.next();
            } else {
                this.context = null;
            }
        }
    }

    /**
     * Keeps the requested padding in cardView.d unchanged and passes CardView.a each side plus the
     * matching side of cardView.c. Example: a request of (8, 8, 8, 8) with c of (2, 3, 2, 3)
     * passes (10, 11, 10, 11).
     */
    public void setCardPadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.context;
        cardView.d.set(i, i2, i3, i4);
        Rect rect = cardView.c;
        CardView.a(cardView, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }

    @Override
    public void onException(IOException iOException) {
    }

    @Override
    public void onInvoke(Uri uri, String... options) {
        Logger.debug("IBG-BR", "[BugReportingPromptItem#onInvoke] Invoking ...");
        BugReportingInvoker invoker = (BugReportingInvoker) context;
        Context appContext = (Context) payload;
        invoker.getClass();
        Logger.debug("IBG-BR", "[BugReportingPromptItem#invoke] invoking...");
        ReportingState.reset();
        Logger.verbose("IBG-BR", "Handle invocation request new bug");
        com.google.common.reflect.e_2.k(uri);
        if (com.instabug.bug.n_2.e().a_3 != null) {
            com.instabug.bug.n_2.e().a_3.v = new ArrayList<>();
            com.instabug.bug.n_2.e().a_3.c("Report a problem");
            for (String option : options) {
                com.instabug.bug.n_2.e().a_3.c(option);
            }
        }
        com.google.common.reflect.e_2.l();
        appContext.startActivity(InstabugDialogActivity.K(appContext, null, null, null, true));
        Intent intent = new Intent(appContext, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 162);
        intent.setFlags(268435456);
        intent.addFlags(65536);
        appContext.startActivity(intent);
    }

    @Override
    public void run() {
        // The attribute task, with key from payload and value from context, is submitted to the
        // "user-actions-executor" executor only when f_2.d() is non-null; the debug log runs
        // either way.
        if (com.instabug.library.f_2.d() != null) {
            String key = (String) payload;
            String value = (String) context;
            w_2 pluginCallback = (w_2) com.instabug.library.f_2.d().b_3;
            pluginCallback.getClass();
            com.instabug.library.util.threading.c_2.h("user-actions-executor")
                    .execute(new UserAttributeTask(15, key, value, false));
        }
        Logger.debug("IBG-Core", "setUserAttribute");
    }

    @Override
    public Object execute() {
        DatabaseHelper dbHelper = (DatabaseHelper) this.context;
        dbHelper.open();

        try {
            if (dbHelper.isReady()) {
                return ((SQLiteDatabase) dbHelper.database).insertOrThrow("diagnostics_custom_traces",
                        null, ((CustomTrace) payload).toContentValues());
            } else {
                dbHelper.logError("DB insertion failed, database not initialized");
                return -1L;
            }
        } catch (Exception e) {
            dbHelper.logError(a0_2.u(e, new StringBuilder("DB insertion failed: "), e, 0, "DB insertion failed due to: ")
                    .append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
            return -1L;
        } catch (OutOfMemoryError oom) {
            dbHelper.logError(a0_2.v(oom, new StringBuilder("DB insertion failed: "), oom, 0, "DB insertion failed due to: ")
                    .append(oom.getMessage()).append(Arrays.toString(oom.getStackTrace())).toString());
            return -1L;
        }
    }

    // Constructors
    public MultiPurposeTask(ArrayList value) {
        // Kind 15: payload is the modifier list that prepareReports walks, and context starts as
        // an empty future list for finalizeReports.
        kind = 15;
        payload = value;
        context = new ArrayList<>();
    }

    /**
     * Kind 17: the output array has one slot per caption format, and its slots stay null until
     * configureCaptionTracks fills them.
     */
    public MultiPurposeTask(List value) {
        kind = 17;
        payload = value;
        context = new TrackSink[value.size()];
    }

    /**
     * Kind 9: context holds the registry and payload the internal class name, as
     * recordMethodSignature reads them.
     */
    public MultiPurposeTask(SignatureRegistry handler, String value) {
        kind = 9;
        Intrinsics.checkNotNullParameter(value, "className");
        context = handler;
        payload = value;
    }

    /**
     * Kind 16: payload keeps the entry iterator and context the first entry, the cursor
     * writeFields starts from; with an empty map, context is not assigned here.
     */
    public MultiPurposeTask(kotlin.reflect.jvm.internal.impl.protobuf.n_2 iterator) {
        kind = 16;
        kotlin.reflect.jvm.internal.impl.protobuf.j_2 field = iterator.a;
        field.getClass();
        Iterator entryIterator = ((kotlin.reflect.jvm.internal.impl.protobuf.J_2) field.a.entrySet()).iterator();
        payload = entryIterator;
        if (entryIterator.hasNext()) {
            context = (Map.Entry) entryIterator.next();
        }
    }

    /**
     * Kind 18: the card is kept in context for setCardPadding.
     */
    public MultiPurposeTask(CardView context) {
        kind = 18;
        this.context = context;
    }

    public void accept(Object object_) {
        // Only kind 3 acts: when the event key equals payload, ignoring case, the event value is
        // copied into context's b_3; every other kind ignores the call.
        switch (this.kind) {
            case 3: {
                FeatureEvent model = (FeatureEvent) object_;
                if (((String) payload).equalsIgnoreCase(model.key)) {
                    ((com.instabug.featuresrequest.ui.custom.o_2) this.context).b_3 = model.value;
                }
                break;
            }
        }
    }
}
