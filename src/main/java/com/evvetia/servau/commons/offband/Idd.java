/*
 * Packs an identifier into bytes from values gathered by a fluent builder: seed-operation bytes,
 * type, TOTP digits and device index. getIdd lays these out as 10 bytes for VERSION_1 and returns
 * null for any other version.
 */
package com.evvetia.servau.commons.offband;

import org.apache.commons.lang.StringUtils;

public class Idd {

	public static class IddBuilder {
		private Version versionRequested;
		private int deviceIndex;
		private byte[] seedOperation;
		private int type;
		private String totp;

		public IddBuilder(Version version) {
			if (version == null) {
				throw new IllegalArgumentException("Version must not be null");
			}
			this.versionRequested = version;
		}

		/**
		 * Items are joined in call order; the first item is kept by reference, not copied.
		 */
		public IddBuilder appendSeedOperationItem(byte[] item) {
			if (item == null || item.length == 0) {
				throw new IllegalArgumentException("Invalid part for seed operation");
			}
			if (seedOperation == null) {
				seedOperation = item;
			} else {
				byte[] tmp = new byte[seedOperation.length + item.length];
				System.arraycopy(seedOperation, 0, tmp, 0, seedOperation.length);
				System.arraycopy(item, 0, tmp, seedOperation.length, item.length);
				seedOperation = tmp;
			}
			return this;
		}

		public Idd build() {
			return new Idd(this);
		}

		public IddBuilder setDeviceIndex(int deviceIndex) {
			this.deviceIndex = deviceIndex;
			return this;
		}

		public IddBuilder setTotp(String totp) {
			this.totp = totp;
			return this;
		}

		public IddBuilder setType(int type) {
			this.type = type;
			return this;
		}
	}

	private IddBuilder iddBuilder;

	private Idd(IddBuilder iddBuilder) {
		this.iddBuilder = iddBuilder;
	}

	public byte[] getIdd() {
		switch (iddBuilder.versionRequested) {
		case VERSION_1:
			// Only the first 4 seed-operation bytes are used, so any extra appended bytes are
			// ignored.
			if (iddBuilder.seedOperation == null || iddBuilder.seedOperation.length < 4) {
				throw new IllegalArgumentException("Seed operation is incorrect for version 1");
			}
			byte[] value = new byte[10];
			value[0] = 0x0a;
			value[1] = (byte) iddBuilder.versionRequested.getVersionNumber();
			String totpDigits = StringUtils.stripStart(iddBuilder.totp, "0");
			// an all-zero TOTP is stripped down to an empty string
			int totp = totpDigits != null && totpDigits.isEmpty() ? 0 : Integer.valueOf(totpDigits);
			// Type takes the high nibble and TOTP bits 16 to 19 the low nibble, e.g. type 2 and
			// TOTP 123456 (0x1E240) give bytes 0x21, 0xE2, 0x40.
			value[2] = (byte) ((iddBuilder.type << 4) | (totp >> 16));
			value[3] = (byte) (totp >> 8);
			value[4] = (byte) totp;

			System.arraycopy(iddBuilder.seedOperation, 0, value, 5, 4);

			// Only the low 8 bits of the device index are kept.
			value[9] = (byte) iddBuilder.deviceIndex;
			return value;
		// VERSION_0 gets no layout and yields null.
		default:
			return null;
		}

	}
}
