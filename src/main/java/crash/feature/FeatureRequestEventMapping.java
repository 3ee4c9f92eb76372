/*
 * Maps vote-state ordinals to case numbers: USER_VOTED_UP to 1 and USER_UN_VOTED to 2. Any other
 * constant keeps 0.
 */
package crash.feature;

import com.instabug.featuresrequest.models.b$b;

public abstract class FeatureRequestEventMapping {

    // Switch lookup table for the vote states.
    public static final int[] $SwitchMap$com$instabug$featuresrequest$models$b$b = new int[b$b.values().length];

    static {
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves its
        // slot at 0 without skipping the other.
        try {
            $SwitchMap$com$instabug$featuresrequest$models$b$b[b$b.USER_VOTED_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$instabug$featuresrequest$models$b$b[b$b.USER_UN_VOTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
