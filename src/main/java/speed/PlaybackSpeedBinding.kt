package speed

/** The video page's playback speed controls (the page reaches them through its layout's binding). */
class PlaybackSpeedBinding
