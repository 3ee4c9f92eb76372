package com.ixnolor.android.core.application.ui.administrator.domain_user_profile

import subjects.ErrorRelay
import androidx.lifecycle.ViewModel
import api.ApiResult
import api.IxnoLorApi
import app.attachments.ImageLoader
import app.callback.Router
import app.content.ContentSyncFacade
import app.messages.DomainSettings
import app.progress.ProgressStats
import app.settings.AppSettings
import app.sync.SessionManager
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import flags.LoadingFlag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import results.ErrorResult

/**
 * One learner's profile for an administrator: the learner picked in the users list ([user]),
 * loaded from `domainUser/id:{id}`. [hasPending] shows the course counts as counts rather than
 * percentages; [suppressAnimation] keeps the first bind still.
 */
class DomainUserProfileViewModel(
    @JvmField val useCase: ContentSyncFacade,
    @JvmField val router: Router,
) : ViewModel() {

    /** The learner, as the users list gave it. */
    @JvmField
    var user: DomainUserJson? = null

    val previewUser: DomainUserJson?
        get() = user

    var hasPending: Boolean = false

    @JvmField
    var suppressAnimation: Boolean = true

    /** The learner's course counts as last shown. */
    var stats: ProgressStats? = null
        private set

    val session: SessionManager
        get() = useCase.userSession

    /** The learner's profile; a failure goes to [errors] and ends the load. */
    fun loadUser(errors: ErrorRelay, loading: LoadingFlag): Observable<UserProfileJson> {
        val id = user?.id ?: return Observable.empty()
        val request = (useCase.userSession.networkManager.request { api: IxnoLorApi -> api.getDomainUser(id) } as Observable<*>)
            .map { answer ->
                val result = (answer as Pair<*, *>).second as ApiResult
                result.error?.let { throw it }
                result.value as UserProfileJson
            }
            .observeOn(AndroidSchedulers.mainThread())
        return loading.track(request).doOnError(errors).onErrorResumeNext { Observable.empty() }
    }

    /** The learner's course counts from their profile. */
    fun toDomainUser(response: UserProfileJson): ProgressStats =
        ProgressStats(response.completedCourses, response.inProgressCourses, response.notStartedCourses, response.failedCourses)

    /** Keeps [user] as the counts shown. */
    fun saveUser(user: ProgressStats): ProgressStats = user.also { stats = it }

    fun navigateBack() = router.navigateBack()
}

/** The app services the profile screen shows with: its settings (whether points show) and the image loader (the avatar). */
class DomainUserProfileModule(@JvmField val settings: AppSettings, @JvmField val imageLoader: ImageLoader)

/** The profile screen's streams, built once its view exists. */
class DomainUserProfileOutput(
    @JvmField val responses: Observable<UserProfileJson>,
    @JvmField val users: Observable<ProgressStats>,
    @JvmField val domainName: String?,
    @JvmField val loadingStates: Observable<Boolean>,
    @JvmField val errorStates: ErrorResult<Throwable>,
    @JvmField val navigation: ErrorResult<Unit>,
)

/** Each value of the stream as [mapper] makes it. */
fun <T : Any, R : Any> Observable<T>.transform(mapper: (T) -> R): Observable<R> = map { mapper(it) }

/** The signed-in account's settings (its domain). */
val SessionManager.account: DomainSettings
    get() = networkParameters

/** The account's domain. */
fun DomainSettings.domain(): String? = getDomain()
