package com.evvetia.commons.android.anrlib.utils.amount;

import android.content.Context;

/**
 * Utilitaires permettant de convertir un libelle de devise en un code devise et inversement
 */
public final class Devise {
	/**
	 * Codes are compared ignoring case, so "usd" also maps to "$"; any code not listed here passes
	 * through unchanged in both directions.
	 */
	public static final String CODE_DEVISE_EURO = "EUR";
	
	public static final String CODE_DEVISE_USD = "USD";
	public static final String CODE_DEVISE_GBP = "GBP";

	private static final String euro = "\u20AC";
	private static final String usd = "$";
	private static final String gbp = "\u00A3";

	/**
	 * Retourne le code d'une devise à partir de son libellé
	 * 
	 * @param context
	 * @param libelleDevise
	 * @return code de devise
	 */
	public static String getCodeFromLibelle(final Context context, final String libelleDevise) {
		// A null label is treated as euro. Testing the constant first keeps equalsIgnoreCase from
		// ever being called on null.
		if (euro.equalsIgnoreCase(libelleDevise) || libelleDevise == null) {
			return CODE_DEVISE_EURO;
		}
		else if (usd.equalsIgnoreCase(libelleDevise)) {
			return CODE_DEVISE_USD;
		}
		else if (gbp.equalsIgnoreCase(libelleDevise)) {
			return CODE_DEVISE_GBP;
		}
		else{
			// An unknown label is returned as it is, on the assumption that it is already a code.
			return libelleDevise;
		}
	}

	/**
	 * Retourne le libellé d'une devise à partir de son code
	 * 
	 * @param codeDevise
	 * @return libellé de devise
	 */
	public static String getLibelleFromCode(String codeDevise) {
		// A null code yields the euro symbol, the same default as getCodeFromLibelle.
		if (CODE_DEVISE_EURO.equalsIgnoreCase(codeDevise) || codeDevise == null) {
			return euro;
		}
		else if (CODE_DEVISE_USD.equalsIgnoreCase(codeDevise)) {
			return usd;
		}
		else if (CODE_DEVISE_GBP.equalsIgnoreCase(codeDevise)) {
			return gbp;
		}
		else{
			return codeDevise;
		}
	}

	/**
	 * Retourne le libellé d'une devise à partir de son code
	 * 
	 * @param context
	 * @param codeDevise
	 * @return libellé de devise
	 */
	public static String getLibelleFromCode(final Context context, final String codeDevise) {
		if (CODE_DEVISE_EURO.equalsIgnoreCase(codeDevise) || codeDevise == null) {
			return euro;
		}
		else if (CODE_DEVISE_USD.equalsIgnoreCase(codeDevise)) {
			return usd;
		}
		else if (CODE_DEVISE_GBP.equalsIgnoreCase(codeDevise)) {
			return gbp;
		}
		else{
			return codeDevise;
		}
	}

	/**
	 * Constructeur privé
	 */
	private Devise() {
		/* const */
	}
}
