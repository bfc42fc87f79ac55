/*
 * Outcomes of the DeviceEnv probes; FREE means no probe fired.
 */
package com.evvetia.anrlib.core.utils.device;

public enum RootStatus {
    FREE,
    DEBUGGER_CONNECTED,
    TEST_KEY,
    MISSING_OTA_CERTS,
    SU,
    ROOTING_PACKAGE,
    WRITE_SYSTEM_FOLDER_PERMISSION
}
