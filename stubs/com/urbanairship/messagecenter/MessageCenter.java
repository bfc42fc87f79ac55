/*
 * Stand-in for Airship's MessageCenter (com.urbanairship.android:urbanairship-message-center, not served):
 * holds the inbox; it needs the stand-in UAirship to have taken off.
 */
package com.urbanairship.messagecenter;

import com.urbanairship.UAirship;

public class MessageCenter {

    private static MessageCenter shared;

    private final Inbox inbox = new Inbox();

    public static synchronized MessageCenter shared() {
        UAirship.shared();
        if (shared == null) {
            shared = new MessageCenter();
        }
        return shared;
    }

    public Inbox getInbox() {
        return inbox;
    }
}
