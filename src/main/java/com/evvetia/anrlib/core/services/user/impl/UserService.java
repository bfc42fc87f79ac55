/*
 * Keeps per-user records for this app in a local user database and in SharedPreferences, and keeps
 * them in step with the same service in other installed apps. Local reads and writes go through
 * UserDao, biometry prompt flags and hash-update timestamps live in SharedPreferences under a
 * prefix plus the access code, and RSA keys live in ANRLibKeyStore. Methods ending in Local touch
 * only this app. The cross-app methods loop over EnrollmentUtilsKt.getAvailableApps, get an
 * IUserService client from UserServiceClientFactory for each app, skip null clients and release
 * each client after use. getUsers and deleteUserEverywhere first install a peer's keystore and AES
 * key through SeedCryptoService.setDefault before using that peer.
 */
package com.evvetia.anrlib.core.services.user.impl;

import static timber.log.Timber.d;
import static timber.log.Timber.e;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Pair;

import com.evvetia.anrlib.core.data.db.AnrDatabase;
import com.evvetia.anrlib.core.data.db.DatabaseUtils;
import com.evvetia.anrlib.core.data.db.users.UserDao;
import com.evvetia.anrlib.core.data.db.users.UserEntity;
import com.evvetia.anrlib.core.data.mappers.UserEntityMapperKt;
import com.evvetia.anrlib.core.model.BiometryHashWithDate;
import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.anrlib.core.services.seed.impl.SeedCryptoService;
import com.evvetia.anrlib.core.services.user.IUserService;
import com.evvetia.anrlib.core.utils.Base64UtilKt;
import com.evvetia.anrlib.core.utils.DateUtilsKt;
import com.evvetia.anrlib.core.utils.EnrollmentUtilsKt;
import com.evvetia.anrlib.core.utils.fingerprint.FingerprintUtils;
import com.evvetia.anrlib.core.utils.seed.SeedDeviceUtilsKt;
import com.evvetia.mobile.component.security.model.SeedCrypto;
import com.evvetia.mobile.component.security.model.User;
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.crypto.BadPaddingException;

/**
 * Serves the IUserService contract from this app's own storage, while the non-Local methods also
 * reach the same contract in other apps through UserServiceClientFactory clients.
 */
public class UserService implements IUserService {

    /**
     * Preference file that holds the per-user hash update timestamps, each under
     * SHARED_PREFERENCES_LAST_UPDATE_HASH plus the access code.
     */
    public static final String SHARED_PREFERENCES_UPDATE_ENROLL = "enrollment_update_preferences";
    /**
     * Preference file that holds the two biometry prompt flags, each stored under its prefix plus
     * the access code.
     */
    public static final String SHARED_PREFERENCES_BIOMETRY = "biometry_preferences";
    public static final String SHARED_PREFERENCES_LAST_UPDATE_HASH = "last_hash_update";
    /**
     * Key prefix; with the access code appended, as in biometry_popup_ABC, it names that user's
     * popup flag.
     */
    public static final String SHARED_PREFERENCES_BIOMETRY_POPUP = "biometry_popup_";
    public static final String SHARED_PREFERENCES_BIOMETRY_RESET = "biometry_reset_";
    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still be
     * built directly.
     */
    private static UserService instance;
    private final UserDao userDao;
    private final Context context;

    /**
     * Opens the USERS.db database through DatabaseUtils and keeps only its user DAO.
     */
    public UserService(Context context) {
        this.context = context;
        AnrDatabase db = DatabaseUtils.INSTANCE.initDabatase(this.context, "USERS.db", AnrDatabase.class, true);
        userDao = db.userDao();
    }

    /**
     * Builds the instance on the first call from the application context rather than the caller's
     * context, so an activity passed in is not held by the static field.
     */
    public static UserService getInstance(Context context) {
        if (instance == null) {
            final Context context1 = context.getApplicationContext();
            instance = new UserService(context1);
        }
        return instance;
    }

    /**
     * The DAO query yields 1 when a row exists for the access code; any other value counts as
     * absent.
     */
    private boolean isInDb(String accessCode) {
        d("isInDb");
        int isExist = userDao.isInDb(accessCode);
        return isExist == 1;
    }

    //CHECKSTYLE:OFF
    @Override
    public boolean bioResetHasBeenPrompted(String accessCode) {
        // Both flags default to false when absent, and the method reports true only when both are
        // set.
        final SharedPreferences preferences = this.context.getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE);

        final boolean hasBeenPromptedPopup = preferences.getBoolean(SHARED_PREFERENCES_BIOMETRY_POPUP + accessCode, false);
        final boolean hasBeenPromptedReset = preferences.getBoolean(SHARED_PREFERENCES_BIOMETRY_RESET + accessCode, false);

        d("SHARED_PREFERENCES_BIOMETRY_POPUP: %s", hasBeenPromptedPopup);
        d("SHARED_PREFERENCES_BIOMETRY_RESET: %s", hasBeenPromptedReset);

        return hasBeenPromptedPopup && hasBeenPromptedReset;
    }
    //CHECKSTYLE:ON

    @Override
    public void createOrUpdate(User user) {
        // Chooses update or insert from the existence check; an update uses the basic mapping,
        // while a new row gets the full mapping built with the context.
        d("createOrUpdate");
        int isExist = userDao.isInDb(user.getAccessCode());
        if (isExist == 1) {
            userDao.update(UserEntityMapperKt.toBasicDatabaseModel(user));
        } else {
            userDao.insert(UserEntityMapperKt.toDatabaseModel(user, this.context));
        }

    }

    /**
     * Clears the stored hash and IV, then records now as the last hash change, so
     * retrieveBiometryHash in another app sees this cleared entry as the newest when it compares
     * timestamps.
     */
    public void deleteBiometryHash(String accessCode) {
        d("deleteBiometryHash - %s", accessCode);
        this.updateBiometryHash(accessCode, null, null);
        this.setLastHashUpdateTimeStamp(new Date().getTime(), accessCode);
    }

    @Override
    public void deleteUser(String accessCode) {
        d("deleteUser - %s", accessCode);
        userDao.deleteByAccessCode(accessCode);
    }

    /**
     * Deletes the user here, then in each other app; before each remote delete, that app's
     * keystore and AES key, when it returns any, become the default SeedCrypto here.
     */
    public void deleteUserEverywhere(String accessCode) {
        d("deleteUserEverywhere - %s", accessCode);
        deleteUser(accessCode);
        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub != null) {
                final Map<String, byte[]> keys = stub.getKeystoreAndAesKeyLocal();
                if (keys != null && !keys.isEmpty()) {
                    SeedCryptoService.getInstance(context).setDefault(keys);
                }
                stub.deleteUser(accessCode);
                stub.release();
            }
        }
    }

    @Override
    public String getBiometryHash(String accessCode) {
        d("getBiometryHash");
        return userDao.findBiometryHash(accessCode);
    }

    /**
     * The DAO keeps the ciphered hash as Base64 text bytes; this decodes it back to raw bytes and
     * returns null when nothing is stored.
     */
    public byte[] getBiometryHashCiphered(String accessCode) {
        d("getBiometryHashCiphered");
        final byte[] val = userDao.findBiometryHashCiphered(accessCode);
        if (val != null) {
            return Base64.decode(val, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Same Base64 decoding as getBiometryHashCiphered, applied to the IV saved alongside the hash.
     */
    public byte[] getBiometryIV(String accessCode) {
        d("getBiometryIV");
        final byte[] val = userDao.findBiometryIV(accessCode);
        if (val != null) {
            return Base64.decode(val, Base64.DEFAULT);
        }
        return null;
    }

    public int getConnectionsCount(String accessCode) {
        d("getConnectionsCount");
        return userDao.findConnectionsCount(accessCode);
    }

    /**
     * Returns null for an unknown user; enrolled means an enrolment seed device is present, paired
     * with the stored device index.
     */
    public EnrollmentStatus getEnrollmentStatus(String accessCode) {
        d("getEnrollmentStatus");
        final User user = getUserByAccessCode(accessCode);
        if (user == null) {
            return null;
        }
        return new EnrollmentStatus(
                user.getEnrolmentSeedDevice() != null,
                user.getEnrolledDeviceIndex());
    }

    /**
     * Exposes the default SeedCrypto's RSA keystore and AES key under two fixed string keys;
     * getUsers and deleteUserEverywhere pass a peer's map from this method to
     * SeedCryptoService.setDefault, so these key strings and setDefault's reading of the map go
     * together.
     */
    @Override
    public Map<String, byte[]> getKeystoreAndAesKeyLocal() {
        d("getKeystoreAndAesKeyLocal");
        final SeedCryptoService service = SeedCryptoService.getInstance(context);
        final SeedCrypto crypto = service.getDefault(true);
        final Map<String, byte[]> res = new TreeMap<String, byte[]>();
        res.put("4061f376-ca5a-4191-aa3f-a5fd23453849", crypto.getRsaKeystore());
        res.put("809453cb-7544-465a-809f-f327e5928882", crypto.getAesKey());
        return res;
    }

    /**
     * When no timestamp is stored yet but the fingerprint SPI still finds a hash for the user, it
     * records now first, so an existing hash gets a date on its first query; with neither a stored
     * value nor a hash it returns 0, and errors from the SPI propagate.
     */
    @Override
    public long getLastHashUpdateTimestamp(String accessCode) throws BadPaddingException, SystemNotAuthenticatedException {
        d("getLastHashUpdateTimestamp - %s", accessCode);

        final SharedPreferences preferences = this.context.getSharedPreferences(UserService.SHARED_PREFERENCES_UPDATE_ENROLL, Context.MODE_PRIVATE);

        if (!preferences.contains(UserService.SHARED_PREFERENCES_LAST_UPDATE_HASH + accessCode) &&
                FingerprintUtils.getFingerprintSpi(this.context).getBiometryHash(accessCode) != null) {
            setLastHashUpdateTimeStamp(new Date().getTime(), accessCode);
        }

        final long haHashestUpdateTimeStamp = preferences.getLong(UserService.SHARED_PREFERENCES_LAST_UPDATE_HASH + accessCode, 0);

        return haHashestUpdateTimeStamp;
    }


    /**
     * Reads the pair from this app's ANRLibKeyStore; lookForRSAKeys calls it on other apps'
     * clients to import their keys.
     */
    @Override
    public Pair<PrivateKey, Certificate> getPrivateKeyAndCertificate(String accessCode) {
        d("getPrivateKeyAndCertificate - %s", accessCode);
        final ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        return keyStore.getPrivateKeyAndCertificate(accessCode);
    }

    /**
     * Returns null for a null access code; otherwise it prefers the local decrypted seed and falls
     * back to asking each other app in order, stopping at the first non-null answer.
     */
    public String getSeedDevice(String accessCode) {
        d("getSeedDevice - %s", accessCode);

        if (accessCode == null) {
            return null;
        }

        String seedDevice = getSeedDeviceLocal(accessCode);

        if (seedDevice != null) {
            return seedDevice;
        }

        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub == null) {
                continue;
            }

            // The client is released before updateSeedDevice, which opens fresh clients to every
            // app, including the one that answered.
            seedDevice = stub.getSeedDeviceLocal(accessCode);
            stub.release();

            if (seedDevice != null) {
                // Saving through updateSeedDevice stores the found seed locally and pushes it to
                // all apps, so the next call is answered locally.
                updateSeedDevice(accessCode, seedDevice);
                break;
            }

        }
        return seedDevice;
    }

    /**
     * Decrypts the stored seed; if decryption throws, the stored value is replaced with null
     * through updateSeedDeviceLocal and null is returned.
     */
    @Override
    public String getSeedDeviceLocal(String accessCode) {
        d("getSeedDeviceLocal");
        String returnvalue = userDao.findSeedDeviceByAccessCode(accessCode);
        try {
            return SeedDeviceUtilsKt.decryptSeedDevice(this.context, returnvalue);
        } catch (Exception e) {
            e(e, "Decrypt seedDevice failed");
            updateSeedDeviceLocal(accessCode, null);
        }
        return null;
    }

    @Override
    public User getUserByAccessCode(String accessCode) {
        d("getUserByAccessCode - %s", accessCode);
        final UserEntity user = userDao.findByAccessCode(accessCode);
        return user == null ? null : UserEntityMapperKt.toDomainModel(user, this.context);
    }

    /**
     * Same lookup and mapping as getUserByAccessCode, keyed by the person number instead.
     */
    @Override
    public User getUserByNumPersonne(String numPerson) {
        d("getUserByNumPersonne %s", numPerson);
        final UserEntity user = userDao.findByNumPerson(numPerson);
        return user == null ? null : UserEntityMapperKt.toDomainModel(user, this.context);
    }

    /**
     * Merges users from this app and other apps into the local database, then returns the local
     * users with one entry per access code; the list order follows HashMap iteration, not last
     * connection.
     */
    @Override
    public List<User> getUsers() {
        // Access codes already handled: local users with a valid enrollment start in it, and users
        // copied from other apps are added as they are inserted, so a second app's copy of the
        // same user is neither inserted again nor merged.
        Set<String> ignoredAccessCodes = new TreeSet<>();
        // Only local users that pass hasValidEnrollment are candidates for the last-connection
        // merge below.
        final List<User> userWithLastConnections = new ArrayList<>();
        for (User localUser : getUsersLocal()) {
            if (hasValidEnrollment(localUser)) {
                ignoredAccessCodes.add(localUser.getAccessCode());
                userWithLastConnections.add(localUser);
            }
        }

        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub == null) {
                continue;
            }

            // The peer's keys become the default SeedCrypto before its users are read.
            final Map<String, byte[]> keys = stub.getKeystoreAndAesKeyLocal();
            if (keys != null && !keys.isEmpty()) {
                SeedCryptoService.getInstance(context).setDefault(keys);
            }

            for (User user : stub.getUsersLocal()) {
                if (user == null) {
                    continue;
                }

                // For a known user the peer wins only when both last-connection dates exist and
                // the peer's is later; local 10:00 and peer 11:00 copies the peer's biometry flag
                // and 11:00 into the local row, while equal dates or a missing date change
                // nothing.
                if (ignoredAccessCodes.contains(user.getAccessCode())) {
                    for (User userWithLastConnection : userWithLastConnections) {
                        if (userWithLastConnection.getAccessCode().equals(user.getAccessCode())) {
                            if (userWithLastConnection.getLastConnection() != null && user.getLastConnection() != null
                                    && userWithLastConnection.getLastConnection().before(user.getLastConnection())) {
                                userWithLastConnection.setBiometryAuthActive(user.isBiometryAuthActive());
                                userWithLastConnection.setLastConnection(user.getLastConnection());

                                userDao.update(UserEntityMapperKt.toDatabaseModel(userWithLastConnection, this.context));

                                break;
                            }
                        }
                    }
                } else if (user.getEnrolmentSeedDevice() != null) {
                    // A user unknown here is copied only when the peer holds an enrolment seed
                    // device; it enters the ignored set first, so later apps cannot add it twice.
                    ignoredAccessCodes.add(user.getAccessCode());
                    final User u = new User();
                    u.setAccessCode(user.getAccessCode());
                    u.setFirstName(user.getFirstName());
                    u.setLastName(user.getLastName());
                    u.setProfileImg(user.getProfileImg());

                    if (user.getProfileLabel() == null) {
                        if (user.getFirstName() != null && user.getLastName() != null) {
                            u.setProfileLabel(String.format("%s %s", user.getFirstName(), user.getLastName()));
                        } else {
                            u.setProfileLabel(obfuscateUserId(user.getAccessCode()));
                        }
                    } else {
                        u.setProfileLabel(user.getProfileLabel());
                    }

                    u.setLastConnection(user.getLastConnection());
                    u.setEnrolmentSeedDevice(user.getEnrolmentSeedDevice());
                    u.setBiometryAuthActive(user.isBiometryAuthActive());
                    userDao.insert(UserEntityMapperKt.toDatabaseModel(u, this.context));
                }
            }
            stub.release();
        }
        // Re-reads the database so the result includes rows inserted or updated above, plus local
        // users that failed hasValidEnrollment; duplicate access codes collapse with the last row
        // read winning.
        final Map<String, User> mapUsers = new HashMap<>();
        for (User user : getUsersLocal()) {
            if (user != null) {
                mapUsers.put(user.getAccessCode(), user);
            }
        }
        final List<User> users = new ArrayList<>(mapUsers.values().size());
        users.addAll(mapUsers.values());
        return users;
    }

    @Override
    public List<User> getUsersLocal() {
        d("getUsersLocal");
        return UserEntityMapperKt.toDomainModel(userDao.getAllOrderByLastConnectionDesc(), this.context);
    }

    /**
     * A null access code gives false without a query; otherwise the DAO answers 1 when a seed
     * device is stored.
     */
    public boolean hasSeedDevice(String accessCode) {
        d("hasSeedDevice - %s", accessCode);
        if (accessCode == null) {
            return false;
        }

        final int db = userDao.hasSeedDevice(accessCode);
        return db == 1;
    }

    /**
     * Reads back the 1 or 0 written by setBiometryActive; a null access code is false without a
     * query.
     */
    public boolean isBiometryActive(String accessCode) {
        d("isBiometryActive");
        if (accessCode == null) {
            return false;
        }

        final int db = userDao.findBiometryStatus(accessCode);
        return db == 1;
    }

    /**
     * Imports RSA keys for the user from the first other app that returns both a private key and a
     * certificate, and does nothing when this keystore already holds keys for the access code.
     */
    public void lookForRSAKeys(String accessCode) {
        d("lookForRSAKeys - %s", accessCode);
        //Means that keys have already been imported
        final ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        if (keyStore.areKeysGeneratedForAccessCode(accessCode)) {
            return;
        }

        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub == null) {
                continue;
            }
            // A failure on one client is logged, and the loop releases that client and moves on to
            // the next app.
            try {
                // Retrieve keys from existing library
                final Pair<PrivateKey, Certificate> keysAndCertif = stub.getPrivateKeyAndCertificate(accessCode);
                if (keysAndCertif.first != null && keysAndCertif.second != null) {
                    // After storing the keys here, the client is released before the early return,
                    // because the release at the end of the loop body is skipped.
                    keyStore.setKeyEntry(accessCode, keysAndCertif.first, keysAndCertif.second);
                    // Save it as main ANR
                    stub.release();
                    return;
                }
            } catch (Exception exception) {
                // Ignore stubs that cannot provide the keys
                e(exception, "[RSA keys] Unable to retrieve RSA keys on stub %s", availableApp);
            }
            stub.release();
        }
    }

    /**
     * Checks the local flags first; when they are not both set, it asks each other app and, on the
     * first true answer, sets both local flags so later checks succeed locally.
     */
    public boolean retrieveBioResetHasBeenPrompted(final String accessCode) { //CHECKSTYLE:OFF
        d("retrieveBioResetHasBeenPrompted");

        boolean localResult = bioResetHasBeenPrompted(accessCode);
        d("retrieveBioResetHasBeenPrompted - localResult: %s", localResult);

        if (!localResult) {
            for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
                e("retrieveBioResetHasBeenPrompted from %s", availableApp);
                IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
                if (stub == null) {
                    continue;
                }
                try {
                    localResult = stub.bioResetHasBeenPrompted(accessCode);
                    d("retrieveBioResetHasBeenPrompted result: %s", localResult);

                    if (localResult) {
                        // Save it as main ANR
                        final SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE);
                        // Both flags are written because bioResetHasBeenPrompted needs both to be
                        // true; apply saves them asynchronously.
                        preferences.edit().putBoolean(SHARED_PREFERENCES_BIOMETRY_POPUP + accessCode, true).apply();
                        preferences.edit().putBoolean(SHARED_PREFERENCES_BIOMETRY_RESET + accessCode, true).apply();

                        stub.release();
                        return localResult;
                    }

                } catch (Exception exception) {
                    // Ignore stubs whose services cannot be retrieved
                    e(exception, "[RESET BIO] Unable to retrieve Bio reset has been prompted on stub %s", availableApp);
                }
                stub.release();
            }
        }

        // False unless some app answered true.
        return localResult;
    } //CHECKSTYLE:ON


    /**
     * Returns null for a null access code; otherwise it starts from the caller's hash with this
     * app's stored timestamp and takes another app's hash only when its timestamp is strictly
     * newer. With local 100, app A 150 and app B 120, the result is A's hash dated 150; a tie
     * keeps the earlier value.
     */
    public BiometryHashWithDate retrieveBiometryHash(String accessCode, String localHash) throws BadPaddingException, SystemNotAuthenticatedException {
        d("retrieveBiometryHash - %s - %s", accessCode, localHash);

        if (accessCode == null) {
            return null;
        }

        final BiometryHashWithDate biometryHashWithDate = new BiometryHashWithDate();
        String hash = localHash;

        // May record now as the local timestamp when none was stored, so peers with older
        // timestamps lose; errors here propagate, while errors from peers are only logged.
        long dateUpdateHash = getLastHashUpdateTimestamp(accessCode);

        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {

            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub == null) {
                continue;
            }
            try {
                // Keep last hash generate
                long hashestUpdateTimeStamp = stub.getLastHashUpdateTimestamp(accessCode);
                if (hashestUpdateTimeStamp > dateUpdateHash) {
                    hash = stub.getBiometryHash(accessCode);
                    dateUpdateHash = hashestUpdateTimeStamp;
                }
            } catch (Exception exception) {
                // Ignore stubs that cannot provide the hash
                e(exception, "[ANDROID ID] Unable to retrieve biometry hash on stub %s", availableApp);
            }
            stub.release();
        }

        biometryHashWithDate.setDateUpdateHash(dateUpdateHash);
        biometryHashWithDate.setHash(hash);

        return biometryHashWithDate;
    }

    /**
     * Stores the flag as 1 or 0, the encoding that isBiometryActive reads back.
     */
    public void setBiometryActive(String accessCode, boolean active) {
        d("setBiometryActive");
        int isActiveDb = active ? 1 : 0;
        userDao.saveOrUpdateBiometryStatus(accessCode, isActiveDb);
    }

    /**
     * Clearing enrollment writes 0 and null through the DAO; enrolling writes nothing but the
     * device index, which is saved in both cases.
     */
    public void setEnrollmentStatus(String accessCode, boolean enrolled, int deviceIndex) {
        d("setEnrollmentStatus: %s - %s - %s", accessCode, enrolled, deviceIndex);
        if (!enrolled) {
            userDao.saveOrUpdateEnrollmentStatus(accessCode, 0, null);
        }
        userDao.saveOrUpdateDeviceIndex(accessCode, deviceIndex);
    }

    @Override
    public void setKeyEntry(String accessCode, PrivateKey privateKey, Certificate certificate) {
        d("setKeyEntry");
        final ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        keyStore.setKeyEntry(accessCode, privateKey, certificate);
    }

    /**
     * Timestamps are epoch milliseconds from Date.getTime, saved asynchronously with apply.
     */
    public void setLastHashUpdateTimeStamp(long timestamp, String accessCode) {
        d("setLastHashUpdateTimeStamp");
        this.context
                .getSharedPreferences(UserService.SHARED_PREFERENCES_UPDATE_ENROLL, Context.MODE_PRIVATE).edit()
                .putLong(UserService.SHARED_PREFERENCES_LAST_UPDATE_HASH + accessCode, timestamp).apply();
    }

    @Override
    public void setNumPersonne(String accessCode, String numPersonne) {
        d("setNumPersonne - %s - %s", accessCode, numPersonne);
        userDao.saveOrUpdateNumPerson(accessCode, numPersonne);
    }

    /**
     * Both arrays are Base64 encoded before saving, matching the decoding in
     * getBiometryHashCiphered and getBiometryIV; deleteBiometryHash passes null for both.
     */
    public void updateBiometryHash(String accessCode, byte[] biometryHash, byte[] iv) {
        d("updateBiometryHash");
        userDao.saveOrUpdateBiometryHash(accessCode, Base64UtilKt.encodeBase64(biometryHash), Base64UtilKt.encodeBase64(iv));

    }

    /**
     * Stores now as an ISO-8601 string; the connections count is updated only when asked.
     */
    @Override
    public void updateLastConnectionDate(String accessCode, boolean updateConnectionsCount) {
        d("updateLastConnectionDate - %s", accessCode);
        userDao.updateLastConnection(accessCode, DateUtilsKt.toIso8601(new Date()));
        if (updateConnectionsCount) {
            userDao.updateConnectionsCount(accessCode);
        }
    }

    /**
     * Same DAO call as setNumPersonne.
     */
    public void updateNumPersonne(String accessCode, String numPersonne) {
        d("updateNumPersonne - %s - %s", accessCode, numPersonne);
        userDao.saveOrUpdateNumPerson(accessCode, numPersonne);
    }

    @Override
    public void updateProfile(String accessCode, String profileImg) {
        d("updateProfile - %s - %s", accessCode, profileImg);
        userDao.updateProfile(accessCode, profileImg);
    }

    /**
     * Pushes this app's RSA key pair for the user to every other app, and contacts no app when the
     * key, certificate or access code is missing; a failing client is logged and still released.
     */
    public void updateRSAKeys(String accessCode) {
        d("updateRSAKeys - %s", accessCode);
        final ANRLibKeyStore keyStore = new ANRLibKeyStore(context);
        final Pair<PrivateKey, Certificate> keysAndCertif = keyStore.getPrivateKeyAndCertificate(accessCode);

        if (keysAndCertif.first == null || keysAndCertif.second == null || accessCode == null) {
            return;
        }

        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub == null) {
                continue;
            }
            try {
                // Push the keys to the other installed apps
                stub.setKeyEntry(accessCode, keysAndCertif.first, keysAndCertif.second);
            } catch (Exception exception) {
                e(exception, "[RSA keys] Unable to set key entry on stub %s", availableApp);
            }
            stub.release();
        }
    }

    /**
     * Writes the seed here first, then passes the same plain value to each other app's
     * updateSeedDeviceLocal.
     */
    public void updateSeedDevice(String accessCode, String seedDevice) {
        d("updateSeedDevice - %s", accessCode);
        updateSeedDeviceLocal(accessCode, seedDevice);
        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub != null) {
                d("%s stub.updateSeedDeviceLocal", availableApp);
                stub.updateSeedDeviceLocal(accessCode, seedDevice);
                stub.release();
            }
        }
    }

    /**
     * A non-null seed is encrypted with the default SeedCrypto and stored as Base64 text; null is
     * stored as is, which is how getSeedDeviceLocal clears an unreadable entry.
     */
    @Override
    public void updateSeedDeviceLocal(String accessCode, String seedDevice) {
        d("updateSeedDeviceLocal %s", accessCode);

        String result = seedDevice;
        if (result != null) {
            final SeedCryptoService service = SeedCryptoService.getInstance(context);
            result = Base64.encodeToString(service.encryptSeed(service.getDefault(true), seedDevice), Base64.DEFAULT);
        }
        userDao.saveOrUpdateSeedDevice(accessCode, result);
    }

    /**
     * Saves the names locally and then in each other app through its updateUserNamesLocal.
     */
    public void updateUserNames(String accessCode, String firstName, String lastName) {

        updateUserNamesLocal(accessCode, firstName, lastName);
        for (String availableApp : EnrollmentUtilsKt.getAvailableApps(context)) {
            IUserService stub = UserServiceClientFactory.getServiceClient(context, availableApp);
            if (stub != null) {
                stub.updateUserNamesLocal(accessCode, firstName, lastName);
                stub.release();
            }
        }
    }

    @Override
    public void release() {
        // Nothing to release for UserService
    }

    @Override
    public void updateUserNamesLocal(String accessCode, String firstName, String lastName) {
        d("updateUserNamesLocal %s - %s - %s", accessCode, firstName, lastName);
        userDao.saveOrUpdateUserNames(accessCode, firstName, lastName);
    }

    /**
     * Valid here means a seed device and both names are present and there is no creation date;
     * only such local users take part in the last-connection merge in getUsers.
     */
    private boolean hasValidEnrollment(User user) {
        return user.getEnrolmentSeedDevice() != null &&
                user.getFirstName() != null && user.getLastName() != null &&
                user.getCreatedOn() == null;
    }

    /**
     * Keeps all but the last five characters and appends five X characters; ABC1234567 becomes
     * ABC12XXXXX, and a code of five or fewer characters becomes just XXXXX.
     */
    private static String obfuscateUserId(String id) {
        return (id != null) ? id.substring(0, Math.max(0, id.length() - 5)) + "XXXXX" : null;
    }

    /**
     * Because it goes through getSeedDevice, a missing local seed makes it ask other apps and, if
     * one has the seed, store and spread that seed before returning true.
     */
    public boolean isEnrolled(String accessCode) {
        return getSeedDevice(accessCode) != null;
    }
}
