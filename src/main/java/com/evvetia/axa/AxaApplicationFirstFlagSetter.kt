/*
 * Adapts the application's Firebase tracking switch to a (Boolean) -> Unit function.
 */
package com.evvetia.axa

class AxaApplicationFirstFlagSetter(val application: AxaApplication): (Boolean) -> Unit  {
    override fun invoke(enabled: Boolean) {
        application.setFirebaseTrackingEnabled(enabled)
    }
}
