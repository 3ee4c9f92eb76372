/*
 * Implements a one-argument Kotlin function whose behaviour is picked by the label field, so a
 * single class serves fourteen unrelated callbacks. Each branch casts the argument and the two
 * captured objects, receiver and captured, to the types that branch needs and never changes them.
 * Labels 3 and 4 form a session-trace pipeline: label 3 turns a session directory and start time
 * into an L4.v_2 or L4.w_2, and label 4 takes an L4.w_2 and tries to build an incident from the
 * trace found in that directory. Labels 7 to 12 resolve names, classes and annotation rules for
 * the Kotlin reflection types they are given, label 6 builds an upload request, and the rest
 * forward their argument to a captured object.
 */
package app.anr;

import Ad.I_2;

import C9.B_2;
import C9.D_2;
import C9.h_2;
import C9.o_2;
import C9.s_2;
import C9.t_2;

import Mf.P_2;

import Pf.F_2;
import Pf.O_2;

import android.app.ApplicationExitInfo;
import android.content.Context;

import com.instabug.library.model.Attachment;
import com.instabug.library.networkv2.RequestResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.NoWhenBranchMatchedException;

/**
 * Only one object is kept per invocation target, so the branch selector and both captures must be
 * given together at construction and stay fixed.
 */
public final class AnrLambda
        extends Lambda implements Function1 {

    /**
     * Branch selector read by invoke; values 0 to 12 have their own branch and any other value,
     * such as 13 or -1, falls into the default branch.
     */
    public final int label;

    /**
     * First captured object; its type depends on label, for example a Context for label 3 but an
     * L4.h_2 for label 4, so a wrong pairing of label and captures only fails with a
     * ClassCastException inside invoke.
     */
    public final Object receiver;
    /**
     * Second captured object, cast per label in the same way as receiver.
     */
    public final Object captured;

    /**
     * Fixes label to 3 and stores the Context as receiver and the LongRef as captured, matching
     * the casts in case 3; the handler argument is not stored.
     */
    public AnrLambda(L4.h_2 handler, Context context, Ref.LongRef threshold) {
        super(1);
        this.label = 3;
        this.receiver = context;
        this.captured = threshold;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared result locals start at false or null so that any branch that finds nothing, such
        // as case 4 without a trace file or case 8 with an unknown name, returns that default.
        boolean applicable = false;
        String audioDuration = null;
        Long incidentTime = null;
        Object value = null;
        switch (this.label) {
            case 0: {
                D_2 metadata = (D_2) obj;
                Intrinsics.checkNotNullParameter(metadata, "metadata");
                // The metadata's a field is both sent inside a new t_2 event to the receiver and
                // then passed to the captured object's c method, in that order.
                String id = metadata.a;
                t_2 event = new t_2(id, 0);
                ((B_2) this.receiver).a(event);
                ((s_2) this.captured).c(id);
                return Unit.INSTANCE;
            }
            case 1: {
                Q8.e_2 session = (Q8.e_2) obj;
                Intrinsics.checkNotNullParameter(session, "session");
                // The session's b field is the key into the captured map; a missing entry counts
                // as not finished, just like an entry whose d field is still "RUNNING".
                D_2 metadata = (D_2) ((LinkedHashMap) this.receiver).get(session.b);
                boolean finished;
                if (metadata != null) {
                    ((h_2) this.captured).getClass();
                    if (!metadata.d.equals("RUNNING")) {
                        finished = true;
                    } else {
                        finished = false;
                    }
                } else {
                    finished = false;
                }
                // Boxed to a Boolean because invoke returns Object.
                return finished;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                ((Fg.c_2) this.receiver).c.removeCallbacks((o_2) this.captured);
                return Unit.INSTANCE;
            }
            case 3: {
                // The pair carries the session directory first and its start time second; the
                // start time may be null and is only checked where it is needed.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "dirAndStartTime");
                Context context = (Context) this.receiver;
                // The threshold is read once from the LongRef at call time, so later changes to
                // the ref do not affect this run.
                long threshold = ((Ref.LongRef) this.captured).a;
                Object dirValue = pair.getFirst();
                File sessionDir = (File) dirValue;
                Object startValue = pair.getSecond();
                Long startTime = (Long) startValue;
                Object baselineSearch;
                try {
                    Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
                    // The search is two levels deep: the first child of the session directory
                    // accepted by filter L4.a_2(2), then the first file inside it accepted by
                    // filter L4.a_2(0); a null listFiles result at either level yields null
                    // instead of an exception.
                    File[] dirs = sessionDir.listFiles(new L4.a_2(2));
                    File dir;
                    if (dirs != null) {
                        dir = (File) ArraysKt.firstOrNull(dirs);
                    } else {
                        dir = null;
                    }
                    if (dir != null) {
                        File[] baselines = dir.listFiles(new L4.a_2(0));
                        if (baselines != null) {
                            baselineSearch = (File) ArraysKt.firstOrNull(baselines);
                        } else {
                            baselineSearch = null;
                        }
                    } else {
                        baselineSearch = null;
                    }
                } catch (Throwable th) {
                    // Any exception during the search is stored as a Result.Failure instead of
                    // propagating, and the combined value goes to na.a_2.b0 with a null default
                    // and a log message.
                    baselineSearch = ResultKt.createFailure(th);
                }
                File baselineFile = (File) na.a_2.b0(baselineSearch, null, "ANRs-V2 -> Error while searching for baseline file");
                L4.x_2 outcome;
                // Without a baseline file no validation is attempted and the outcome is an L4.v_2
                // carrying only the start time; a null start time here throws
                // IllegalArgumentException straight out of invoke.
                if (baselineFile == null) {
                    if (startTime == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    long start = startTime.longValue();
                    outcome = new L4.v_2(start, null);
                } else {
                    Object validation;
                    try {
                        if (startTime == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        long start = startTime.longValue();
                        // Exit infos are requested for the window from the session start until
                        // now, and the list in their c field is logged before it is searched.
                        Object exitInfos = S5.c_2.a(context, start, System.currentTimeMillis()).c;
                        na.a_2.n0("ANRs-V2 -> Reasonable Info for session " + sessionDir.getName()
                                + " " + exitInfos);
                        // Iteration starts at the end of the list and stops at the first element
                        // whose b is below the threshold; with b values 10, 20, 30 and a threshold
                        // of 25 the loop skips 30 and picks 20.
                        ListIterator iterator = ((List) exitInfos).listIterator(((List) exitInfos).size());
                        // Latest exit info recorded before the threshold
                        Object candidate = null;
                        while (iterator.hasPrevious()) {
                            Object previous = iterator.previous();
                            if (((S5.e_2) previous).b < threshold) {
                                candidate = previous;
                                break;
                            }
                        }
                        S5.e_2 prominent = (S5.e_2) candidate;
                        na.a_2.n0("ANRs-V2 -> Prominent info for session "
                                + sessionDir.getName() + " " + prominent);
                        S5.e_2 incident = prominent;
                        if (incident != null) {
                            // A candidate is kept only when its a field equals 6; any other value
                            // is handled like no candidate, which leads to the no-incident path
                            // below.
                            if (incident.a != 6) {
                                incident = null;
                            }
                        }
                        if (incident != null) {
                            // The trace stream comes from the ApplicationExitInfo held in the
                            // candidate's d.c field and may be null.
                            InputStream traceInputStream = ((ApplicationExitInfo) incident.d.c)
                                    .getTraceInputStream();
                            Unit copied = null;
                            // Copy the system trace over the baseline file, closing both streams
                            if (traceInputStream != null) {
                                try {
                                    FileOutputStream stream = new FileOutputStream(baselineFile);
                                    try {
                                        Ef.C_2.j(traceInputStream, stream, 8192);
                                    } catch (Throwable copyError) {
                                        // If copying fails, G3.c_2.J receives the output stream
                                        // together with the error, and the outer catch does the
                                        // same for the input stream before rethrowing, so the
                                        // error ends in the validation failure below while
                                        // incidentTime is still null.
                                        G3.c_2.J(stream, copyError);
                                        throw copyError;
                                    }
                                    G3.c_2.J(stream, null);
                                } catch (Throwable streamError) {
                                    G3.c_2.J(traceInputStream, streamError);
                                    throw streamError;
                                }
                                // On success both streams are passed to G3.c_2.J with a null
                                // error, output first, then input.
                                G3.c_2.J(traceInputStream, null);
                                copied = Unit.INSTANCE;
                            }
                            // A null trace stream drops the candidate, so the session follows the
                            // no-incident path and the baseline is passed with "trace-mig.txt".
                            if (copied == null) {
                                incident = null;
                            }
                        }
                        if (incident != null) {
                            incidentTime = incident.b;
                            na.a_2.n0("ANRs-V2 -> An incident detected for session "
                                    + sessionDir.getName());
                            // On the incident path the baseline file is passed to Cg.p_2.D with
                            // "trace-vld.txt", while the no-incident and failure paths use
                            // "trace-mig.txt".
                            Cg.p_2.D(baselineFile, "trace-vld.txt");
                            File incidentDir = (File) dirValue;
                            if (startValue == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            long incidentStart = ((Number) startValue).longValue();
                            // The third L4.w_2 argument is false only when the candidate's c
                            // equals 100; for example c of 100 gives false and c of 200 gives
                            // true.
                            boolean importance100 = incident.c == 100;
                            validation = new L4.w_2(incidentDir, incidentStart, !importance100, incidentTime);
                        } else {
                            na.a_2.n0("ANRs-V2 -> No incidents detected for session "
                                    + sessionDir.getName());
                            Cg.p_2.D(baselineFile, "trace-mig.txt");
                            long migratedStart = startTime;
                            validation = new L4.v_2(migratedStart, null);
                        }
                    } catch (Throwable th) {
                        // Every failure inside the validation block, including a null start time
                        // at the check above, becomes a Result.Failure instead of leaving the
                        // method.
                        validation = ResultKt.createFailure(th);
                    }
                    na.a_2.t0(validation, "ANRs-V2 -> Couldn't validate session", false);
                    // A failed validation also sends the baseline to Cg.p_2.D with
                    // "trace-mig.txt".
                    if ((validation instanceof Result.Failure ? ((Result.Failure) validation).exception : null) != null) {
                        Cg.p_2.D(baselineFile, "trace-mig.txt");
                    }
                    // The start time is checked again outside the try, so a null start time that
                    // was caught as a failure above still ends in an IllegalArgumentException from
                    // invoke.
                    if (startTime == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    long start = startTime.longValue();
                    L4.v_2 fallback = new L4.v_2(start, incidentTime);
                    // On failure the outcome falls back to an L4.v_2 with the start time and
                    // incidentTime, which is non-null only if the failure came after incidentTime
                    // was set, for example when startValue is null at the check after logging the
                    // incident.
                    outcome = (L4.x_2) (validation instanceof Result.Failure ? fallback : validation);
                }
                return outcome;
            }
            case 4: {
                L4.w_2 validated = (L4.w_2) obj;
                Intrinsics.checkNotNullParameter(validated, "result");
                Context context = (Context) this.captured;
                L4.h_2 handler = (L4.h_2) this.receiver;
                File sessionDir = validated.a;
                Object traceSearch;
                try {
                    Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
                    // Same two-level search as case 3 but the inner filter is L4.a_2(1), so it
                    // looks for a different file in the same subdirectory.
                    File[] dirs = sessionDir.listFiles(new L4.a_2(2));
                    File dir;
                    if (dirs != null) {
                        dir = (File) ArraysKt.firstOrNull(dirs);
                    } else {
                        dir = null;
                    }
                    if (dir != null) {
                        File[] traces = dir.listFiles(new L4.a_2(1));
                        if (traces != null) {
                            traceSearch = (File) ArraysKt.firstOrNull(traces);
                        } else {
                            traceSearch = null;
                        }
                    } else {
                        traceSearch = null;
                    }
                } catch (Throwable th) {
                    traceSearch = ResultKt.createFailure(th);
                }
                // With no trace file, or a failed search, the branch returns null without building
                // anything.
                File traceFile = (File) na.a_2.b0(traceSearch, null, "ANRs-V2 -> Error while searching for validated trace file");
                if (traceFile != null) {
                    L4.n_2 config = handler.c;
                    boolean background = validated.c;
                    // The flag read from the validated result picks the setting that must be on:
                    // the config's a() when the flag is true, otherwise b() on its b field; if
                    // that setting is off the result is null.
                    if (background && ((L4.d_2) config).a() || !background && ((a3.b_2) ((L4.d_2) config).b).b()) {
                        Object incident;
                        try {
                            // The state from L4.h_2.a may be null, in which case no directory is
                            // derived and null is passed on as reproDir.
                            M8.h_2 state = L4.h_2.a(sessionDir);
                            Ef.C_2.C(state);
                            Ef.C_2.o(state, 16);
                            File reproDir = state != null ? Ef.C_2.v(state, handler.b, 16) : null;
                            e3.a_2 anr = I9.a_2.c(context, new FileInputStream(traceFile), state, h5.a_2.q(), sessionDir.getName(), reproDir,
                                    background);
                            incident = anr;
                            // The new incident has e set to 1 and v set to "v2", the trace file is
                            // passed with "trace-mig.txt", and the incident goes to Z2.a_2.i
                            // before the migration is logged.
                            anr.e = 1;
                            Cg.p_2.D(traceFile, "trace-mig.txt");
                            anr.v = "v2";
                            Z2.a_2.i(anr);
                            na.a_2.n0("ANRs-V2 -> Session " + sessionDir.getName() + " migrated");
                        } catch (Throwable th) {
                            incident = ResultKt.createFailure(th);
                        }
                        // If any step failed, including the call to Z2.a_2.i, the trace file is
                        // still passed with "trace-mig.txt".
                        if ((incident instanceof Result.Failure ? ((Result.Failure) incident).exception : null) != null) {
                            Cg.p_2.D(traceFile, "trace-mig.txt");
                        }
                        // The Result is passed to na.a_2.b0 with a null default and a log message,
                        // and its value is cast to the incident type.
                        value = (e3.a_2) na.a_2.b0(incident, null, "ANRs-V2 -> Error while creating Anr incident.");
                    }
                }
                return value;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                Ng.h_2 owner = (Ng.h_2) this.receiver;
                I_2 callback = (I_2) this.captured;
                // The callback runs while this thread holds the owner's monitor, so it is
                // serialised with any other code that synchronises on the same owner; the
                // IOException itself is only null-checked.
                synchronized (owner) {
                    callback.n();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                M8.b_2 attachment = (M8.b_2) obj;
                Intrinsics.checkNotNullParameter(attachment, "attachment");
                ((Ra.c_2) this.receiver).getClass();
                Qa.b_2 crash = (Qa.b_2) this.captured;
                String token = crash.e;
                // Without a crash token no request is built and the pair returned below carries
                // null as its second element.
                if (token != null) {
                    Pattern compile = Pattern.compile(":crash_token");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    // The token replaces every ":crash_token" in the template, for example "abc"
                    // gives "/crashes/abc/attachments".
                    String replaceAll = compile.matcher("/crashes/:crash_token/attachments").replaceAll(token);
                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                    d9.e_2 builder = new d9.e_2();
                    builder.b = replaceAll;
                    builder.c = "POST";
                    // The builder gets the path, method "POST" and d set to 2, then Cg.p_2.y
                    // receives it with the crash's f field before attachment parts are added.
                    builder.d = 2;
                    Cg.p_2.y(builder, crash.f);
                    Attachment.Type type = attachment.e;
                    if (type != null) {
                        builder.b(new d9.h_2(type, "metadata[file_type]"));
                    }
                    String duration = attachment.h;
                    if (duration != null) {
                        // Only audio attachments carry a duration
                        if (attachment.e == Attachment.Type.AUDIO) {
                            audioDuration = duration;
                        }
                        if (audioDuration != null) {
                            E.c_2.B("metadata[duration]", audioDuration, builder);
                        }
                    }
                    String name = attachment.b;
                    String path = attachment.c;
                    // The file part is set only when both name and local path exist; otherwise the
                    // request carries only the metadata fields.
                    if (name != null && path != null) {
                        String fileType = attachment.c();
                        builder.h = new com.instabug.featuresrequest.ui.custom.o_2("file", name, path, fileType, 23);
                    }
                    value = builder.c();
                }
                // The attachment is returned along with its request so the caller can match them,
                // even when the request is null.
                return new Pair(attachment, value);
            }
            case 7: {
                kotlin.reflect.jvm.internal.impl.name.h_2 accessorName = (kotlin.reflect.jvm.internal.impl.name.h_2) obj;
                Intrinsics.checkNotNullParameter(accessorName, "accessorName");
                Pf.o_2 function = (O_2) this.receiver;
                Collection collection;
                // When the name matches the function's own name the result is just that function;
                // otherwise both scope lookups v and w are queried for the name and passed to
                // lf.l_2.y0.
                if (Intrinsics.areEqual(function.getName(), accessorName)) {
                    collection = (Collection) common.AppOutlines.singleton(function);
                } else {
                    Xf.p_2 scope = (Xf.p_2) this.captured;
                    collection = lf.l_2.y0(Xf.p_2.v(scope, accessorName), Xf.p_2.w(scope, accessorName));
                }
                return collection;
            }
            case 8: {
                kotlin.reflect.jvm.internal.impl.name.h_2 name = (kotlin.reflect.jvm.internal.impl.name.h_2) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                Xf.p_2 scope = (Xf.p_2) this.receiver;
                // Names are checked against three sources in fixed order: the r set for nested
                // classes, then the s set for generated classes, then the t map for fields; a name
                // in an earlier source is never looked up in a later one.
                boolean contains = ((Set) scope.r.f()).contains(name);
                g3.b_2 resolverContext = (g3.b_2) this.captured;
                Mf.e_2 owner = scope.n;
                if (contains) {
                    Wf.a_2 components = (Wf.a_2) resolverContext.b;
                    kotlin.reflect.jvm.internal.impl.name.b_2 ownerId = kg.d_2.f(owner);
                    Intrinsics.checkNotNull(ownerId);
                    kotlin.reflect.jvm.internal.impl.name.b_2 classId = ownerId.d(name);
                    e9.c_2 finder = components.b;
                    finder.getClass();
                    kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName = classId.g();
                    Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
                    // The binary class name nests with '$' and is prefixed by the package unless
                    // the package is the root one; package "a.b" with relative name "Outer.Inner"
                    // gives "a.b.Outer$Inner".
                    String relativeName = Cg.w_2.R(classId.h().b(), '.', '$');
                    String className = !packageFqName.d() ? packageFqName.b() + "." + relativeName : relativeName;
                    Class klass = ka.c_2.M((ClassLoader) finder.b, className);
                    Sf.n_2 javaClass;
                    if (klass != null) {
                        javaClass = new Sf.n_2(klass);
                    } else {
                        javaClass = null;
                    }
                    if (javaClass != null) {
                        Xf.j_2 descriptor = new Xf.j_2(resolverContext, owner, javaClass, null);
                        ((Wf.a_2) resolverContext.b).s.getClass();
                        value = descriptor;
                    }
                } else if (((Set) scope.s.f()).contains(name)) {
                    // Classes for this name are collected into a fresh container by the x
                    // component before they are counted.
                    mf.c_2 generated = Ef.C_2.k();
                    ((lg.a_2) ((Wf.a_2) resolverContext.b).x).c(resolverContext, owner, name, generated);
                    lf.f_2 classes = Ef.C_2.f(generated);
                    int count = classes.d();
                    // No generated class gives null, exactly one is returned, and two or more
                    // throw IllegalStateException naming them.
                    if (count != 0) {
                        if (count != 1) {
                            String message = ("Multiple classes with same name are generated: " + classes).toString();
                            throw new IllegalStateException(message);
                        }
                        value = (Mf.e_2) lf.l_2.C0(classes);
                    }
                } else {
                    // A field entry produces a value through Pf.u_2.t with lazily computed values
                    // and annotations built from the field, so the value list is not computed
                    // here.
                    Sf.t_2 field = (Sf.t_2) ((Map) scope.t.f()).get(name);
                    if (field != null) {
                        kotlin.reflect.jvm.internal.impl.storage.k_2 storageManager = ((Wf.a_2) resolverContext.b).a;
                        Xf.o_2 valuesFactory = new Xf.o_2(scope, 2);
                        storageManager.getClass();
                        kotlin.reflect.jvm.internal.impl.storage.i lazyValues = new kotlin.reflect.jvm.internal.impl.storage.i(storageManager,
                                valuesFactory, 0);
                        Wf.a_2 components = (Wf.a_2) resolverContext.b;
                        kotlin.reflect.jvm.internal.impl.storage.k_2 componentsStorage = components.a;
                        Wf.c_2 annotations = C5.d_2.K(resolverContext, field);
                        Rf.f_2 source = components.j.b(field);
                        value = Pf.u_2.t(componentsStorage, scope.n, name, lazyValues, annotations, source);
                    }
                }
                return value;
            }
            case 9: {
                Xf.t_2 request = (Xf.t_2) obj;
                Intrinsics.checkNotNullParameter(request, "request");
                Xf.x_2 scope = (Xf.x_2) this.receiver;
                // The class id is built from the package fragment's name and the requested name,
                // so lookups here only cover classes directly in that package.
                kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName = scope.o.f;
                kotlin.reflect.jvm.internal.impl.name.h_2 requestName = request.a;
                kotlin.reflect.jvm.internal.impl.name.b_2 classId = new kotlin.reflect.jvm.internal.impl.name.b_2(packageFqName, requestName);
                g3.b_2 resolverContext = (g3.b_2) this.captured;
                Wf.a_2 components = (Wf.a_2) resolverContext.b;
                Sf.n_2 javaClass = request.b;
                ea.a_2 lookup;
                // A request that already carries a Java class is looked up by that class's own
                // name through the class loader; otherwise the class finder is asked with the
                // class id and the scope's metadata version.
                if (javaClass != null) {
                    gg.f_2 metadataVersion = Xf.x_2.v(scope);
                    f3.a_2 classFinder = components.c;
                    classFinder.getClass();
                    Intrinsics.checkNotNullParameter(metadataVersion, "jvmMetadataVersion");
                    String className = javaClass.c().b();
                    Class klass = ka.c_2.M((ClassLoader) classFinder.b, className);
                    if (klass != null) {
                        Rf.b_2 binaryClass = l6.b_2.p(klass);
                        if (binaryClass != null) {
                            lookup = new ea.a_2(5, binaryClass);
                        } else {
                            lookup = null;
                        }
                    } else {
                        lookup = null;
                    }
                } else {
                    gg.f_2 metadataVersion = Xf.x_2.v(scope);
                    lookup = components.c.h(classId, metadataVersion);
                }
                Rf.b_2 kotlinClass;
                if (lookup != null) {
                    kotlinClass = (Rf.b_2) lookup.b;
                } else {
                    kotlinClass = null;
                }
                kotlin.reflect.jvm.internal.impl.name.b_2 kotlinClassId;
                if (kotlinClass != null) {
                    kotlinClassId = Sf.c_2.a(kotlinClass.a);
                } else {
                    kotlinClassId = null;
                }
                // Only top-level, non-local classes are resolved here
                if (kotlinClassId == null || kotlinClassId.b.e().d() && !kotlinClassId.c) {
                    // Resolution defaults to the Xf.v_2.a case, which stays in place when no
                    // Kotlin class was found or deserialization gave no descriptor.
                    Vg.k_2 resolution = Xf.v_2.a;
                    if (kotlinClass != null) {
                        Rg.h_2 header = kotlinClass.b;
                        KotlinClassHeader.Kind kind = KotlinClassHeader.Kind.CLASS;
                        // Only a header of kind CLASS is deserialized; any other kind selects
                        // Xf.w_2.a, for which this branch returns null.
                        if ((KotlinClassHeader.Kind) header.c == kind) {
                            kotlin.reflect.jvm.internal.impl.load.kotlin.g_2 deserializer = ((Wf.a_2) scope.b.b).d;
                            deserializer.getClass();
                            qg.e_2 classData = deserializer.f(kotlinClass);
                            Mf.e_2 descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                qg.j_2 deserializationComponents = deserializer.c();
                                kotlin.reflect.jvm.internal.impl.name.b_2 binaryClassId = Sf.c_2.a(kotlinClass.a);
                                descriptor = deserializationComponents.t.a(binaryClassId, classData);
                            }
                            if (descriptor != null) {
                                resolution = new Xf.u_2(descriptor);
                            }
                        } else {
                            resolution = Xf.w_2.a;
                        }
                    }
                    // A deserialized descriptor is returned directly, skipping all Java class
                    // handling below.
                    if (resolution instanceof Xf.u_2) {
                        value = ((Xf.u_2) resolution).a;
                    } else if (!(resolution instanceof Xf.w_2)) {
                        if (!(resolution instanceof Xf.v_2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // With no Java class in the request, one is loaded by binary name with the
                        // same naming rule as case 8.
                        if (javaClass == null) {
                            e9.c_2 finder = components.b;
                            finder.getClass();
                            kotlin.reflect.jvm.internal.impl.name.c_2 classPackage = classId.g();
                            Intrinsics.checkNotNullExpressionValue(classPackage, "classId.packageFqName");
                            String relativeName = Cg.w_2.R(classId.h().b(), '.', '$');
                            String className = !classPackage.d() ? classPackage.b() + "." + relativeName : relativeName;
                            Class klass = ka.c_2.M((ClassLoader) finder.b, className);
                            if (klass != null) {
                                javaClass = new Sf.n_2(klass);
                            } else {
                                javaClass = null;
                            }
                        }
                        if (LightClassOriginKind.BINARY == null) {
                            StringBuilder builder = new StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                    .append(javaClass).append("\nClassId: ").append(classId)
                                    .append("\nfindKotlinClass(JavaClass) = ");
                            gg.f_2 metadataVersion = Xf.x_2.v(scope);
                            f3.a_2 classFinder = components.c;
                            Intrinsics.checkNotNullParameter(classFinder, "<this>");
                            Intrinsics.checkNotNullParameter(javaClass, "javaClass");
                            Intrinsics.checkNotNullParameter(metadataVersion, "jvmMetadataVersion");
                            String className = javaClass.c().b();
                            Class klass = ka.c_2.M((ClassLoader) classFinder.b, className);
                            ea.a_2 found;
                            Rf.b_2 binaryClass;
                            if (klass != null && (binaryClass = l6.b_2.p(klass)) != null) {
                                found = new ea.a_2(5, binaryClass);
                            } else {
                                found = null;
                            }
                            StringBuilder builder1 = builder.append(found != null ? (Rf.b_2) found.b : value)
                                    .append("\nfindKotlinClass(ClassId) = ");
                            gg.f_2 metadataVersion1 = Xf.x_2.v(scope);
                            String message = builder1.append(ca.a_2.t(components.c, classId, metadataVersion1)).append('\n').toString();
                            throw new IllegalStateException(message);
                        }
                        kotlin.reflect.jvm.internal.impl.name.c_2 javaFqName;
                        if (javaClass != null) {
                            javaFqName = javaClass.c();
                        } else {
                            javaFqName = null;
                        }
                        // A Java class descriptor is created only for a class with a non-root name
                        // whose parent name equals this package fragment's name; anything else
                        // returns null.
                        if (javaFqName != null && !javaFqName.d()) {
                            kotlin.reflect.jvm.internal.impl.name.c_2 parentFqName = javaFqName.e();
                            F_2 packageFragment = scope.o;
                            if (Intrinsics.areEqual(parentFqName, packageFragment.f)) {
                                Xf.j_2 descriptor = new Xf.j_2(resolverContext, packageFragment, javaClass, null);
                                components.s.getClass();
                                value = descriptor;
                            }
                        }
                    }
                }
                return value;
            }
            case 10: {
                int index = ((Number) obj).intValue();
                ag.l_2 overrides = (ag.l_2) this.receiver;
                ag.d_2 qualifiers;
                // A per-index entry in the overrides map wins over the defaults array, and a
                // missing map or a null entry falls through.
                if (overrides != null) {
                    qualifiers = (ag.d_2) overrides.a.get(index);
                    if (qualifiers != null) {
                        return qualifiers;
                    }
                }
                // The index must lie in the defaults array; with three defaults, indexes 0 to 2
                // return an element while 3 or -1 fall back to ag.d_2.e.
                if (index >= 0) {
                    ag.d_2[] defaults = (ag.d_2[]) this.captured;
                    if (index <= defaults.length - 1) {
                        return defaults[index];
                    }
                }
                qualifiers = ag.d_2.e;
                return qualifiers;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
                ag.a_2 typeInfo = (ag.a_2) this.captured;
                Q4.d_2 enhancement = (Q4.d_2) this.receiver;
                Nf.b_2 annotation = (Nf.b_2) obj;
                if (annotation instanceof kotlin.reflect.jvm.internal.impl.load.java.descriptors.g_2) {
                    kotlin.reflect.jvm.internal.impl.load.java.descriptors.g_2 javaDescriptor = (kotlin.reflect.jvm.internal.impl.load.java.descriptors.g_2) annotation;
                }
                // For annotations of type Xf.f_2 the result is true at once when their g flag is
                // set or when the enhancement's e field is TYPE_PARAMETER_BOUNDS; other
                // annotations go straight to the target check.
                boolean lazyAnnotation = annotation instanceof Xf.f_2;
                g3.b_2 resolverContext = (g3.b_2) enhancement.d;
                if (lazyAnnotation) {
                    ((Wf.a_2) resolverContext.b).t.getClass();
                    if (((Xf.f_2) annotation).g) {
                        applicable = true;
                        return applicable;
                    }
                    AnnotationQualifierApplicabilityType type = AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS;
                    if ((AnnotationQualifierApplicabilityType) enhancement.e == type) {
                        applicable = true;
                        return applicable;
                    }
                }
                // The target check needs an annotated type whose classifier gets a non-null result
                // from Kf.i.r; if either is missing the result stays false.
                ug.c_2 annotatedType = typeInfo.a;
                if (annotatedType != null) {
                    kotlin.reflect.jvm.internal.impl.types.w_2 kotlinType = (kotlin.reflect.jvm.internal.impl.types.w_2) annotatedType;
                    kotlin.reflect.jvm.internal.impl.name.h_2 standardName = Kf.i.e;
                    Mf.g_2 classifier = kotlinType.Y().c();
                    if (classifier != null && Kf.i.r(classifier) != null) {
                        ((Wf.a_2) resolverContext.b).q.getClass();
                        // The annotation's target argument is read as a list of names; a missing
                        // argument or an empty list leaves the result false.
                        Object targets = kotlin.reflect.jvm.internal.impl.load.java.b_2.c(annotation, Kf.n_2.t);
                        if (targets != null) {
                            ArrayList list = kotlin.reflect.jvm.internal.impl.load.java.b_2.a(targets, false);
                            if (!list.isEmpty()) {
                                // Applicable only when one of the targets is TYPE
                                Iterator iterator = list.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        return applicable;
                                    }
                                } while (!Intrinsics.areEqual((String) iterator.next(), KotlinTarget.TYPE.name()));
                                ((Wf.a_2) resolverContext.b).t.getClass();
                                applicable = true;
                            }
                        }
                    }
                }
                // Reached with false when any condition above failed, or with true after a "TYPE"
                // target was found.
                return applicable;
            }
            case 12: {
                kotlin.reflect.jvm.internal.impl.name.h_2 name = (kotlin.reflect.jvm.internal.impl.name.h_2) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                io.realm.internal.b_2 entries = (io.realm.internal.b_2) this.receiver;
                // The name is looked up in the entries map; an unknown name returns null, and a
                // known one yields a value built from the class descriptor's storage, the shared
                // lazy values in entries.d and annotations made from the entry.
                cg.p_2 entry = (cg.p_2) ((LinkedHashMap) entries.b).get(name);
                if (entry != null) {
                    sg.g_2 classDescriptor = (sg.g_2) this.captured;
                    value = Pf.u_2.t(((qg.j_2) classDescriptor.v.a).a, classDescriptor, name, (kotlin.reflect.jvm.internal.impl.storage.i) entries.d,
                            new sg.a_2(((qg.j_2) classDescriptor.v.a).a, new qg.A_2(classDescriptor, 1, entry)), P_2.l);
                }
                return value;
            }
            default: {
                // Runs for every label outside 0 to 12.
                RequestResponse requestResponse = (RequestResponse) obj;
                g3.b_2 handler = (g3.b_2) this.receiver;
                handler.getClass();
                JSONObject jSONObject = (JSONObject) this.captured;
                Pair pair = new Pair(jSONObject, requestResponse);
                // The captured JSON and the response are passed as one pair to the handler's e
                // component, which may return null.
                p6.a_2 parsed = (p6.a_2) ((E3.a_2) handler.e).e(pair);
                // Only a non-null parsed result is handed to the threading helper, wrapped in a
                // B6.a_2 with 18, and the branch returns Unit either way.
                if (parsed != null) {
                    ((d6.c_2) handler.f).getClass();
                    com.instabug.library.util.threading.c_2.k(new B6.a_2(18, parsed));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor used for every label; the argument order is receiver, label, captured,
     * unlike the label 3 constructor above.
     */
    public AnrLambda(Object receiver, int label, Object captured) {
        super(1);
        this.label = label;
        this.receiver = receiver;
        this.captured = captured;
    }
}
