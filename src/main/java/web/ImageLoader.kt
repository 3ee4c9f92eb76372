package web

/** The question pages' name for the renderer of HTML with its images into a text view. */
typealias ImageLoader = app.attachments.HtmlTextRenderer
