/*
 * Validates the access triple (EFS, SI, access code) against fixed formats. The first bad value is
 * logged as a warning and rejected with a FunctionnalException carrying code SERVAU_218. The
 * bean-level entry point checks for null, then hands the three fields to the parameter-level
 * check, which other checkers also call directly.
 */
package com.evvetia.servau.auth.mobile.commons.bean.checker;

import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.exception.thrift.data.FunctionnalException;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccessInfosChecker {

    /**
     * Exactly two word characters (letters, digits or underscore) over the whole string, so "AB"
     * passes while "A" or "ABC" fails.
     */
    private static final Pattern EFS_PATTERN = Pattern.compile("\\w{2}");
    private static final Pattern SI_PATTERN = Pattern.compile("\\w{3}");
    /**
     * One or more word characters, whitespace or hyphens over the whole string; "ab-1 2" passes,
     * "ab.1" fails.
     */
    private static final Pattern ALLOWED_CHARS_PATTERN = Pattern.compile("[\\w\\s\\-_]+");
    private static final Logger LOG = LoggerFactory.getLogger(AccessInfosChecker.class);

    public static void checkAccessInfos(AccessInfos accessInfos) throws FunctionnalException {
        // Check if filled accessInfos
        if (accessInfos == null) {
            // The helper always throws, so the getters below are never reached with a null bean.
            throwsValidationException("Access infos is null");
        }

        checkAccessParameters(accessInfos.getEfs(), accessInfos.getSi(), accessInfos.getAccessCode());
    }

    public static void checkAccessParameters(String efs, String si, String accessCode) throws FunctionnalException {
        // Check if filled efs
        if (efs == null || efs.isEmpty()) {
            throwsValidationException("EFS is null");
        } else if (!EFS_PATTERN.matcher(efs).matches()) {
            throwsValidationException("EFS is invalid");
        }

        // Check if filled si
        if (si == null || si.isEmpty()) {
            throwsValidationException("SI is null");
        } else if (!SI_PATTERN.matcher(si).matches()) {
            throwsValidationException("SI is invalid");
        }

        // Check if filled access code
        if (accessCode == null || accessCode.isEmpty()) {
            throwsValidationException("Access code is null");
        } else if (!ALLOWED_CHARS_PATTERN.matcher(accessCode).matches()) {
            throwsValidationException("Access code is invalid");
        }
    }

    private static void throwsValidationException(String message) throws FunctionnalException {
        if (LOG.isWarnEnabled()) {
            LOG.warn(message);
        }
        throw new FunctionnalException("SERVAU_218", message);
    }
}
