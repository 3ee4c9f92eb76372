package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.model.ReferenceItem

/** A caption file of a video unit; the player reads it as a ReferenceItem (file, language, label). */
class CaptionsEntryJson : ReferenceItem {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var url: String? = null
    @JvmField var language: String? = null

    override fun getNote(): String? = language
    override fun getTextValue(): String? = url
    override fun getRank(): Int? = id
    override fun getSource(): String? = name
}
