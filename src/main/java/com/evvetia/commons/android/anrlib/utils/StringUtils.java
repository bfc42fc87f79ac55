package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Text helpers of the screens of this library.
 */
public final class StringUtils {

    private static final Pattern HTML_PATTERN = Pattern.compile("<[a-zA-Z/][^>]*>|&[a-zA-Z]+;|&#\\d+;");
    private static final Pattern FIVE_NUMBERS_PATTERN = Pattern.compile("\\d{5}");

    private StringUtils() {
        // pas d'instance
    }

    /**
     * Text of a string resource.
     */
    public static String resolve(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * True when the text holds a tag or an entity.
     */
    public static boolean isHtml(String text) {
        return text != null && HTML_PATTERN.matcher(text).find();
    }

    /**
     * HTML text is parsed; styled text and plain text are returned as they are.
     */
    public static CharSequence ensureHtml(CharSequence message) {
        if (message == null || message instanceof Spanned || !isHtml(message.toString())) {
            return message;
        }
        return Html.fromHtml(message.toString());
    }

    /**
     * True when the label holds five digits in a row, as a secret code would.
     */
    public static boolean contains5Numbers(String label) {
        return label != null && FIVE_NUMBERS_PATTERN.matcher(label).find();
    }

    /**
     * Pads str on the left with pad until it is length characters long.
     */
    public static String lpad(String pad, int length, String str) {
        final StringBuilder builder = new StringBuilder(str);
        while (builder.length() < length) {
            builder.insert(0, pad);
        }
        return builder.toString();
    }
}
