/*
 * Acts as a single RxJava Function and Consumer whose behaviour is picked by an integer kind, with
 * two untyped slots holding the objects each branch needs. As a Function it maps a course access
 * status to a time-based verdict, filters unit updates before a local sync, or adds a question's
 * maximum score to a running total when an answer is correct. As a Consumer it applies a branch
 * after domain validation, decides how an active unit download proceeds, or passes a download
 * error on. Built from a Context, it instead holds the app preferences and a keystore holder so
 * that getDecryptedString can decrypt stored values.
 */
package app.support;

import app.sync.CourseAccessChecker;
import app.sync.UnitUrlApi;
import app.sync.UnitUrlCallable;

import kotlin.text.Charsets;

import app.helpers.AppHelpers;

import session.model.CourseHolder;

import app.sync.tasks.LocalCourseRepository;

import app.quiz.QuizRepository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import app.downloads.DownloadRequest;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadCheck;
import io.reactivex.rxjava3.core.ObservableEmitter;
import progress.DownloadError;
import progress.DownloadFailure;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;


import io.realm.RealmObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;


import app.model.AccessActive;
import app.model.AccessAllowed;
import app.model.CourseAccessExpired;
import app.model.CourseAccessPendingStart;
import app.model.AccessStatus;
import app.model.QuestionSettings;
import app.model.UnitUpdate;
import app.model.UnitContents;
import app.model.UnitEntity;
import app.model.UnitSummaryBlock;
import app.model.QuestionDetails;

import app.unit.UnitTypes;

import app.data.realm.UnitDetailsDb;

import app.messages.DomainManager;

import app.dispatch.MultiDispatcher;

import app.feedback.KeyParams;

import app.chat.cache.ChatsCacheUtils;

import common.SearchState;
import common.Clock;

import courses.Course;

import kotlin.jvm.internal.Intrinsics;

import config.LoggerConfig;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.jvm.internal.Ref;
import course.CourseAvailabilityWindow;

/**
 * Shared callback object; {@link #kind} selects which of the behaviours below applies.
 */
public final class ActionDispatcher implements Function, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Selects the branch. apply handles 1 and 8, and every other value falls to the score branch.
     * accept handles 10 and 11, and every other value passes an error on. The Context constructor
     * sets 7 and fills the slots for getDecryptedString instead.
     */
    public final int kind;

    /**
     * Second operand of the chosen branch, depending on kind: a CourseAccessChecker, a list of
     * unit updates, a QuestionDetails, a branch name, an ObservableEmitter, or the keystore-backed
     * MultiDispatcher.
     */
    public final Object second;

    /**
     * First operand, depending on kind: a CourseHolder, a QuizRepository, a score counter, a
     * DomainManager, an ActiveDownload, an HtmlUnitDownloader, or the SharedPreferences used for
     * decryption.
     */
    public Object first;

    public static volatile ActionDispatcher instance;

    /**
     * The boolean argument is ignored, and the other three go straight into the fields.
     */
    public ActionDispatcher(int kind, Object second, Object first, boolean unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Opens the private application_prefs store (mode 0) and prepares a MultiDispatcher whose
     * target holds the Android keystore and whose state holds raw AES key bytes.
     */
    public ActionDispatcher(Context context) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("application_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.first = sharedPreferences;
        MultiDispatcher multiDispatcher = new MultiDispatcher(11, false);
        // State starts as an empty array. Below API 23, getDecryptedString uses whatever state
        // holds at that point as the AES key.
        multiDispatcher.state = new byte[0];
        // Any failure here is swallowed and can leave target null, so later code checks target for
        // null rather than assuming the keystore loaded.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            multiDispatcher.target = keyStore;
            if (keyStore != null) {
                // An AndroidKeyStore must be loaded before it can be queried.
                keyStore.load(null);
            }
            if (Build.VERSION.SDK_INT < 23) {
                multiDispatcher.attachContext(context);
            }
        } catch (Throwable unused) {
        }
        try {
            KeyStore keyStore2 = (KeyStore) multiDispatcher.target;
            // The RSA pair is generated only when the alias is absent and only on API 23 and
            // above. Errors are swallowed, so this block never throws out of the constructor.
            if (keyStore2 != null && !keyStore2.containsAlias("t`r_yi*gToF&inZdA$Dece^nt%Ke%y!tho#utEx)traPe?>rm<+isS1o=n{}$#@!@%@!s") && Build.VERSION.SDK_INT >= 23) {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                KeyParams.noop();
                // This PKCS1 padding has to match the RSA/ECB/PKCS1Padding cipher in
                // getDecryptedString. Otherwise decryption fails and the caller gets an empty
                // string.
                keyPairGenerator.initialize(KeyParams.encryptionKeyBuilder().setEncryptionPaddings("PKCS1Padding").build());
                keyPairGenerator.generateKeyPair();
            }
        } catch (Throwable unused2) {
        }
        this.second = multiDispatcher;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                AccessStatus status = (AccessStatus) obj;
                Intrinsics.checkNotNullParameter(status, "status");
                // Only statuses that match the flag default, or NOT_STARTED, are checked again
                // against the course's availability window. Other statuses, or a missing course,
                // are emitted unchanged.
                boolean needsCheck = ChatsCacheUtils.INSTANCE.flagDefaultValue(status) || status.equals(AccessActive.NOT_STARTED);
                CourseHolder courseHolder = (CourseHolder) this.first;
                Course course = (Course) courseHolder.value;
                Observable result;
                if (course != null && needsCheck) {
                    ((CourseAccessChecker) this.second).getClass();
                    // When the window is not open: past the end gives CourseAccessExpired, at or
                    // past the start gives ALLOWED, and otherwise CourseAccessPendingStart. An
                    // open window gives ACTIVE. For example, with start 100, end 200, a closed
                    // window and now at 150, the result is ALLOWED.
                    result = !CourseAvailabilityWindow.isOpenNow(course)
                            ? Clock.nowSeconds() > CourseAvailabilityWindow.endSeconds(course) ? Observable.just(new CourseAccessExpired(course.getAvailability()))
                            : Clock.nowSeconds() >= CourseAvailabilityWindow.startSeconds(course) ? Observable.just(AccessAllowed.ALLOWED) : Observable.just(new CourseAccessPendingStart(course.getAvailability()))
                            : Observable.just(AccessActive.ACTIVE);
                } else {
                    result = Observable.just(status);
                }
                return result;
            case 8:
                // The incoming Unit only triggers the work, which runs on the update list held in
                // second.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                LocalCourseRepository unitRepository = ((QuizRepository) this.first).dbCourses;
                unitRepository.getClass();
                Iterable updates = (Iterable) (List) this.second;
                ArrayList arrayList = new ArrayList();
                // Updates whose details are null, or whose summary lines are null, are left out. An empty
                // list is still passed to syncUnits.
                for (Object update : updates) {
                    UnitSummaryBlock details = ((UnitUpdate) update).getDetails();
                    if ((details != null ? details.getSummaryLines() : null) != null) {
                        arrayList.add(update);
                    }
                }
                // Returns whatever syncUnits returns, so the caller's stream continues with the
                // sync result.
                return unitRepository.syncUnits(arrayList);
            default:
                Boolean correct = (Boolean) obj;
                Intrinsics.checkNotNullParameter(correct, "correct");
                // Adds the question's maximum score to the shared counter only for a correct
                // answer, and a null maximum adds 0. With the counter at 3 and a maximum of 2, the
                // counter becomes 5.
                if (correct.booleanValue()) {
                    Ref.IntRef score = (Ref.IntRef) this.first;
                    int current = score.element;
                    Integer maxScore = ((QuestionDetails) this.second).getMaxScore();
                    score.element = current + (maxScore != null ? maxScore.intValue() : 0);
                }
                // Returns Unit because the total is updated in place through the Ref.
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void accept(Object obj) {
        // second is read once as extra, and its type depends on kind.
        Object extra = this.second;
        switch (this.kind) {
            case 10:
                validation.DomainValidation branchValidation = (validation.DomainValidation) obj;
                Intrinsics.checkNotNullParameter(branchValidation, "branchValidation");
                // The branch name held in extra is set on the network parameters only when
                // validation reports the domain as not valid.
                if (!branchValidation.valid) {
                    ((DomainManager) this.first).networkParameters.setBranch((String) extra);
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter((SearchState) obj, "it");
                ActiveDownload activeDownload = (ActiveDownload) this.first;
                activeDownload.getClass();
                activeDownload.prepare();
                UnitEntity unitEntity = activeDownload.unit;
                DownloadError error = DownloadError.MISSING_UNIT;
                ObservableEmitter emitter = (ObservableEmitter) extra;
                // A missing unit, or a UnitDetailsDb that fails RealmObject.isValid, ends as a recoverable
                // error rather than a crash. The phase is set before the error is delivered to the
                // emitter.
                if (unitEntity == null) {
                    activeDownload.progress.setPhase(DownloadProgress.Phase.ERROR_RECOVERABLE);
                    activeDownload.fail(emitter, new DownloadFailure(error));
                } else {
                    UnitDetailsDb unitDetails = unitEntity instanceof UnitDetailsDb ? (UnitDetailsDb) unitEntity : null;
                    if (unitDetails != null && !RealmObject.isValid(unitDetails)) {
                        activeDownload.progress.setPhase(DownloadProgress.Phase.ERROR_RECOVERABLE);
                        activeDownload.fail(emitter, new DownloadFailure(error));
                    } else {
                        // fetchUrl decides whether a new URL is needed. It is always true when a
                        // refresh was requested. Otherwise it can be true only for a downloadable
                        // type without a valid URL: when no URL has been determined yet, or, for a
                        // live type or a unit whose URL is now valid, when the last one is more
                        // than 600 seconds old.
                        boolean refreshRequested = activeDownload.refreshing;
                        boolean fetchUrl;
                        if (!refreshRequested) {
                            UnitEntity current = activeDownload.unit;
                            boolean downloadable = current != null && UnitTypes.downloadableUnitTypes.contains(UnitTypes.getUnitType(current));
                            UnitEntity current2 = activeDownload.unit;
                            if ((current2 != null ? !AppHelpers.isValidUrl(current2) : true) && downloadable) {
                                if (!activeDownload.urlDetermined) {
                                    fetchUrl = true;
                                } else {
                                    UnitEntity current3 = activeDownload.unit;
                                    boolean validUrl = current3 != null ? AppHelpers.isValidUrl(current3) : false;
                                    UnitEntity current4 = activeDownload.unit;
                                    boolean refreshable = current4 != null && UnitTypes.liveUnitTypes.contains(UnitTypes.getUnitType(current4));
                                    if (refreshable || validUrl) {
                                        if (!refreshRequested) {
                                            Long lastFetched = activeDownload.urlDeterminedAt;
                                            // A null urlDeterminedAt counts as 0. With it at 1000,
                                            // now at 1700 gives 700, which is over 600, so the URL
                                            // is fetched again. Now at 1500 gives 500, and the
                                            // stored URL is kept.
                                            fetchUrl = Clock.nowSeconds() - (lastFetched != null ? lastFetched.longValue() : 0L) > 600L;
                                        } else {
                                            fetchUrl = true;
                                        }
                                    } else {
                                        fetchUrl = false;
                                    }
                                }
                            } else {
                                fetchUrl = false;
                            }
                        } else {
                            fetchUrl = true;
                        }
                        // The outcomes are tried in order, and an earlier one wins. A unit that
                        // needs no URL, with no fetch due, downloads from its source. Content
                        // already on the phone completes. A metadata-only unit that is not pinned
                        // completes without content. Otherwise a URL is reused or requested.
                        if (!(UnitTypes.isDownloadable(unitEntity) && !AppHelpers.isValidUrl(unitEntity)) && !fetchUrl) {
                            activeDownload.downloadFromSource(emitter);
                        } else if (activeDownload.contentOnPhone && !fetchUrl) {
                            activeDownload.progress.setPhase(DownloadProgress.Phase.COMPLETED);
                            activeDownload.complete(emitter);
                        } else if (activeDownload.metadataOnly && !activeDownload.pinned) {
                            activeDownload.progress.setPhase(DownloadProgress.Phase.COMPLETED_METADATA_ONLY);
                            activeDownload.complete(emitter);
                        } else {
                            DownloadRequest cachedUrl = activeDownload.urlRequest;
                            String url = cachedUrl != null ? cachedUrl.url : null;
                            // A cached request URL is reused only when no fetch is due.
                            if (!fetchUrl && url != null) {
                                ActiveDownload.downloadFile(activeDownload, emitter, url);
                            } else {
                                // The phase is set before the request, so progress observers see
                                // the retrieval start.
                                activeDownload.progress.setPhase(DownloadProgress.Phase.RETRIEVING_URL);
                                UnitEntity unitEntity3 = activeDownload.unit;
                                // unit was non-null on entry, and this assertion keeps the calls
                                // below from receiving null.
                                Intrinsics.checkNotNull(unitEntity3);
                                UnitType unitType = UnitTypes.getUnitType(unitEntity3);
                                String strF = ActiveDownload.contentSource(unitEntity3);
                                QuestionSettings questionSettingsQ = unitEntity3.getQuestionSettings();
                                String answerSelectPageText = questionSettingsQ != null ? questionSettingsQ.getTitleText() : null;
                                QuestionSettings questionSettingsQ2 = unitEntity3.getQuestionSettings();
                                String answerSelectPlaceHolder = questionSettingsQ2 != null ? questionSettingsQ2.getPlaceholder() : null;
                                String courseId = String.valueOf(activeDownload.courseId);
                                UnitContents unitContents = unitEntity3.getContents();
                                UnitUrlApi urlApi = (UnitUrlApi) activeDownload.urlResolver;
                                urlApi.getClass();
                                Intrinsics.checkNotNullParameter(unitType, "unitType");
                                // Resolves the URL from the unit type, contents, course id,
                                // content source and question texts. LoggerConfig receives the
                                // result, DownloadCheck receives any error, and completion does
                                // nothing.
                                Observable.create(new UnitUrlCallable(unitType, unitContents, courseId, strF, urlApi, answerSelectPageText, answerSelectPlaceHolder)).subscribe(new LoggerConfig(activeDownload, unitEntity3, emitter, 26), new DownloadCheck(activeDownload, emitter, 1), Functions.EMPTY_ACTION);
                            }
                        }
                    }
                }
                return;
            default:
                // Hands the failure to the downloader in first, together with the emitter in
                // second, so the downloader deals with the error for that stream.
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                ObservableEmitter failedEmitter = (ObservableEmitter) extra;
                ((com.ixnolor.android.core.platform.content.unit_content_downloader.impl.HtmlUnitDownloader) this.first).fail(failedEmitter, throwable);
                return;
        }
    }

    /**
     * Returns the value stored under key, decrypted, or an empty string when nothing is stored or
     * any step fails. Callers therefore cannot tell a missing value from a failed decryption.
     */
    public final String getDecryptedString(String key) {
        String empty = "";
        String string = ((SharedPreferences) this.first).getString(key, "");
        // A null from getString is treated the same as an empty value.
        if (string == null) {
            string = "";
        }
        MultiDispatcher multiDispatcher = (MultiDispatcher) this.second;
        multiDispatcher.getClass();
        if (string.length() == 0) {
            return "";
        }
        try {
            // Below API 23 the value is AES-decrypted with the key bytes in state. From API 23 on
            // it is RSA-decrypted with the keystore private key created in the Context
            // constructor. Mode 2 is Cipher.DECRYPT_MODE, and flag 0 is Base64.DEFAULT.
            if (Build.VERSION.SDK_INT < 23) {
                byte[] secretKey = (byte[]) multiDispatcher.state;
                SecretKeySpec keySpec = new SecretKeySpec(secretKey, "AES");
                Cipher aesCipher = Cipher.getInstance("AES");
                aesCipher.init(2, keySpec);
                byte[] decrypted = aesCipher.doFinal(Base64.decode(string, 0));
                Intrinsics.checkNotNull(decrypted);
                return new String(decrypted, Charsets.UTF_8);
            }
            KeyStore keyStore = (KeyStore) multiDispatcher.target;
            Key storedKey = keyStore != null ? keyStore.getKey("t`r_yi*gToF&inZdA$Dece^nt%Ke%y!tho#utEx)traPe?>rm<+isS1o=n{}$#@!@%@!s", null) : null;
            // A null keystore, a missing alias, or a key that is not a PrivateKey all leave
            // privateKey null.
            PrivateKey privateKey = storedKey instanceof PrivateKey ? (PrivateKey) storedKey : null;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(2, privateKey);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Base64.decode(string, 0));
            CipherInputStream cipherInputStream = new CipherInputStream(byteArrayInputStream, cipher);
            ArrayList arrayList = new ArrayList();
            // Reads the decrypted stream one byte at a time until it returns -1. The bytes are
            // collected in a list, copied into an array and decoded as UTF-8.
            while (true) {
                int read = cipherInputStream.read();
                if (read == -1) {
                    byte[] plain = new byte[arrayList.size()];
                    for (int i = 0; i < plain.length; i++) {
                        plain[i] = ((Number) arrayList.get(i)).byteValue();
                    }
                    return new String(plain, 0, plain.length, StandardCharsets.UTF_8);
                }
                arrayList.add(Byte.valueOf((byte) read));
            }
        } catch (Throwable unused) {
            // Every exception and error becomes the empty string.
            return empty;
        }
    }

    /**
     * Fills the same fields as the first constructor, with kind in the middle and no ignored flag.
     * Argument order matters because first and second are both plain Object, so swapping them
     * still compiles.
     */
    public ActionDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

}
