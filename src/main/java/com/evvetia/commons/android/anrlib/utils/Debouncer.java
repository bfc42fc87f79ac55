/*
 * Keeps a deadline timestamp in milliseconds: isTrue reports whether the wall clock is still
 * before it, and each setter moves the deadline forward from now, replacing any earlier deadline.
 */
package com.evvetia.commons.android.anrlib.utils;

public class Debouncer {

    private static final int ONE_SEC = 1000;
    private static final int THREE_SECS = 3 * ONE_SEC;
    private static final int ONE_MIN = 60 * ONE_SEC;
    private static final int TEN_MINS = 10 * ONE_MIN;

    /**
     * Zero lies in the past, so a new instance reports false until a setter is called.
     */
    private long trueUntil = 0;

    public boolean isTrue() {
        return System.currentTimeMillis() < trueUntil;
    }

    public void setTrueFor10mins() {
        this.trueUntil = System.currentTimeMillis() + TEN_MINS;
    }

    public void setTrueFor3s() {
        this.trueUntil = System.currentTimeMillis() + THREE_SECS;
    }
}
