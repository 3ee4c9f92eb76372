package app.quiz

import schedulers.SchedulerProvider
import app.mapping.toUnitDb

import app.crypto.CryptoHelper
import app.login.LoginStepFunction
import app.messages.DispatchFunction
import app.messages.IntArgFunction
import app.messages.MessageRepository
import app.messages.PairArgFunction
import app.model.UnitEntity
import app.sync.CourseJsonMapper
import app.sync.Dispatcher
import app.sync.tasks.QueryOnSubscribe
import app.sync.tasks.LocalCourseRepository
import app.unit.AssignmentSubmitter
import app.unit.UnitTypes
import cache.CacheStore
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestRequestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import api.IxnoLorApi
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import json.JsonParser
import logging.AppLogger
import schedulers.AppSchedulers
import kotlin.jvm.internal.Ref
import session.model.CourseHolder

/**
 * Combines server requests made through serverAPI with reads from dbCourses into RxJava streams
 * for one unit, one course or the course list, and sends test initiations. Every fetch method
 * casts schedulers to AppSchedulers, so any other SchedulerProvider throws ClassCastException when
 * a fetch is built.
 */
class QuizRepository(
    @JvmField val log: AppLogger,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val serverAPI: MessageRepository,
    @JvmField val dbCourses: LocalCourseRepository,
    @JvmField val json: CacheStore,
    @JvmField val crypto: CryptoHelper
) : app.search.SearchPostHolder() {
    var syncing = false
    var paused = false

    /** A submission of the unit updates made offline is under way. */
    @JvmField var submittingUnitUpdates = false

    /** A submission of the units viewed offline is under way. */
    @JvmField var submittingUnitViewUpdates = false

    /**
     * When online, only the remote unit stream is returned. Otherwise the remote result is wrapped
     * as notifications and passed on. With initiateCompletion false, a stored unit is looked up
     * first, and the remote pipeline runs only when nothing is stored.
     */
    fun fetchUnit(courseId: Int, unitId: Int, online: Boolean, initiateCompletion: Boolean): Observable<*> {
        // holds the latest unit stream for the completion step
        val unitHolder = Ref.ObjectRef<Any?>()
        // The cast must succeed before any stream is assembled, because io() and background()
        // exist only on AppSchedulers.
        val appSchedulers = schedulers as AppSchedulers
        val source = serverAPI
            .request(PairArgFunction(courseId, unitId))
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.io())
            .flatMap(UnitMapper(this, courseId, 1) as Function<Any, ObservableSource<Any>>)
            .observeOn(appSchedulers.background())
            .map(UnitMapper(this, courseId, 2))
            .observeOn(appSchedulers.io())
        unitHolder.element = source
        when {
            online -> {
                return source
            }
            else -> {
                // Whatever the server answers, the stored unit is read afterwards.
                val pipeline = source.materialize().filter { !(it as io.reactivex.rxjava3.core.Notification<*>).isOnComplete }
                    .flatMap(Dispatcher(LoginStepFunction(27), 23, LoginStepFunction(28)) as Function<Any, ObservableSource<Any>>)
                    .observeOn(appSchedulers.io())
                    .map(UnitMapper(this, unitId, 0))
                unitHolder.element = pipeline
                // With initiateCompletion true, the stored-unit lookup is skipped and the server
                // path always runs.
                if (initiateCompletion) {
                    return pipeline
                } else {
                    // If the lookup emits a SearchState whose value is non-null, that state is
                    // emitted and the server is not contacted. If the value is null, the flatMap
                    // subscribes to the pipeline instead, so the caller gets the server-derived
                    // item.
                    return Observable.create(AssignmentSubmitter(this, unitId, 2))
                        .subscribeOn(appSchedulers.io())
                        .flatMap { stored -> if ((stored as SearchState).value != null) Observable.just(stored) else pipeline }
                }
            }
        }
    }

    /**
     * The stored course is read first and passed through ProfileMapper together with the sync
     * stream and courseHolder. When online, the sync stream follows the local items.
     */
    fun fetchCourse(courseId: Int, online: Boolean, initiateUnits: Boolean): Observable<*> {
        // filled by the course mappers once the remote course arrives
        val courseHolder = CourseHolder(3)
        val appSchedulers = schedulers as AppSchedulers
        val remoteCourse = serverAPI
            .request(IntArgFunction(courseId, 6))
            .subscribeOn(appSchedulers.background())
            .observeOn(appSchedulers.background())
            .map(CourseMapper(this, 0))
        // onErrorReturn turns a failed remote request into a single item built by
        // CourseJsonMapper, followed by normal completion. An offline server therefore does not
        // end the concatenated stream with an error.
        val syncCourse = remoteCourse.onErrorReturn(CourseJsonMapper(courseHolder, 1))

        // fromCallable defers the database query until subscription, and the query runs on the io
        // scheduler of dbCourses. A null course is still wrapped, so one SearchState is always
        // emitted.
        val localFlow = Observable.fromCallable {
            SearchState(dbCourses.queryCourseById(courseId, initiateUnits))
        }
            .subscribeOn((dbCourses.schedulers as AppSchedulers).io())
            .observeOn(appSchedulers.io())
            .flatMap(ProfileMapper(syncCourse, courseHolder, 0) as Function<Any, ObservableSource<Any>>)
        return when {
            // concat emits every local item first and only subscribes to the remote course after
            // the local stream completes.
            online -> Observable.concat(localFlow, syncCourse)
            else -> localFlow
        }
    }

    /**
     * The stored course list is read and passed through ListEmptyMapper, which receives the online
     * flag, the remote stream and onlineDownloadsDone. When online, the remote download is
     * appended after the local stream completes.
     */
    fun fetchAllCourses(online: Boolean): Observable<*> {
        // Set by the local-list mapper: whether the stored list had courses.
        val onlineDownloadsDone = Ref.BooleanRef()

        val appSchedulers = schedulers as AppSchedulers
        val onlineDownloads = serverAPI
            .request { (it as IxnoLorApi).getCourses() }
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.io())
            .map { courses -> dbCourses.saveAll(courses as List<CourseJson>) }
        val onlineSync = onlineDownloads

        //local DB read first
        val localDatabaseDataFlow = Observable.create(QueryOnSubscribe(dbCourses, 1))
            .subscribeOn((dbCourses.schedulers as AppSchedulers).io())
            .flatMap(ListEmptyMapper(onlineDownloadsDone, online, onlineSync, 0) as Function<Any, ObservableSource<Any>>)

        return when {
            online -> Observable.concat(localDatabaseDataFlow, onlineSync)
            else -> localDatabaseDataFlow
        }
    }

    companion object {

        /**
         * Fills completionSteps in place on the given unit JSON. If encryptedQuestions is null, or
         * decrypt returns null, the object is left untouched. The cast of repo.json to JsonParser
         * must hold whenever encrypted questions are present.
         */
        @JvmStatic
        fun decryptQuestions(
            repo: QuizRepository,
            json: CourseUnitJson
        ) {
            if ((json.encryptedQuestions != null)) {
                val text = repo.crypto.decrypt(json.encryptedQuestions!!)
                if (text != null) {
                    json.completionSteps = (repo.json as JsonParser).fromJsonList(QuestionJson::class.java, text)
                }
            }
        }

        /**
         * A test attempt is registered only for a not_attempted unit that has a random question or
         * is completed. Because the settings checks use != true, a null questionSettings passes
         * both. For example, a not_attempted random-question unit with no settings is initiated.
         * An anonymous or required unit is returned unchanged through Observable.just.
         */
        @JvmStatic
        fun initiateTestIfNeeded(
            repo: QuizRepository,
            unit: UnitEntity,
            courseId: Int
        ): Observable<*> {
            return when {
                (unit.completionStatus == UnitCompletionStatus.not_attempted
                         && (UnitTypes.hasRandomQuestion(unit)
                                 || unit.isCompleted() == true)
                         && unit.questionSettings?.isAnonymous() != true
                         && unit.questionSettings?.isRequired() != true)
                -> {
                    val unitId = unit.id
                    // The single test carries only unitId, so its token is null and
                    // submitInitiateTests leaves it unencrypted.
                    val single = repo.submitInitiateTests(listOf(InitiateTestJson().apply {
                        this.unitId = unitId
                    }))
                    // The unit is read again once the attempt is registered, with the questions drawn for it.
                    single.flatMap { repo.serverAPI.request(PairArgFunction(courseId, unitId)) }
                        .map { toUnitDb(it as CourseUnitJson) }
                }
                else -> Observable.just(unit)
            }

        }
    }

    /**
     * Tokens are replaced with crypto.encryptHash on the caller's own InitiateTestJson objects,
     * because map returns the same instances. Passing the same list twice hashes the stored value
     * again. Null or empty tokens are kept as they are.
     */
    fun submitInitiateTests(tests: List<InitiateTestJson>): Observable<*> {
        val encryptedTests = tests.map {
            val token = it.token
            if (!token.isNullOrEmpty()) {
                it.token = crypto.encryptHash(token)
            }
            it
        }
        // The request gets fresh copies carrying only unitId, data, token and testEvidenceId. An
        // empty input list still sends a request with an empty tests list.
        val request = InitiateTestRequestJson().apply {
            this.tests = encryptedTests.map {
                InitiateTestJson().apply {
                    this.unitId = it.unitId
                    this.data = it.data
                    this.token = it.token
                    this.testEvidenceId = it.testEvidenceId
                }
            }
            this.force = true
        }

        // The result is whatever serverAPI emits for the request; no mapping or error handling is
        // applied here.
        return serverAPI.request(DispatchFunction(1, request))
    }
}
