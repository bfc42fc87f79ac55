/*
 * Lists biometric kinds: fingerprint, face, iris, multiple, or none.
 */
package com.evvetia.phenix.android.modules.fed.authent.utils;

public enum BiometryType {
    FINGERPRINT,
    FACE,
    IRIS,
    MULTIPLE,
    NONE
}
