/*
 * Derives cache keys from stored values by a mode fixed at construction; BackgroundTask uses mode
 * 1 when moving chats from memory to disk.
 */
package app.chat.cache;

import chat.ChatEntry;
import chat.IdHolder;

import models.SessionModel;

import cache.KeyExtractor;

public final class CacheKeyExtractor extends KeyExtractor {

    public final int mode;

    public CacheKeyExtractor(int mode){
        super();
        this.mode = mode;
    }

    @Override
    public final String keyOf(Object value){
        switch (mode) {
            case 0:
                return ((ChatEntry) value).key;
            case 1:
                return ((ChatEntry) value).key;
            case 2:
                return String.valueOf(((IdHolder) value).id);
            // Any mode other than 0, 1 or 2 casts to SessionModel, so other value types throw
            // ClassCastException, and returns the constant key "attrs".
            default:
                SessionModel model = (SessionModel) value;
                return "attrs";
        }
    }
}
