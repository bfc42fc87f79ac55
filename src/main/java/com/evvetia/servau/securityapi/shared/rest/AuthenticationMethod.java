/*
 * Maps numeric password-type codes to named authentication methods, building a code-to-constant
 * lookup table once when the enum initializes.
 */
package com.evvetia.servau.securityapi.shared.rest;

import java.util.HashMap;
import java.util.Map;

public enum AuthenticationMethod {
	NONE(-1,"NONE"),
	OATH_SECRET(0,"OATH_S"),
	OATH_BIOMETRY(1,"OATH_B");


	private int codeTypePassword; // Type du Password ou Digipass : 0= OATH Secret  1= OATH biométrique
	private String typePassword; // code simple du type de login

	/**
	 * The static block fills this table after all constants exist, keyed by codeTypePassword; the
	 * codes are distinct, so no entry is overwritten.
	 */
	private static Map<Integer,AuthenticationMethod> map = new HashMap<Integer,AuthenticationMethod>();
	static {
		for (AuthenticationMethod methode : AuthenticationMethod.values()) {
			map.put(methode.getValue(), methode);
		}
	}
	AuthenticationMethod(int codeTypePassword, String typePassword){
		this.codeTypePassword = codeTypePassword;
		this.typePassword = typePassword;
	}

	/**
	 * Falls back to NONE for any code that is not in the table. For example, 1 gives
	 * OATH_BIOMETRY, while 5 and -7 give NONE, and -1 reaches NONE through the table.
	 */
	public static AuthenticationMethod getValueOf(int key){
		if(key < -1) return AuthenticationMethod.NONE;
		return map.get(key)==null? AuthenticationMethod.NONE : map.get(key);
	}

	public String getAuthenticationMethod(){
		return typePassword;
	}

	public int getValue() {
		return codeTypePassword;
	}

}
