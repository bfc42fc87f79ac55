package com.evvetia.phenix.android.modules.fed.parameters.presentation.mapper

import android.view.View

/**
 * Fonction `(View) -> Unit` qui ignore la vue reçue et appelle [onClick].
 *
 * @property onClick Callback appelé à chaque invocation.
 */
internal class ClickListenerAdapter(
    private val onClick: () -> Unit
) : (View) -> Unit {
    /**
     * The view is never read, so every invocation calls onClick whatever view is passed.
     */
    override fun invoke(v: View) {
        onClick()
    }
}
