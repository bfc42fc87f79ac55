/*
 * Computes one total of upcoming amounts for an account by calling the repository twice with
 * different cut-off times. The query up to five days ahead supplies credit, prelevement, virement
 * and provision, and the query up to a month end supplies only carte. Null fields count as zero,
 * and if either call yields no data the whole result is a Failure.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.common.domain

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoUnit
import java.math.BigDecimal

class GetTotalUpcomingUseCase(
    private val upcomingRepository: TransactionsRepository
) : SuspendingMapper<String, Result<BigDecimal>> {

    override suspend fun transform(accountId: String): Result<BigDecimal> {
        return try {
            var total = BigDecimal.ZERO

            // The cut-off is today's date in the device's default zone plus five days, at midnight
            // with a UTC offset. For example, on 10 March it is 15 March 00:00Z.
            val now = LocalDate.now().plus(5, ChronoUnit.DAYS).atTime(LocalTime.MIDNIGHT).atOffset(ZoneOffset.UTC)
            val fiveDaysResult = upcomingRepository.getTotalUpcomingTransactions(
                accountId,
                now
            ).getDataOrNull()

            if (fiveDaysResult != null) {
                total = total.add(fiveDaysResult.credit ?: BigDecimal.ZERO)
                total = total.add(fiveDaysResult.prelevement ?: BigDecimal.ZERO)
                total = total.add(fiveDaysResult.virement ?: BigDecimal.ZERO)
                total = total.add(fiveDaysResult.provision ?: BigDecimal.ZERO)
            } else {
                // Returning early skips the second request when the first yields no data.
                return Result.Failure()
            }

            // Card operations are counted up to the end of the month, or of the next month after the 20th
            val date = LocalDate.now()
            // Days 1 to 20 use the last day of the current month, and later days use the last day
            // of the next month. For example, 15 March gives 31 March, and 31 January gives 28 or
            // 29 February, because plus one month clamps to the shorter month.
            val endOfMonth = (if (date.dayOfMonth <= 20) date.withDayOfMonth(date.lengthOfMonth()) else date.plus(1, ChronoUnit.MONTHS).run { withDayOfMonth(lengthOfMonth()) }).atTime(LocalTime.MIDNIGHT).atOffset(ZoneOffset.UTC)
            val endOfMonthResult = upcomingRepository.getTotalUpcomingTransactions(
                accountId,
                endOfMonth
            ).getDataOrNull()

            if (endOfMonthResult != null) {
                total = total.add(endOfMonthResult.carte ?: BigDecimal.ZERO)
            } else {
                return Result.Failure()
            }

            Result.Success(total)
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }
}
