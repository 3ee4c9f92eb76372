/*
 * Unit kinds in lowercase form, from unit and test through the media and web kinds, ending with
 * unknown.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class UnitType {
    unit, test, survey, assignment, scorm, tincan, video, audio, audio_legacy, youtube, vimeo, wistia, document, google_doc, slideshare, prezi, image, iframe, iframe_online_only, webpage, h5p, craft, instructor, unknown
}
