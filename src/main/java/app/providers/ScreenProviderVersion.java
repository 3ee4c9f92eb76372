/*
 * A branch of app.providers.ScreenProvider that belongs to another version of the app, moved here unchanged: kind 8,
 * which only another version's ActionConsumer creates, runs that version's ActionSupplier. Out of the build.
 */
package app.providers;

import app.coursedetails.ActionSupplier;

import kotlin.Unit;

final class ScreenProviderVersion {
    public int kind;
    public Object subject;

    public final Object invoke() {
        Object obj = this.subject;
        switch (this.kind) {
            case 8: {
                ((ActionSupplier) obj).invoke();
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
