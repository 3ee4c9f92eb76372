package mood

/**
 * Decides when the app may ask the user to rate it (`app.attachments.RatingPrompter`); sheets
 * freeze it while they are shown.
 */
interface MoodManager
