package com.ixnolor.android.core.application.ui.units.types.video_and_audio

/** How the video page's speed options animate. */
class PlaybackSpeedOptionsAnimator {

    enum class Action { APPEARANCE, DISAPPEARANCE }
}
