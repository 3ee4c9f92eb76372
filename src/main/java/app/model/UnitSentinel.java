/*
 * An empty final class that declares no members.
 */
package app.model;

public final class UnitSentinel {

}
