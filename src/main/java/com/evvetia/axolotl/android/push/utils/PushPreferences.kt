package com.evvetia.axolotl.android.push.utils

import android.content.SharedPreferences

/**
 * Preferences where the push token and the access code it is registered for are kept.
 */
class PushPreferences(val preferences: SharedPreferences)
