package app.sync;

import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.network2.NetworkErrorMapper;
import com.ixnolor.android.core.domain.entities.app.QuestionContext;
import io.reactivex.rxjava3.core.Observable;
import logging.Logger2;
import org.koin.java.KoinJavaComponent;

/**
 * The question answers validator: checks a learner's answer to a question by the rules of its type
 * (AnswerValidator) and emits TRUE when it is right, FALSE when not. An order question is checked
 * by the server, through the app's HTTP client.
 */
public final class ErrorMapper {
    /** The app's HTTP client provider, for the answers the server checks. */
    public final NetworkErrorMapper apiModule;
    public final Logger2 logger;

    public ErrorMapper() {
        this.apiModule = KoinJavaComponent.get(NetworkErrorMapper.class);
        this.logger = KoinJavaComponent.get(Logger2.class);
    }

    /** One Boolean, then completion; the same rules hold in a test and for a unit's completion question. */
    public final Observable validate(QuestionContext context, OrderedItemSet answers, QuestionDetails question) {
        return Observable.create(new AnswerValidator(question.getType(), this, question, answers));
    }
}
