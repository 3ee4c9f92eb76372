package ui.units.video

import logging.AppLogger

/** One playback speed option: its view, its speed and the width resource its animation grows to. */
class SpeedOption(@JvmField val id: Int, @JvmField val speed: Float, @JvmField val width: Int)

/** How long the speed options take to show or hide. */
class SpeedOptionsAnimation {
    @JvmField var duration: Long = 0L
}

/** What reports the progress of a video unit's playback. */
class UnitProgressHandler

fun AppLogger.error(message: String, tag: String?) = logError(message, tag)
