/*
 * A rating as a boxed numerator and denominator, plus the number of ratings.
 */
package app.model;

public interface RatingSummary {
    Integer getNumerator();

    Integer getDenominator();

    Integer getRatingCount();
}
