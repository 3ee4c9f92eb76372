/*
 * TaggedDispatcher implements RxJava's Function and Consumer along with Evaluator and
 * WelneriaCallback, and the integer tag fixed at construction chooses which branch of accept or
 * apply runs. The target field holds the object that each branch casts and works on. The Consumer
 * branches log errors, keep a Disposable, or push a failure into a subject. The Function branches
 * refresh the course list, open a media picker, mark a message read, chain discussion saving, or
 * fall back to stored values. handleResult turns a test error into a unit event, and
 * configureImage scales a button icon from the login layout's sizes.
 */
package app.dispatch

import schedulers.SchedulerProvider
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Size
import com.ixnolor.android.core.application.util.AndroidUtil
import app.unit.AssignmentUnitFragment
import app.attachments.AndroidUtilImpl
import courses.Course as CachedEntry
import app.callback.TaggedCallback as TaggedCallable
import com.ixnolor.android.core.domain.entities.unit.InitiateTestError
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson
import common.Clock
import common.SearchState as Outcome
import app.courselist.CourseListFragment as CatalogFunctions
import app.courselist.CourseListViewModel
import app.sync.tasks.CourseRepository
import java.lang.Object as DefaultValue
import discussion.Discussion
import app.quiz.DiscussionRepository
import evaluators.Evaluator
import io.reactivex.rxjava3.functions.Function
import session.model.CourseHolder
import kotlin.reflect.KClass
import app.login.LoginFragment
import app.messages.MessageAdapter
import app.messages.MessageItem
import messages.BaseMessageFolderFragment
import app.welneria.AbsoluteCornerSize
import app.welneria.CornerSize
import welneria.IconDefaults
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton
import welneria.WelneriaCallback
import schedulers.AppSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import support.TaggedFunction
import app.sync.KoinLazy
import app.sync.SessionManager
import app.sync.UnitSyncManager
import app.search.ActionDispatcher as TaggedTask
import testresults.TestResult
import unitevents.InvalidPasswordEvent
import unitext.UnitEvent
import unitevents.UnitEventUnknown
import unitplayer.Controller
import io.reactivex.rxjava3.disposables.Disposable as StoredValue
import visitors.DiscussionVisitor

/**
 * One implementation shared by several callback interfaces; [tag] selects what each callback does.
 */
class TaggedDispatcher( @JvmField val tag: Int, @JvmField var target: Any? ) : Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, Evaluator, WelneriaCallback {

    /**
     * The flag argument is ignored and target starts as null; within this class, only the tag 10
     * branch of accept assigns target afterwards.
     */
    constructor(tag: Int, flag: Boolean) : this(tag, null)

    /**
     * Each branch casts both obj and target to the types it expects, so a dispatcher built with a
     * tag that does not match its target throws ClassCastException here.
     */
    override fun accept(obj: Any) {
        when (tag) {
            2 -> {
                val error = obj as Throwable
                com.google.common.reflect.Outlines.logError(
                    (target as UnitSyncManager).logger,
                    "Error submitting units completed while offline (2). " + error
                )
                return
            }
            3 -> {
                // The Throwable goes to the session manager's log at priority 4.
                com.google.common.reflect.Outlines.logAtPriority((target as SessionManager).log, obj as Throwable, 4)
                return
            }
            10 -> {
                // The received Disposable replaces whatever target held before, so this instance
                // keeps the latest subscription handle.
                target = obj as StoredValue
                return
            }
            else -> {
                // Every tag other than 2, 3 and 10 lands here, and the error is wrapped in an
                // Outcome and emitted as an ordinary value instead of ending the subject's stream.
                val error = obj as Throwable
                val stateHolder = target as StateHolder
                val outcome = Outcome(error)
                (stateHolder.subject as PublishSubject<Outcome>).onNext(outcome)
                return
            }
        }
    }

    override fun apply(obj: Any): Any {
        when (tag) {
            4 -> {
                obj as Unit
                val properties: CatalogFunctions = target as CatalogFunctions
                val listViewModel: CourseListViewModel = properties.viewModel
                var refresh = false
                val now: Int = Clock.nowSeconds()
                // retryCount holds the Clock.nowSeconds() of the last refresh. With a stored value of
                // 100, now = 131 refreshes and stores 131, while now = 120 does not refresh and
                // keeps 100.
                if (now - listViewModel.retryCount > 30) {
                    refresh = true
                }
                if (refresh) {
                    listViewModel.retryCount = now
                }
                // The freshly computed refresh flag is passed on, so a reload within 30 seconds of
                // the last one loads without refreshing.
                return CatalogFunctions.loadCourses(properties, refresh, false)
            }
            9 -> {
                obj as Unit
                val fragment = target as AssignmentUnitFragment
                val value: AndroidUtil = fragment.attachment
                (value as AndroidUtilImpl).pickMedia(
                    fragment.getViewModel().filterOrPlaceholder,
                    *arrayOf<String>("*/*")
                )
                return Unit
            }
            20 -> {
                val outcome = obj as Outcome
                val item = outcome.value!! as MessageItem
                item.read = true
                val adapter: MessageAdapter = (target as BaseMessageFolderFragment).adapter
                // indexOf matches by equality and returns -1 when the item is not in the adapter's
                // list; in that case no row is redrawn, but the item is still marked read and
                // returned.
                val indexOf = adapter.messages.indexOf(item)
                if (indexOf > -1) {
                    adapter.notifyItemChanged(indexOf)
                }
                return item
            }
            21 -> {
                obj as Outcome
                // Tags 21 and 22 ignore the incoming value and always emit the value preset in
                // target.
                return target as Outcome
            }
            22 -> {
                obj as Unit
                return target as List<*>
            }
            23 -> {
                val response = obj as DiscussionsResponseJson
                val list: List<Discussion> =
                    response.discussions?.map { json: DiscussionJson -> json as Discussion }?.toList() ?: emptyList()
                val repository = target as DiscussionRepository
                for (discussion in list) {
                    DiscussionVisitor.visit(discussion)
                }
                val courseRepository: CourseRepository = repository.dbDiscussions
                val task = TaggedTask(courseRepository, 17, list)
                // The schedulers come from the value of KoinLazy(6)'s lazy delegate and are used
                // as a SchedulerProvider.
                val schedulers = (KoinLazy(6).koinLazy as Lazy<*>).value as AppSchedulers
                val callable = TaggedCallable(14, task)
                val source = Observable.create(callable)
                val provider = schedulers as SchedulerProvider
                // The source is subscribed and first observed on the io scheduler, then switched
                // to the repository's main scheduler before the flatMap, which has no limit on
                // concurrency.
                return source.subscribeOn(provider.io())
                    .observeOn(provider.io())
                    .observeOn((courseRepository.schedulers as SchedulerProvider).main())
                    .flatMap(TaggedFunction(22, repository), Int.MAX_VALUE)
            }
            24 -> {
                obj as Throwable
                // On error, tag 24 falls back to the holder's cached course; when none is cached,
                // a new Exception is thrown so the stream still fails.
                val entry = (target as CourseHolder).course as CachedEntry?
                if (entry == null) {
                    throw Exception()
                }
                return entry
            }
            else -> {
                obj as Throwable
                // The default branch swallows the error and replaces it with the value held in
                // target.
                return target as DefaultValue
            }
        }
    }

    /**
     * Returns true when the result has no error; otherwise the matching event goes to the
     * controller's subject and false is returned. The when expression covers both
     * InitiateTestError values.
     */
    override fun handleResult(obj: Any?): Boolean {
        val testResult = obj as TestResult
        var passed = true
        val error: InitiateTestError? = testResult.error
        if (error != null) {
            val subject = (target as Controller).subject
            val event: UnitEvent = when (error) {
                InitiateTestError.unknown -> UnitEventUnknown(null)
                InitiateTestError.invalid_password_error -> InvalidPasswordEvent()
            }
            subject.onNext(event)
            passed = false
        }
        return passed
    }

    override fun configureImage(welneriaButton: WelneriaButton, context: Context) {
        val fragment = target as LoginFragment
        var drawable: ColorDrawable? = null
        // Any failure while reading the binding's sizes becomes null, and a null here skips all of
        // the button configuration.
        val maxSide: Float? = try {
            Math.max(
                fragment.binding.container.width.toFloat(),
                fragment.binding.container.height.toFloat()
            )
        } catch (e: Throwable) {
            null
        }
        // The logo side measured runs along the container's longer side: its width in landscape,
        // its height otherwise.
        val logoSide: Float? = try {
            (if (fragment.binding.container.width > fragment.binding.container.height)
                fragment.binding.logo.width else fragment.binding.logo.height).toFloat()
        } catch (e: Throwable) {
            null
        }
        // The zero check prevents a division by zero below. Example: for a 1080x1920 container and
        // a logo 200 high, the scale is 1920 / 200 * 1.5 = 14.4.
        if (maxSide != null && logoSide != null && logoSide != 0.0f) {
            // Default value resolved for the Drawable type
            val iconType: KClass<*> = Drawable::class
            if (iconType != Int::class && iconType != Long::class && iconType != Float::class) {
                if (iconType == Drawable::class) {
                    drawable = IconDefaults.EMPTY
                } else if (iconType == ColorStateList::class) {
                    ColorStateList.valueOf(0)
                } else if (iconType != CharSequence::class) {
                    if (iconType == Size::class) {
                        Size(0, 0)
                    } else if (iconType == CornerSize::class) {
                        AbsoluteCornerSize(0)
                    }
                }
            }
            welneriaButton.icon = drawable
            welneriaButton.scale = maxSide / logoSide * 1.5f
            // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
            welneriaButton.color = ColorStateList.valueOf(-1)
            welneriaButton.duration = 300L
        }
    }

}
