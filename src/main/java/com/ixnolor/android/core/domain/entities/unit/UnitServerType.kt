package com.ixnolor.android.core.domain.entities.unit

enum class UnitServerType {
    Unit, Test, Survey, Scorm, Video, YouTube, Vimeo, Document, IFrame, Webpage, Unknown
}
