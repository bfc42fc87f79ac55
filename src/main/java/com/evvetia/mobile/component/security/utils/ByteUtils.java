/*
 * Decodes a Base32 string into bytes after uppercasing it; a null string gives null instead of
 * throwing.
 */
package com.evvetia.mobile.component.security.utils;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodec;

public final class ByteUtils {

    private ByteUtils() {
    }

    public static byte[] convert(String s) {
        BaseNCodec codec = new Base32();
        return s != null ? codec.decode(s.toUpperCase()) : null;
    }
}
