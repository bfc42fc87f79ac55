/*
 * Carries the library's configuration as one immutable value. It holds a technicalCheck flag,
 * application and client identifiers, efs and si values, several service base URLs, an OAuth
 * password path and a timeout. As a data class, its generated toString prints every field,
 * clientSecret included.
 */
package com.evvetia.axolotl.android.anrlib.domain

/**
 * No field is nullable or has a default, so callers must pass all eighteen values. Generated
 * equals and copy() cover every field.
 */
data class AnrConfigurationModel(
        val technicalCheck: Boolean,

        /**
         * Application ID
         * **/
        val appIdentity: String,

        /**
         * Application code
         * **/
        val appCode: String,

        /**
         * client id
         * **/
        val clientId: String,

        /**
         * client secret
         * **/
        val clientSecret: String,

        val efs: String,

        val si: String,

        /**
         * PaylibapiUrl
         * **/
        val paylibapiUrl: String,

        /**
         * anrlibDomiapiUrl
         * **/
        val anrlibDomiapiUrl: String,

        /**
         * domiapiUrl
         * **/
        val domiapiUrl: String,

    /**
     * oauth Url
     * **/
        val anrlibOauthUrl: String,

        /**
         * anrlibEdrapiUrl
         * **/
        val anrlibEdrapiUrl: String,

        /**
         * s2pUrlDomiapi
         * **/
        val s2pUrlDomiapi: String,

        /**
         * notificationapiUrl
         * **/
        val notificationapiUrl: String,

        /**
         * anrlibApigeeUrl
         */
        val anrlibApigeeUrl: String,

        /**
         * anrlibSecurityapiUrl
         */
        val anrlibSecurityapiUrl: String,

        /**
         * timeout
         */
        val timeout: Long,

        /**
         * oauth path
        **/
        val anrlibOauthPasswordPath: String

)
