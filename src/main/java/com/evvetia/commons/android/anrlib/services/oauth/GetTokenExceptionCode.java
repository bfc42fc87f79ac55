package com.evvetia.commons.android.anrlib.services.oauth;

/**
 * Liste des code exception pour la recuperation du tocken.
 */
public enum GetTokenExceptionCode {
	
	/** Code inconnu. */
	UNKNOWN(0),
	/** Compte bloque. */
	ACCOUNT_LOCKED(101),
	/** Mauvaise informations. */
	WRONG_INFORMATION(102),
	/** Mauvaise information, derniere chance. */
	WRONG_INFORMATION_LAST_CHANCE(103);

	/** valeur de chaque enum. */
	private int value;
	
	/**
	 * Constructeur.
	 * 
	 * @param value la valeur de cet enum.
	 */
	private GetTokenExceptionCode(int value) {
		this.value = value;
	}
	
	/**
	 * Recuperation du code en fonction de la valeur.
	 * 
	 * @param value la valeur recuperee du service
	 * @return GetTokenExceptionCode le GetTokenExceptionCode correspondant a la valeur
	 */
	public static GetTokenExceptionCode getCode(int value) {
		// Linear scan over the four constants. For example, getCode(103) gives
		// WRONG_INFORMATION_LAST_CHANCE.
		for(GetTokenExceptionCode one : GetTokenExceptionCode.values()) {
			if(one.getValue() == value) {
				return one;
			}
		}
		// Any value not listed, such as 0, 5 or 500, maps to UNKNOWN, so callers never receive
		// null.
		return GetTokenExceptionCode.UNKNOWN;
	}

	/**
	 * Recuperation de la valeur de ce code.
	 * 
	 * @return int la valeur de cet enum
	 */
	public int getValue() {
		return value;
	}
}
