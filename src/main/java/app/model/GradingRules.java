/*
 * A boxed passed flag together with an untyped list of rules.
 */
package app.model;

import java.util.ArrayList;

public interface GradingRules {
    Boolean isPassed();

    ArrayList getRules();
}
