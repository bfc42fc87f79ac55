/*
 * Holds a section title row. It keeps the base top spacing and supplies a bottom margin from
 * uiDimen04x, or 20 when the theme lacks it, which the base holder applies on first attach.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.holders

import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.adapters.HomepageItem
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import com.axabanque.fr.R

class SectionTitleViewHolder(val binding: DsSectionTitleBinding) :
    BaseItemViewHolder<HomepageItem.SectionTitleItem>(binding.root) {

    private val bottomSpacing =
        ThemeAttributeResolver.getAttributeValue(binding.root.context, R.attr.uiDimen04x)
            ?: DEFAULT_SPACING

    override fun getBottomSpacing(): Int {
        return bottomSpacing
    }

    private companion object {
        private const val DEFAULT_SPACING = 20
    }
}
