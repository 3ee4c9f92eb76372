/*
 * Library branches of app.unit.AssignmentSubmitter (an R8-merged class), moved here unchanged. Out of the build:
 * Media3 ListenerSet.Event player-listener events (c) and Instabug's BugReporting call (run).
 */
package app.unit;

import common.AppOutlines;
import discussion.reply.CallbackDispatcher;
import com.instabug.bug.BugReporting;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;
import common.Clock;
import common.SearchState;
import database.RealmWriter;
import app.data.realm.RealmUnitDownload;
import app.data.realm.UnitDetailsDb;
import kotlin.NoWhenBranchMatchedException;
import io.realm.N_2;
import listeners.UpdateListener;
import logging.AppLogger;
import app.core.LogAdapter;
import app.model.UnitEntity;
import n0.L_2;
import n0.S_2;
import n0.z_2;
import app.quiz.QuizRepository;
import app.sync.tasks.ProgressRepository;
import repository.WriteTask;
import threading.ThreadChecks;
import u0.Q_2;
import app.attachments.UnitUpdateHandler;
import app.attachments.UnitUpdateHandlerFactory;
import upload.UploadTask;
import app.content.UnitDownloadUseCase;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

final class AssignmentSubmitterLibrary {

    /**
     * Casts the argument to L_2 and calls it with the stored unit id, choosing the method by kind.
     * A value of another type fails at the cast.
     */
    @Override
    public void c(Object obj) {
        L_2 target = (L_2) obj;
        switch (this.kind) {
            // Kind 6 reads the owner as a Q_2, so an owner of another type throws
            // ClassCastException, and then calls d with the unit id alone.
            case 6:
                S_2 state = ((Q_2) this.owner).a;
                target.d(this.unitId);
                break;
            // Every other kind passes the owner, cast to z_2, together with the unit id to b.
            default:
                target.b((z_2) this.owner, this.unitId);
                break;
        }
    }

    @Override
    public void run() {
        // Hands the owner, cast to Ac.j_2, and the unit id to BugReporting.i. No kind check
        // applies here.
        BugReporting.i((Ac.j_2) this.owner, this.unitId);
    }
}
