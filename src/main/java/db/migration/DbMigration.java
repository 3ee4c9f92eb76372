/*
 * Defines a chain of database schema steps, each with a version and a link to the step before it.
 * rollbackTo recurses down the links until it meets a step whose version is not above the target,
 * then calls migrate on the way back up, so steps apply oldest first. runStep wraps a step's work
 * so that any failure is logged with this step's version and rethrown unchanged.
 */
package db.migration;

import java.util.Arrays;

import kotlin.Result;

import app.core.bridge.InstabugUtils;

import log.InstabugLog;

import kotlin.jvm.functions.Function0;

public abstract class DbMigration {
    public abstract void migrate();

    public abstract DbMigration getPrevious();

    public abstract int getVersion();

    // Runs the earlier steps first, then this one, as long as this step's version is above the given one.
    public final void rollbackTo(int version) {
        if (getVersion() > version) {
            DbMigration previous = getPrevious();
            // A null previous ends the recursion. For example, with steps 9, 8, 7 and target 7,
            // step 7 does nothing, then 8 and then 9 migrate.
            if (previous != null) {
                previous.rollbackTo(version);
            }
            migrate();
        }
    }

    public final void runStep(Function0 action) {
        try {
            Object result;
            try {
                result = action.invoke();
            } catch (Throwable th) {
                result = InstabugUtils.createFailure(th);
            }
            // Only a Result.Failure carries an exception; a normal return value passes through and
            // nothing is logged.
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                InstabugLog.error("IBG-Core", String.format("Error while migrating to DB version: %d}", Arrays.copyOf(new Object[]{Integer.valueOf(getVersion())}, 1)), error);
                throw error;
            }
        } catch (Throwable th) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
