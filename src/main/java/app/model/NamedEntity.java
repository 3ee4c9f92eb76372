/*
 * A boxed id with a name; course sections and modules are listed as these.
 */
package app.model;

public interface NamedEntity {
    Integer getId();

    String getName();
}
