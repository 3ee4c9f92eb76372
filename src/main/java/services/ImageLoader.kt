package services

/** The HTML renderer, as the expandable HTML view's Koin lookups name it. */
interface ImageLoader
