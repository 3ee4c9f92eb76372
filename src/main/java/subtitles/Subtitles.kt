package subtitles

import app.model.ReferenceItem

/** The player's track id for a caption: its place in the page's caption list. */
fun List<ReferenceItem>.trackIdOf(item: ReferenceItem): String = "subtitle:${indexOf(item)}"
