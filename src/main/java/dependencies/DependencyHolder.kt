package dependencies

import app.content.ContentSyncFacade
import app.content.MessageSender
import app.content.TestScoringUseCase
import app.content.UnitDownloadUseCase
import app.content.UserSessionManager
import app.sync.KoinLazy

/**
 * The use cases of the app container (AppDependencies.koinInstance) that the global container's
 * definitions hand to the screens' view models; each read resolves it there.
 */
class DependencyHolder {
    val contentSyncFacade: ContentSyncFacade get() = KoinLazy(21).koinLazy.value as ContentSyncFacade
    val userSessionManager: UserSessionManager get() = KoinLazy(19).koinLazy.value as UserSessionManager
    val messageSender: MessageSender get() = KoinLazy(20).koinLazy.value as MessageSender
    val testScoringUseCase: TestScoringUseCase get() = KoinLazy(23).koinLazy.value as TestScoringUseCase
    val unitDownloadUseCase: UnitDownloadUseCase get() = KoinLazy(24).koinLazy.value as UnitDownloadUseCase
}
