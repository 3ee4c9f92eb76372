/*
 * Branches of app.support.ActionDispatcher (an R8-merged callback) that belong to another version of the app, moved here
 * unchanged: nothing in this version creates the dispatcher with kinds 9 (a folder's messages through
 * MessageRepository.progressRepository) and 15 (a test's lock check through UnitEntity.q() and H2()). Out of the build.
 */
package app.support;

import app.sync.Dispatcher;
import app.sync.tasks.ProgressRepository;
import app.quiz.MessageRepository;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.unit.InitiateTestError;
import com.ixnolor.android.core.platform.data.entities.generated.message.MessagesResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson;
import kotlin.collections.EmptyList;
import testresults.TestResult;

final class ActionDispatcherVersion {
    public int kind;
    public Object first;
    public Object second;

    public Object apply(Object obj) {
        switch (this.kind) {
            case 9:
                MessagesResponseJson messagesResponseJson = (MessagesResponseJson) obj;
                Intrinsics.checkNotNullParameter(messagesResponseJson, "response");
                List messages = messagesResponseJson.getMessages();
                // A response without messages is treated as an empty list, so the folder is still
                // processed.
                if (messages == null) {
                    messages = EmptyList.INSTANCE;
                }
                MessageRepository messageRepository = (MessageRepository) this.first;
                MessageRepository.stripHtml(messageRepository, messages);
                ProgressRepository progressRepository = messageRepository.progressRepository;
                MessageFolder messageFolder = (MessageFolder) this.second;
                return progressRepository.c(messages, messageFolder).f(new Dispatcher(messageRepository, 11, messageFolder), Integer.MAX_VALUE);
            case 15:
                SearchState unitResult = (SearchState) obj;
                Intrinsics.checkNotNullParameter(unitResult, "unit");
                String str = ((InitiateTestJson) this.first).token;
                int length = (str == null ? "" : str).length();
                Object value = unitResult.value;
                // The lock check only runs when the test JSON carries a non-empty token. A null or
                // FALSE H2() counts as unlocked.
                if (length > 0) {
                    UnitEntity unitEntity = (UnitEntity) value;
                    QuestionSettings questionSettings;
                    boolean locked;
                    if (unitEntity != null && (questionSettings = unitEntity.q()) != null) {
                        locked = Intrinsics.areEqual(questionSettings.H2(), Boolean.TRUE);
                    } else {
                        locked = false;
                    }
                    if (locked) {
                        return new TestResult(InitiateTestError.unknown, unitEntity);
                    }
                }
                return new TestResult((InitiateTestError) ((SearchState) this.second).value, (UnitEntity) value);
        }
        return null;
    }
}
