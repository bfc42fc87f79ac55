/*
 * Defers one of two PremierAccesController actions as a Runnable. The selector, fixed at
 * construction, decides which action executes when run is called.
 */
package com.evvetia.commons.android.anrlib.premieracces;

// Tâche partagée : le sélecteur choisit l'action du contrôleur à exécuter
public final class ControllerTaskRunnable implements Runnable {
    public final PremierAccesController controller;
    public final int selector;

    public ControllerTaskRunnable(PremierAccesController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Selector 0 calls showEtape1Fragment; any other value calls showSmiError.
        switch (selector) {
            case 0:
                controller.showEtape1Fragment();
                break;
            default:
                controller.showSmiError();
        }
    }
}
