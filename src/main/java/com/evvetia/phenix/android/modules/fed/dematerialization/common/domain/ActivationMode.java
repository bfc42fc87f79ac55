/*
 * Lists six modes: activation and deactivation, each in three variants.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain;

public enum ActivationMode {

    ACTIVATION,

    DEACTIVATION,

    DIGIPOST_ACTIVATION,

    DIGIPOST_DEACTIVATION,

    DIGIPOST_DEMAT_ACTIVATION,

    DIGIPOST_DEMAT_DEACTIVATION
}
