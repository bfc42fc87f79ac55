package com.evvetia.anrlib.core.services.hce.offband;

import java.util.HashMap;
import java.util.Map;

/**
 * The version number is written as IDD byte 1.
 */
public enum Version {

    /**
     * Legacy version, not handled when building an IDD
     */
    @Deprecated
    VERSION_0(0),

    /**
     * Version used to build IDDs
     */
    VERSION_1(1);

    /**
     * Version number
     */
    private final int versionNumber;

    /**
     * Map which hold versions
     */
    private static final Map<Integer, Version> VERSIONS = new HashMap<Integer, Version>() {
        {
            // Enum constants are initialized before this static map, so values() is complete here.
            for (Version version : Version.values()) {
                put(version.getVersionNumber(), version);
            }
        }
    };

    /**
     * Private constructor
     *
     * @param versionNumber
     *            the version number
     */
    private Version(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Find the version enum by it's value
     *
     * @param value
     *            the value used to find the enum
     * @return the enum representing the value given
     */
    public static Version findByValue(int value) {
        // Returns null for a number no constant uses, e.g. 2.
        return VERSIONS.get(value);
    }

    /**
     * Get the version number
     *
     * @return the int value of the version number
     */
    public int getVersionNumber() {
        return versionNumber;
    }
}
