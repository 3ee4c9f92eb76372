/*
 * Holds a fill-the-gaps question's state for a web page: the answers, the check that every gap is
 * filled, and the page HTML. The page calls openGap through the JavaScript interface; the JSON it
 * sends is parsed, its first value is taken as a gap index, and that index is emitted on
 * gapSelected. isIncomplete and setAnswers both compare the answers against the question's gap
 * count. The QuestionState overrides toAnswers, isAnswerMissing and restoreAnswers pass straight
 * through to getAnswers, isIncomplete and setAnswers. compileFillTheGaps returns the kept HTML
 * once question is set; otherwise it builds the HTML on the io scheduler.
 */
package app.question;

import schedulers.SchedulerProvider;
import android.app.Application;
import android.webkit.JavascriptInterface;

import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson;

import app.core.LogAdapter;
import fillgaps.FillGapsHelperFactory;
import gaps.GapsQuestion;
import app.html.HtmlConstants;
import json.JsonParser;
import logging.AppLogger;
import model.AnswerChoice;
import model.QuestionAnswers;
import serialization.JsonSerialization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import kotlin.collections.CollectionsKt;

public final class FillGapsBridge extends QuestionState {
    /**
     * While null, the gap count is unknown: isIncomplete then reports incomplete and setAnswers
     * logs nothing.
     */
    public GapsQuestion question;
    public final AppLogger log;
    public final JsonSerialization jsonSerialization;
    public final SchedulerProvider schedulers;
    public final FillGapsHelperFactory fillGapsHelperFactory;
    public final HtmlConstants htmlConstants;
    public final Application application;
    /**
     * Starts empty and is what compileFillTheGaps returns once question is non-null.
     */
    public String html;
    /**
     * A PublishSubject gives each gap index only to observers subscribed at the time, so taps
     * before subscription are lost.
     */
    public final PublishSubject<Integer> gapSelected;
    public QuestionAnswers answers;

    public FillGapsBridge(AppLogger log, JsonSerialization jsonSerialization, SchedulerProvider schedulers,
            FillGapsHelperFactory fillGapsHelperFactory, HtmlConstants htmlConstants, Application application) {
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(jsonSerialization, "jsonSerialization");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(fillGapsHelperFactory, "fillGapsHelperFactory");
        Intrinsics.checkNotNullParameter(htmlConstants, "htmlConstants");
        Intrinsics.checkNotNullParameter(application, "application");
        this.log = log;
        this.jsonSerialization = jsonSerialization;
        this.schedulers = schedulers;
        this.fillGapsHelperFactory = fillGapsHelperFactory;
        this.htmlConstants = htmlConstants;
        this.application = application;
        this.html = "";
        this.gapSelected = PublishSubject.create();
        // A fresh AnswersJson gives getAnswers and isIncomplete a value before any setAnswers
        // call.
        this.answers = new AnswersJson();
    }

    @Override
    public final QuestionAnswers getAnswers() {
        return this.answers;
    }

    // Incomplete while the answer count differs from the gap count or any answer is empty.
    @Override
    public final boolean isIncomplete() {
        int size = this.answers.getChoices().size();
        GapsQuestion question = this.question;
        ArrayList gaps;
        int gapCount;
        if (question != null && (gaps = question.gaps) != null) {
            gapCount = gaps.size();
        } else {
            // MAX_VALUE means no answer list can match, so an unknown gap count always counts as
            // incomplete.
            gapCount = Integer.MAX_VALUE;
        }
        // Example with 3 gaps: 3 non-empty answers give false; 2 answers give true; 3 answers with
        // one "" give true.
        if (size == gapCount) {
            Iterator iterator = this.answers.getChoices().iterator();
            Object emptyChoice;
            // Stops at the first answer with an empty value; emptyChoice stays null only when
            // every value has text.
            do {
                if (!iterator.hasNext()) {
                    emptyChoice = null;
                    break;
                }
                emptyChoice = iterator.next();
            } while (((AnswerChoice) emptyChoice).getValue().length() != 0);
            if (emptyChoice == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setAnswers(QuestionAnswers answers) {
        this.answers = answers;
        int size = answers.getChoices().size();
        GapsQuestion question = this.question;
        ArrayList gaps;
        int gapCount;
        if (question != null && (gaps = question.gaps) != null) {
            gapCount = gaps.size();
        } else {
            // Unlike isIncomplete, an unknown gap count is 0 here, so no question means no
            // warning.
            gapCount = 0;
        }
        // Answers are kept either way; only too few are logged. Example with 3 gaps: 2 answers log
        // an error, 4 do not.
        if (size < gapCount) {
            ((LogAdapter) this.log).logError("Fill the gaps - Provided answers size does not match question gaps size.", null);
        }
    }

    @JavascriptInterface
    public final void openGap(String str) {
        try {
            JsonSerialization serialization = this.jsonSerialization;
            // A null argument from the page is parsed as "" instead.
            String json = str == null ? "" : str;
            Map map = ((JsonParser) serialization).fromJson(Map.class, json);
            if (map == null) {
                return;
            }
            // An empty map makes first throw, which the catch below logs; otherwise only the first
            // value is read. Example: {"index":2.0} emits 2.
            Object first = CollectionsKt.first((Iterable) map.values());
            Double gapValue;
            // A value that is not a Double ends the call without emitting anything.
            if (first instanceof Double) {
                gapValue = (Double) first;
            } else {
                gapValue = null;
            }
            if (gapValue == null) {
                return;
            }
            // The cast drops any fraction, so 2.7 selects gap 2.
            int gapIndex = (int) gapValue.doubleValue();
            this.gapSelected.onNext(gapIndex);
        } catch (Throwable e) {
            // Logging here keeps a failed parse from going back into the page's JavaScript call.
            com.google.common.reflect.Outlines.logAtPriority(this.log, e, 4);
        }
    }

    @Override
    public final OrderedItemSet toAnswers() {
        return getAnswers();
    }

    @Override
    public final boolean isAnswerMissing() {
        return isIncomplete();
    }

    @Override
    public final void restoreAnswers(OrderedItemSet answers) {
        // Anything that is not a QuestionAnswers fails here with ClassCastException.
        setAnswers((QuestionAnswers) answers);
    }

    /** The question's state, as the page reads the question shown. */
    public final QuestionState getState() {
        return this;
    }

    /**
     * The page's HTML with its gaps: built once from the question's text, split into its gaps by the
     * helper factory (InstabugTaskHandler's page builder), then kept.
     */
    public final Observable<String> compileFillTheGaps(kotlin.Unit unit) {
        // This class's GapsQuestion field decides the branch: once it is set, the kept HTML is
        // returned without rebuilding.
        if (this.question != null) {
            return Observable.just(this.html);
        }
        // The cast reaches the superclass's own question field, a QuestionDetails hidden by this
        // class's GapsQuestion field of the same name.
        QuestionDetails details = ((QuestionState) this).question;
        // No details or no heading leaves the heading "", and the helper is then built from that
        // empty text.
        String heading = details == null || details.getHeading() == null ? "" : details.getHeading();
        // The helper is created on schedulers.io(), and the handler with code 16 then turns it
        // into the page string.
        return Observable.fromCallable(() -> this.fillGapsHelperFactory.create(heading)).subscribeOn(this.schedulers.io())
                .map(helper -> (String) new app.instabug.InstabugTaskHandler(16, this, heading, false).apply(helper));
    }
}
