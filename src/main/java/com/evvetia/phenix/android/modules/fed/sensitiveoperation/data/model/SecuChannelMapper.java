/*
 * Maps a security code string to its SecuChannel constant through an exact, case-sensitive switch,
 * returning null for any code not listed.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation.data.model;

import com.evvetia.mobile.component.security.model.SecuChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecuChannelMapper {
    @Nullable
    public static final SecuChannel fromOathCode(@NotNull String code) {
        // For example, "OATH_S" yields MCODE and "ENR_EB" yields ENR_EB, while "oath_s" falls to
        // the null default.
        switch (code) {
            case "OATH_B":
                return SecuChannel.BIOMETRY;
            case "OATH_E":
                return SecuChannel.EXTERNAL;
            case "OATH_P":
                return SecuChannel.PASSWORD;
            case "OATH_S":
                return SecuChannel.MCODE;
            case "ENROLL":
                return SecuChannel.ENROLL;
            case "ENR_EB":
                return SecuChannel.ENR_EB;
            default:
                return null;
        }
    }
}
