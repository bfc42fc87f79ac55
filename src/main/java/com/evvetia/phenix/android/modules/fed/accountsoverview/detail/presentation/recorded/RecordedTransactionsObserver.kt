/*
 * Routes each LiveData emission to one of twelve receivers, chosen by the integer kind given at
 * construction. onChanged casts target and data to the types paired with that kind. It then calls
 * a private extension, and most extensions hand the value to a static handler on the receiver's
 * type. For kind 2 the target is invoked directly as a function, and kind 10 fills the
 * overviewBinding views itself. The caller must pair kind and target correctly, because a mismatch
 * only appears as a ClassCastException at the first emission.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded

import android.view.View

import androidx.lifecycle.Observer

import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.LoadState
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragment
import com.evvetia.phenix.android.modules.fed.parameters.presentation.ParametersFragment
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views.OperationsFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputDestinationFragment
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionView
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData
import com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarView
import com.evvetia.phenix.core.designsystem.subcard.simple.SimpleGroupCardView
import com.axabanque.fr.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.k

import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.x9

/**
 * target is held as Any so one class can serve every receiver type; kind is not checked, so values
 * outside 0 to 10 fall to the last branch.
 */
class RecordedTransactionsObserver(
  @JvmField val target: Any,
  @JvmField val kind: kotlin.Int,
) : Observer<Any?> {

  private fun RecordedTransactionsFragment.onEmptyState(data: Boolean?) {
    RecordedTransactionsFragment.onEmptyStateChanged(this, data)
  }

  private fun CardDetailFragment.onSubCards(data: CardSwitchOptionViewData?) {
    CardDetailFragment.onSwitchOptionChanged(this, data)
  }

  /**
   * Kind 2 accepts any lambda taking a LoadState? and simply invokes it with the emitted value.
   */
  private fun ((LoadState?) -> Unit).onLoad(state: LoadState?) {
    invoke(state)
  }

  private fun DematerializationDigiposteDeactivationFragment.onLoading(state: CallStatus?) {
    DematerializationDigiposteDeactivationFragment.updateDeactivationLoading(this, state)
  }

  private fun ParametersFragment.onParameters(state: List<*>?) {
    ParametersFragment.updateParameters(this, state)
  }

  private fun OperationsFragment.onUpcoming(total: String?) {
    OperationsFragment.forwardUpComingTotal(this, total)
  }

  private fun TransferCeilingUpdateStepInputDestinationFragment.onDestinationChanged(model: CeilingUpdateModel?) {
    TransferCeilingUpdateStepInputDestinationFragment.onDestinationChanged(this, model)
  }

  private fun CardSwitchOptionView.onState(state: Boolean?) {
    CardSwitchOptionView.onStateChanged(this, state)
  }

  private fun TabbarView.onItems(items: List<*>?) {
    TabbarView.onItemsChanged(this, items)
  }

  private fun SimpleGroupCardView.onSubCards(subCards: List<*>?) {
    SimpleGroupCardView.updateSubCards(this, subCards)
  }

  /**
   * Writes the transaction's fields into the overviewBinding text views; a null transaction leaves
   * most texts null, but the status line shows the text null because toString is applied to the
   * nullable status.
   */
  private fun k.onData(data: Pair<HttpTransaction?, Boolean>) {
    val overviewBinding = this.p

    // The Boolean in the pair is passed to getFormattedUrl to choose which form of the URL is
    // shown.
    val (transaction, isFormattedUrlRequested) = data
    overviewBinding.q.text = transaction?.getFormattedUrl(isFormattedUrlRequested)
    overviewBinding.d.text = transaction?.method
    overviewBinding.e.text = transaction?.protocol
    overviewBinding.m.text = transaction?.status.toString()

    overviewBinding.h.text = transaction?.responseSummaryText

    // isSsl has three states: null hides row k, true shows it with the yes string in l, and false
    // shows it with the no string.
    if (transaction?.isSsl != null) {
      if (transaction.isSsl!!) {
        overviewBinding.k.visibility = View.VISIBLE
        overviewBinding.l.setText(R.string.chucker_yes)
      } else {
        overviewBinding.k.visibility = View.VISIBLE
        overviewBinding.l.setText(R.string.chucker_no)
      }
    } else {
      overviewBinding.k.visibility = View.GONE
    }

    // The TLS version and cipher rows are only made visible when a value is present; this method
    // never sets them back to GONE.
    if (transaction?.responseTlsVersion != null) {
      overviewBinding.o.text = transaction.responseTlsVersion
      overviewBinding.n.visibility = View.VISIBLE
    }

    if (transaction?.responseCipherSuite != null) {
      overviewBinding.b.text = transaction.responseCipherSuite
      overviewBinding.a.visibility = View.VISIBLE
    }

    overviewBinding.g.text = transaction?.requestDateString
    overviewBinding.j.text = transaction?.responseDateString
    overviewBinding.c.text = transaction?.durationString
    overviewBinding.f.text = transaction?.requestSizeString
    overviewBinding.i.text = transaction?.responseSizeString
    overviewBinding.p.text = transaction?.totalSizeString
  }

  private fun x9.onToggle(state: DidomiToggle.b?) {
    x9.e(this, state)
  }


  /**
   * The suppression covers the generic casts in the branches below, whose type arguments cannot be
   * checked at runtime.
   */
  @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
  override fun onChanged(data: Any?) {
    // Forwards the observed value to the target matching this observer's kind
    when (kind) {
      0 -> (target as RecordedTransactionsFragment).onEmptyState(data as Boolean?)
      1 -> (target as CardDetailFragment).onSubCards(data as CardSwitchOptionViewData?)
      2 -> (target as ((LoadState?) -> Unit)).onLoad(data as LoadState?)
      3 -> (target as DematerializationDigiposteDeactivationFragment).onLoading(data as CallStatus?)
      4 -> (target as ParametersFragment).onParameters(data as List<*>?)
      5 -> (target as OperationsFragment).onUpcoming(data as String?)
      6 -> (target as TransferCeilingUpdateStepInputDestinationFragment).onDestinationChanged(data as CeilingUpdateModel?)
      7 -> (target as CardSwitchOptionView).onState(data as Boolean?)
      8 -> (target as TabbarView).onItems(data as List<*>?)
      9 -> (target as SimpleGroupCardView).onSubCards(data as List<*>?)
      // Only the Pair itself is checked by this cast, so a wrong element type fails later, when
      // onData destructures it and reads HttpTransaction properties.
      10 -> (target as k).onData(data as Pair<HttpTransaction?, Boolean>)
      else -> (target as x9).onToggle(data as DidomiToggle.b?)
    }
  }
}
