package media

/** The video page's playback part (the player itself is kept by the page's view model). */
class PlaybackComponent
