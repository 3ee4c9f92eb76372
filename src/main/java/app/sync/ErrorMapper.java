package app.sync;

import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.network.NetworkErrorMapper;
import com.ixnolor.android.core.domain.entities.app.QuestionContext;
import io.reactivex.rxjava3.core.Observable;
import logging.AppLogger;
import app.di.AppDependencies;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;

/**
 * The question answers validator: checks a learner's answer to a question by the rules of its type
 * (AnswerValidator) and emits TRUE when it is right, FALSE when not. An order question is checked
 * by the server, through the app's HTTP client.
 */
public final class ErrorMapper {
    /** The app's HTTP client provider, for the answers the server checks. */
    public final NetworkErrorMapper apiModule;
    public final AppLogger logger;

    public ErrorMapper() {
        // Built in the app container (NetworkModule 22), it takes its parts from the same container.
        Koin koin = AppDependencies.koinInstance.getKoin();
        this.apiModule = (NetworkErrorMapper) koin.get(Reflection.getOrCreateKotlinClass(NetworkErrorMapper.class), null, null);
        this.logger = (AppLogger) koin.get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
    }

    /** One Boolean, then completion; the same rules hold in a test and for a unit's completion question. */
    public final Observable validate(QuestionContext context, OrderedItemSet answers, QuestionDetails question) {
        return Observable.create(new AnswerValidator(question.getType(), this, question, answers));
    }
}
