package app.quiz

import app.cache.CacheStore
import app.crypto.CryptoHelper
import app.di.ModuleLambda
import app.json.JsonParser
import logging.Logger2
import app.login.LoginStepFunction
import app.messages2.DispatchFunction
import app.messages2.IntArgFunction
import app.messages2.MessageRepository
import app.messages2.PairArgFunction
import app.model.UnitEntity
import schedulers.AppSchedulers
import app.scheduler.MainScheduler
import app.sync.CourseJsonMapper
import app.sync.Dispatcher
import app.sync.UnitFetchAction
import app.sync.tasks.CourseFetchSource
import app.sync.tasks.QueryOnSubscribe
import app.sync.tasks.UnitRepository2
import app.unit.AssignmentSubmitter
import app.unit2.UnitTypes
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestRequestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import holder.ValueHolder
import ilt.unit.TestInitMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.G_2
import io.reactivex.rxjava3.internal.operators.observable.o_2
import io.reactivex.rxjava3.internal.operators.observable.u_2
import kotlin.jvm.internal.Ref.BooleanRef

class QuizRepository(
    val log: Logger2,
    val schedulers: SchedulerProvider,
    val serverAPI: MessageRepository,
    val dbCourses: UnitRepository2,
    val json: CacheStore,
    val crypto: CryptoHelper
) {
    var syncing = false
    var paused = false

    fun fetchUnit(courseId: Int, unitId: Int, online: Boolean, initiateCompletion: Boolean): Observable<*> {
        // holds the latest unit stream for the completion step
        val unitHolder = ValueHolder(3)
        // Requires the provider to be an AppSchedulers; any other implementation throws
        // ClassCastException here.
        val appSchedulers = schedulers as AppSchedulers
        val source = serverAPI
            .requestWithDomain(PairArgFunction(courseId, unitId))
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.io())
            .flatMap(UnitMapper(this, courseId, 1))
            .map(CourseEmitter.mapUnit)
            .observeOn(appSchedulers.computation())
            .map(UnitMapper(this, courseId, 2))
            .observeOn(appSchedulers.io())
        unitHolder.value = source
        when {
            // When online, the remote unit stream is returned as is; unitHolder keeps that stream,
            // but nothing in this path reads it.
            online -> {
                return source
            }
            else -> {
                val pipeline = u_2(o_2(source, 3), MainScheduler, 0)
                    .flatMap(Dispatcher(LoginStepFunction(27), 23, LoginStepFunction(28)))
                    .observeOn(appSchedulers.io())
                    .map(UnitMapper(this, unitId, 0))
                // Overwrites the holder, so the completion step below receives the offline
                // pipeline rather than the raw remote stream.
                unitHolder.value = pipeline
                // With initiateCompletion the pipeline is returned directly; otherwise the
                // callable runs first on io and the holder's stream is reached through the
                // flatMap.
                if (initiateCompletion) {
                    return pipeline
                }else{
                    return Observable.create(AssignmentSubmitter(this, unitId, 2))
                        .subscribeOn(appSchedulers.io())
                        .flatMap(UnitFetchAction(unitHolder, this, courseId, 6))
                }
            }
        }
    }

    fun fetchCourse(courseId: Int, online: Boolean, initiateUnits: Boolean): Observable<*> {
        // filled by the course mappers once the remote course arrives
        val courseHolder = ValueHolder(3)
        val appSchedulers = schedulers as AppSchedulers
        val remoteCourse = serverAPI
            .requestWithDomain(IntArgFunction(courseId, 1))
            .subscribeOn(appSchedulers.computation())
            .observeOn(appSchedulers.computation())
            .map(CourseMapper(this, 0))
        var syncCourse = G_2(remoteCourse, CourseJsonMapper(courseHolder, 1), 2)

        // The database read runs on the database repository's own io scheduler, and results are
        // handed to this repository's io scheduler.
        val localFlow = Observable.create(CourseFetchSource(dbCourses, courseId, initiateUnits))
            .subscribeOn((dbCourses.schedulers as AppSchedulers).io())
            .observeOn(appSchedulers.io())
            .flatMap(ProfileMapper(syncCourse, courseHolder, 0))
        return when {
            // concat emits every local item first and only subscribes to the remote course after
            // the local stream completes, so a local stream that never completes keeps the remote
            // course from loading.
            online -> Observable.concat(localFlow, syncCourse)
            else -> localFlow
        }
    }

    fun fetchAllCourses(online: Boolean): Observable<*> {
        // Shared mutable flag: the online sync and the local-list mapper both hold this same
        // instance.
        var onlineDownloadsDone = BooleanRef()

        val appSchedulers = schedulers as AppSchedulers
        val onlineDownloads = serverAPI
            .requestWithDomain(ModuleLambda(8))
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.io())
            .flatMap(com.instabug.library.f_2(23, this))
        val onlineSync = u_2(onlineDownloads, com.instabug.library.j_2(22, onlineDownloadsDone), 1)

        //local DB read first
        val localDatabaseDataFlow = Observable.create(QueryOnSubscribe(dbCourses, 1))
            .subscribeOn((dbCourses.schedulers as AppSchedulers).io())
            .flatMap(ListEmptyMapper(onlineDownloadsDone, online, onlineSync, 0))

        return when {
            // Local rows always come before the online sync; offline, only the database read is
            // returned.
            online -> Observable.concat(localDatabaseDataFlow, onlineSync)
            else -> localDatabaseDataFlow
        }
    }

    companion object {

        @JvmStatic
        fun decryptQuestions(
            repo: QuizRepository,
            json: CourseUnitJson
        ) {
            // With no encrypted questions, or a null decrypt result, the unit's questions are left
            // unchanged.
            if ((json.encryptedQuestions != null)) {
                val text = repo.crypto.decrypt(json.encryptedQuestions!!)
                if (text != null) {
                    UnitTypes.setQuestions(json,
                        (repo.json as JsonParser).fromJson(
                            QuestionJson::class.java,
                            text))
                }
            }
        }

        @JvmStatic
        fun initiateTestIfNeeded(
            repo: QuizRepository,
            unit: UnitEntity,
            courseId: Int
        ): Observable<*> {
            // A null questionSettings counts as neither anonymous nor required; every unit that
            // fails this check is emitted unchanged.
            return when {
                (unit.completionStatus == UnitCompletionStatus.not_attempted
                         && (UnitTypes.hasRandomQuestion(unit)
                                 || unit.isCompleted() == true)
                         && unit.questionSettings?.isAnonymous() != true
                         && unit.questionSettings?.isRequired() != true)
                -> {
                    val unitId = unit.id
                    val single = repo.submitInitiateTests(listOf(InitiateTestJson().apply {
                        this.unitId = unitId
                    }))
                    single.flatMap(TestInitMapper(repo,courseId,unitId,2))
                }
                else -> Observable.just(unit)
            }

        }
    }

    fun submitInitiateTests(tests: List<InitiateTestJson>): Observable<*> {
        // Mutates the caller's objects in place; a null or empty token is left as is.
        val encryptedTests = tests.map {
            val token = it.token
            if (!token.isNullOrEmpty()) {
                it.token = crypto.encryptHash(token)
            }
            it
        }
        // The request holds fresh copies, so later changes to the input list do not reach it.
        val request = InitiateTestRequestJson().apply {
            this.tests = encryptedTests.map {
                InitiateTestJson().apply {
                    this.unitId = it.unitId
                    this.data = it.data
                    this.token = it.token
                }
            }
            this.metadata = metadata
            this.force = true
        }

        return u_2(o_2(serverAPI.requestWithDomain(DispatchFunction(1, request)), 3), MainScheduler, 0)
            .map(CourseEmitter.mapList)
    }
}
