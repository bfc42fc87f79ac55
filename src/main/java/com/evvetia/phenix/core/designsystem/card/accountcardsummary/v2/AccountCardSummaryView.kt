/*
 * Binds an AccountCardSummaryViewData to its layout and, once both a lifecycle owner and view data
 * are present, keeps the progress bar in step with the data's progress. Setting viewData and
 * receiving a lifecycle owner both lead to onLifecycleViewDataSet, whichever happens last. That
 * method first detaches the observer left by the previous call. Then it observes the new data's
 * progress.
 */
package com.evvetia.phenix.core.designsystem.card.accountcardsummary.v2

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsAccountCardSummaryViewV2Binding

class AccountCardSummaryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) :
  BaseBindingView<DsAccountCardSummaryViewV2Binding>(context, attrs, defStyleAttr, defStyleRes) {

  override fun getLayoutId(): Int =
    R.layout.ds_account_card_summary_view_v2

  /** Removes the progress observer of the view data observed last. */
  private var removeProgressObserver: () -> Unit = {}

  var viewData: AccountCardSummaryViewData?
    get() = binding.viewData
    set(value) {
      binding.viewData = value
      // The observer is attached here only if a lifecycle owner is already known; otherwise
      // onLifeCycleOwnerSet attaches it later. Setting null skips the call, so the previous
      // observer stays attached.
      lifecycle?.let { owner -> viewData?.let { onLifecycleViewDataSet(owner, it) } }
    }

  override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
    viewData?.let { onLifecycleViewDataSet(lifecycleOwner, it) }
  }

  fun onLifecycleViewDataSet(
    lifecycleOwner: LifecycleOwner,
    viewData: AccountCardSummaryViewData
  ) {
    // Without this, a second call would stack another observer, for example when the owner arrives
    // after viewData was set.
    removeProgressObserver()
    with(viewData) {
      // A non-null value such as 0.5f shows the bar and sets its progress to 0.5; null hides it.
      // Visibility is posted, while progress is set directly.
      val observer = Observer { progressioRelativePercent: Float? ->
        isProgressBarVisible.postValue(progressioRelativePercent is Float)
        progressBar.progress.value = progressioRelativePercent
      }
      progress.observe(lifecycleOwner, observer)
      removeProgressObserver = { progress.removeObserver(observer) }
    }
  }
}
