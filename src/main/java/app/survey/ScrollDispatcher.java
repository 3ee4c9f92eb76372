/*
 * Each callback switches on kind and casts target to the type that kind expects, so the
 * constructor pair must match or the first acting callback throws ClassCastException. For kind 1
 * only onScroll acts; for the other kinds only onScrollStateChanged acts. The remaining callbacks
 * return at once.
 */
package app.survey;

import android.view.View;
import android.widget.AbsListView;

import bugreport.BugReportView;

import popup.PopupHolder;
import popup.ScrollRunnable;

import reactive.Disposables;

import surveylist.SurveyHandler;
import surveylist.SurveyPresenter;
import surveylist.SurveyScreen;
import surveylist.SurveyTask;

import surveymodel.SurveyModel;

import surveysettings.SurveySettings;

import surveystate.SurveyContext;

/**
 * Scroll listener whose behaviour is picked by {@code kind}:
 * 0 re-renders the survey of a {@link SurveyFragment} when touch scrolling starts,
 * 1 starts the next load once a {@link SurveyScreen} list is scrolled to its last item,
 * any other value runs a {@link PopupHolder}'s pending runnable at once when touch scrolling starts.
 */
public final class ScrollDispatcher implements android.widget.AbsListView.OnScrollListener {

    /**
     * Selects the behaviour in both callbacks and is fixed for the listener's lifetime.
     */
    public final int kind;
    /**
     * Object the selected behaviour acts on: a SurveyFragment for 0, a SurveyScreen for 1 and a
     * PopupHolder otherwise.
     */
    public final Object target;

    public ScrollDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {}

    private final void ignoreOtherScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {}

    private final void ignoreScrollStateChanged(AbsListView absListView, int scrollState) {}

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        switch (kind) {
            case 0:
                return;
            case 1:
                // The last visible row is the last item exactly when first plus visible count
                // equals total, e.g. first 7, visible 3, total 10. The total > 0 check keeps an
                // empty list, where 0 + 0 == 0, from firing.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    SurveyScreen surveyScreen = (SurveyScreen) this.target;
                    // loaded is set before any later check, so the end-of-list action fires at
                    // most once per screen even when those checks return early; nothing here
                    // resets it.
                    if (surveyScreen.loaded) {
                        return;
                    }
                    surveyScreen.loaded = true;
                    BugReportView bugReportView = surveyScreen.bugReportView;
                    if (bugReportView != null) {
                        // The bug report view is cast to SurveyPresenter, and its handler and
                        // context supply everything the load needs.
                        SurveyPresenter surveyPresenter = (SurveyPresenter) bugReportView;
                        SurveyHandler handler = surveyPresenter.handler;
                        if (handler != null) {
                            SurveyContext surveyContext = surveyPresenter.context;
                            // Level 1 stops here without touching the overlay or queuing any work.
                            if (((SurveySettings) surveyContext.settings).level != 1) {
                                boolean enabled = surveyContext.enabled;
                                SurveyScreen handlerScreen = (SurveyScreen) handler;
                                // A disabled context hides the overlay (GONE, 8) and loads
                                // nothing. Otherwise the overlay is shown (VISIBLE, 0) and a
                                // SurveyTask carrying the level, the Disposables.isActive() result
                                // and the screen's flag is handed to the threading helper.
                                if (!enabled) {
                                    View view = handlerScreen.overlayView;
                                    if (view != null) {
                                        view.setVisibility(8);
                                        return;
                                    }
                                    return;
                                }
                                View view2 = handlerScreen.overlayView;
                                if (view2 != null) {
                                    view2.setVisibility(0);
                                }
                                com.instabug.library.util.threading.c_2.k(new SurveyTask(surveyPresenter, ((SurveySettings) surveyContext.settings).level, Disposables.isActive(), handlerScreen.flag, false, surveyContext));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        switch (kind) {
            case 0:
                SurveyFragment surveyFragment = (SurveyFragment) this.target;
                SurveyModel surveyModel = surveyFragment.currentSurvey;
                // State 1 is SCROLL_STATE_TOUCH_SCROLL; the redraw happens only when a survey is
                // present, and false is passed as the second argument.
                if (surveyModel != null && i == 1) {
                    surveyFragment.renderSurvey(surveyModel, false);
                    return;
                }
                return;
            case 1:
                return;
            default:
                // Also reacts only to touch scrolling. The popup is skipped when its input method
                // mode is INPUT_METHOD_NOT_NEEDED (2) or it has no content view.
                if (i == 1) {
                    PopupHolder popupHolder = (PopupHolder) this.target;
                    if (popupHolder.window.getInputMethodMode() != 2 && popupHolder.window.getContentView() != null) {
                        ScrollRunnable runnable = popupHolder.runnable;
                        // Removing the posted callback before running it directly makes it run now
                        // rather than later, and stops it running a second time from the handler
                        // queue.
                        popupHolder.handler.removeCallbacks(runnable);
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
