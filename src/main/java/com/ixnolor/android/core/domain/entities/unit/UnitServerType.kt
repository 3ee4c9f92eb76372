/*
 * Unit kinds in capitalized form, from Unit and Test through Craft, with Unknown last.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class UnitServerType {
    Unit, Test, Survey, Scorm, Video, Audio, YouTube, Vimeo, Document, IFrame, Webpage, Image, Ilt, Assignment, Craft, Unknown
}
