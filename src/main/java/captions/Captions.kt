package captions

import app.model.ReferenceItem
import com.ixnolor.android.core.platform.data.entities.generated.unit.CaptionsEntryJson

/** The captions a player can load: those with a file. */
fun List<CaptionsEntryJson>.toCaptionList(): List<ReferenceItem> = filter { !it.url.isNullOrEmpty() }
