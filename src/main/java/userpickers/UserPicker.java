package userpickers;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The users picked in a user list: each tapped row's user is emitted on selections while selectable. */
public final class UserPicker {
    public boolean selectable = true;
    public final PublishSubject selections = PublishSubject.create();
}
