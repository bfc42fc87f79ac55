package com.evvetia.anrlib.core.services.seed.impl;

import android.content.Context;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.R;
import com.evvetia.anrlib.core.data.db.AnrDatabase;
import com.evvetia.anrlib.core.data.db.DatabaseUtils;
import com.evvetia.anrlib.core.data.db.seedcrypto.SeedCryptoDao;
import com.evvetia.anrlib.core.data.mappers.SeedCryptoEntityMapperKt;
import com.evvetia.anrlib.core.services.seed.ISeedCryptoService;
import com.evvetia.anrlib.core.utils.seed.SeedBroadcastUtils;
import com.evvetia.mobile.component.http.services.authentication.AbstractContext;
import com.evvetia.mobile.component.security.model.SeedCrypto;
import com.evvetia.mobile.component.security.utils.crypto.HashUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v1CertificateBuilder;
import org.bouncycastle.operator.ContentSigner;

import timber.log.Timber;

public class SeedCryptoService implements ISeedCryptoService {

    private static final int AES_KEYSIZE        = 128;
    private static final String ALG_AES         = "AES";
    private static final String ALG_AES_CIPHER = "AES/ECB/PKCS7Padding";
    private static final String ALG_RSA         = "RSA";
    private static final int NB_REGEN_MAX = 10;
    private static final int SEEDCRYPTO_DEFAULT_ID = 1;

    private static final Map<String, SecretKey> keys = new TreeMap<>();
    private final Context context;
    private final SeedCryptoDao seedCryptoDao;

    private static SeedCryptoService instance = null;

    // Constructor
    private SeedCryptoService(Context context) {
        this.context = context;
        AnrDatabase db = DatabaseUtils.INSTANCE.initDabatase(
                context,
                "USERS.db",
                AnrDatabase.class,
                true);
        seedCryptoDao = db.seedCryptoDao();
    }

    /**
     * Generate a new AES symmetric key
     * Make sure the first and last byte are not 0000 0000
     *
     * @return a new generated SecretKey
     * @throws NoSuchAlgorithmException when the AES cipher is not found
     */
    private SecretKey generateAESKey() throws NoSuchAlgorithmException, InvalidKeyException {
        Timber.d("generateAESKey");
        KeyGenerator keyGen = KeyGenerator.getInstance(ALG_AES);
        keyGen.init(AES_KEYSIZE);
        SecretKey secretKey = keyGen.generateKey();

        byte[] encoded = secretKey.getEncoded();
        int nbRegen = 0;
        while ((encoded[0] == 0 || encoded[encoded.length - 1] == 0) && nbRegen < NB_REGEN_MAX) {
            secretKey = keyGen.generateKey();
            encoded = secretKey.getEncoded();
            nbRegen++;
        }
        if (nbRegen == NB_REGEN_MAX) {
            throw new InvalidKeyException("Failed to regenerate a valid AES key after " + NB_REGEN_MAX + " tries");
        }

        return secretKey;
    }


    /**
     * The JCESigner class helps the BC builder know how to sign the
     * certificate.
     *
     */
    public static class JCESigner implements ContentSigner {

        /**
         * SIGNATURE_ALGORITHM specifies how the certificate is signed.<br/>
         */
        private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

        /**
         * OID identifier of the SHA256withRSA signature algorithm.
         */
        private static final AlgorithmIdentifier PKCS1_SHA256_WITH_RSA_OID = new AlgorithmIdentifier(
                new ASN1ObjectIdentifier("1.2.840.113549.1.1.11"));


        /**
         * OutputStream maintains the bytes to be signed in an internal buffer.
         */
        private final ByteArrayOutputStream outputStream;

        /**
         * Signature should be initialized with an associated private key.
         */
        private final Signature signature;

        /**
         * Instantiates a new JCESigner.<br/>
         *
         * @param key the private key used to sign the certificate
         */
        public JCESigner(final PrivateKey key) {
            try {
                outputStream = new ByteArrayOutputStream();
                signature = Signature.getInstance(SIGNATURE_ALGORITHM);
                signature.initSign(key);
            } catch (final GeneralSecurityException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * Gets the algorithm identifier.<br/>
         *
         * @return the SHA256withRSA identifier, null for any other signature algorithm
         */
        @Override
        public AlgorithmIdentifier getAlgorithmIdentifier() {
            if (signature.getAlgorithm().equals(SIGNATURE_ALGORITHM)) {
                return PKCS1_SHA256_WITH_RSA_OID;
            }
            return null;
        }

        /**
         * Gets the output stream used to store data to be signed.<br/>
         *
         * @return the output stream
         */
        @Override
        public OutputStream getOutputStream() {
            return outputStream;
        }

        /**
         * Gets the signature.<br/>
         *
         * @return the signature
         */

        @Override
        public byte[] getSignature() {
            try {
                signature.update(outputStream.toByteArray());
                return signature.sign();
            } catch (final GeneralSecurityException gse) {
                Timber.e(gse,"in getSignature");
                return null;
            }
        }

    }


    /**
     * Generate a new X509 certificate from the given keypair
     *
     * @param pair KeyPair used for the certificate
     * @return a generated X509 Certificate
     * @throws IOException if an I/O error occurred
     * @throws CertificateException if the X509 algorithm is not found
     */
    private static Certificate generateCertificate(KeyPair pair) throws IllegalStateException, IOException, CertificateException {
        Timber.d("generateCertificate");
        // Construct a new certificate that expires in 99 years
        final Calendar calendar = Calendar.getInstance();
        final Date startDate = calendar.getTime();

        calendar.add(Calendar.YEAR, 99);
        final Date endDate = calendar.getTime();

        final BigInteger serial = new BigInteger("1");

        final SubjectPublicKeyInfo subjectPublicKeyInfo = SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded());
        final X509v1CertificateBuilder certGen = new X509v1CertificateBuilder(new X500Name("CN=localhost"),
                serial, startDate, endDate, Locale.FRANCE, new X500Name("CN=localhost"), subjectPublicKeyInfo);
        final X509CertificateHolder holder = certGen.build(new JCESigner(pair.getPrivate()));
        byte[] certRaw = holder.getEncoded();

        // Generate a JCA X509 Certificate
        Certificate certificate;
        ByteArrayInputStream bais = new ByteArrayInputStream(certRaw);
        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        certificate = certFactory.generateCertificate(bais);

        return certificate;
    }


    /**
     * Get the instance of the personal data cryptography service
     *
     * @param context A Context
     * @return the instance of the personal data cryptography service
     */
    public static SeedCryptoService getInstance(Context context) {
        if (instance == null) {
            instance = new SeedCryptoService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Get the secret key used for the given SeedCrypto object
     *
     * @param seedCrypto The SeedCrypto object
     * @return the SecretKey
     */
    private SecretKey getSecretKey(SeedCrypto seedCrypto) {
        Timber.d("getSecretKey");
        String cacheKey = HashUtils.md5(seedCrypto.getRsaKeystore());
        SecretKey secretKey = keys.get(cacheKey);

        if (secretKey == null) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(new ByteArrayInputStream(seedCrypto.getRsaKeystore()), context.getString(R.string.seed_crypto_keystore_password).toCharArray());
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(context.getString(R.string.seed_crypto_privatekey_alias), context.getString(R.string.seed_crypto_privatekey_password).toCharArray());

                // decrypt the AES key with the RSA cipher
                Cipher cipher = Cipher.getInstance(ALG_RSA);
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                secretKey = new SecretKeySpec(cipher.doFinal(seedCrypto.getAesKey()), ALG_AES);
                keys.put(cacheKey, secretKey);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new RuntimeException(e);
            }
        }

        return secretKey;
    }


    /**
     * Insert a new SeedCrypto into the database
     *
     * @param seedCrypto the SeedCrypto to insert
     */
    private void insert(SeedCrypto seedCrypto) {
        Timber.d("insert");
        seedCryptoDao.insert(SeedCryptoEntityMapperKt.toDatabaseModel(seedCrypto));
    }

    @Override
    public String decryptSeed(SeedCrypto seedCrypto, byte[] data) {
        Timber.d("decryptSeed");
        try {
            Cipher cipher = Cipher.getInstance(ALG_AES_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(seedCrypto));
            return new String(cipher.doFinal(data));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] encryptSeed(SeedCrypto seedCrypto, String data) {
        Timber.d("encryptSeed");
        try {
            Cipher cipher = Cipher.getInstance(ALG_AES_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(seedCrypto));
            return cipher.doFinal(data.getBytes());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public SeedCrypto getDefault(boolean create) {
        Timber.d("getDefault");
        SeedCrypto seedCrypto = getSeedCryptoById(SEEDCRYPTO_DEFAULT_ID);
        if (seedCrypto == null && create) {
            // Initialize the SeedCrypto
            try {
                seedCrypto = new SeedCrypto();

                // Create a RSA private key entry into the keystore
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

                keyStore.load(null);
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALG_RSA);
                KeyPair pair = keyPairGenerator.generateKeyPair();
                // generate X509 self-signed certificat
                Certificate certificate = generateCertificate(pair);
                keyStore.setKeyEntry(context.getString(R.string.seed_crypto_privatekey_alias), pair.getPrivate(), context.getString(R.string.seed_crypto_privatekey_password).toCharArray(), new Certificate[]{certificate});

                // Export the keystore to bytes
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                keyStore.store(outputStream, context.getString(R.string.seed_crypto_keystore_password).toCharArray());
                outputStream.flush();
                seedCrypto.setRsaKeystore(outputStream.toByteArray());

                // Generate a AES key into the SeedCrypto
                SecretKey aesKey = generateAESKey();
                Cipher cipher = Cipher.getInstance(ALG_RSA);
                cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
                seedCrypto.setAesKey(cipher.doFinal(aesKey.getEncoded()));
                AbstractContext securityContext = AnrLib.getSecurityContext();
                seedCrypto.setOrigin(String.format("%s/%s", securityContext.getApplicationId(), securityContext.getApplicationVersion()));
                seedCrypto.setId(SEEDCRYPTO_DEFAULT_ID);
                insert(seedCrypto);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new RuntimeException(e);
            }
        }
        return seedCrypto;
    }

    /**
     * Get the SeedCrypto with the given id
     *
     * @param seedCryptoId the SeedCrypto id
     * @return the SeedCrypto with the given id, null if not found
     */
    public SeedCrypto getSeedCryptoById(int seedCryptoId) {
        Timber.d("getSeedCryptoById - %s", seedCryptoId);
        return SeedCryptoEntityMapperKt.toDomainModel(seedCryptoDao.findById(seedCryptoId));
    }

    public void setDefault(Map<String, byte[]> providerData) {
        Timber.d("setDefault");
        byte[] rsaKeystore = providerData.get("4061f376-ca5a-4191-aa3f-a5fd23453849");
        byte[] aesKey = providerData.get("809453cb-7544-465a-809f-f327e5928882");

        if (rsaKeystore != null && aesKey != null) {
            setDefault(rsaKeystore, aesKey);
        }
    }

    /**
     * Store a secret key into the default RSA private keystore
     *
     * @param alias  The key alias
     * @param pwd    The key password
     * @param secret The key to save
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws IOException
     */
    public void storeSecretKeyInKeystore(String alias,
                                         String pwd,
                                         SecretKey secret
    ) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        Timber.d("storeSecretKeyInKeystore");

        SeedCrypto seedCrypto = getDefault(true);

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(new ByteArrayInputStream(seedCrypto.getRsaKeystore()), this.context.getString(R.string.seed_crypto_keystore_password).toCharArray());

        KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(secret);
        KeyStore.ProtectionParameter protParam = new KeyStore.PasswordProtection(pwd.toCharArray());
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias);
        }

        try {
            keyStore.setEntry(alias, secretKeyEntry, protParam);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            keyStore.store(outputStream, this.context.getString(R.string.seed_crypto_keystore_password).toCharArray());
            outputStream.flush();
            seedCrypto.setRsaKeystore(outputStream.toByteArray());
            seedCryptoDao.insert(SeedCryptoEntityMapperKt.toDatabaseModel(seedCrypto));
            // Broadcast RSA and AES key to all other modules
            SeedBroadcastUtils.broadcastKeys(this.context, seedCrypto);
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
            Timber.e(t, "while storing key");
            throw new RuntimeException(t);
        }
    }

    public void setDefault(byte[] rsaKeystore, byte[] aesKey) {
        Timber.d("setDefault");
        if (seedCryptoDao.count() > 0) {
            Timber.d("Could not save keys because they already exist");
            return;
        }

        SeedCrypto seedCrypto = new SeedCrypto();
        seedCrypto.setId(SEEDCRYPTO_DEFAULT_ID);
        seedCrypto.setRsaKeystore(rsaKeystore);
        seedCrypto.setAesKey(aesKey);
        seedCryptoDao.insert(SeedCryptoEntityMapperKt.toDatabaseModel(seedCrypto));
    }
}
