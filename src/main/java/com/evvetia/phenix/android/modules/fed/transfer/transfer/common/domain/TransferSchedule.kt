/*
 * Describes when a transfer runs: now, once on a set date, or repeatedly with an optional end;
 * every kind exposes its type, its labels and one timestamp.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain

import java.math.BigDecimal
import java.util.Calendar

sealed class TransferSchedule {
    abstract val timestamp: Long
    abstract val transferType: TransferType
    abstract val accountsLabel: AccountsLabel

    data class AccountsLabel(
        val credit: String,
        val debit: String,
        val reference: String?,
        val complementaryLabel: String?
    )

    enum class TransferType {
        IP,
        SEPA,
        SWIFT;

        /**
         * Enum constants are single instances, so this mutable amount is shared by every use of
         * that type.
         */
        var amount: BigDecimal = BigDecimal.ZERO
    }

    data class PunctualSchedule(
        override val transferType: TransferType,
        override val accountsLabel: AccountsLabel
    ) : TransferSchedule() {
        /**
         * Set once at construction, in epoch milliseconds; because it is declared in the body, it
         * is outside equals, and copy records a new time.
         */
        override val timestamp: Long = Calendar.getInstance().time.time
    }

    data class DeferredSchedule(
        override val transferType: TransferType,
        override val accountsLabel: AccountsLabel,
        val executionDate: Long
    ) : TransferSchedule() {
        override val timestamp: Long get() = executionDate
    }

    data class PeriodicSchedule(
        override val transferType: TransferType,
        override val accountsLabel: AccountsLabel,
        val executionDate: Long,
        val executionEndDate: Long?,
        val periodicity: Periodicity
    ) : TransferSchedule() {
        /**
         * The start date, not executionEndDate.
         */
        override val timestamp: Long get() = executionDate

        enum class Periodicity {
            WEEKLY, BIWEEKLY, END_OF_MONTH, MONTHLY, BIMONTHLY, QUARTERLY, BIYEARLY, YEARLY
        }
    }
}
