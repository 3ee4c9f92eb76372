/*
 * Hosts a shared video player fragment, tagged "UniversalVideoPlayerFragment" in the current
 * activity, inside an inflated frame layout, and passes lifecycle resume and pause on to it. The
 * companion finds that fragment through an injected ActivityProvider and treats it as
 * PlayerControls when it implements that interface. releasePlayer detaches the fragment's view,
 * releases playback and then removes the fragment. showFragment either moves an already added
 * fragment's view into this view's container or adds the fragment there under the shared tag, and
 * attachTo moves this whole view into a new parent.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixnolor.android.application.R
import contextutils.findActivity
import databinding.LayoutUniversalVideoPlayerBinding
import java.util.Objects
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import providers.ActivityProvider
import views.removeFromParent

class UniversalVideoPlayerView(
    private val lifecycle: Lifecycle? = null,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    val binding: LayoutUniversalVideoPlayerBinding

    init {
        // Load Layout file.
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added by hand, so its root is this
        // view's direct child and is the view the binding below binds to.
        val rootView = layoutInflater.inflate(R.layout.layout_universal_video_player, this, false)
        this.addView(rootView)

        Objects.requireNonNull(rootView, "rootView")
        // This cast throws a ClassCastException if the layout's root element is not a FrameLayout.
        val rootLayout = rootView as FrameLayout
        binding = LayoutUniversalVideoPlayerBinding.bind(rootLayout)

        // Register lifecycle observer.
        lifecycle?.addObserver(this)
    }

    /** What the player plays: a video file, or a YouTube video. */
    enum class VideoType { VideoFile, YouTube }

    /**
     * Playback is reached only through this interface, so a tagged fragment that does not
     * implement it gives null controls and every call on it is skipped.
     */
    interface PlayerControls {
        val sourceUrl: String?

        /** What the player plays, so a container can tell whether it can load another video. */
        val videoType: VideoType

        val isPlaying: Boolean

        fun setSource(url: String)

        fun play()

        fun setPlaying(playing: Boolean)

        fun release()

        fun getPlaybackState(): Int
    }

    companion object Companion : KoinComponent {

        /**
         * The activity is looked up again on each access, so it is whatever the provider holds at
         * call time, not necessarily the activity of this view's context.
         */
        val activity: AppCompatActivity?
            get() {
                val provider: ActivityProvider by inject()
                return provider.activity
            }

        fun findPlayerFragment(): Fragment? {
            val supportFragmentManager = activity?.supportFragmentManager ?: return null
            // The tag must match the one showFragment uses when it adds the fragment, or lookups
            // return null.
            return supportFragmentManager.findFragmentByTag("UniversalVideoPlayerFragment")
        }

        fun findPlayerControls(): PlayerControls? = findPlayerFragment() as? PlayerControls

        fun releasePlayer() {
            val dummyView = findPlayerFragment()?.view
            if (dummyView != null) {
                dummyView.removeFromParent()
            }

            // Playback is released after the view is detached but before the fragment is removed.
            findPlayerControls()?.release()

            // Remove the player fragment from the activity; failures are ignored.
            val oldFragment = findPlayerFragment()
            if (oldFragment != null) {
                runCatching {
                    val supportFragmentManager = activity?.supportFragmentManager
                    if (supportFragmentManager != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(oldFragment)
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state.
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    // Resumes the player on ON_RESUME and pauses it on ON_PAUSE.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> findPlayerControls()?.play()
            // Pausing only stops playback instead of releasing it, so ON_RESUME can call play on
            // the same player.
            Lifecycle.Event.ON_PAUSE -> findPlayerControls()?.setPlaying(false)
            else -> return
        }
    }

    fun showFragment(fragment: Fragment? = null) {
        // Falls back to the fragment already registered under the tag; if there is neither, the
        // method does nothing.
        val dummyFragment: Fragment = fragment ?: findPlayerFragment() ?: return

        // Uses the activity of this view's own context, unlike the companion, which uses the
        // provider's activity.
        val supportFragmentManager =
            (context.findActivity() as? FragmentActivity)?.supportFragmentManager ?: return

        if (dummyFragment.isAdded == true) {
            // An added fragment that has no view yet is left as it is.
            val dummyFragmentRootView = dummyFragment.view ?: return
            dummyFragmentRootView.removeFromParent()
            // Reuses the running player by moving its view here without a fragment transaction.
            binding.containerFragment.addView(dummyFragmentRootView)
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container_fragment, dummyFragment, "UniversalVideoPlayerFragment")
            // commit is asynchronous, so the fragment's view appears after the transaction
            // executes, not on return.
            transaction.commit()
        }
    }

    fun attachTo(group: ViewGroup) {
        this.removeFromParent()
        group.addView(
            this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // The parent is made visible because it may have been hidden while it was empty.
        group.visibility = View.VISIBLE
    }

}
