/*
 * Holds the state a card dialog binds to: a title, an icon, up to three option rows as LiveData,
 * an action button set up per use and a dismiss button. Both buttons end by calling
 * dismissDialogFragment, so the dialog must assign it before any click.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums.CardBlockingOption

class CardDialogButtons(val resourcesRepository: ResourceProvider) {
    val actionButton = ButtonViewData.Basic()
    val dismissButton = ButtonViewData.Basic().apply {
        onClick = {
            this@CardDialogButtons.dismissDialogFragment.invoke()
        }
    }
    /**
     * Nullable and never set in this class, so it stays null until a caller assigns it.
     */
    var cardOption: CardOptionData? = null
    /**
     * Read only when a button is clicked; a click before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dismissDialogFragment: () -> Unit
    val title = MutableLiveData<String>()
    val icon = MutableLiveData<Drawable>()
    class CardOptionItem(
        val textResId: Int,
        val iconResId: Int? = null,
        val text: String? = null
    )

    class CardOptionData(
        val cardOptionTypeEnum: CardBlockingOption,
        val isActive: Boolean,
        val isChecked: Boolean?,
        val onClick: (() -> Unit)?,
        val label: String?
    )
    val firstOption = MutableLiveData<CardOptionItem>()
    val secondOption = MutableLiveData<CardOptionItem>()
    val thirdOption = MutableLiveData<CardOptionItem>()

    fun configureButton(
        textResId: Int,
        onClick: (() -> Unit)? = null,
        isVisible: Boolean = true
    ) {
        actionButton.apply {
            this.isVisible.setValue(isVisible)
            this.text.setValue(resourcesRepository.fetchString(textResId))
            // Runs the caller's action first, then closes the dialog; with a null onClick the
            // button only closes it.
            this.onClick = {
                onClick?.invoke()
                dismissDialogFragment.invoke()
            }
        }
        }
}
