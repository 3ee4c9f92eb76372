/*
 * Shows a single file inside a child unit-viewer fragment, with a toolbar, a copy-link button and
 * a download button. All persistent state lives in the view model's state object (file,
 * viewerLayout, downloadDisabled, permissionPending); onViewCreated reads it to lay out the
 * screen, and the download and layout methods write back to it so it survives view recreation.
 * Three Rx pipelines are built in onViewCreated: file loading, access checks fed by
 * visibilitySubject, and viewer events. Each ends in a CallbackDispatcher and is held in
 * disposables. Downloading runs checkStoragePermission, then downloadFile; onResume retries once
 * after a permission request that was marked pending.
 */
package app.ui.fileviewer

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import app.dialog.showAlert
import androidx.core.content.ContextCompat
import app.attachments.AndroidUtilImpl
import app.base.BaseFragment
import app.dialog.AlertDialogState
import app.notifications.NotificationPresenter
import app.providers.ScreenProvider
import app.questions.InfiniteList
import app.ui.dialogs.DialogButtonHandler
import app.ui.events.RefreshParams
import app.ui.events.CallbackDispatcher as WeakFragmentCallback
import app.ui.helpers.ExternalUrlHandler
import app.ui.units.ExternalUnitFragment
import app.ui.DialogButton
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnifiedFileViewerBinding
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import java.lang.ref.WeakReference
import keyboard.hideKeyboard
import kotlin.LazyThreadSafetyMode
import localserver.LocalWebServerManager
import ui.units.video.UnitVideoAndAudioFragment
import reactive.mapToStream
import reactive.toStream
import stream.merge
import stream.streamOf
import io.reactivex.rxjava3.subjects.PublishSubject
import viewbinding.viewBinding

class UnifiedFileViewerFragment : BaseFragment(R.layout.fragment_unified_file_viewer) {
    val binding: FragmentUnifiedFileViewerBinding by viewBinding(FragmentUnifiedFileViewerBinding::bind)
    /**
     * Held weakly so the child fragment manager owns the viewer; once it is collected, get()
     * returns null and the calls on it are skipped.
     */
    var currentViewer = WeakReference<AbstractUnitFragment>(null)
    private val visibilitySubject = PublishSubject.create<Boolean>()
    private val loadingSubject = PublishSubject.create<Boolean>()
    /**
     * The first access creates the view model; SYNCHRONIZED lazies create exactly one instance
     * even across threads.
     */
    val viewModel: UnifiedFileViewerViewModel get() = viewModelLazy.value as UnifiedFileViewerViewModel
    /**
     * Each of these lazies is cast at its use site, so a value of the wrong type fails there with
     * ClassCastException.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(this, 5))
    private val lazyHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(this, 0))
    private val linkChecker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(this, 1))
    private val alertDialogHost = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(this, 2))
    private val permissionsHandler = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(this, 3))
    private val progressDialogHost = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyProvider(this, 4))
    private val fragmentTag by lazy(ScreenProvider(10, this))

    /**
     * Suspends and then destroys the current viewer, in that order, and always reports the press
     * as consumed.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard(requireActivity())
        currentViewer.get()?.handleSuspend()
        currentViewer.get()?.handleDestroy()
        return true
    }

    override fun onDestroyView() {
        // After the view is gone, the presenter's callback is replaced, so it stops holding the
        // WeakFragmentCallback that downloadFile installs.
        super.onDestroyView()
        (progressDialogHost.value as NotificationPresenter).callback = InfiniteList(13)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.state.permissionPending) {
            // The flag is cleared before the permission check, so a pending request leads to at
            // most one download attempt; if permission is still denied, nothing happens.
            viewModel.state.permissionPending = false
            if (androidUtilOf().hasPermission(WRITE_EXTERNAL_STORAGE)) {
                downloadFile()
            }
        }
    }

    private fun androidUtilOf(): AndroidUtilImpl =
        permissionsHandler.value as AndroidUtilImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no file in state, the toolbar, layout and visibility setup below is skipped
        // entirely.
        viewModel.state.file?.let { file ->
            binding.run {
                val currentFile = viewModel.state.file
                copyLinkButton.visibility =
                    if (currentFile != null && !(linkChecker.value as LocalWebServerManager).isLocalUrl(currentFile.url)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                toolbar.setTitle(file.name)
                viewModel.state.viewerLayout?.let { layout ->
                    if (layout.fullscreen) {
                        // Fullscreen hides the toolbar and divider and removes the container's top
                        // and bottom margins, but only when its layout params are
                        // FrameLayout.LayoutParams.
                        run {
                            toolbar.visibility = View.GONE
                            divider.visibility = View.GONE
                            (viewerContainer.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                                params.topMargin = 0
                                params.bottomMargin = 0
                            }
                        }
                    }
                    updateViewerHeight(layout.height)
                }
            }
        }
        binding.toolbar.leftButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.downloadButton.setOnClickListener { checkStoragePermission() }
        binding.copyLinkButton.setOnClickListener { copyLinkToClipboard() }
        (alertDialogHost.value as AlertDialogState).titleConfig =
            DialogButtonHandler(13, this)
        // Restores the button state saved in the view model across view recreation.
        setDownloadEnabled(!viewModel.state.downloadDisabled)

        val refreshParams = streamOf(RefreshParams(false, false))
        val visibilityStream = visibilitySubject.toStream()
        val fileViewerViewModel = viewModel
        val fileStream = refreshParams.map(FileViewerActions(fileViewerViewModel, 0))
            .flatMap(FileViewerActions(fileViewerViewModel, 1))
            .onEach(FileViewerActions(fileViewerViewModel, 2))
        // Visibility changes and a second branch derived from the same refresh parameters both
        // feed one access-check chain.
        val accessStream = merge(
            visibilityStream,
            refreshParams.flatMap(FileViewerActions(fileViewerViewModel, 3)).map(InfiniteList(16))
        ).flatMap(FileViewerActions(fileViewerViewModel, 4)).map(InfiniteList(17))
            .onEach(FileViewerActions(fileViewerViewModel, 5))
        val viewerStream = fileViewerViewModel.viewerEvents.mapToStream(InfiniteList(24))

        // Adding each subscription to disposables ties its lifetime to the fragment's disposal.
        disposables.add(fileStream.flatMap(InfiniteList(14)).map(InfiniteList(15)).subscribe(CallbackDispatcher(this, 1)))
        disposables.add(accessStream.subscribe(CallbackDispatcher(this, 2)))
        disposables.add(viewerStream.subscribe(CallbackDispatcher(this, 3)))
    }

    fun checkStoragePermission() {
        // From Android 10 (API 29) on, this path downloads without asking for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || androidUtilOf().hasPermission(WRITE_EXTERNAL_STORAGE)) {
            downloadFile()
        } else {
            val androidUtil = androidUtilOf()
            if (androidUtil.shouldShowRationale(WRITE_EXTERNAL_STORAGE)) {
                // The view model's fileEvent is handed to the helper before launching, and the
                // permission is recorded after it; a null launcher skips the request but still
                // records it.
                androidUtil.uploadEvent = viewModel.fileEvent
                androidUtil.permissionLauncher?.launch(WRITE_EXTERNAL_STORAGE)
                androidUtil.requestedPermissions.add(WRITE_EXTERNAL_STORAGE)
            } else {
                // Shows a dialog with id "DialogPermissions" offering Cancel and App Settings
                // instead of requesting again.
                val title = getString(R.string.file_viewer_permission_title)
                val message = getString(R.string.file_viewer__permission_required)
                val cancelButton = DialogButton(getString(R.string.cancel), "ButtonCancel", false)
                (alertDialogHost.value as AlertDialogState).showAlert(
                    text = message,
                    title = title,
                    id = "DialogPermissions",
                    buttons = listOf(
                        cancelButton,
                        DialogButton(getString(R.string.button_app_settings), "ButtonAppSettings", false)
                    )
                )
            }
        }
    }

    fun copyLinkToClipboard() {
        // Does nothing when there is no file or it has no URL.
        viewModel.state.file?.url?.let { url ->
            val context = binding.root.context
            ExternalUrlHandler(context, 0).handle(url)
        }
    }

    fun updateViewerHeight(height: Int?) {
        // Saving the height in state lets onViewCreated reapply it after the view is recreated.
        viewModel.state.viewerLayout?.height = height
        binding.viewerContainer.run {
            // The !! throws NullPointerException for a null height, so callers must pass a value.
            layoutParams.height = height!!
            requestLayout()
        }
    }

    fun setDownloadEnabled(enabled: Boolean) {
        // Stored inverted; onViewCreated reads it back through setDownloadEnabled.
        viewModel.state.downloadDisabled = !enabled
        binding.downloadButton.isEnabled = enabled
        loadingSubject.onNext(enabled)
    }

    fun downloadFile() {
        // The button is disabled before the request is built, so repeated taps cannot enqueue a
        // second download.
        setDownloadEnabled(false)
        // Any exception becomes null through getOrNull, and a missing context, file or
        // DownloadManager returns false.
        val downloaded = runCatching {
            val context = context ?: return@runCatching false
            val file = viewModel.state.file ?: return@runCatching false
            val fileName = file.name
            val request = DownloadManager.Request(Uri.parse(file.url))
                .setTitle(fileName)
                .setDescription(getString(R.string.download_progress))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

            val manager = ContextCompat.getSystemService(context, DownloadManager::class.java)
                ?: return@runCatching false
            manager.enqueue(request)
            true
        }.getOrNull()

        // A weak reference keeps the presenter callback from holding this fragment alive.
        val reference = WeakReference(this)
        (progressDialogHost.value as NotificationPresenter).callback = WeakFragmentCallback(reference, 24)
        // Only true counts as success. For example, a successful enqueue gives "file downloaded",
        // while null from an exception or false from a missing manager gives the failure message.
        // True means the request was queued, not that it finished.
        if (downloaded == true) {
            (progressDialogHost.value as NotificationPresenter).showNotification(getString(R.string.file_downloaded), R.drawable.ic_download_done)
        } else {
            (progressDialogHost.value as NotificationPresenter).showNotification(getString(R.string.file_download_failed), R.drawable.ic_download_failed)
        }
    }

    fun showViewer(viewer: AbstractUnitFragment) {
        // The divider is hidden for fullscreen layouts and for external unit viewers.
        binding.divider.visibility =
            if (viewModel.state.viewerLayout?.fullscreen == true || viewer is ExternalUnitFragment) View.GONE else View.VISIBLE

        childFragmentManager.beginTransaction().apply {
            add(binding.viewerContainer.id, viewer, fragmentTag as String)
            setReorderingAllowed(true)
            // commit() schedules the transaction rather than running it at once, so handleDisplay
            // and handlePreload below may run before the viewer is attached.
            commit()
        }

        // Stored for onBackPressed, which suspends and destroys this viewer.
        currentViewer = WeakReference(viewer)
        viewer.handleDisplay()
        viewer.handlePreload()
        // Only audio and video viewers receive the subtitle callback.
        if (viewer is UnitVideoAndAudioFragment) {
            viewer.subtitleSubject = CallbackDispatcher(this, 0)
        }
    }

    companion object
}
