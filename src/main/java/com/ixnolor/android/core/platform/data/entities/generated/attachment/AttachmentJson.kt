/*
 * Holds an attachment's JSON fields and serves them through ContentItem.
 */
package com.ixnolor.android.core.platform.data.entities.generated.attachment

import app.content.ContentItem

class AttachmentJson : ContentItem {
    @JvmField var id: String? = null
    @JvmField var type: String? = null
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var url: String? = null
    /**
     * The fallback address: getSubtitle returns url, else href, else subtitle.
     */
    @JvmField var href: String? = null

    /**
     * The id arrives as text, so "42" becomes 42, while null or non-numeric text becomes null.
     */
    override fun getId(): Int? = id?.toIntOrNull()
    override fun getTitle(): String? = title

    /** The address the attachment opens. */
    override fun getSubtitle(): String? = url ?: href ?: subtitle
}
