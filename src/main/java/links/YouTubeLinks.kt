package links

/** A YouTube video's address in its usual forms: watch?v=, youtu.be/, embed/, shorts/ and v/. */
private val youTubeLink = Regex(
    """^(?:https?://)?(?:www\.|m\.)?(?:youtube\.com/(?:watch\?(?:.*&)?v=|embed/|shorts/|v/)|youtu\.be/)([A-Za-z0-9_-]{11})(?:[?&#/].*)?$"""
)

/** The video id of a YouTube address, or null when [url] is no YouTube video's address. */
fun extractYouTubeVideoId(url: String): String? = youTubeLink.find(url.trim())?.groupValues?.get(1)
