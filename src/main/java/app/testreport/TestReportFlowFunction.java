/*
 * Drives the test report for TestReportViewModel as one Function1 whose kind picks the step. A
 * trigger becomes a SearchState holding the current unit. That unit's questions are checked,
 * passed one by one through AnswerAnalysisRenderer and folded into one stream. The subscription
 * stores and shows each emitted HTML string and routes failures to the default branch, so any kind
 * other than 0, 1 and 3 acts as the error handler.
 */
package app.testreport;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.functions.Function;

import com.ixnolor.android.core.domain.entities.app.QuestionContext;
import com.ixnolor.android.core.domain.entities.unit.UnitType;

import errors.EmptyResult;
import errors.ResultsError;

import app.feedback.view.TaskHolder;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.kotlin.SubscribersKt;

import common.SearchState;

import kotlin.collections.IndexingIterable;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCombineLatest;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import app.model.QuestionDetails;
import app.model.OrderedItemSet;
import app.model.UnitEntity;

import routing.PrerequisiteMapper;

import android.webkit.WebView;

import io.reactivex.rxjava3.core.ObservableSource;

import app.attachments.AnswerAnalysisRenderer;
import app.attachments.ResultsCollector;

import schedulers.AppSchedulers;

import app.support.TaskDispatcher;

import app.unit.UnitTypes;
import io.reactivex.rxjava3.core.Observable;

/**
 * One class with four behaviours chosen by kind. Kind 0 maps a trigger to the current unit, kind
 * 1 builds and subscribes the report, kind 2 handles its errors and kind 3 shows the finished page.
 */
public final class TestReportFlowFunction implements Function1 {
    public final int kind;
    public final TestReportViewModel viewModel;

    public TestReportFlowFunction(TestReportViewModel testReportViewModel, int i) {
        this.kind = i;
        this.viewModel = testReportViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        final TestReportViewModel testReportViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // The Unit payload is only null-checked; the result is whatever state.unit holds
                // at that moment, possibly null.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return new SearchState(testReportViewModel.state.unit);
            case 1:
                SearchState searchState = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState, "it");
                Object t = searchState.value;
                // A SearchState with no unit stops here with a NullPointerException, so the unit
                // must be set before a trigger reaches kind 0.
                Intrinsics.checkNotNull(t);
                UnitEntity unitEntity = (UnitEntity) t;
                AnswerAnalysisRenderer answerAnalysisRenderer = testReportViewModel.testReportHtmlBuilder;
                ArrayList arrayList = new ArrayList();
                List questions = UnitTypes.getQuestions(unitEntity);
                List emptyList = EmptyList.INSTANCE;
                // A null question list is treated like an empty one and ends in the EmptyResult
                // branch below.
                if (questions == null) {
                    questions = emptyList;
                }
                for (Object question : questions) {
                    QuestionDetails questionDetails = (QuestionDetails) question;
                    Observable results;
                    // Survey units skip answer checking: each question gets an immediate TRUE, and
                    // questions without left items are kept.
                    if (UnitTypes.getUnitType(unitEntity) == UnitType.survey) {
                        results = Observable.just(Boolean.TRUE);
                    } else {
                        OrderedItemSet leftItems = questionDetails.getLeftItems();
                        // Outside surveys, a question without left items is dropped, so a test
                        // where every question lacks them takes the EmptyResult path.
                        if (leftItems == null) {
                            continue;
                        }
                        results = answerAnalysisRenderer.useCase.validateAnswers(QuestionContext.TEST, leftItems, questionDetails);
                    }
                    arrayList.add(new Pair(questionDetails, results));
                }
                Observable result;
                if (!arrayList.isEmpty()) {
                    // Indices count only kept questions: if A lacks left items and B is kept, B is
                    // handed to TaskHolder with index 0.
                    IndexingIterable indexingIterable = (IndexingIterable) CollectionsKt.withIndex(arrayList);
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexingIterable, 10));
                    for (Object element : indexingIterable) {
                        IndexedValue indexedValue = (IndexedValue) element;
                        Pair pair = (Pair) indexedValue.getValue();
                        QuestionDetails questionDetails2 = (QuestionDetails) pair.getFirst();
                        Observable results2 = (Observable) pair.getSecond();
                        AppSchedulers schedulers = (AppSchedulers) answerAnalysisRenderer.schedulers;
                        // Each question's stream runs on io and is flat-mapped through TaskHolder
                        // with variant 2 and no limit on concurrent inner streams.
                        arrayList2.add(results2.subscribeOn(schedulers.io()).observeOn(schedulers.io()).flatMap(new TaskHolder(answerAnalysisRenderer, unitEntity, questionDetails2, indexedValue.getIndex(), 2), Integer.MAX_VALUE));
                    }
                    // The streams are folded left from an empty list; for three questions this
                    // gives combineLatest(combineLatest(combineLatest(just(empty), q0), q1), q2),
                    // each step merged by ResultsCollector.accumulator. Nothing comes out until
                    // every question stream has emitted once.
                    Observable zipped = Observable.just(emptyList);
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        Observable results3 = (Observable) it.next();
                        ResultsCollector resultsCollector = ResultsCollector.accumulator;
                        Objects.requireNonNull(results3, "source2 is null");
                        ObservableSource[] sources = {zipped, results3};
                        Function function = Functions.toFunction(resultsCollector);
                        // The buffer passed on is twice bufferSize, for example 256 when
                        // bufferSize is 128; delayError is false, so the first error ends the
                        // combined stream.
                        int i = Observable.bufferSize();
                        ObjectHelper.verifyPositive(i, "bufferSize");
                        zipped = new ObservableCombineLatest(sources, null, function, i << 1, false);
                    }
                    Observable zippedWithTask = zipped.flatMap(new TaskDispatcher(answerAnalysisRenderer, 10, unitEntity), Integer.MAX_VALUE);
                    AppSchedulers appSchedulers = (AppSchedulers) answerAnalysisRenderer.schedulers;
                    // Delivery moves to the main scheduler because kind 3 touches the WebView,
                    // which Android requires to be used on its UI thread.
                    result = zippedWithTask.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.main());
                } else {
                    result = Observable.error(EmptyResult.INSTANCE);
                }
                // subscribeBy takes error, complete and next callbacks, so kind 2 gets failures
                // and kind 3 gets each HTML value, while completion does nothing; the returned
                // Disposable is what stops the work.
                return SubscribersKt.subscribeBy(result, new TestReportFlowFunction(testReportViewModel, 2), () -> Unit.INSTANCE, new TestReportFlowFunction(testReportViewModel, 3));
            case 3:
                // The finished report goes to the view model's web view.
                String html = (String) obj;
                // Stored before loading, so the HTML stays in state even when the web view has
                // already been released and is null.
                testReportViewModel.state.questionFeedback = html;
                WebView webView = testReportViewModel.state.webView;
                if (webView != null) {
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // Only EmptyResult and ResultsError lead back; any other error is dropped without
                // effect on the screen.
                if ((th instanceof EmptyResult) || (th instanceof ResultsError)) {
                    PrerequisiteMapper.navigateBack(testReportViewModel.router);
                }
                return Unit.INSTANCE;
        }
    }
}
