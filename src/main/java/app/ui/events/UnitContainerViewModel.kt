package app.ui.events

import android.net.Uri
import android.text.TextUtils
import app.content.UnitDownloadUseCase
import app.sync.UnitUrlApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import app.core.FileUtil
import config.AppConfig
import config.AppConfigImpl
import app.courselist.DispatchAction
import app.craft.webview.CraftIxtaDorFragment
import app.model.UnitEntity
import app.scorm.ScormUnitFragment
import app.unit.UnitTypes
import app.util.AppUtils
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.domain.entities.unit.UnitType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.PublishSubject
import ixtador.IxtaDorFragment
import ixtador.WebContentData
import localserver.LocalWebServerManager
import ui.units.video.UnitVideoAndAudioFragment
import ui.units.video.VideoParams
import unit.pdf.PdfUnit
import unit.pdf.UnitInfo as PdfUnitInfo
import unitview.ViewModelBinder
import valtebex.YoutubeUnitFragment
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL

/**
 * View model of one page of the unit player: the page's unit and course, the phase of its loading
 * (download included), and the unit-type fragment it shows.
 */
class UnitContainerViewModel(
    @JvmField val unitDownloadUseCase: UnitDownloadUseCase,
    private val webServer: LocalWebServerManager,
    private val fileUtil: FileUtil,
    private val config: AppConfig,
) : BaseUnitViewModel() {

    @JvmField
    val state = UnitContainerState()

    /** The unit screen's view model, held weakly. */
    @JvmField
    var unitFragmentReference: WeakReference<SingleUnitViewModel>? = null

    @JvmField
    var downloadProgress = 0

    /** The page's unit again, when it changed and must be shown anew. */
    val unitChanges: PublishSubject<UnitLoaded> = PublishSubject.create()

    /** The page's unit, then its download; each phase is recorded in [state]. */
    fun loadUnit(refresh: RefreshParams): Observable<AppUtils> {
        @Suppress("UNCHECKED_CAST")
        val phases = UnitContainerStateUpdater(this, 0).invoke(refresh) as Observable<AppUtils>
        val record = UnitContainerStateUpdater(this, 1)
        return phases.doOnNext { record.invoke(it) }
    }

    /** Phases and units in, the fragment of each unit out (the unit-type fragment factory). */
    val unitLoader = ObservableTransformer<Any, AbstractUnitFragment> { upstream ->
        upstream.map { (it as? UnitLoaded)?.unit ?: it }
            .filter { it is UnitEntity }
            .map { createFragment(it as UnitEntity) }
    }

    fun onUnitLoaded(fragment: AbstractUnitFragment) {
        fragment.position = state.position
    }

    /** Builds the fragment that plays [unit], by its unit type, and hands it the unit's data. */
    fun createFragment(unit: UnitEntity): AbstractUnitFragment {
        val course = state.course
        val source = unit.contents?.primaryContent?.body?.trim()
        val fragment: AbstractUnitFragment = when (val type = UnitTypes.getUnitType(unit)) {
            UnitType.video, UnitType.audio, UnitType.audio_legacy, UnitType.vimeo -> UnitVideoAndAudioFragment().also {
                val params = VideoParams.of(unit, localFile(unit, source))
                it.argumentsSetup = DispatchAction(it, 10, params)
                if (type == UnitType.vimeo) playResolved(it, params, type, source)
            }
            UnitType.youtube -> YoutubeUnitFragment().also {
                it.argumentsSetup = DispatchAction(it, 15, YoutubeUnitFragment.videoData(source))
            }
            UnitType.craft -> CraftIxtaDorFragment().also {
                it.argumentsSetup = DispatchAction(it, 5, app.craft.webview.UnitInfo(app.model.UnitHeader { source }))
            }
            UnitType.scorm, UnitType.tincan -> ScormUnitFragment().also {
                // The package is unpacked in the unit's folder under the local server's root, which serves it.
                val courseId = course?.id ?: 0
                val directory = unitDirectory(unit).takeIf { it.isDirectory }
                it.argumentsSetup = DispatchAction(it, 11, app.scorm.UnitInfo(directory, webServer.buildUrl(courseId, unit.id), courseId, unit as? app.model.UnitDetails, false))
            }
            UnitType.document -> when {
                source?.substringBefore('?')?.endsWith(".pdf", true) == true -> PdfUnit().also {
                    // Until its download ends the page has no file to open (it waits); it is shown anew on the file.
                    localFile(unit, source)?.let { file -> it.argumentsSetup = DispatchAction(it, 13, PdfUnitInfo(file.path)) }
                }
                else -> fileFragment(unit, source)
            }
            UnitType.test, UnitType.survey -> byName(TEST_FRAGMENT).also { it.argumentsSetup = DispatchAction(it, 12, unit) }
            UnitType.assignment -> byName(ASSIGNMENT_FRAGMENT)
            UnitType.instructor -> byName(ILT_FRAGMENT)
            else -> IxtaDorFragment().also {
                val url = source?.takeIf { type != UnitType.unit && type != UnitType.webpage && it.startsWith("http") }
                it.argumentsSetup = DispatchAction(it, 14, WebContentData(unit.name, if (url == null) source else null, url?.let(::URL)))
            }
        }
        fragment.position = state.position
        // Every page's view model gets its unit and course from here, the types of the tests part included.
        fragment.viewModelBinder = ViewModelBinder { viewModel ->
            viewModel.setUnit(unit)
            viewModel.helper = course
        }
        return fragment
    }

    /** The page plays the video file that the unit's embedded player names (UnitUrlApi), once it is found. */
    private fun playResolved(page: UnitVideoAndAudioFragment, params: VideoParams, type: UnitType, source: String?) {
        UnitUrlApi().resolve(type, source).observeOn(AndroidSchedulers.mainThread()).subscribe({ url ->
            if (page.view != null) page.setVideoUrl(url as String) else params.uri = Uri.parse(url as String)
        }, { /* An embed that names no video leaves the page without one. */ }).addTo(disposables)
    }

    /** The unit's folder on the phone: downloads go under the local server's root, by course and unit. */
    private fun unitDirectory(unit: UnitEntity): File =
        fileUtil.resolveFile("${(config as AppConfigImpl).localServerPath}/${state.course?.id ?: 0}/${unit.id}")

    /** The unit's file on the phone, where its download put it. */
    private fun localFile(unit: UnitEntity, source: String?): File? {
        val name = source?.substringAfterLast('/')?.substringBefore('?') ?: return null
        return File(unitDirectory(unit), name).takeIf { it.exists() }
    }

    /** A file unit's page links to its file: the downloaded copy, which the local server serves from the unit's folder, or the school's. */
    private fun fileFragment(unit: UnitEntity, source: String?): AbstractUnitFragment =
        IxtaDorFragment().also {
            val href = localFile(unit, source)?.let { file -> "${webServer.buildUrl(state.course?.id ?: 0, unit.id)}${file.name}" } ?: source
            it.argumentsSetup = DispatchAction(it, 14, WebContentData(unit.name, href?.let { h -> "<a href=\"$h\">${TextUtils.htmlEncode(unit.name)}</a>" }, null))
        }

    private fun byName(name: String): AbstractUnitFragment =
        Class.forName(name).getDeclaredConstructor().newInstance() as AbstractUnitFragment

    companion object {
        /** The pages of the tests part's unit types, by class name. */
        const val TEST_FRAGMENT = "testunit.UnitTestBeginEndFragment"
        const val ASSIGNMENT_FRAGMENT = "app.unit.AssignmentUnitFragment"
        const val ILT_FRAGMENT = "ilt.unit.ActionModeCompat"
    }
}
