/*
 * Course list sort keys; the empty companion allows extensions on CourseListSort.Companion.
 */
package com.ixnolor.android.core.application.app.settings

enum class CourseListSort {
    NAME,
    DATE,
    STATUS,
    CATEGORY;

    companion object
}
