/*
 * Stream mapper for message operations on the local message store, chosen by kind. kind 0 follows
 * a server response. On failure it emits false; on success it runs an AssignmentSubmitter for the
 * message id on the store's io scheduler and maps the outcome with deletionMapper. Any other kind
 * ignores its Unit input and reloads a folder from the store, mapped with folderMapper.
 */
package app.quiz;

import app.sync.tasks.ProgressRepository;
import app.unit.AssignmentSubmitter;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;
import kotlin.Unit;

public final class MessageFolderMapper implements Function {
  public final MessageRepository repository;
  public final int id;
  public final int kind;

  public MessageFolderMapper(final MessageRepository messageRepository, final int id, final int kind) {
    this.kind = kind;
    this.repository = messageRepository;
    this.id = id;
  }

  @Override
  public final Object apply(final Object object) {
    switch (this.kind) {
      default:
        Intrinsics.checkNotNullParameter((Unit) object, "it");
        final ProgressRepository
          folderRepository =
          this.repository.dbMessages;

        final int folderId = this.id;
        final Object folderResult =
          folderRepository.loadFolder(
              MessageFolder.all,
              folderId)
            .map(
              CourseEmitter.folderMapper);
        return folderResult;

      case 0:
        final SimpleSuccessResponseJson simpleSuccessResponseJson =
          (SimpleSuccessResponseJson) object;
        Intrinsics.checkNotNullParameter(simpleSuccessResponseJson, "response");
        final Observable result;
        // A false success field skips the local step entirely.
        if (!simpleSuccessResponseJson.success) {
          final Observable falseResult = Observable.just(Boolean.FALSE);

          result = falseResult;
        } else {
          final ProgressRepository dbMessages =
            this.repository.dbMessages;
          final AssignmentSubmitter submitter =
            new AssignmentSubmitter(dbMessages, this.id, 1);
          final Observable callableSource =
            Observable.create(submitter);
          final Observable deleted =
            callableSource.subscribeOn(((AppSchedulers) dbMessages.schedulers).io())
              .map(
                  CourseEmitter.deletionMapper);
          result = deleted;
        }

        return result;
    }
  }
}
