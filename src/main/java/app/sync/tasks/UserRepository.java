package app.sync.tasks;

/** The signed-in user's repository, handed to the session; it keeps no state of its own. */
public final class UserRepository {
}
