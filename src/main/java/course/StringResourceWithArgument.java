/*
 * Pairs an Android string resource id with an optional String or Integer format argument. Text can
 * then be chosen without a Context and resolved into a string later, for example from
 * CourseItem.timeRemainingResource. equals and hashCode compare both parts, so equal messages
 * compare equal.
 */
package course;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import io.realm.StringOutlines;

public final class StringResourceWithArgument {
    public final int stringResId;
    public final Object argument;

    public StringResourceWithArgument(int stringResId, Object argument) {
        this.stringResId = stringResId;
        this.argument = argument;
        // The argument type is checked at construction. A Long, for example, throws
        // IllegalArgumentException, while null means the resource needs no argument.
        if (argument != null && !(argument instanceof String) && !(argument instanceof Integer)) {
            throw new IllegalArgumentException("String resource argument must be String or Int!");
        }
    }

    public final String resolve(Context context) {
        String string;
        Object argument = this.argument;
        int stringResId = this.stringResId;
        // With an argument, the resource is formatted with it. With no argument, or if the
        // formatted result is null, the plain resource string is returned instead.
        if (!(argument == null || (string = context.getString(stringResId, argument)) == null)) {
            return string;
        }
        String withoutArgument = context.getString(stringResId);
        return withoutArgument;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringResourceWithArgument)) {
            return false;
        }
        StringResourceWithArgument other = (StringResourceWithArgument) obj;
        return this.stringResId == other.stringResId && Intrinsics.areEqual(this.argument, other.argument);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier: id 10 with a null argument hashes to 310.
        int result = this.stringResId * 31;
        Object argument = this.argument;
        return result + (argument == null ? 0 : argument.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StringResourceWithArgument(stringResId=");
        builder.append(this.stringResId);
        builder.append(", argument=");
        return StringOutlines.finish(builder, this.argument, ")");
    }
}
