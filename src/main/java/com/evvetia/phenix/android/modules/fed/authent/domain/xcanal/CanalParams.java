/*
 * Holds four mutable, nullable strings. The constructor takes them in the order identifier,
 * secret, otp, deviceId, not the field order, so positional callers must follow the constructor.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.xcanal;

import org.jetbrains.annotations.Nullable;

public class CanalParams {
    @Nullable
    public String identifier;
    @Nullable
    public String otp;
    @Nullable
    public String deviceId;
    @Nullable
    public String secret;

    public CanalParams(@Nullable String identifier, @Nullable String secret, @Nullable String otp, @Nullable String deviceId) {
        this.identifier = identifier;
        this.secret = secret;
        this.otp = otp;
        this.deviceId = deviceId;
    }
}
