/*
 * Configures an information card's clicks from its view data. Only Clickable data makes the root
 * clickable and focusable and installs a listener, and only Arrow data shows the end icon.
 */
package com.evvetia.phenix.core.designsystem.card.informationCard

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding

object InformationCardBindingAdapter {
    @JvmStatic
    fun setInformationCardClick(view: ConstraintLayout, data: InformationCardViewData?) {
        // Returns early, leaving the view unchanged, when no data binding is attached.
        val binding = DataBindingUtil.getBinding(view) as DsInformationCardViewBinding? ?: return

        val isClickable = data is InformationCardViewData.Clickable

        binding.root.isClickable = isClickable
        binding.root.isFocusable = isClickable
        // Link data is clickable yet hides the end icon. Null data leaves the card non-clickable
        // with the icon gone.
        binding.informationEndIcon.visibility =
            if (data is InformationCardViewData.Clickable.Arrow) View.VISIBLE else View.GONE

        if (isClickable) {
            // The cast in onCardClick holds because this listener is installed only for Clickable
            // data.
            view.setOnClickListener { clickedView: View ->
                onCardClick(data, clickedView)
            }
        }
    }

    /**
     *  Called when user clicked on a clickable Card.
     */
    private fun onCardClick(data: InformationCardViewData?, view: View) {
        (data as InformationCardViewData.Clickable).onClick?.invoke(view)
    }
}
