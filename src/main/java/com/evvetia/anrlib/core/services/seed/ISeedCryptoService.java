package com.evvetia.anrlib.core.services.seed;

import com.evvetia.mobile.component.security.model.SeedCrypto;

/**
 * Key material that protects the seeds stored on the device.
 */
public interface ISeedCryptoService {

    String decryptSeed(SeedCrypto seedCrypto, byte[] data);

    byte[] encryptSeed(SeedCrypto seedCrypto, String data);

    SeedCrypto getDefault(boolean create);
}
