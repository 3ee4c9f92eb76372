package app.sync.tasks;

/** The repository of the stored units, whose queries run through RepositoryQuery; it keeps no state of its own. */
public final class UnitRepository {
}
