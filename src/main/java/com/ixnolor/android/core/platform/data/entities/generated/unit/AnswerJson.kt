package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.model.KeyValueEntry

class AnswerJson : KeyValueEntry, model.AnswerChoice {
    @JvmField var id: String? = null
    @JvmField var name: String? = null
    @JvmField var value: String? = null

    override fun getKey(): String? = id

    override fun getName(): String? = name

    override fun setName(displayName: String?) {
        name = displayName
    }

    override fun getValue(): String? = value

    override fun getSortOrder(): Int? = null

    override fun getType(): Boolean? = null
}
