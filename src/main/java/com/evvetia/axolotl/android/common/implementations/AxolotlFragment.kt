package com.evvetia.axolotl.android.common.implementations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evvetia.axolotl.android.common.locale.LocalesUtil
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.navigation.NavigationPublisher
import org.koin.core.component.KoinComponent

/**
 * Définition d'un fragment spécifique dans un contexte de navigation
 *
 * Cette classe abstraite de base peut être spécialisée pour repondre à des spécificités
 *
 */
abstract class AxolotlFragment : Fragment(), KoinComponent {
    /**
     * Item de navigation associé au fragment
     */
    open val navigationItem: NavigationItem? = null

    /**
     * [LifecycleObserver] pour la publication d'informations de statut de l'affichage du fragment
     */
    open val navigationPublisher: NavigationPublisher by lazy {
        // Lazy because requireContext throws before the fragment is attached. The first access
        // happens in onViewCreated.
        NavigationPublisher(context = requireContext(),
            eventSupplier = AxolotlFragmentNavigationSupplier(this))
    }

    /**
     * Abonne le [NavigationPublisher] au cycle de vie de la vue du fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, not the fragment's. The observer follows each view from
        // creation to destruction, and is added again when the view is recreated, for example on
        // return from the back stack.
        viewLifecycleOwner.lifecycle.addObserver(navigationPublisher)
    }

    /**
     * Lets the host recreate if the preferred locale changed. Nothing happens when the host is not
     * an AxolotlActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AxolotlActivity)?.verifyLocale(LocalesUtil.getPreferredLocale(requireContext()))
    }

    /**
     * Permet de ne pas passer a l'écran precedent au clic sue la touche précedent
     *
     * Par défaut le clic sur la touche précédent permet de revenir à l'écran précédent
     *
     * Une fragment peut surcharger cette methode pour modifier le comportement du bouton en déclarant un comportement
     * spécifique. Par exemple un popup modal
     *
     * Si cette methode renvoie <true> alors le clic est consommé et ne déclenche pas d'autre traitement
     * Par defaut la methode renvoi false
     *
     * @return - Boolean pour consomer le clic sur le bouton
    */
    open fun onBackPressed(): Boolean {
        // False leaves the back press to the default handling.
        return false
    }
}
