package app.unit2;

/** The base UnitDefaults extends; it holds nothing either. */
public abstract class UnitDefaultsBase {
}
