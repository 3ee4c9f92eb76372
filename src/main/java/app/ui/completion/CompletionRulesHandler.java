/*
 * Implements the completion rules screen's callbacks as a single Function1 and chooses one by
 * kind. Kind 1 receives the screen's output streams and subscribes to them. The course stream runs
 * through a kind-2 mapper and then into a kind-3 subscriber, loading state goes to kind 4, and
 * errors go to the default branch. Each subscription is added to the fragment's composite
 * disposable so that all of them are disposed together. Kind 2 turns a course and its units into
 * an ordered list of CourseRuleItem rows, kind 3 hands that list to the adapter, and kind 0
 * prepares refresh parameters for a pull-to-refresh. Every branch works through the same fragment.
 */
package app.ui.completion;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.cytator.CourseRuleItem;
import app.units.CourseViewModel;
import units.CourseWithUnits;
import app.units.RefreshParams;
import app.units.UnitsScreenOutput;
import app.util.ViewUtilsBase;

import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models.Section;
import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models.Type;
import com.ixnolor.android.core.domain.entities.unit.CourseCompletionRule;
import com.ixnolor.android.core.domain.entities.unit.ScoreCalculationMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import course.CourseItem;

import logging.AppLogger;

import kotlin.Unit;

import app.model.CourseCompletionSettings;
import app.model.UnitMetrics;
import com.ixnolor.android.application.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

// Callbacks of the course completion rules screen; kind selects which one runs.
public final class CompletionRulesHandler implements Function1<Object, Object> {
    /**
     * Selects the branch of invoke; any value above 4 goes to the error logger.
     */
    public final int kind;
    /**
     * Fragment whose view model, adapter, binding, disposables and logger the branches use.
     */
    public final CourseCompletionRulesFragment fragment;

    public CompletionRulesHandler(CourseCompletionRulesFragment courseCompletionRulesFragment, int kind) {
        this.kind = kind;
        this.fragment = courseCompletionRulesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CourseCompletionRulesFragment courseCompletionRulesFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Pull-to-refresh: reload the course together with its units
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit2, "it");
                CourseViewModel courseViewModel = courseCompletionRulesFragment.viewModel;
                if (courseViewModel != null) {
                    // The view model's own RefreshParams object is changed in place, and the same
                    // object is returned to the caller.
                    RefreshParams refreshParams = courseViewModel.state.refreshParams;
                    refreshParams.checked = true;
                    refreshParams.enabled = true;
                    refreshParams.reloadUnits = false;
                    refreshParams.isFirstAppearance = false;
                    return refreshParams;
                }
                // A view model that has not been assigned yet throws the Kotlin
                // uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                UnitsScreenOutput unitsScreenOutput = (UnitsScreenOutput) obj;
                Intrinsics.checkNotNullParameter(unitsScreenOutput, "output");
                courseCompletionRulesFragment.getClass();
                // Each emission of course data rebuilds the full row list in kind 2 and replaces
                // the adapter's items in kind 3.
                Disposable rulesSubscription = unitsScreenOutput.courseAndUnits.map(new CompletionRulesHandler(courseCompletionRulesFragment, 2)).subscribe(new CompletionRulesHandler(courseCompletionRulesFragment, 3));
                CompositeDisposable compositeDisposable = courseCompletionRulesFragment.compositeDisposable;
                Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                // The subscription is added to the composite disposable so it is released together
                // with the others.
                compositeDisposable.add(rulesSubscription);
                // Loading flags drive the refresh spinner through kind 4.
                Disposable loadingSubscription = unitsScreenOutput.isLoading.subscribe(new CompletionRulesHandler(courseCompletionRulesFragment, 4));
                CompositeDisposable compositeDisposable2 = courseCompletionRulesFragment.compositeDisposable;
                Intrinsics.checkNotNullParameter(compositeDisposable2, "compositeDisposable");
                compositeDisposable2.add(loadingSubscription);
                // Errors are passed to the default branch, which logs them.
                Disposable errorSubscription = unitsScreenOutput.error.subscribe(new CompletionRulesHandler(courseCompletionRulesFragment, 5));
                CompositeDisposable compositeDisposable3 = courseCompletionRulesFragment.compositeDisposable;
                Intrinsics.checkNotNullParameter(compositeDisposable3, "compositeDisposable");
                compositeDisposable3.add(errorSubscription);
                return unit;
            case 2:
                // Builds the list items that describe the course's completion rules
                CourseWithUnits courseWithUnits = (CourseWithUnits) obj;
                Intrinsics.checkNotNullParameter(courseWithUnits, "it");
                Context context = courseCompletionRulesFragment.getContext();
                List emptyList = EmptyList.INSTANCE;
                // With no attached context, the strings cannot be resolved, so an empty list is
                // emitted; kind 3 then clears the list.
                if (context == null) {
                    return emptyList;
                }
                CourseItem courseItem = courseWithUnits.course;
                Intrinsics.checkNotNullParameter(courseItem, "course");
                Object courseUnits = courseWithUnits.units;
                Intrinsics.checkNotNullParameter(courseUnits, "units");
                CourseCompletionSettings courseCompletionSettings = courseItem.completionSettings;
                // A course with no completion settings also produces no rows.
                if (courseCompletionSettings == null) {
                    return emptyList;
                }
                ArrayList arrayList = new ArrayList();
                String orderText;
                // areEqual against TRUE treats a null flag like false, so a missing value gives
                // the any-order text.
                if (Intrinsics.areEqual(courseCompletionSettings.isCompletionRequired(), Boolean.TRUE)) {
                    orderText = context.getString(R.string.completion_rules_sequential_order);
                } else {
                    orderText = context.getString(R.string.completion_rules_any_order);
                }
                Intrinsics.checkNotNull(orderText);
                arrayList.add(new CourseRuleItem(Section.CompletionOrder, orderText));
                CourseCompletionRule rule = courseCompletionSettings.getCompletionRule();
                // A null rule is treated as unknown, which shares the all-units text and adds no
                // unit rows.
                CourseCompletionRule completionRule = rule == null ? CourseCompletionRule.unknown : rule;
                String ruleText;
                Object ruleUnits;
                switch (completionRule) {
                    case unknown:
                    case all_units:
                        ruleText = context.getString(R.string.completion_rules_all_units);
                        ruleUnits = emptyList;
                        break;
                    case certain_units: {
                        ruleText = context.getString(R.string.completion_rules_certain_units);
                        List sections = courseCompletionSettings.getSections();
                        // The sections listed in the settings are matched against the course's
                        // units to build the unit rows shown under the rule; null sections become
                        // an empty list.
                        ruleUnits = android.support.v4.media.session.CredentialsOutlines.completionRuleRows(Section.CompletionUnits,
                                sections == null ? emptyList : sections, (List) courseUnits);
                        break;
                    }
                    case unit_percentage: {
                        String percentageFormat = context.getString(R.string.completion_rules_unit_percentage);
                        Intrinsics.checkNotNullExpressionValue(percentageFormat, "getString(...)");
                        Integer passingScore = courseCompletionSettings.getPassingScore();
                        // The passing score is filled into the format string, and a null score
                        // prints as 0; for example, a score of 80 is placed into the string's
                        // placeholder as 80.
                        ruleText = String.format(percentageFormat, Arrays.copyOf(new Object[]{Integer.valueOf(passingScore != null ? passingScore.intValue() : 0)}, 1));
                        ruleUnits = emptyList;
                        break;
                    }
                    case test_passed: {
                        ruleText = context.getString(R.string.completion_rules_test_passed);
                        List sections2 = courseCompletionSettings.getSections();
                        ruleUnits = android.support.v4.media.session.CredentialsOutlines.completionRuleRows(Section.CompletionUnits,
                                sections2 == null ? emptyList : sections2, (List) courseUnits);
                        break;
                    }
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                arrayList.add(new CourseRuleItem(Section.CompletionRule, ruleText));
                // The rows now run in this order: the order line, the rule line, then any unit
                // rows for the rule.
                arrayList.addAll((Collection) ruleUnits);
                // Stays empty unless specific tests or assignments are chosen, so the other score
                // methods add only their text line.
                ArrayList scoreUnits = new ArrayList<>();
                ScoreCalculationMethod scoreMethod = courseCompletionSettings.getScoreMethod();
                // A null score method is treated as unknown and shares the
                // all-tests-and-assignments text.
                if (scoreMethod == null) {
                    scoreMethod = ScoreCalculationMethod.unknown;
                }
                String scoreText;
                switch (scoreMethod) {
                    case unknown:
                    case all_tests_assignments:
                        scoreText = context.getString(R.string.completion_rules_score_all_tests_assignments);
                        break;
                    case tests_only:
                        scoreText = context.getString(R.string.completion_rules_score_tests_only);
                        break;
                    case specific_tests_assignments: {
                        scoreText = context.getString(R.string.completion_rules_score_specific);
                        List modules = courseCompletionSettings.getModules();
                        if (modules == null) {
                            modules = emptyList;
                        }
                        // For specific scoring, the rows come from the settings' modules matched
                        // against the course's units.
                        scoreUnits = android.support.v4.media.session.CredentialsOutlines.completionRuleRows(Section.ScoreCalculationUnits, modules, (List) courseUnits);
                        break;
                    }
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // The default score rule is only shown for courses that have test units
                if (scoreMethod != ScoreCalculationMethod.unknown
                        && scoreMethod != ScoreCalculationMethod.all_tests_assignments || courseItem.hasGradedUnits) {
                    arrayList.add(new CourseRuleItem(Section.ScoreCalculation, scoreText));
                    arrayList.addAll(scoreUnits);
                }
                // Each entry is one group of prerequisites; an empty result leaves out the whole
                // prerequisites section, heading included.
                ArrayList prerequisiteGroups = ViewUtilsBase.groupItemsByIndex(courseCompletionSettings);
                if (!prerequisiteGroups.isEmpty()) {
                    String prerequisitesText = context.getString(R.string.completion_rules_prerequisites);
                    Intrinsics.checkNotNullExpressionValue(prerequisitesText, "getString(...)");
                    arrayList.add(new CourseRuleItem(Section.PrerequisiteCourses, prerequisitesText));
                    int groupIndex = 0;
                    for (List group : (ArrayList<List>) prerequisiteGroups) {
                        UUID.randomUUID();
                        // Groups are alternatives, separated by an "or" line
                        if (groupIndex != 0) {
                            // The separator is wrapped in bold tags because titles are parsed as
                            // HTML when they are bound.
                            arrayList.add(new CourseRuleItem(Section.SeparatorText, "<b>" + context.getString(R.string.completion_rules_or) + "</b>"));
                        }
                        Iterable prerequisites = (Iterable) group;
                        // The capacity comes from the group's size, or 10 when the group is not a
                        // Collection.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(prerequisites, 10));
                        for (UnitMetrics unitMetrics : (Iterable<UnitMetrics>) prerequisites) {
                            Intrinsics.checkNotNullParameter(Section.PrerequisiteCourses, "section");
                            Intrinsics.checkNotNullParameter(unitMetrics, "prerequisite");
                            // Each prerequisite becomes a Course-type row, so the adapter shows it
                            // with the text layout; its status is unknown and its title is the
                            // metric's last viewed label, or empty if that label is null.
                            CourseRuleItem courseRuleItem = new CourseRuleItem();
                            courseRuleItem.title = "";
                            courseRuleItem.completionStatus = UnitCompletionStatus.unknown;
                            Type type = Type.Course;
                            Intrinsics.checkNotNullParameter(type, "<set-?>");
                            courseRuleItem.type = type;
                            String lastViewedLabel = unitMetrics.getLastViewedLabel();
                            if (lastViewedLabel == null) {
                                lastViewedLabel = "";
                            }
                            courseRuleItem.title = lastViewedLabel;
                            arrayList2.add(courseRuleItem);
                        }
                        arrayList.addAll(arrayList2);
                        // Set after the first group so that each later group gets an or-line
                        // first; three groups give two separators.
                        groupIndex = 1;
                    }
                }
                return arrayList;
            case 3:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "it");
                // The adapter is lazy, so getValue creates it on first use.
                CompletionRulesAdapter completionRulesAdapter = (CompletionRulesAdapter) courseCompletionRulesFragment.adapter.getValue();
                completionRulesAdapter.getClass();
                // The list is replaced as a whole, and notifyDataSetChanged then redraws every
                // row.
                completionRulesAdapter.items = list3;
                completionRulesAdapter.notifyDataSetChanged();
                // ALLOW lets the RecyclerView restore saved scroll state now that rows exist to
                // restore it into.
                completionRulesAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
                return unit;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Shows or hides the pull-to-refresh spinner to match the loading flag.
                courseCompletionRulesFragment.getBinding().swipeRefreshLayout.setRefreshing(booleanValue);
                return unit;
            default:
                Throwable error = (Throwable) obj;
                // Null errors are ignored; any other error is logged through the fragment's lazily
                // created logger.
                if (error != null) {
                    ((AppLogger) ((Lazy) courseCompletionRulesFragment.rulesLazy).getValue()).error(error);
                }
                return unit;
        }
    }
}
