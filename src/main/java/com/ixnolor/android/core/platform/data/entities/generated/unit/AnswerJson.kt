package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.model.KeyValueEntry

class AnswerJson : KeyValueEntry, model.AnswerChoice {
    @JvmField var id: String? = null
    @JvmField var name: String? = null
    @JvmField var value: String? = null
    /** A free-text keyword choice's points, and whether they count when its words are matched (true) or not. */
    @JvmField var score: Int? = null
    @JvmField var positive: Boolean? = null

    override fun getKey(): String? = id

    override fun getName(): String? = name

    override fun setName(displayName: String?) {
        name = displayName
    }

    override fun getValue(): String? = value

    override fun getSortOrder(): Int? = null

    override fun getType(): Boolean? = positive
    override fun getScore(): Int? = score
}
