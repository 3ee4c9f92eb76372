/*
 * Declares an empty final subclass; all behaviour comes from UnitDefaultsBase.
 */
package app.unit;

public final class UnitDefaults extends UnitDefaultsBase {}
