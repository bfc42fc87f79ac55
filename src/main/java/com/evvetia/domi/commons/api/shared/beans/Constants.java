package com.evvetia.domi.commons.api.shared.beans;

/**
 * Constants shared by the API clients.
 */
public final class Constants {

    /**
     * Front channel sent in the media header.
     */
    public enum FrontalCanalEnum {
        ANDROID,
        ANDROID_TABLET
    }

    private Constants() {
    }
}
