package com.evvetia.commons.android.anrlib.utils;

import android.view.View;


/**
 * Classe utilitaire de lancement de runnables sur l'element necessaire a une fonctionnalite.
 */
public final class ObjectDispatchRunnable implements Runnable {

	/** Mode d'execution du run(). */
	public final int mode;
    /** Objet traite par le runnable. */
	public final Object view;
    /** Parametre necessaire à l'execution du runnable. */
	public final int argument;

	/**
	 * Constructeur.
	 */
	public ObjectDispatchRunnable(int argument, int mode, Object view) {
		// The argument order differs from ViewDispatchRunnable: argument, mode, then the target
		// object.
		this.mode = mode;
		this.view = view;
		this.argument = argument;
	}

	/**
	 * Algorithme de lancement : mode 0 sur une vue via ApplicationUtils, sinon rien.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public final void run() {
		// Mode 0 requires the object to be a View; a wrong type throws ClassCastException when the
		// runnable runs, not when it is created. Other modes do nothing.
		switch (mode) {
			case 0:
				ApplicationUtils.setDisconnectBtnViewVisibility(argument, (View) view);
				break;

			default:
				break;
		}
	}
}
