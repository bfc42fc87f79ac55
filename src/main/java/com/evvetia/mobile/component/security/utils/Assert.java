package com.evvetia.mobile.component.security.utils;

public class Assert {

    /**
     * Assert that the given object is not null and that its text is not empty.
     *
     * @param object  The object.
     * @param message The message when the assertion failed.
     */
    public static void notEmpty(final Object object, final String message) {

        // Runs first so the toString call below never sees null; a null object fails with the same
        // message.
        notNull(object, message);

        // Whitespace-only text counts as empty, so "  " fails too.
        if (object.toString().trim().isEmpty())
            throw new IllegalArgumentException(message);
    }

    /**
     * Assert that the given object is not null.
     *
     * @param object  The object
     * @param message The message when the assertion failed
     */
    public static void notNull(final Object object, final String message) {

        if (object == null)
            throw new IllegalArgumentException(message);
    }
}
