package com.evvetia.domi.notificationapi.shared.model.v2.fonctionnalite;

/**
 * Feature a notification belongs to.
 */
public enum EnumFonctionnalite {
    ANRLIB,
    PFM_SOLDE_BAS,
    PFM_SOLDE_HAUT,
    PFM_OPERATION_PASSIVE
}
