/*
 * Holds a card preview row and overrides both spacing hooks that the base holder reads on first
 * attach. The top margin comes from uiDimenEmpty and the bottom margin from uiDimen02x, with
 * fallbacks when the theme lacks them.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.holders

import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.HomepageItem
import com.evvetia.phenix.core.designsystem.databinding.DsCardPreviewBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.axabanque.fr.R

class CardPreviewViewHolder(val binding: DsCardPreviewBinding) :
    BaseItemViewHolder<HomepageItem.CardPreviewItem>(binding.root) {

    /**
     * The base class reads these fields only after attach, by which time this subclass has
     * initialized them.
     */
    private val bottomSpacing =
        ThemeAttributeResolver.getAttributeValue(binding.root.context, R.attr.uiDimen02x)
            ?: DEFAULT_SPACING

    private val topSpacing =
        ThemeAttributeResolver.getAttributeValue(binding.root.context, R.attr.uiDimenEmpty)
            ?: DEFAULT_EMPTY_SPACING

    override fun getBottomSpacing(): Int {
        return bottomSpacing
    }

    override fun getTopSpacing(): Int {
        return topSpacing
    }

    private companion object {
        private const val DEFAULT_SPACING = 10
        private const val DEFAULT_EMPTY_SPACING = 0
    }
}
