/*
 * RxJava Consumer that, for each Unit it receives, emits Unit on the target CourseSearchUseCase's
 * searchSubject. accept does not read kind, and it needs target to be set, so only the (kind,
 * target) constructor yields an instance that can accept.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import app.content.CourseSearchUseCase;

public final class ProfileCallback implements Consumer {
    public static ProfileCallback sharedInstance;
    public final int kind;
    public Object target;

    /**
     * The char parameter only separates this overload; target stays null here.
     */
    public ProfileCallback(char unused, int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object arg) {
        // Emits one Unit on the search's searchSubject for each Unit received (kind 3).
        Intrinsics.checkNotNullParameter((Unit) arg, "it");
        CourseSearchUseCase locationAlertUseCase = (CourseSearchUseCase) this.target;
        locationAlertUseCase.searchSubject.onNext(Unit.INSTANCE);
    }

    public ProfileCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
