package com.evvetia.anrlib.core.services.hce.offband;

/**
 * Holds the builder by reference, so getIdd reads the builder's fields as they are at call time,
 * even after build().
 */
public class Idd {

	/**
	 * Hexa array
	 */
	private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

	/**
	 * Idd builder
	 */
	private IddBuilder iddBuilder;

	/**
	 * This method converts a byte array to a hexa string
	 */
	public static String bytesToHex(byte[] bytes) {
		// Two upper-case hex characters per byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF".
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++) {
			// Masking stops negative bytes from sign-extending before the shift.
			v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_ARRAY[v >>> 4];
			hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
		}
		return new String(hexChars);
	}

	/**
	 * <p>
	 * Strips any of a set of characters from the start of a String.
	 * </p>
	 *
	 * <p>
	 * A <code>null</code> input String returns <code>null</code>. An empty
	 * string ("") input returns the empty string.
	 * </p>
	 *
	 * <p>
	 * If the stripChars String is <code>null</code>, whitespace is stripped as
	 * defined by {@link Character#isWhitespace(char)}.
	 * </p>
	 *
	 * <pre>
	 * stripStart(null, *)          = null
	 * stripStart("", *)            = ""
	 * stripStart("abc", "")        = "abc"
	 * stripStart(null, null)       = null
	 * stripStart("abc", null)      = "abc"
	 * stripStart("  abc", null)    = "abc"
	 * stripStart("abc", "a")       = "bc"
	 * stripStart("abcyx", "xyz")   = "abcyx"
	 * stripStart("201102", "0 2")   = "1102"
	 * </pre>
	 *
	 * @param str
	 *            the String to remove characters from, may be null
	 * @param stripChars
	 *            the characters to remove, null treated as whitespace
	 * @return the stripped String, <code>null</code> if null String input
	 */
	private static String stripStart(final String str, final String stripChars) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return str;
		}
		int start = 0;
		if (stripChars == null) {
			while ((start != strLen)
					&& Character.isWhitespace(str.charAt(start))) {
				start++;
			}
		} else if (stripChars.length() == 0) {
			return str;
		} else {
			while ((start != strLen)
					&& (stripChars.indexOf(str.charAt(start)) != -1)) {
				start++;
			}
		}
		return str.substring(start);
	}

	/**
	 * Builds the IDD bytes for the requested version.
	 *
	 * <pre>
	 * Version 1 layout:
	 *   byte 0      : IDD size (10, or 14 with an access code)
	 *   byte 1      : version number
	 *   bytes 2-4   : type (high 4 bits) followed by the TOTP (20 bits)
	 *   bytes 5-8   : seed operation
	 *   byte 9      : device index
	 *   bytes 10-13 : access code (low 32 bits, only when set)
	 * </pre>
	 *
	 * @return IDD as byte Array, null for an unsupported version
	 */
	public byte[] getIdd() {

		byte[] iddBytes = null;
		switch (iddBuilder.versionRequested) {
		case VERSION_1:

			// Only the first 4 bytes are copied. Longer seed operations pass this check, but the
			// extra bytes are ignored.
			if (iddBuilder.seedOperation == null
					|| iddBuilder.seedOperation.length < 4) {
				throw new IllegalArgumentException(
						"Seed operation is incorrect for version 1");
			}
			// A non-null access code alone selects the 14-byte layout.
			if (iddBuilder.accessCode != null) {

				iddBytes = new byte[14];

				// Byte 0: Size
				iddBytes[0] = (byte) 0x0E;

				// Byte 1: version
				iddBytes[1] = (byte) iddBuilder.versionRequested
						.getVersionNumber();

				// Bytes 2-4: type (4 bits) + TOTP
				String totpDigits = stripStart(iddBuilder.totp, "0");
				int totp = "".equals(totpDigits) ? 0 : Integer.parseInt(totpDigits);

				// The type fills the high nibble and the top 4 bits of a 20-bit TOTP fill the low
				// nibble. A TOTP above 0xFFFFF would overlap the type. Example: type 2, TOTP
				// 123456 (0x1E240) gives 0x21, 0xE2, 0x40.
				iddBytes[2] = (byte) ((iddBuilder.type << 4) | (totp >> 16));
				iddBytes[3] = (byte) (totp >> 8);
				iddBytes[4] = (byte) (totp);

				// Seed operation : 4 bytes
				System.arraycopy(iddBuilder.seedOperation, 0, iddBytes, 5, 4);

				// DeviceCode 1 byte
				iddBytes[9] = (byte) iddBuilder.deviceIndex;

				// AccessCode: 4 bytes
				String accessDigits = stripStart(iddBuilder.accessCode, "0");
				long accessCode = "".equals(accessDigits) ? 0L : Long.parseLong(accessDigits);

				// Big-endian low 32 bits of the access code, e.g. "00012345" is 12345 (0x3039),
				// written as 00 00 30 39.
				iddBytes[10] = (byte) (accessCode >> 24);
				iddBytes[11] = (byte) (accessCode >> 16);
				iddBytes[12] = (byte) (accessCode >> 8);
				iddBytes[13] = (byte) (accessCode);
			} else {
				iddBytes = new byte[10];
				// Taille : 10 octets
				iddBytes[0] = 10;

				// Byte 1: version
				iddBytes[1] = (byte) iddBuilder.versionRequested
						.getVersionNumber();

				// Bytes 2-4: type (4 bits) + TOTP
				String totpDigits = stripStart(iddBuilder.totp, "0");
				int totp = "".equals(totpDigits) ? 0 : Integer.parseInt(totpDigits);

				iddBytes[2] = (byte) ((iddBuilder.type << 4) | (totp >> 16));
				iddBytes[3] = (byte) (totp >> 8);
				iddBytes[4] = (byte) (totp);

				// Seed operation : 4 bytes

				System.arraycopy(iddBuilder.seedOperation, 0, iddBytes, 5, 4);

				// DeviceCode 1 byte
				iddBytes[9] = (byte) iddBuilder.deviceIndex;
			}

			break;
		case VERSION_0:
		default:
			break;
		}

		// Null for VERSION_0.
		return iddBytes;
	}

	/**
	 * Private constructor, see {@link IddBuilder}.
	 *
	 * @param iddBuilder
	 *            the idd Builder
	 */
	private Idd(IddBuilder iddBuilder) {
		this.iddBuilder = iddBuilder;
	}

	/**
	 * Idd builder, use to build IDD
	 */
	public static class IddBuilder {

		/**
		 * Seed Operation : 4 bytes for version 1
		 */
		private byte[] seedOperation;

		/**
		 * Access code
		 */
		private String accessCode;

		/**
		 * mCode
		 */
		private String totp;

		/**
		 * type user for hashing (mCode, biometric or other)
		 */
		private int type;

		/**
		 * version requested
		 */
		private Version versionRequested;

		/**
		 * Device index
		 */
		private int deviceIndex;

		/**
		 * Assign base parameters
		 *
		 * @param versionRequested
		 *            the version to use
		 */
		public IddBuilder(Version versionRequested) {
			if (versionRequested == null) {
				throw new IllegalArgumentException("Version must not be null");
			}
			this.versionRequested = versionRequested;
		}

		/**
		 * The seed operation can be appended after builder creation, part by
		 * part.
		 *
		 * @param part
		 *            one part of the seed operation
		 * @return the current builder used
		 */
		public IddBuilder appendSeedOperationItem(byte[] part) {
			// Rejects null or empty parts, so seedOperation is never empty once set.
			if (part == null || part.length == 0) {
				throw new IllegalArgumentException(
						"Invalid part for seed operation");
			}

			if (seedOperation == null) {
				// The first part is kept by reference; later parts are concatenated into a new
				// array, e.g. {1,2} then {3,4} gives {1,2,3,4}.
				seedOperation = part;
			} else {
				// Add the part into the byte array
				byte[] result = new byte[seedOperation.length + part.length];
				System.arraycopy(seedOperation, 0, result, 0,
						seedOperation.length);
				System.arraycopy(part, 0, result, seedOperation.length,
						part.length);
				seedOperation = result;
			}

			return this;
		}

		/**
		 * Build the Idd object
		 *
		 * @return Idd object represented by this builder arguments
		 */
		public Idd build() {
			// Build Idd
			return new Idd(this);
		}

		/**
		 * Add the given valued access code to the builder
		 *
		 * @param accessCode
		 *            Access code associated with the current TOTP
		 * @return the current builder used
		 */
		public IddBuilder setAccessCode(String accessCode) {
			this.accessCode = accessCode;
			return this;
		}

		/**
		 * Add the given valued device index to the builder
		 *
		 * @param deviceIndex
		 *            The index of the device
		 * @return the current builder used
		 */
		public IddBuilder setDeviceIndex(int deviceIndex) {
			this.deviceIndex = deviceIndex;
			return this;
		}

		/**
		 * Add the given valued mCode to the builder
		 *
		 * @param mcode
		 *            The mCode value
		 * @return the current builder used
		 */
		public IddBuilder setTotp(String mcode) {
			this.totp = mcode;
			return this;
		}

		/**
		 * Add the given valued type to the builder
		 *
		 * @param type
		 *            the type
		 * @return the current builder used
		 */
		public IddBuilder setType(int type) {
			this.type = type;
			return this;
		}
	}

}
