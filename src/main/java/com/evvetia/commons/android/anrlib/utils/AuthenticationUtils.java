package com.evvetia.commons.android.anrlib.utils;

import com.evvetia.commons.android.anrlib.R;

/**
 * Checks of what the user types during the bank-card enrollment. Each check returns the id of the
 * error text, or 0 when the value is valid.
 */
public final class AuthenticationUtils {

    private static final int CARD_NUMBER_LENGTH = 8;
    private static final int OTP_LENGTH = 6;
    private static final int MCODE_LENGTH = 5;

    private AuthenticationUtils() {
        // pas d'instance
    }

    /**
     * The card step asks for the last eight digits of the card (its button is enabled at eight
     * characters); spaces between groups are allowed.
     */
    public static int validateCardNumber(String cardNumber) {
        final String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        if (digits.length() != CARD_NUMBER_LENGTH || !isDigits(digits)) {
            return R.string.anr_error_card_number;
        }
        return 0;
    }

    public static int validateOtp(String otp) {
        if (otp == null || otp.length() != OTP_LENGTH || !isDigits(otp)) {
            return R.string.anr_error_otp;
        }
        return 0;
    }

    /**
     * The secret code is five digits, typed twice the same.
     */
    public static int validateMcode(String mcode, String mcodeConfirmation) {
        if (mcode == null || mcode.length() != MCODE_LENGTH || !isDigits(mcode)) {
            return R.string.anr_error_mcode_length;
        }
        if (!mcode.equals(mcodeConfirmation)) {
            return R.string.mcode_not_equals;
        }
        return 0;
    }

    private static boolean isDigits(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return !value.isEmpty();
    }
}
