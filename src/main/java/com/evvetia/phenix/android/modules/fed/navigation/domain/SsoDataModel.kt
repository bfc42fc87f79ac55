package com.evvetia.phenix.android.modules.fed.navigation.domain

/**
 * Structure of data model related to informations for SSO.
 *
 * @property accessCode the access code send by API Cipher
 * @property accessToken the access token send by API Cipher
 * @property efs the efs code send by API Cipher
 */
internal data class SsoDataModel(
    val accessCode: String,
    val accessToken: String,
    val efs: String
)
