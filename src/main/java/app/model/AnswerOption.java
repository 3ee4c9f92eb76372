/*
 * An answer option's media item, its label text and its AssignmentReplyType.
 */
package app.model;

import app.content.ContentItem;

import com.ixnolor.android.core.domain.entities.unit.AssignmentReplyType;

public interface AnswerOption {
    ContentItem getMedia();

    String getLabelText();

    AssignmentReplyType getType();
}
