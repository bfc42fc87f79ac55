/*
 * Supplies Koin with a SharedPreferences whose keys and values are encrypted, usable directly as a
 * definition lambda.
 */
package com.evvetia.axolotl.android.common

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedPreferencesDefinition : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SharedPreferences {
        // Keys use deterministic AES256-SIV so a key name finds its stored entry again; values use
        // AES256-GCM under a Keystore master key created on first call.
        return EncryptedSharedPreferences.create(
            "evvetia_shared_preferences",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            scope.androidContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
