/*
 * Mutable holder for the OTP mode, email token and noTel used by full web enrollment. All three
 * fields start null and are set only through their setters, with no checks.
 */
package com.evvetia.anrlib.core.requests.enrollment;

import com.evvetia.mobile.component.security.model.OTPMode;

public class FullWebEnrollmentRequest {
    private OTPMode otpMode;
    private String emailToken;
    private String noTel;

    public String getEmailToken() {
        return emailToken;
    }

    public String getNoTel() {
        return noTel;
    }

    public OTPMode getOtpMode() {
        return otpMode;
    }

    public void setEmailToken(String emailToken) {
        this.emailToken = emailToken;
    }

    public void setNoTel(String noTel) {
        this.noTel = noTel;
    }

    public void setOtpMode(OTPMode otpMode) {
        this.otpMode = otpMode;
    }
}
