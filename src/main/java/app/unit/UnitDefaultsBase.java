package app.unit;

/** The base UnitDefaults extends; it holds nothing either. */
public abstract class UnitDefaultsBase {
}
