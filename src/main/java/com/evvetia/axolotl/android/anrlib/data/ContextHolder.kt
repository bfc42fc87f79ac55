/*
 * Holds one Android Context, used to read stored feature flags.
 */
package com.evvetia.axolotl.android.anrlib.data

import android.content.Context

class ContextHolder (val context: Context)
