/*
 * Holds the mutable state of one test report: the unit being reported, the WebView that shows it
 * and the last HTML produced. equals, hashCode and toString are value-based over all three fields.
 */
package app.testreport;

import android.webkit.WebView;

import io.realm.StringOutlines;

import kotlin.jvm.internal.Intrinsics;

import app.model.UnitEntity;

public final class TestReportState {
    public UnitEntity unit;
    public WebView webView;

    public String questionFeedback;

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise every field must match, and a null matches
        // only a null.
        if (this != obj) {
            if (!(obj instanceof TestReportState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.unit, ((TestReportState) obj).unit)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.webView, ((TestReportState) obj).webView)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.questionFeedback, ((TestReportState) obj).questionFeedback)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UnitEntity unitEntity = this.unit;
        // Fields fold with factor 31 and null counts as 0: all null gives 0, and a
        // questionFeedback of "a" with the rest null gives 97. Reassigning any field changes the
        // hash.
        int hashCode = (unitEntity == null ? 0 : unitEntity.hashCode()) * 31;
        WebView webView = this.webView;
        int hashCode2 = (hashCode + (webView == null ? 0 : webView.hashCode())) * 31;
        String str = this.questionFeedback;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        UnitEntity unitEntity = this.unit;
        StringBuilder sb2 = new StringBuilder("State(unit=");
        sb2.append(unitEntity);
        sb2.append(", webView=");
        sb2.append(this.webView);
        sb2.append(", questionFeedback=");
        return StringOutlines.finish(sb2, this.questionFeedback, ")");
    }
}
