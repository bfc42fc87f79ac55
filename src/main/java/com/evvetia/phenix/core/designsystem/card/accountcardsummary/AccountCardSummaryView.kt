/*
 * Custom card view that binds AccountCardSummaryViewData into its layout and, once both a
 * lifecycle owner and view data are present, observes two of its LiveData fields. Arrow visibility
 * switches the card background between clickable and non-clickable theme drawables. Progress feeds
 * the embedded progress bar and its visibility flag. Setting new view data, or a new lifecycle
 * owner, first removes the observers registered for the previous data, so only one set stays
 * attached.
 */
package com.evvetia.phenix.core.designsystem.card.accountcardsummary

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsAccountCardSummaryViewBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

class AccountCardSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsAccountCardSummaryViewBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int = R.layout.ds_account_card_summary_view

    override fun onLifeCycleOwnerSet(lifecycleOwner: LifecycleOwner) {
        viewData?.let {
            onLifecycleViewDataSet(
                lifecycleOwner = lifecycleOwner,
                viewData = it
            )
        }
    }

    /** Removes the observers of the view data observed last. */
    private var removeObservers: () -> Unit = {}

    fun onLifecycleViewDataSet(
        lifecycleOwner: LifecycleOwner,
        viewData: AccountCardSummaryViewData
    ) {
        // Without this, rebinding would leave the previous data's observers still writing to this
        // view.
        removeObservers()
        val arrowObserver = Observer<Boolean?> {
            val backgroundResId =
                if (it == true) CLICKABLE_BACKGROUND else NOT_CLICKABLE_BACKGROUND
            binding.accountCardSummary.background =
                ThemeAttributeResolver.resolveDrawable(context, backgroundResId)
        }

        val progressObserver = Observer<Float?> {
            // A null progress hides the bar, and any number, zero included, shows it.
            viewData.isProgressBarVisible.postValue(it != null)
            viewData.progressBar.progress.value = it
        }
        viewData.isArrowVisible.observe(lifecycleOwner, arrowObserver)
        viewData.progress.observe(lifecycleOwner, progressObserver)
        removeObservers = {
            viewData.isArrowVisible.removeObserver(arrowObserver)
            viewData.progress.removeObserver(progressObserver)
        }
    }

    companion object {
        /**
         * These are theme attribute ids, not drawables; the arrow observer resolves them against
         * this view's context.
         */
        val CLICKABLE_BACKGROUND = R.attr.uiAccountCardSummaryView_background_clickable
        val NOT_CLICKABLE_BACKGROUND = R.attr.uiAccountCardSummaryView_background_not_clickable
    }

    var viewData: AccountCardSummaryViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
            // Observers are attached here only when a lifecycle is already available; otherwise
            // onLifeCycleOwnerSet attaches them later.
            lifecycle?.let { lifecycleOwner ->
                viewData?.let {
                    onLifecycleViewDataSet(
                        lifecycleOwner = lifecycleOwner,
                        viewData = it
                    )
                }
            }
        }
}
