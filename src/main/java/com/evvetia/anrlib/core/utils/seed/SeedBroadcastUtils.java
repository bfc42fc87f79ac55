/*
 * Shares a seed and its key material between apps through encrypted SEED_CREATED_ACTION
 * broadcasts. Each sent value is encrypted with AES keys derived once from the constant password
 * and salt, and is tagged with a KEY naming what it is and an ORIGIN package. The receiver ignores
 * its own package, decrypts the value and dispatches on the key. Prefixed seed keys are decrypted
 * again with the local SeedCrypto and stored for that seed file. Keystore and AES key parts are
 * parked in a preferences file until both have arrived, then handed to updateKeys.
 */
package com.evvetia.anrlib.core.utils.seed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Base64;

import com.evvetia.anrlib.core.services.seed.impl.SeedCryptoService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.mobile.component.http.utils.application.ApplicationUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.SeedCrypto;
import com.evvetia.mobile.component.security.model.User;
import com.evvetia.mobile.component.security.utils.crypto.AesCbcWithIntegrity;
import com.evvetia.mobile.component.security.utils.crypto.HashUtils;

import java.security.GeneralSecurityException;
import java.util.List;

import timber.log.Timber;

@Deprecated
@SuppressWarnings("squid:S1133")
public class SeedBroadcastUtils {
    /**
     * broadcast encryption salt
     */
    private static final String BROADCAST_ENCRYPTION_SALT = "<BROADCAST_ENCRYPTION_SALT>"; //NOSONAR
    /**
     * broadcast encryption password
     */
    private static final String BROADCAST_ENCRYPTION_PASSWORD = "<BROADCAST_ENCRYPTION_PASSWORD>"; //NOSONAR
    /**
     * Password and salt are compile-time constants, so they are set before this static field is
     * derived. If derivation throws, the field is null.
     */
    private static final AesCbcWithIntegrity.SecretKeys broadcastKeys = generateKeysForBroadcast();
    private static final String ATTR_ORIGIN = "ORIGIN";
    private static final String ATTR_KEY = "KEY";
    private static final String ATTR_VALUE = "VALUE";

    /**
     *
     * file name : 4061f376-ca5a-4191-aa3f-a5fd23453849 //NOSONAR
     */
    public static final String KEYSTORE_FILENAME = "4061f376-ca5a-4191-aa3f-a5fd23453849"; //NOSONAR
    /**
     *
     * filename : 809453cb-7544-465a-809f-f327e5928882
     */
    public static final String AES_KEY_FILENAME = "809453cb-7544-465a-809f-f327e5928882";
    /**
     * receiveSeed strips exactly 36 characters from incoming seed keys, which matches this
     * prefix's length, so changing the prefix length breaks that split.
     */
    public static final String PREFIX_APP = "c274cb5d-1143-4c43-9aa8-6de8f70aff48";
    public static final String SEED_CREATED_ACTION = "com.evvetia.commons.android.anrlib.SEED_CREATED";//NOSONAR
    private static final String INCOMING_KEYS_SHARED_PREFS = "INCOMING_KEYS_SHARED_PREFS";

    /**
     * Keystore and AES key go out as two separate broadcasts. The receiver acts only once both are
     * stored, so their arrival order does not matter.
     */
    public static void broadcastKeys(final Context context, final SeedCrypto seedCrypto) {
        if (seedCrypto == null) return;

        sendBroadcast(KEYSTORE_FILENAME, seedCrypto.getRsaKeystore(), context);
        sendBroadcast(AES_KEY_FILENAME, seedCrypto.getAesKey(), context);
    }

    /**
     * Any exception is logged and stops the remaining sends. The seed is encrypted twice, first
     * with seedCrypto and then with the broadcast keys inside sendBroadcast. Its key is PREFIX_APP
     * followed by seedFileName.
     */
    public static void broadcastSeed(final Context context, final String seedFileName, final String seed, boolean broadcastKeys) {
        Timber.Forest.d("broadcastSeed");
        if (seed == null) {
            return;
        }
        try {
            SeedCryptoService seedCryptoService = SeedCryptoService.getInstance(context);
            SeedCrypto seedCrypto = seedCryptoService.getDefault(true);

            if (broadcastKeys) {
                broadcastKeys(context, seedCrypto);
            }
            sendBroadcast(PREFIX_APP + seedFileName, seedCryptoService.encryptSeed(seedCrypto, seed), context);
        } catch (final Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Takes the seed from the security context. A null seed sends nothing.
     */
    public static void broadcastSeed(final Context context, final String seedFileName, boolean broadcastKeys) {
        final String seed = AndroidSecurityLib.getSecurityContext().getSeed();
        broadcastSeed(context, seedFileName, seed, broadcastKeys);
    }

    /**
     * If only one part is present, nothing happens and it stays stored until the other arrives.
     * commit() removes both synchronously before updateKeys runs, so the same pair is not
     * processed twice.
     */
    private static void checkUpdateKeys(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(INCOMING_KEYS_SHARED_PREFS, Context.MODE_PRIVATE);

        String rsaKeystoreB64 = prefs.getString(KEYSTORE_FILENAME, null);
        String aesKeyB64 = prefs.getString(AES_KEY_FILENAME, null);

        if (rsaKeystoreB64 != null && aesKeyB64 != null) {
            prefs.edit().remove(KEYSTORE_FILENAME).remove(AES_KEY_FILENAME).commit();

            byte[] rsaKeystore = Base64.decode(rsaKeystoreB64, Base64.DEFAULT);
            byte[] aesKey = Base64.decode(aesKeyB64, Base64.DEFAULT);

            updateKeys(context, rsaKeystore, aesKey);
        }
    }

    /**
     * Returns null when decryption throws a GeneralSecurityException. getValue passes that null
     * up, and receiveSeed then drops the intent.
     */
    public static byte[] decryptForBroadcast(final String encrypted) {
        try {
            final AesCbcWithIntegrity.CipherTextIvMac cipherTextIvMac = new AesCbcWithIntegrity.CipherTextIvMac(encrypted);
            return AesCbcWithIntegrity.decrypt(cipherTextIvMac, broadcastKeys);
        } catch (final GeneralSecurityException e) {
            Timber.e(e);

            return null;
        }
    }

    private static String encryptForBroadcast(final byte[] plainText) {
        try {
            final AesCbcWithIntegrity.CipherTextIvMac cipherTextIvMac = AesCbcWithIntegrity.encrypt(plainText, broadcastKeys);

            return cipherTextIvMac.toString();
        } catch (final GeneralSecurityException e) {
            Timber.e(e);

            return null;
        }
    }

    /**
     * The salt is the Base64 form, without line wrapping, of the salt string's default-charset
     * bytes. Sender and receiver must derive identical keys, so changing the password, the salt or
     * this encoding stops exchange with apps that keep the old values.
     */
    private static AesCbcWithIntegrity.SecretKeys generateKeysForBroadcast() {
        try {
            final String password = BROADCAST_ENCRYPTION_PASSWORD;
            final byte[] saltBin = BROADCAST_ENCRYPTION_SALT.getBytes();
            final byte[] saltB64 = Base64.encode(saltBin, Base64.NO_WRAP);
            return AesCbcWithIntegrity.generateKeyFromPassword(password, saltB64);
        } catch (final GeneralSecurityException e) {
            Timber.e(e);

            return null;
        }
    }

    /**
     * A missing or empty origin becomes "n/a", so the self-check in receiveSeed always compares
     * against a non-null string.
     */
    private static String getOrigin(Intent intent) {
        final String value = intent.getStringExtra(ATTR_ORIGIN);
        if (value == null || value.isEmpty()) {
            return "n/a";
        } else {
            return value;
        }
    }

    private static byte[] getValue(Intent intent) {
        final String value = intent.getStringExtra(ATTR_VALUE);
        if (value == null) {
            return null;
        } else {
            return decryptForBroadcast(value);
        }
    }

    public static void receiveSeed(final Context context, final Intent intent) {
        Timber.Forest.d("receiveSeed");
        final String senderPackage = getOrigin(intent);

        // Broadcasts carrying this app's own package id are ignored, so the app does not consume
        // what it sent.
        if (senderPackage.equals(ApplicationUtils.getApplicationId(context))) {
            return;
        }
        Timber.Forest.d("receiveSeed sender PID = %s", Binder.getCallingPid());

        final SeedCryptoService seedCryptoService = SeedCryptoService.getInstance(context);

        final String key = getKey(intent);
        final byte[] value = getValue(intent);

        // A missing key or an undecryptable value drops the intent silently.
        if (key == null || value == null) {
            return;
        }

        boolean updateKeys = false;

        if (key.startsWith(PREFIX_APP)) {
            // the rest of the key after the 36-character prefix identifies the seed file
            final String fileId = key.substring(36);

            // The seed can only be stored when local keys already exist. Otherwise it is
            // discarded.
            SeedCrypto seedCrypto = seedCryptoService.getDefault(false);
            if (seedCrypto != null) {
                String value2 = seedCryptoService.decryptSeed(seedCrypto, value);
                UserService.getInstance(context).updateSeedDeviceLocal(fileId, value2);
            }
        } else if (key.equals(KEYSTORE_FILENAME)) {
            // Each key part arrives in its own intent, so it is staged first and applied only when
            // checkUpdateKeys finds both.
            storeTmp(context, KEYSTORE_FILENAME, value);
            updateKeys = true;
        } else if (key.equals(AES_KEY_FILENAME)) {
            storeTmp(context, AES_KEY_FILENAME, value);
            updateKeys = true;
        }

        if (updateKeys) {
            checkUpdateKeys(context);
        }
    }

    private static void sendBroadcast(final String key, final byte[] value, final Context context) {
        Intent intent = new Intent();
        intent.setAction(SEED_CREATED_ACTION);
        intent.putExtra(ATTR_KEY, key);
        // ATTR_ORIGIN is set just below, so receivers can skip their own broadcasts.
        intent.putExtra(ATTR_VALUE, encryptForBroadcast(value));

        String packageName = ApplicationUtils.getApplicationId(context.getApplicationContext());

        intent.putExtra(ATTR_ORIGIN, packageName);

        Timber.Forest.d("sendBroadcast ORIGIN=%s KEY=%s VALUE=%s", packageName, key, value.toString());
        context.sendBroadcast(intent);
    }

    private static void storeTmp(final Context context, final String name, final byte[] value) {
        // checkUpdateKeys decodes with the same Base64.DEFAULT flag, so the stored bytes
        // round-trip. apply() makes the value visible in memory at once for that immediate check.
        final String valueB64 = Base64.encodeToString(value, Base64.DEFAULT);

        final SharedPreferences prefs = context.getSharedPreferences(INCOMING_KEYS_SHARED_PREFS, Context.MODE_PRIVATE);

        prefs.edit().putString(name, valueB64).apply();
    }

    private static String getKey(Intent intent) {
        final String value = intent.getStringExtra(ATTR_KEY);
        return value;
    }

    /**
     * update keys
     *
     * @param context Android context
     * @param rsaKeystore received RSA keystore
     * @param aesKey received AES key
     */
    private static void updateKeys(final Context context, final byte[] rsaKeystore, final byte[] aesKey) {
        Timber.Forest.d("updateKeys");

        final SeedCryptoService seedCryptoService = SeedCryptoService.getInstance(context);
        final SeedCrypto seedCrypto = seedCryptoService.getDefault(false);
        if (seedCrypto == null) {
            //no keys yet: store the received ones
            seedCryptoService.setDefault(rsaKeystore, aesKey);
        } else {
            // Only the keystores' MD5 hashes are compared. If they match, the method returns and
            // the received AES key is not installed either.
            final String rsaKeystoreActualMd5 = HashUtils.md5(seedCrypto.getRsaKeystore());
            final String rsaKeystoreReceivedMd5 = HashUtils.md5(rsaKeystore);

            if (rsaKeystoreActualMd5.equals(rsaKeystoreReceivedMd5)) {
                return;
            }

            // Users are read first. Each user with an enrolment seed device is then re-saved
            // through updateSeedDevice after the new keys are installed, and users without one are
            // skipped.
            final UserService userService = UserService.getInstance(context);
            final List<User> users = userService.getUsersLocal();
            seedCryptoService.setDefault(rsaKeystore, aesKey);
            for (final User user : users) {
                if (user.getEnrolmentSeedDevice() != null) {
                    userService.updateSeedDevice(user.getAccessCode(), user.getEnrolmentSeedDevice());
                }
            }
        }
    }
}
