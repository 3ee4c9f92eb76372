/*
 * Gathers several unrelated callbacks behind one final class whose integer kind picks the branch
 * taken by getName, getAction, provide and toString. Crash rate-limit bookkeeping lives in the
 * shared crash settings preferences. setLastRequestStartedAt stores a start time,
 * setRateLimitedUntil adds a delay in seconds to that stored start, and isRateLimited compares the
 * clock with both values, so the start must be written before the limit. Other members marshal
 * bundles to bytes, pass object keys to a query, report unhandled stream errors, create key
 * factories and lazily build a weakly held repository.
 */
package app.runtime;

import app.sync.Dispatcher;

import core.SampleSource;

import list.InfiniteListAction;

import concurrent.ThrowingRunnable;

import function.ProcessorFunction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import io.reactivex.rxjava3.functions.Action;
import callback.ErrorCallback;
import components.ComponentProvider;
import config.Configuration;
import exceptions.UnhandledErrorException;
import media.InputBuffer;
import options.Options;
import provider.RepositoryProvider;
import ratelimit.RateLimitStore;
import registry.ActionEntry;
import registry.DefaultAction;
import repository.CachedRepository;
import repository.Repository;
import rx.ValueConsumer;
import app.instabug.SdkConfig;
import sdk.SdkManager;
import settings.CrashSettings;
import source.StringSource;
import storage.Storage;
import app.store.AppDataStore;
import app.store.BugReportingConfig;
import app.supplier.ConfigSupplier;
import app.support.TaskDispatcher;
import app.tasks.SharedTaskHandler;
import text.TextProvider;

import com.google.common.collect.H_2;
import com.instabug.library.util.threading.q_2;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.w_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.protobuf.s_2;

import log.InstabugLog;

public final class CrashReportState implements RateLimitStore, SampleSource, ErrorCallback, ActionEntry, InfiniteListAction, s_2, ThrowingRunnable, q_2, StringSource, ValueConsumer {
    /**
     * Filled by getInstance() with a kind-0 object.
     */
    public static CrashReportState instance;
    // Selects which behaviour the shared methods below use.
    public final int kind;

    public CrashReportState(final int kind) {
        this.kind = kind;
    }

    /**
     * The three arguments are ignored. Kind 4 matches no case label, so every switch takes its
     * default branch.
     */
    public CrashReportState(final long value, final Dispatcher dispatcher, final Options options) {
        this.kind = 4;
    }
    
    /**
     * Converts each item to a Bundle with a ProcessorFunction built from 13. It stores the list
     * under "c" and the long under "d" in one outer Bundle, then flattens that with a pooled
     * Parcel. The Parcel goes back to the pool only after marshall() has produced the bytes. An
     * empty collection still yields a bundle holding an empty list.
     */
    public static byte[] marshallBundleList(final H_2 items, final long value) {
        final ProcessorFunction processorFunction = new ProcessorFunction(13);
        final ArrayList list = new ArrayList<Bundle>(items.size());
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            list.add((Bundle) processorFunction.apply(iterator.next()));
        }
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", list);
        bundle.putLong("d", value);
        final Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        final byte[] marshall = parcel.marshall();
        parcel.recycle();
        return marshall;
    }

    /**
     * Collects one key per argument by calling a() on each, in argument order, and hands the whole
     * array to the query with the field name and key-path mapping. An IllegalStateException from
     * any element becomes an IllegalArgumentException with the original as cause, and then no keys
     * reach the query.
     */
    public static void setQueryObjectArgs(final TableQuery tableQuery, final OsKeyPathMapping osKeyPathMapping, final String fieldName, final w_2... objects) {
        final long[] keys = new long[objects.length];
        try {
            for (int i = 0; i < objects.length; ++i) {
                keys[i] = objects[i].a();
            }
        }
        catch (IllegalStateException ex) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", ex);
        }
        tableQuery.h(osKeyPathMapping, fieldName, keys);
    }

    /**
     * Synchronized, so concurrent first calls create only one shared object.
     */
    public static synchronized CrashReportState getInstance() {
        if (instance == null) {
            instance = new CrashReportState(0);
        }
        return instance;
    }

    @Override
    public boolean isReady() {
        return true;
    }
    
    /**
     * The value is taken to be the error that had no handler.
     */
    @Override
    public void accept(final Object value) {
        final Throwable throwable = (Throwable)value;
        Object cause = throwable;
        // A null error is replaced by a NullPointerException as the cause, though the message
        // still has the literal text "null" appended.
        if (throwable == null) {
            cause = new NullPointerException();
        }
        final StringBuilder message = new StringBuilder("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | ");
        message.append(throwable);
        InstabugLog.reportUnhandled(new UnhandledErrorException(message.toString(), (Throwable)cause));
    }
    
    @Override
    public void b(final String key) {
        // Null keys are skipped, so remove is only called with a real key.
        if (key != null) {
            com.instabug.library.util.threading.c_2.g.remove(key);
        }
    }
    
    @Override
    public void onError(final Exception ex) {
        InstabugLog.logError("IBG-Core", ex.getClass().getSimpleName(), ex);
    }
    
    @Override
    public int readData(final TaskDispatcher taskDispatcher, final InputBuffer inputBuffer, final int flags) {
        // The dispatcher and flags are not read, so every call gives the same result.
        inputBuffer.flags = 4;
        return -4;
    }
    
    /**
     * isRateLimited compares this value with System.currentTimeMillis(), so callers pass epoch
     * milliseconds. Nothing is stored when the settings object or its preferences are absent.
     */
    @Override
    public synchronized void setLastRequestStartedAt(final long startedAt) {
        if (CrashSettings.getInstance() == null) {
            return;
        }
        final SharedPreferences preferences = CrashSettings.getInstance().preferences;
        if (preferences != null) {
            preferences.edit().putLong("last_crash_request_started_at", startedAt).apply();
        }
    }
    
    @Override
    public Object getInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider lookup. NoSuchAlgorithmException
        // propagates to the caller.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm);
        }
        return KeyFactory.getInstance(algorithm, provider);
    }
    
    /**
     * Computes the end of the limit from the stored start. For example, a start of 1,000,000 ms
     * and 60 seconds stores 60 * 1000 + 1,000,000 = 1,060,000. The long literal keeps the
     * multiplication from overflowing int. With no stored start the sum counts from 0, and
     * isRateLimited then ignores it because a zero start never limits.
     */
    @Override
    public synchronized void setRateLimitedUntil(final int seconds) {
        if (CrashSettings.getInstance() == null) {
            return;
        }
        final SharedPreferences preferences = CrashSettings.getInstance().preferences;
        if (preferences != null) {
            final long startedAt = preferences.getLong("last_crash_request_started_at", 0L);
            preferences.edit().putLong("crashes_rate_limited_until", seconds * 1000L + startedAt).apply();
        }
    }
    
    @Override
    public void maybeThrowError() {
    }
    
    @Override
    public int skipData(final long positionUs) {
        return 0;
    }
    
    @Override
    public String getName() {
        // Kind 9 gives "termination" and every other kind gives "unknown".
        switch (this.kind) {
			case 9:
				return "termination";
			default:
				return "unknown";
		}
    }
    
    @Override
    public Action getAction() {
        // Kind 9 returns the ConfigSupplier instance and every other kind returns the shared
        // default action.
        switch (this.kind) {
			case 9:
            	return ConfigSupplier.instance;
			default:
            	return DefaultAction.instance;
		}
    }
    
    /**
     * The result is true only when both stored values are non-zero and now lies strictly between
     * them. With a start of 1,000,000 and an end of 1,060,000, now = 1,030,000 gives true, while
     * 1,060,000 or later, or 1,000,000 or earlier, gives false. Missing settings or preferences
     * count as zero, so the result is false.
     */
    @Override
    public synchronized boolean isRateLimited() {
        if (CrashSettings.getInstance() == null) {
            return false;
        }
        long startedAt;
        if (CrashSettings.getInstance().preferences == null) {
            startedAt = 0L;
        } else {
            startedAt = CrashSettings.getInstance().preferences.getLong("last_crash_request_started_at", 0L);
        }
        long limitedUntil;
        if (CrashSettings.getInstance().preferences == null) {
            limitedUntil = 0L;
        } else {
            limitedUntil = CrashSettings.getInstance().preferences.getLong("crashes_rate_limited_until", 0L);
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean limited = startedAt != 0L && limitedUntil != 0L && currentTimeMillis > startedAt && currentTimeMillis < limitedUntil;
        return limited;
    }
    
    @Override
    public String getValue() {
        return TextProvider.INSTANCE.get();
    }
    
    /**
     * Uses the same null guards as the other writers and stores false under the first-run key.
     */
    public synchronized void clearFirstRunFlag() {
        if (CrashSettings.getInstance() == null) {
            return;
        }
        final SharedPreferences preferences = CrashSettings.getInstance().preferences;
        if (preferences != null) {
            preferences.edit().putBoolean("ib_first_run_after_updating_encryptor", false).apply();
        }
    }
    
    public synchronized void setLastCrashTime(final long time) {
        if (CrashSettings.getInstance() == null) {
            return;
        }
        final SharedPreferences preferences = CrashSettings.getInstance().preferences;
        if (preferences != null) {
            preferences.edit().putLong("last_crash_time", time).apply();
        }
    }
    
    /**
     * Each getClass() call only forces the getInstance lookup before it and discards the result.
     */
    @Override
    public void run() {
        InstabugLog.logDebug("IBG-BR", "Setting OnSdkDismissCallback");
        SharedTaskHandler.getInstance().getClass();
        AppDataStore.getInstance().getClass();
        BugReportingConfig.getInstance();
        SdkManager.getInstance().getClass();
        SdkConfig.getInstance();
    }

    public Object provide() {
        // Kind 26 returns a new main-looper Handler on every call. Every other kind returns the
        // shared repository, or null.
        switch (this.kind) {
            case 26:
                return new Handler(Looper.getMainLooper());
            default: {
                // Lazily builds the repository and keeps it behind a weak reference.
                final Reference reference = ComponentProvider.repositoryRef;
                Object repository;
                if (reference == null || (repository = reference.get()) == null) {
                    // Double-checked: the reference is read again under the RepositoryProvider
                    // class lock, so two threads that both found it empty build only one
                    // repository.
                    synchronized (RepositoryProvider.class) {
                        final Reference current = ComponentProvider.repositoryRef;
                        if (current == null || (repository = current.get()) == null) {
                            final Storage storage = ComponentProvider.getStorage();
                            Configuration configuration;
                            CachedRepository created;
                            // Without storage or configuration nothing is built and the reference
                            // stays unchanged, so null is returned and a later call tries again.
                            if (storage != null && (configuration = ComponentProvider.getConfiguration()) != null) {
                                created = new CachedRepository(storage, configuration, 1);
                            } else {
                                created = null;
                            }
                            if (created != null) {
                                // Held weakly, so once no caller keeps the repository it can be
                                // collected and the next call builds a new one.
                                ComponentProvider.repositoryRef = new WeakReference<>(created);
                            }
                            repository = created;
                        }
                    }
                }
                return (Repository) repository;
            }
        }
    }

    @Override
    public String toString() {
        // Kind 10 returns a fixed encoder description, and other kinds use Object's default
        // string.
        switch (this.kind) {
            case 10:
                return "AudioEncodeConfig{codecName='OMX.google.aac.encoder', mimeType='audio/mp4a-latm', bitRate=80000, sampleRate=44100, channelCount=2, profile=1}";
            default:
                return super.toString();
        }
    }
}
