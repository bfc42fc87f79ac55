package com.evvetia.mobile.component.push.utils;

/**
 * The type AES utils.
 */
public class AESUtils {

    /**
     * The constant SHARED_PREFERENCES_SERIAL_NUMBER.
     */
    public static final String SHARED_PREFERENCES_SERIAL_NUMBER = "serial_number_preferences";

    /**
     * The constant SHARED_PREFERENCES_SERIAL_NUMBER_KEY.
     */
    public static final String SHARED_PREFERENCES_SERIAL_NUMBER_KEY = "serial_number_key";

    /**
     * The constant SHARED_PREFERENCES_SERIAL_NUMBER_IV.
     */
    public static final String SHARED_PREFERENCES_SERIAL_NUMBER_IV = "serial_number_iv";

    /**
     * The constant SHARED_PREFERENCES_SERIAL_NUMBER_SALT.
     */
    public static final String SHARED_PREFERENCES_SERIAL_NUMBER_SALT = "serial_number_salt";

}
