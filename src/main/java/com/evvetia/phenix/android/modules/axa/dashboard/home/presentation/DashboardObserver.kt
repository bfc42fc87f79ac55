/*
 * Lets one Observer class serve many unrelated screens: the integer given at construction fixes
 * which branch of onChanged runs, and root is cast to the type that branch expects before the
 * observed value is handed over. Most branches forward to a handler called on the owner's class,
 * while types 2 and 10 update views directly. The class keeps no state beyond root and type, so
 * pairing them correctly is up to the caller; a mismatch fails with a ClassCastException on the
 * first emitted value.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.presentation

import android.view.View
import androidx.lifecycle.Observer
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation.TabCreditFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.adapter.UpcomingTransactionListAdapter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views.ExternalAccountDetailFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation.CeilingCardOverviewFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation.SelectDebitAccountFragment
import com.evvetia.phenix.core.designsystem.calendar.CalendarView
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleMultipleBinding
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableActivity
import io.didomi.sdk.b6
import io.didomi.sdk.f5
import io.didomi.sdk.view.mobile.DidomiToggle
import java.text.DateFormat

/**
 * An [androidx.lifecycle.Observer] whose [type] selects the handler that receives each observed value together with [root].
 */
internal class DashboardObserver(private val root: Any, private val type: Int) : Observer<Any?> {

    // Observed values are untyped here; lists are passed on as List<Nothing>, which any list parameter accepts.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        // type never changes after construction, so an instance always takes the same branch; any
        // value outside 0..11, negatives included, lands in the else branch.
        when (type) {
            0 -> {
                // Non-null cast: a null value throws here instead of reaching the handler.
                DashboardFragment.onBackgroundImage(root as DashboardFragment, data as String)
            }
            1 -> {
                // Unlike the other branches, root here is the View itself rather than the owning
                // fragment.
                TabCreditFragment.setEmptyButtonLabel(root as View, data as CharSequence)
            }
            2 -> {
                val holder = root as UpcomingTransactionListAdapter.TitleViewHolder
                // Nullable cast: a null value skips the block, so both subtotal views keep
                // whatever visibility they already had and are never hidden from here.
                val sequence = data as CharSequence?
                if (sequence != null) {
                    (holder.binding as DsSectionTitleMultipleBinding).sectionTitleMultipleSubtotalAmount.visibility = View.VISIBLE
                    (holder.binding as DsSectionTitleMultipleBinding).sectionTitleMultipleSubtotalTitle.visibility = View.VISIBLE
                }
            }
            3 -> {
                // The nullable list cast lets a null value reach the handler unchanged.
                ExternalAccountDetailFragment.onHeaderContentChanged(root as ExternalAccountDetailFragment, data as List<Nothing>?)
            }
            4 -> {
                // The nullable cast lets a null value reach the handler unchanged.
                CardDetailFragment.setCardSwitchOption(root as CardDetailFragment, data as CardSwitchOptionViewData?)
            }
            5 -> {
                // CallStatus is cast as non-null, so a null status throws.
                CeilingCardOverviewFragment.updateLoadingState(root as CeilingCardOverviewFragment, data as CallStatus)
            }
            6 -> {
                DematerializationActivationFragment.onStatusChanged(root as DematerializationActivationFragment, data as CallStatus)
            }
            7 -> {
                // The cast unboxes to Int, so a null value throws.
                TransferCeilingUpdateStepInputFragment.onPagerPageChanged(root as TransferCeilingUpdateStepInputFragment, data as Int)
            }
            8 -> {
                // Unlike type 3, this list is cast as non-null, so a null value throws.
                SelectDebitAccountFragment.updateAccountList(root as SelectDebitAccountFragment, data as List<Nothing>)
            }
            9 -> {
                CalendarView.handleVisibilityChanged(root as CalendarView, data as Boolean)
            }
            10 -> {
                val activity = root as ThrowableActivity
                val throwable = data as com.chuckerteam.chucker.internal.data.entity.c
                val binding = activity.errorBinding
                // A new formatter is built on every change, using short date and medium time
                // styles in the default locale.
                binding.c.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(throwable.c)
                binding.a.e.text = throwable.b
                binding.a.b.text = throwable.d
                binding.a.d.text = throwable.e
                binding.b.text = throwable.f
            }
            11 -> {
                // Types 11 and else cast data to the same type but expect different root types.
                b6.e(root as b6, data as DidomiToggle.b)
            }
            else -> {
                f5.h(root as f5, data as DidomiToggle.b)
            }
        }
    }
}
