/*
 * Stand-in for Airship's Inbox (com.urbanairship.android:urbanairship-message-center, not served). No
 * Airship server delivers messages, so the inbox starts empty; it keeps the read and deleted state of the
 * messages it holds.
 */
package com.urbanairship.messagecenter;

import com.urbanairship.Predicate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Inbox {

    private final Map<String, Message> messages = new LinkedHashMap<>();

    public synchronized int getCount() {
        return getMessages(null).size();
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (Message message : getMessages(null)) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    public synchronized int getReadCount() {
        return getCount() - getUnreadCount();
    }

    /**
     * The messages come in the order they went into the map, whereas Airship's inbox gives them
     * sorted by sent date, newest first.
     */
    public synchronized List<Message> getMessages(Predicate<Message> predicate) {
        List<Message> result = new ArrayList<>();
        for (Message message : messages.values()) {
            if (!message.isDeleted() && (predicate == null || predicate.apply(message))) {
                result.add(message);
            }
        }
        return result;
    }

    public synchronized Message getMessage(String messageId) {
        Message message = messages.get(messageId);
        return message == null || message.isDeleted() ? null : message;
    }

    public synchronized void markMessagesRead(Set<String> messageIds) {
        for (String messageId : messageIds) {
            Message message = messages.get(messageId);
            if (message != null) {
                message.read = true;
            }
        }
    }

    public synchronized void deleteMessages(Set<String> messageIds) {
        for (String messageId : messageIds) {
            Message message = messages.get(messageId);
            if (message != null) {
                message.deleted = true;
            }
        }
    }
}
