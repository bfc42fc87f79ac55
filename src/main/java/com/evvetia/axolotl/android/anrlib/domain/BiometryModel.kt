/*
 * Holds a nullable biometric hash together with nullable IV and ciphertext byte arrays. It
 * overrides equality, hashing and text output so that the arrays are handled by their content.
 * Without these overrides, two models holding equal bytes would compare unequal by array
 * reference.
 */
package com.evvetia.axolotl.android.anrlib.domain

class BiometryModel(
    val biometricHash: String?,
    val encryptionIV: ByteArray?,
    val encryptionCiphered: ByteArray?
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as BiometryModel

        // Two null arrays match, but a null array paired with a non-null one fails. The same rule
        // applies to encryptionCiphered below.
        if (encryptionIV != null) {
            if (other.encryptionIV == null) return false
            if (!encryptionIV.contentEquals(other.encryptionIV)) return false
        } else if (other.encryptionIV != null) return false
        if (encryptionCiphered != null) {
            if (other.encryptionCiphered == null) return false
            if (!encryptionCiphered.contentEquals(other.encryptionCiphered)) return false
        } else if (other.encryptionCiphered != null) return false

        if (biometricHash != other.biometricHash) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses content hashes with null counted as 0, consistent with equals. For example, a model
        // with all three fields null hashes to 0.
        var result = encryptionIV?.contentHashCode() ?: 0
        result = 31 * result + (encryptionCiphered?.contentHashCode() ?: 0)
        result = 31 * result + (biometricHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the array elements, such as [1, 2], rather than an array
        // reference.
        return "BiometryModel(encryptionIV=${encryptionIV?.contentToString()}, encryptionCiphered=${encryptionCiphered?.contentToString()}, biometricHash=$biometricHash)"
    }
}
