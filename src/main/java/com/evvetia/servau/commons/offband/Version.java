/*
 * Numbers the identifier format versions, with a lookup from number to constant.
 */
package com.evvetia.servau.commons.offband;

import java.util.HashMap;
import java.util.Map;

public enum Version {
	@Deprecated
	VERSION_0(0), VERSION_1(1);

	/**
	 * Built from values() at class load; findByValue returns null for numbers other than 0 or 1.
	 */
	private static final Map<Integer, Version> VERSIONS = new HashMap<Integer, Version>() {
		{
			for (Version v : Version.values()) {
				put(v.getVersionNumber(), v);
			}
		}
	};
	private final int versionNumber;

	private Version(int versionNumber) {
		this.versionNumber = versionNumber;
	}

	public static Version findByValue(int value) {
		return VERSIONS.get(value);
	}

	public int getVersionNumber() {
		return versionNumber;
	}

}
