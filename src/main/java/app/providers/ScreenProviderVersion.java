/*
 * A branch of app.providers.ScreenProvider that belongs to another version of the app, moved here unchanged: kind 8,
 * which only another version's ActionConsumer creates, runs that version's ActionSupplier; kinds 5 (a Likert adapter
 * taking its page), 6 (OptionalQuestionFragment's state) and the default (UnifiedSearchFragment's recents menu), which
 * nothing in this version creates. Out of the build.
 */
package app.providers;

import app.coursedetails.ActionSupplier;
import common.ClickHandler;
import app.questions.LikertQuestionsAdapter;
import app.questions.LikertScaleQuestionFragment;
import menu.MenuItem;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import optional.OptionalQuestionFragment;
import optional.OptionalQuestionState;
import optional.QuestionStateViewModel;
import search.SearchConfig;
import app.settings.AppSettings;
import app.survey3.QuestionStateHolder;
import search.ui.UnifiedSearchFragment;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

/**
 * Builds or runs something different for each kind, always from subject cast to the type that kind
 * expects. Both fields must be set before invoke is called. A subject of the wrong type for its
 * kind fails with a ClassCastException.
 */
final class ScreenProviderVersion {
    public int kind;
    public Object subject;

    public final Object invoke() {
        // Stays false unless every link in the chain from state holder to settings to isOptional
        // is non-null.
        boolean optional = false;
        Object obj = this.subject;
        switch (this.kind) {
            // The supplier is run only for its effect. Unit is returned so the caller still gets a
            // non-null result.
            case 8: {
                ((ActionSupplier) obj).invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                LikertScaleQuestionFragment likertFragment = (LikertScaleQuestionFragment) obj;
                return new LikertQuestionsAdapter(likertFragment);
            }
            case 6: {
                OptionalQuestionFragment optionalQuestionFragment = (OptionalQuestionFragment) obj;
                // Kotlin's Lazy creates the view model on the first getValue call. findStateHolder
                // may return null, and that case is handled just below.
                QuestionStateHolder stateHolder = ((QuestionStateViewModel) ((Lazy) optionalQuestionFragment.stateViewModelLazy).getValue()).findStateHolder();
                if (stateHolder != null) {
                    QuestionSettings settings = ((QuestionDetails) stateHolder.question).getSettings();
                    if (settings != null) {
                        Boolean isOptional = settings.isOptional();
                        // This check keeps a null Boolean from being unboxed, which would throw a
                        // NullPointerException. For example, settings that are present but whose
                        // isOptional() is null leave optional false.
                        if (isOptional != null) {
                            optional = isOptional;
                        }
                    }
                }
                return new OptionalQuestionState(optionalQuestionFragment, optional);
            }
            // Catches every kind other than 8, 5 and 6.
            default: {
                UnifiedSearchFragment unifiedSearchFragment = (UnifiedSearchFragment) obj;
                String firstLabel = unifiedSearchFragment.getString(2131887029);
                // Kotlin's Intrinsics throws a NullPointerException here if getString returned
                // null.
                Intrinsics.checkNotNullExpressionValue(firstLabel, "getString(...)");
                // Handler kinds 7, 8 and 9 go with the first, second and third items in that
                // order.
                ClickHandler firstHandler = new ClickHandler(7);
                MenuItem firstItem = new MenuItem(firstLabel, firstHandler);
                String secondLabel = unifiedSearchFragment.getString(2131887028);
                Intrinsics.checkNotNullExpressionValue(secondLabel, "getString(...)");
                ClickHandler secondHandler = new ClickHandler(8);
                // The list is mutable so that a third item can be added to it below.
                List menuItems = CollectionsKt.mutableListOf(new MenuItem[]{firstItem, new MenuItem(secondLabel, secondHandler)});
                // Reading the lazy value gives the recents settings. When readOnly is true the
                // menu has two items; when it is false it has three.
                if (!((AppSettings) (SearchConfig) ((Lazy) unifiedSearchFragment.recentsLazy).getValue()).readOnly) {
                    String thirdLabel = unifiedSearchFragment.getString(2131887027);
                    Intrinsics.checkNotNullExpressionValue(thirdLabel, "getString(...)");
                    ClickHandler thirdHandler = new ClickHandler(9);
                    menuItems.add(new MenuItem(thirdLabel, thirdHandler));
                }
                return menuItems;
            }
        }
        return null;
    }
}
