/*
 * Maps a section title rank to theme attributes and applies the resolved values to a view:
 * vertical padding, text size in pixels, and typeface. Each function can be called statically from
 * Java and treats a null rank as NONE. Each one picks a single attribute per rank through an
 * exhaustive when, so adding a Rank value needs a new branch in all three.
 */
package com.evvetia.phenix.core.designsystem.sectiontitle

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object SectionTitleBindingAdapter {

    @JvmStatic
    fun sectionTitlePadding(
        view: View,
        rank: SectionTitleViewData.Rank?
    ) {
        val sectionTitleViewDataRank = rank ?: SectionTitleViewData.Rank.NONE
        // Destructures the chosen Pair into top and bottom attribute ids; for example, ONE yields
        // the two rank_one attributes.
        val (paddingTopId, paddingBottomId) = when (sectionTitleViewDataRank) {
            SectionTitleViewData.Rank.NONE -> (
                R.attr.uiSectionTitle_paddingTop_rank_none to
                    R.attr.uiSectionTitle_paddingBottom_rank_none
                )
            SectionTitleViewData.Rank.ONE -> (
                R.attr.uiSectionTitle_paddingTop_rank_one to
                    R.attr.uiSectionTitle_paddingBottom_rank_one
                )
            SectionTitleViewData.Rank.TWO -> (
                R.attr.uiSectionTitle_paddingTop_rank_two to
                    R.attr.uiSectionTitle_paddingBottom_rank_two
                )
            SectionTitleViewData.Rank.THREE -> (
                R.attr.uiSectionTitle_paddingTop_rank_three to
                    R.attr.uiSectionTitle_paddingBottom_rank_three
                )
            SectionTitleViewData.Rank.FOUR -> (
                R.attr.uiSectionTitle_paddingTop_rank_four to
                    R.attr.uiSectionTitle_paddingBottom_rank_four
                )
        }

        val paddingTop = ThemeAttributeResolver.resolve(view.context, paddingTopId)
        val paddingBottom = ThemeAttributeResolver.resolve(view.context, paddingBottomId)

        // Padding changes only when both values resolve, so if either is missing the view keeps
        // its current padding. Left and right padding are always carried over unchanged.
        if (paddingTop != null && paddingBottom != null) {
            view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, paddingBottom)
        }
    }

    @JvmStatic
    fun sectionTitleTextSize(
        view: TextView,
        rank: SectionTitleViewData.Rank?
    ) {
        val sectionTitleViewDataRank = rank ?: SectionTitleViewData.Rank.NONE
        val textSizeId = when (sectionTitleViewDataRank) {
            SectionTitleViewData.Rank.NONE -> R.attr.uiSectionTitle_textSize_rank_none
            SectionTitleViewData.Rank.ONE -> R.attr.uiSectionTitle_textSize_rank_one
            SectionTitleViewData.Rank.TWO -> R.attr.uiSectionTitle_textSize_rank_two
            SectionTitleViewData.Rank.THREE -> R.attr.uiSectionTitle_textSize_rank_three
            SectionTitleViewData.Rank.FOUR -> R.attr.uiSectionTitle_textSize_rank_four
        }
        val textSize = ThemeAttributeResolver.resolve(view.context, textSizeId)

        // When the attribute does not resolve, the text size is left as it was; otherwise the
        // value is applied as raw pixels with no further dip or sp conversion.
        if (textSize != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
    }

    @JvmStatic
    fun setFont(
        view: TextView,
        rank: SectionTitleViewData.Rank?
    ) {
        val typedValue = TypedValue()
        val appTheme = view.context.theme
        val sectionTitleViewDataRank = rank ?: SectionTitleViewData.Rank.NONE
        val textFontId = when (sectionTitleViewDataRank) {
            SectionTitleViewData.Rank.NONE -> R.attr.uiSectionTitle_textFont_rank_none
            SectionTitleViewData.Rank.ONE -> R.attr.uiSectionTitle_textFont_rank_one
            SectionTitleViewData.Rank.TWO -> R.attr.uiSectionTitle_textFont_rank_two
            SectionTitleViewData.Rank.THREE -> R.attr.uiSectionTitle_textFont_rank_three
            SectionTitleViewData.Rank.FOUR -> R.attr.uiSectionTitle_textFont_rank_four
        }
        // Resolves through the context theme with references followed, so resourceId holds the
        // final font resource rather than an intermediate reference.
        appTheme.resolveAttribute(textFontId, typedValue, true)

        val textFont = typedValue.resourceId

        view.typeface = ResourcesCompat.getFont(view.context, textFont)
    }
}
