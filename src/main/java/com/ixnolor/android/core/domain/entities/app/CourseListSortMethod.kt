package com.ixnolor.android.core.domain.entities.app

/** The order the course list starts in until the user picks one. */
enum class CourseListSortMethod { NAME, DATE, CATEGORY, STATUS }
