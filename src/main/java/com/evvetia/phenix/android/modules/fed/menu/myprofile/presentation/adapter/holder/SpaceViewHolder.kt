/*
 * Wraps a plain Space view as a fixed-size gap row, overriding its height and both vertical
 * margins with theme dimensions.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.holder

import android.widget.Space
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.axabanque.fr.R

/**
 * Space view holder with fix size.
 */
class SpaceViewHolder(space: Space) :
    MarginViewHolder<ProfileItem.SpacerItem>(space) {
    /**
     * These are getters without backing fields, so they read itemView.context whenever the
     * MarginViewHolder init block asks for them. Both margins use uiDimen01x, and the height uses
     * uiDimen04x.
     */
    override val topMargin: Int
        get() = itemView.context.getDimensionFromAttr(R.attr.uiDimen01x).toInt()
    override val bottomMargin: Int
        get() = itemView.context.getDimensionFromAttr(R.attr.uiDimen01x).toInt()

    override val height: Int
        get() = itemView.context.getDimensionFromAttr(R.attr.uiDimen04x).toInt()

    companion object
}
