/*
 * Validates the inputs of a mobile operation: the access triple is delegated to
 * AccessInfosChecker, then the device, digest and encoded operation are checked here. A null
 * device or bean, or an empty digest or operation, is logged and rejected with a
 * FunctionnalException carrying code SERVAU_218. Suspicious device fields are only logged, never
 * rejected. Checks run in a fixed order, so the first failing field decides the message.
 */
package com.evvetia.servau.auth.mobile.commons.bean.checker;

import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;
import com.evvetia.servau.auth.mobile.commons.bean.OperationInfos;
import com.evvetia.servau.exception.thrift.data.FunctionnalException;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationInfosChecker {

    private static final Pattern ALLOWED_CHARS_PATTERN = Pattern.compile("[/\\w\\s\\-_\\\\+\\=]+");
    /**
     * Applied below with matches(), so a field is logged only when its whole value is a single one
     * of these characters, e.g. "#" but not "ab#".
     */
    private static final Pattern FORBIDDEN_CHARS_PATTERN = Pattern.compile("[!@#$%&*()|<>?{}\\[\\]~]");
    private static final Logger LOG = LoggerFactory.getLogger(OperationInfosChecker.class);

    private static void checkOperationInfos(DeviceInfos device, String digest, String encodeOperation) throws FunctionnalException {
        // Check if filled device
        if (device == null) {
            throwsValidationException("Device is null");
        } else {
            // Device fields only produce a warning; validation continues whatever they hold.
            if (FORBIDDEN_CHARS_PATTERN.matcher(device.getSerialNumber()).matches()) {
                LOG.warn("Serial number contains forbidden chars : " + device.getSerialNumber());
            }
            if (FORBIDDEN_CHARS_PATTERN.matcher(device.getVendor()).matches()) {
                LOG.warn("Vendor contains forbidden chars : " + device.getVendor());
            }
            if (FORBIDDEN_CHARS_PATTERN.matcher(device.getModel()).matches()) {
                LOG.warn("Model contains forbidden chars : " + device.getModel());
            }
        }
        // Check if filled digest
        if (digest == null || digest.isEmpty()) {
            throwsValidationException("Digest is empty");
        }

        // Check if filled operation infos
        if (encodeOperation == null || encodeOperation.isEmpty()) {
            throwsValidationException("EncodedOperation is empty");
        }
    }

    /**
     * Repeats the null check on the access bean before the shared device, digest and operation
     * checks; the bean's access fields are validated by the caller.
     */
    private static void checkOperationInfos(AccessInfos accessInfos, DeviceInfos device, String digest, String encodeOperation) throws FunctionnalException {
        // Check if filled accessInfos
        if (accessInfos == null) {
            throwsValidationException("Access infos is null");
        }

        checkOperationInfos(device, digest, encodeOperation);
    }

    public static void checkOperationParameters(String efs, String si, String accessCode, DeviceInfos device, String digest, String encodeOperation) throws FunctionnalException {
        // Access parameters come first, so a bad EFS is reported even when the device or digest is
        // also missing.
        AccessInfosChecker.checkAccessParameters(efs, si, accessCode);

        checkOperationInfos(device, digest, encodeOperation);
    }

    public static void checkTotpInfos(OperationInfos totpInfos) throws FunctionnalException {
        if (totpInfos == null) {
            throwsValidationException("Operation infos is null");
        }

        AccessInfos accessInfos = totpInfos.getAccessInfos();

        // The access triple is checked before the operation part, in the same order as
        // checkOperationParameters.
        AccessInfosChecker.checkAccessParameters(accessInfos.getEfs(), accessInfos.getSi(), accessInfos.getAccessCode());
        checkOperationInfos(accessInfos, totpInfos.getDevice(), totpInfos.getDigest(), totpInfos.getEncodeOperation());
    }

    private static void throwsValidationException(String message) throws FunctionnalException {
        if (LOG.isWarnEnabled()) {
            LOG.warn(message);
        }
        throw new FunctionnalException("SERVAU_218", message);
    }
}
