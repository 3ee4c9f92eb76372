package captions

import app.chat.cache.ChatsCacheUtils
import app.model.GradingRules
import app.model.ReferenceItem

/** The captions a player can load: those with a file. */
fun GradingRules.toCaptionList(): List<ReferenceItem> = ChatsCacheUtils.filterNonEmptyItems(this)
