/*
 * Builds the request that asks the server to generate an operation seed. getSeedOperationRequest
 * fills access data from the current SecurityContext, device data, the channel, the operation id
 * and the operation text. It then adds an optional SHA256withRSA signature and an HMAC digest of
 * the operation. The digest key is derived through HMacUtils from the device seed with a null
 * operation seed, plus the mCode, which is hashed for the MCODE and BIOMETRY channels.
 */
package com.evvetia.mobile.component.security.utils.seed;

import android.os.Build;

import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.mobile.component.security.utils.crypto.HMacUtils;
import com.evvetia.mobile.component.security.utils.crypto.MCodeUtils;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.OperationInfos;
import com.evvetia.servau.securityapi.shared.rest.GenerateSeedOperationJsonRequest;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;

public final class SeedOperationUtils {

    private static final String TOTP_HMAC_ALGORITHM = "HmacSHA256";

    private SeedOperationUtils() {
    }

    /**
     * Signs the raw operation bytes with HmacSHA256 under a key from HMacUtils, passing null as
     * the operation seed. Every exception, including the null seedDevice check, is rethrown as a
     * RuntimeException.
     */
    private static String getHMACSHA1AuthCode(String alias, String mCode, byte[] operation, SecuChannel secuChannel, String seedDevice) {
        Assert.notEmpty(alias, "accessCode is empty");
        Assert.notNull(operation, "operation is null");
        String hmac = "";

        try {
            if (seedDevice == null) {
                throw new IllegalArgumentException("seedDevice is null");
            }

            // For these channels mCode is replaced by its hash; for other channels it reaches key
            // derivation as given.
            if ((SecuChannel.MCODE.equals(secuChannel) || SecuChannel.BIOMETRY.equals(secuChannel))) {
                mCode = MCodeUtils.hashMCode(mCode);
            }

            byte[] hmacKey = HMacUtils.getHmacKeyFromSeedDevice(seedDevice, null, mCode);
            hmac = HMacUtils.signOperation(TOTP_HMAC_ALGORITHM, hmacKey, operation);
        } catch (Exception e) { // NOPMD
            throw new RuntimeException(e);
        }

        return hmac;
    }

    public static GenerateSeedOperationJsonRequest getSeedOperationRequest(String alias,
                                                                           byte[] operation,
                                                                           String mCode,
                                                                           SecuChannel secuChannel,
                                                                           String seedDevice,
                                                                           String operationId,
                                                                           PrivateKey privateKey) {
        SecurityContext securityContext = AndroidSecurityLib.getSecurityContext();

        GenerateSeedOperationJsonRequest secuRequest = new GenerateSeedOperationJsonRequest();
        OperationInfos operationInfos = new OperationInfos();
        AccessInfos accessInfos = new AccessInfos();
        accessInfos.setAccessCode(AndroidSecurityLib.getSecurityContext().getCurrentAccessCode());
        // The OAuth token is optional; without one the field is left unset.
        if (securityContext.getCurrentOauthToken() != null) {
            accessInfos.setOauthToken(securityContext.getCurrentOauthToken().getValue());
        }
        accessInfos.setSi(securityContext.getSi());
        accessInfos.setEfs(securityContext.getEfs());

        operationInfos.setAccessInfos(accessInfos);
        operationInfos.setDevice(DeviceUtils.getDeviceInfos());
        // secuChannel must not be null, because its value is read here.
        operationInfos.setSecuChannel(secuChannel.getValue());
        operationInfos.setOperationId(operationId);
        // The server receives the operation as UTF-8 text, while the signature and digest are
        // computed over the raw bytes.
        operationInfos.setEncodeOperation(new String(operation,  StandardCharsets.UTF_8));

        // The signature is added only when a private key is supplied; otherwise the request
        // carries only the digest.
        if (privateKey != null) {
            operationInfos.setSignature(getSha256RsaSignature(operation, privateKey));
        }

        String digest = getHMACSHA1AuthCode(alias, mCode, operation, secuChannel, seedDevice);
        // Guards against a null result from signOperation, so no request is built without a
        // digest.
        if (digest == null) {
            throw new IllegalStateException("could not generate seed for operation");
        }

        operationInfos.setDigest(digest);

        secuRequest.setOperationInfos(operationInfos);

        return secuRequest;
    }

    private static String getSha256RsaSignature(byte[] buffer, final PrivateKey privateKey) {
        Assert.notNull(buffer, "operation is null");
        Assert.notNull(privateKey, "privateKey is null");

        String signature = "";

        try {
            Signature instance = Signature.getInstance("SHA256withRSA");
            instance.initSign(privateKey);
            instance.update(buffer);
            byte[] base64;

            // java.util.Base64 exists only from API 26 (Android O), so older devices use Commons
            // Codec. Both give standard Base64 without line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                base64 = Base64.getEncoder().encode(instance.sign());
            } else {
                base64 = org.apache.commons.codec.binary.Base64.encodeBase64(instance.sign());
            }

            // Base64 output is ASCII, so reading it as UTF-8 gives the same text.
            signature = new String(base64, StandardCharsets.UTF_8);
        } catch (Exception e) { // NOPMD
            throw new RuntimeException(e);
        }

        return signature;
    }
}
