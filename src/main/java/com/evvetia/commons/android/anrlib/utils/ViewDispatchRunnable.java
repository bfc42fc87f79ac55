package com.evvetia.commons.android.anrlib.utils;

import android.view.View;

/**
 * Classe utilitaire de lancement de runnables sur la vue necessaire a une fonctionnalite.
 */
public final class ViewDispatchRunnable implements Runnable {

    /** Vue sur laquelle on va executer le runnable. */
	public final View view;
    /** Parametre necessaire à l'execution du runnable. */
	public final int argument;
    /** Mode d'execution du run(). */
	public final int mode;

	/**
	 * Constructeur.
	 */
	public ViewDispatchRunnable(View view, int argument, int mode) {
		this.mode = mode;
		this.view = view;
		this.argument = argument;
	}

	/**
	 * Algorithme de lancement sur la view : mode 0 via ApplicationUtils, sinon rien.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final void run() {
		// Mode 0 passes view to ApplicationUtils. Other modes do nothing.
		switch (mode) {
			case 0:
				ApplicationUtils.setMenuBtnViewVisibility(argument, view);
				break;

			default:
				break;
		}
	}
}
