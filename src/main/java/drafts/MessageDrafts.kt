package drafts

import app.messages.MessageDraft

object MessageDrafts {
    /** A draft with no subject, text, attachment or recipient yet. */
    @JvmStatic
    fun empty(): MessageDraft = MessageDraft().apply {
        title = ""
        body = ""
        recipients = ArrayList<Any>()
    }
}
