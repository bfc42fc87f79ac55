package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public abstract class TransferAmount {

	/**
	 * A private constructor keeps the hierarchy closed to the nested classes.
	 */
	private TransferAmount() {}

	/**
	 * Represents an empty {@link TransferAmount} input.
	 */
	public static final class AmountEmpty extends TransferAmount {
		@NotNull
		public static final AmountEmpty EMPTY = new AmountEmpty();
	}

	/**
	 * Represents a {@link TransferAmount} containing a value.
	 */
	public abstract static class AmountValue extends TransferAmount {
		/**
		 * AmountValue is likewise limited to its two nested subclasses.
		 */
		private AmountValue() {}

		/**
		 * Represents a {@link TransferAmount} containing a {@link BigDecimal}.
		 *
		 * @property value a BigDecimal.
		 */
		public static final class AmountDecimal extends AmountValue {
			@NotNull
			public final BigDecimal value;

			/**
			 * A zero BigDecimal stays an AmountDecimal; nothing converts it to AmountZero.
			 */
			public AmountDecimal(@NotNull BigDecimal value) {
				super();
				this.value = value;
			}
		}

		/**
		 * Represents a {@link TransferAmount} with a zero value.
		 */
		public static final class AmountZero extends AmountValue {
			@NotNull
			public static final AmountZero ZERO = new AmountZero();

			/**
			 * Public, so instances other than ZERO can exist; test by type, not identity.
			 */
			public AmountZero() {
				super();
			}
		}
	}
}
