package com.evvetia.anrlib.core.services.hce;

import com.evvetia.anrlib.core.services.hce.offband.HashType;

import java.util.HashMap;

/**
 * Receives the HCE informations computed by {@link HCEInfosService}, or the failure that stopped them.
 */
public interface HCEInfosCallBack {

    void onHCEInfosSuccess(HashMap result, HashType hashTypeUsed);

    void onHCEInfosException(Throwable throwable);
}
