/*
 * Stand-in for Airship's message-center Message (com.urbanairship.android:urbanairship-message-center, not
 * served): its id, its extras and its read and deleted state, which the Inbox changes.
 */
package com.urbanairship.messagecenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Message {

    private final String messageId;
    private final Map<String, String> extras;
    boolean read;
    boolean deleted;

    Message(String messageId, Map<String, String> extras) {
        this.messageId = messageId;
        this.extras = Collections.unmodifiableMap(new HashMap<>(extras));
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getExtrasMap() {
        return extras;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
