package com.evvetia.phenix.android.modules.fed.authent.domain

import com.evvetia.mobile.component.http.model.OauthToken
import java.util.Date

/**
 * Classe POJO de l'utilisateur ainsi que de ses données sur le device.
 */
data class UserModel(

    /**
     * Le code d'accès.
     */
    val accessCode: String? = null,

    /**
     * Numéro de personne.
     */
    val numPersonne: String? = null,

    /**
     * Si Code.
     */
    val codeSi: String? = null,

    /**
     * Efs Code.
     */
    val codeEfs: String? = null,

    /**
     * Prénom.
     */
    val firstName: String? = null,

    /**
     * Nom.
     */
    val lastName: String? = null,

    /**
     * Image de profil de l'utilisateur.
     */
    val profileImg: String? = null,

    /**
     * Label de profil utilisateur.
     */
    val profileLabel: String? = null,

    /**
     * Indicateur de sélection de profil
     */
    val selected: Boolean = false,

    /**
     * Le token de session obtenu par l'utilisateur.
     */
    val oauthToken: OauthToken? = null,

    /**
     * Date de création du profil utilisateur
     */
    val createdOn: Date? = null,

    /**
     * Représente les données spécifiques au device de l'utilisateur.
     */
    val userDevice: UserDevice = UserDevice(),

    /**
     * Représente les données biométriques de l'utilisateur.
     */
    val biometricData: BiometricData = BiometricData(),

    ) {

    /**
     * Représente les données spécifiques au device de l'utilisateur.
     */
    data class UserDevice(

        /**
         * Identifiant de l'enrolement de l'utilisateur sur son device.
         */
        val enrolmentSeedDevice: String? = null,

        /**
         * L'index de la dernière position d'enrollement ie index de la dernière enrollement.
         */
        val enrolledDeviceIndex: Int = -1,

        /**
         * Nombre de connexions.
         */
        val nConnections: Int = 0,

        /**
         * Date de la dernière connexion.
         */
        val lastConnection: Date? = null
    )

    /**
     * Représente les données biométriques de l'utilisateur.
     */
    data class BiometricData(

        /**
         * Indique si l'authentication biométrique est active.
         */
        val biometryAuthActive: Boolean = false,

        /**
         * Le hash associé à l'enrollement biométrique
         */
        val biometryHash: String? = null,

        /**
         * Le hash associé à l'enrollement biométrique chiffré avec le vecteur
         * d'initialisation [biometryIV]
         */
        val biometryHashCiphered: ByteArray? = null,

        /**
         * Le vecteur d'initialisation du chiffrement de [biometryHash]
         */
        val biometryIV: ByteArray? = null
    ) {

        // Byte arrays are compared by content
        override fun equals(other: Any?): Boolean {
            // Same instance is equal without comparing the arrays byte by byte.
            if (this === other) return true
            // Requires the exact same class. A null other has a null class and returns false.
            if (javaClass != other?.javaClass) return false

            // This cast cannot fail after the class check.
            other as BiometricData

            if (biometryAuthActive != other.biometryAuthActive) return false
            if (biometryHash != other.biometryHash) return false
            // A null array equals only another null. Two non-null arrays are equal when their
            // bytes match, not only when they are the same object.
            if (biometryHashCiphered != null) {
                if (other.biometryHashCiphered == null) return false
                if (!biometryHashCiphered.contentEquals(other.biometryHashCiphered)) return false
            } else if (other.biometryHashCiphered != null) return false
            // The initialisation vector follows the same null and content rule.
            if (biometryIV != null) {
                if (other.biometryIV == null) return false
                if (!biometryIV.contentEquals(other.biometryIV)) return false
            } else if (other.biometryIV != null) return false

            return true
        }

        /**
         * Must agree with equals: equal objects need equal hashes. Arrays therefore use content
         * hashes, and null counts as 0.
         */
        override fun hashCode(): Int {
            var result = biometryAuthActive.hashCode()
            result = 31 * result + (biometryHash?.hashCode() ?: 0)
            // An identity hash here would put two equal BiometricData values in different HashMap
            // buckets.
            result = 31 * result + (biometryHashCiphered?.contentHashCode() ?: 0)
            result = 31 * result + (biometryIV?.contentHashCode() ?: 0)
            return result
        }
    }
}
