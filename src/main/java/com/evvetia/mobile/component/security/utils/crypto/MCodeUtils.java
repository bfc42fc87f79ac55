package com.evvetia.mobile.component.security.utils.crypto;

import com.evvetia.servau.commons.crypto.MCodeHelper;

/**
 * Hashes the secret code on the device side, the same way as the server does.
 */
public final class MCodeUtils {

    private MCodeUtils() {
    }

    public static String hashMCode(String mCode) {
        return MCodeHelper.hashMCode(mCode);
    }
}
