package app.push;

import app.dispatch.RunnableTask;

import com.instabug.library.i;

/**
 * Starts the push notification token service through the base service's
 * named task runner.
 */
public final class PushTokenRegistrar extends i {
    public static PushTokenRegistrar instance;

    @Override
    public synchronized void c() {
        a("InstabugPushNotificationTokenService", new RunnableTask(4, this));
    }
}
