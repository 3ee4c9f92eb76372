/*
 * Models one report-type choice on a reporting screen, picked by an integer code: 0, 1, 2, or
 * anything else, which takes the default branch. Each overridden method switches on that code. e0
 * gives a yes/no answer from the app data store's extra report fields and extended report mode. D1
 * returns a fixed label. getTitle and m ask PlaceholderTexts for a text keyed by the type, passing
 * along a string read from a view held by weak reference in the inherited b_3.
 */
package bug.report;

import presenter.ReportPresenter;

import com.instabug.bug.extendedbugreport.a$a;
import com.instabug.bug.view.reporting.F_2;
import com.instabug.bug.view.reporting.o_2;
import com.instabug.bug.view.reporting.u_2;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.store.AppDataStore;
import texts.PlaceholderTexts;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTypeItem extends u_2 {
    /**
     * Fixed at construction; every switch in this class branches on it, and any value outside 0–2
     * falls to the default branch.
     */
    public final int reportType;

    public ReportTypeItem(o_2 reportingView, ReportPresenter presenter, int reportType) {
        super(reportingView, presenter);
        this.reportType = reportType;
    }

    @Override
    public final boolean e0() {
        // Type 0 always yields false. Every other type uses one rule: false only when the
        // extra-field list is empty and the mode is DISABLED. For example, one extra field with
        // mode DISABLED gives true, and no fields with any other mode also gives true.
        switch (reportType) {
            case 0:
                return false;
            case 1:
                if (AppDataStore.getInstance().getExtraReportFields().isEmpty() && AppDataStore.getInstance().getExtendedReportMode() == a$a.DISABLED) {
                    return false;
                }
                return true;

            case 2:
                if (AppDataStore.getInstance().getExtraReportFields().isEmpty() && AppDataStore.getInstance().getExtendedReportMode() == a$a.DISABLED) {
                    return false;
                }
                return true;

            default:
                ArrayList list = AppDataStore.getInstance().getExtraReportFields();
                // Only this branch checks the list with the Kotlin intrinsic, which throws if the
                // store returned null. Cases 1 and 2 call isEmpty on it directly.
                Intrinsics.checkNotNullExpressionValue(list, "getInstance().getExtraReportFields()");
                if (list.isEmpty() && AppDataStore.getInstance().getExtendedReportMode() == a$a.DISABLED) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final String D1() {
        // The label depends only on the code, so an unknown code gets the last label, not an
        // error.
        switch (reportType) {
            case 0:
                return "ask a question";
            case 1:
                return "bug";
            case 2:
                return "feedback";
            default:
                return "Frustrating experience";
        }
    }

    @Override
    public final String getTitle() {
        F_2 mvpView;
        switch (reportType) {
            case 0:
                // The reference is read once and get() is stored in a local before use, so the
                // view cannot be collected between the check and the call. If either is null, str
                // stays the empty string.
                WeakReference reference = ((WeakReference) super.b_3);
                String str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.l();
                }

                // The key picks which custom placeholder text is looked up; str, either the view's
                // l() result or "", goes along as the second argument.
                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, str);
            case 1:
                reference = ((WeakReference) super.b_3);
                str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.l();
                }

                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, str);
            case 2:
                reference = ((WeakReference) super.b_3);
                str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.l();
                }

                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK, str);
            default:
                reference = ((WeakReference) super.b_3);
                str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.l();
                }

                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FRUSTRATING_EXPERIENCE_TITLE, str);
        }
    }

    @Override
    public final String m() {
        F_2 mvpView;
        switch (reportType) {
            case 0:
                WeakReference reference = ((WeakReference) super.b_3);
                String str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.w();
                }

                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION, str);
            case 1:
                reference = ((WeakReference) super.b_3);
                str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.w();
                }

                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, str);
            case 2:
                reference = ((WeakReference) super.b_3);
                str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.w();
                }

                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK, str);
            default:
                reference = ((WeakReference) super.b_3);
                str = "";
                if (reference != null && (mvpView = (F_2) reference.get()) != null) {
                    str = mvpView.w();
                }

                // Any code other than 0–2 receives the frustrating-experience hint, matching the
                // default label in D1.
                return PlaceholderTexts.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE, str);
        }
    }
}
