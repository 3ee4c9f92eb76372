/*
 * Immutable holder of eleven kotlin.Result values, named for the course, unit and file results,
 * their error and loading states, the recent-search operations, the item to show and a loading
 * flag. Beyond storing them, it only supplies value equality, hashing and a labelled string. Each
 * of these walks the fields in declaration order, so a new field has to be added to all three.
 */
package search.ui;

import kotlin.jvm.internal.Intrinsics;

import io.realm.StringOutlines;

import kotlin.Result;

public final class Output {

    public final Result coursesAndUnits;

    public final Result coursesAndUnitsError;

    public final Result coursesAndUnitsLoading;

    public final Result files;
    public final Result filesError;

    public final Result filesLoading;

    public final Result recentSearches;

    public final Result deleteRecentSearch;

    public final Result deleteAllRecentSearches;

    public final Result showItem;
    public final Result isLoading;

    /**
     * Only the four error and loading values of the two searches are null-checked, and a null one
     * throws before any field is set. The other seven arguments are stored as given.
     */
    public Output(Result coursesAndUnits, Result coursesAndUnitsError, Result coursesAndUnitsLoading, Result files, Result filesError, Result filesLoading, Result recentSearches, Result deleteRecentSearch, Result deleteAllRecentSearches, Result showItem, Result isLoading) {
        Intrinsics.checkNotNullParameter(coursesAndUnitsError, "coursesAndUnitsError");
        Intrinsics.checkNotNullParameter(coursesAndUnitsLoading, "coursesAndUnitsLoading");
        Intrinsics.checkNotNullParameter(filesError, "filesError");
        Intrinsics.checkNotNullParameter(filesLoading, "filesLoading");
        this.coursesAndUnits = coursesAndUnits;
        this.coursesAndUnitsError = coursesAndUnitsError;
        this.coursesAndUnitsLoading = coursesAndUnitsLoading;
        this.files = files;
        this.filesError = filesError;
        this.filesLoading = filesLoading;
        this.recentSearches = recentSearches;
        this.deleteRecentSearch = deleteRecentSearch;
        this.deleteAllRecentSearches = deleteAllRecentSearches;
        this.showItem = showItem;
        this.isLoading = isLoading;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Output)) {
            return false;
        }
        Output output = (Output) obj;
        // Fields are compared pairwise with Intrinsics.areEqual, which treats two nulls as equal,
        // and the chain stops at the first pair that differs.
        if (!Intrinsics.areEqual(this.coursesAndUnits, output.coursesAndUnits) || !Intrinsics.areEqual(this.coursesAndUnitsError, output.coursesAndUnitsError) || !Intrinsics.areEqual(this.coursesAndUnitsLoading, output.coursesAndUnitsLoading) || !Intrinsics.areEqual(this.files, output.files) || !Intrinsics.areEqual(this.filesError, output.filesError) || !Intrinsics.areEqual(this.filesLoading, output.filesLoading) || !Intrinsics.areEqual(this.recentSearches, output.recentSearches) || !Intrinsics.areEqual(this.deleteRecentSearch, output.deleteRecentSearch) || !Intrinsics.areEqual(this.deleteAllRecentSearches, output.deleteAllRecentSearches) || !Intrinsics.areEqual(this.showItem, output.showItem) || !Intrinsics.areEqual(this.isLoading, output.isLoading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from coursesAndUnits.hashCode() * 31. Each later field except isLoading
        // is folded in through StringOutlines.hashStep with 31 as its last argument, and
        // isLoading's hash is added at the end. The nesting runs inside out, so the innermost call
        // takes coursesAndUnitsError.
        return this.isLoading.hashCode() + StringOutlines.hashStep(this.showItem, StringOutlines.hashStep(this.deleteAllRecentSearches, StringOutlines.hashStep(this.deleteRecentSearch, StringOutlines.hashStep(this.recentSearches, StringOutlines.hashStep(this.filesLoading, StringOutlines.hashStep(this.filesError, StringOutlines.hashStep(this.files, StringOutlines.hashStep(this.coursesAndUnitsLoading, StringOutlines.hashStep(this.coursesAndUnitsError, this.coursesAndUnits.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Gives text of the form Output(coursesAndUnits=..., ..., isLoading=...). The last label
        // is appended here, and StringOutlines.finish receives the builder, isLoading and the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("Output(coursesAndUnits=");
        sb.append(this.coursesAndUnits);
        sb.append(", coursesAndUnitsError=");
        sb.append(this.coursesAndUnitsError);
        sb.append(", coursesAndUnitsLoading=");
        sb.append(this.coursesAndUnitsLoading);
        sb.append(", files=");
        sb.append(this.files);
        sb.append(", filesError=");
        sb.append(this.filesError);
        sb.append(", filesLoading=");
        sb.append(this.filesLoading);
        sb.append(", recentSearches=");
        sb.append(this.recentSearches);
        sb.append(", deleteRecentSearch=");
        sb.append(this.deleteRecentSearch);
        sb.append(", deleteAllRecentSearches=");
        sb.append(this.deleteAllRecentSearches);
        sb.append(", showItem=");
        sb.append(this.showItem);
        sb.append(", isLoading=");
        return StringOutlines.finish(sb, this.isLoading, ")");
    }
}
