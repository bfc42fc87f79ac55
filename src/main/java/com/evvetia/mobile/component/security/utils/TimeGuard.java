/*
 * Keeps a deadline three minutes past the last setTrueFor3Minutes call; isTrue reports whether now
 * is before it, and stays false until the first set.
 */
package com.evvetia.mobile.component.security.utils;

public class TimeGuard {
    private long trueUntil = 0;
    private static final long _3_MINUTES = 3 * 60 * 1000;

    public synchronized boolean isTrue() {
        long l = System.currentTimeMillis();
        return l < trueUntil;
    }

    public synchronized void setTrueFor3Minutes() {
        trueUntil = System.currentTimeMillis() + _3_MINUTES;
    }
}
