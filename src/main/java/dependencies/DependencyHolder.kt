package dependencies

import app.content.ContentSyncFacade
import app.content.ForumRepositories
import app.content.MessageSender
import app.content.TestScoringUseCase
import app.content.UnitDownloadUseCase
import app.content.UserSessionManager
import app.sync.KoinLazy
import provider.UseCaseProvider

/**
 * The use cases of the app container (AppDependencies.koinInstance) that the global container's
 * definitions hand to the screens' view models; each read resolves it there. The definitions
 * call them both as getters and as plain calls.
 */
class DependencyHolder : UseCaseProvider {
    val contentSyncFacade: ContentSyncFacade get() = contentSyncFacade()
    val userSessionManager: UserSessionManager get() = userSessionManager()
    val messageSender: MessageSender get() = messageSender()
    val testScoringUseCase: TestScoringUseCase get() = testScoringUseCase()
    val unitDownloadUseCase: UnitDownloadUseCase get() = unitDownloadUseCase()

    fun contentSyncFacade() = KoinLazy(21).koinLazy.value as ContentSyncFacade
    fun userSessionManager() = KoinLazy(19).koinLazy.value as UserSessionManager
    fun messageSender() = KoinLazy(20).koinLazy.value as MessageSender
    fun testScoringUseCase() = KoinLazy(23).koinLazy.value as TestScoringUseCase
    override fun unitDownloadUseCase() = KoinLazy(24).koinLazy.value as UnitDownloadUseCase
    fun forumRepositories() = KoinLazy(18).koinLazy.value as ForumRepositories
}
