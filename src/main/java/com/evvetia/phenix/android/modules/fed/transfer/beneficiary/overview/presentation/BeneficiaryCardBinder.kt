/*
 * Turns beneficiary models into the rows of the beneficiary overview list. toBeneficiaryItems
 * walks the list once: it inserts an alphabetical Separator whenever upperCaseName() changes from
 * the previous beneficiary, then adds a Beneficiary card built from a ClickableCardViewData.Arrow.
 * Each card's message describes the account by bank country and either the IBAN grouped in fours
 * or, when the IBAN is null or empty, the BBAN. With withBic the BIC is added inline; otherwise
 * bindArrowDescription fills the message. Strings come from the ResourceProvider, and the theme
 * must resolve TransferBeneficiaryNameStyle to a style reference or building fails.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation

import android.util.TypedValue
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.formatInGroupsOfFour
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.TransferBeneficiaryOverviewAdapter.BeneficiariesAdapterItem
import com.evvetia.phenix.core.designsystem.alphabeticalseparator.AlphabeticalSeparatorViewData
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.axabanque.fr.R

/**
 * Fills the card message with a visible text and a separate accessibility text, both formatted
 * with the bank country and the account number; a null bank country becomes an empty string.
 */
@Suppress("LongParameterList")
internal fun bindArrowDescription(
    bankCountry: String?,
    rawIban: String?,
    rawBban: String?,
    arrow: ClickableCardViewData.Arrow,
    resourceRepository: ResourceProvider
) {
    // The IBAN takes precedence: the BBAN branch runs only when the IBAN is null or empty, and a
    // null BBAN is formatted as an empty string.
    if (!rawIban.isNullOrEmpty()) {
        val iban = rawIban.formatInGroupsOfFour()
        arrow.message.text.value = resourceRepository.fetchString(
            R.string.transfer_beneficiary_beneficiary_description_format_iban,
            bankCountry.orEmpty(),
            iban
        )
        arrow.message.textAccessibility.value = resourceRepository.fetchString(
            R.string.transfer_beneficiary_accessibility_beneficiary_description_iban,
            bankCountry.orEmpty(),
            iban
        )
    } else {
        arrow.message.text.value = resourceRepository.fetchString(
            R.string.transfer_beneficiary_beneficiary_description_format_iban,
            bankCountry.orEmpty(),
            rawBban.orEmpty()
        )
        arrow.message.textAccessibility.value = resourceRepository.fetchString(
            R.string.transfer_beneficiary_accessibility_beneficiary_description_bban,
            bankCountry.orEmpty(),
            rawBban ?: ""
        )
    }
}

/**
 * Bind beneficiary to data.
 */
fun List<BeneficiaryOverviewModel>.toBeneficiaryItems(
    resourceRepository: ResourceProvider,
    withBic: Boolean,
    onClick: (BeneficiaryOverviewModel) -> Unit
): ArrayList<BeneficiariesAdapterItem> = ArrayList<BeneficiariesAdapterItem>().apply {
    // previousBeneficiary is null only for the first element, which forces a leading separator.
    // For example, upperCaseName values A, A, B yield Separator A, card, card, Separator B, card.
    // An empty list yields an empty ArrayList.
    var previousBeneficiary: BeneficiaryOverviewModel? = null
    for (beneficiary: BeneficiaryOverviewModel in this@toBeneficiaryItems) {
        if (previousBeneficiary != null) {
            if (beneficiary.upperCaseName() != previousBeneficiary.upperCaseName()) {
                add(
                    BeneficiariesAdapterItem.Separator(
                        AlphabeticalSeparatorViewData().apply {
                            text.value = beneficiary.upperCaseName()
                        }
                    )
                )
            }
        } else {
            add(
                BeneficiariesAdapterItem.Separator(
                    AlphabeticalSeparatorViewData().apply {
                        text.value = beneficiary.upperCaseName()
                    }
                )
            )
        }
        val arrow = ClickableCardViewData.Arrow().apply {
            primaryLabel.text.value = beneficiary.name
            // Beneficiary name style must be a style reference in the theme
            val typedValue = TypedValue()
            // The name style is resolved for each card from the current theme. A resolved value
            // whose type is not a reference throws IllegalStateException, so a missing or
            // non-reference attribute stops the whole list from being built.
            resourceRepository.resolveThemeAttribute(R.attr.TransferBeneficiaryNameStyle, typedValue, true)
            if (typedValue.type != TypedValue.TYPE_REFERENCE) {
                throw IllegalStateException("attribute AuthenticationEnrolledUserMenuLabel not found")
            }
            // For a reference, data holds the style resource id, which becomes the label's text
            // appearance.
            primaryLabel.textAppearance.value = typedValue.data
            if (withBic) {
                val bankCountry = beneficiary.bankCountry
                // The IBAN and the BIC fall back to empty strings, so a missing BIC is still
                // formatted, as an empty string.
                val iban = beneficiary.iban.value.orEmpty()
                val bic = beneficiary.bic.orEmpty()
                val bban = beneficiary.bban.value
                if (iban.isNotEmpty()) {
                    val groupedIban = iban.formatInGroupsOfFour()
                    message.text.value =
                        resourceRepository.fetchString(
                            R.string.transfer_beneficiary_beneficiary_description_format_iban_bic,
                            bankCountry,
                            groupedIban,
                            bic
                        )
                    message.textAccessibility.value =
                        resourceRepository.fetchString(
                            R.string.transfer_beneficiary_accessibility_beneficiary_description_iban_bic,
                            bankCountry,
                            groupedIban,
                            bic
                        )
                } else {
                    message.text.value =
                        resourceRepository.fetchString(
                            R.string.transfer_beneficiary_beneficiary_description_format_iban_bic,
                            bankCountry,
                            bban.orEmpty(),
                            bic
                        )
                    message.textAccessibility.value =
                        resourceRepository.fetchString(
                            R.string.transfer_beneficiary_accessibility_beneficiary_description_bban_bic,
                            bankCountry,
                            bban ?: "",
                            bic
                        )
                }
            } else {
                bindArrowDescription(
                    beneficiary.bankCountry,
                    beneficiary.iban.value,
                    beneficiary.bban.value,
                    this,
                    resourceRepository
                )
            }
            // ArrowViewHolder.bind in the adapter replaces this margin with uiDimenUnit when the
            // card is shown.
            messageMarginTop.value = R.attr.uiDimen01x
            clickable.value = true
            // Each card's lambda captures its own beneficiary, so a click reports the model the
            // card was built from.
            this.onClick = {
                onClick.invoke(beneficiary)
            }
            // The waiting icon marks beneficiaries whose active flag is false or null, and only in
            // the list built without BIC.
            if (beneficiary.active != true && !withBic) {
                drawableResId.value = R.attr.uiIconWaiting
            }
        }
        add(BeneficiariesAdapterItem.Beneficiary(arrow))
        previousBeneficiary = beneficiary
    }
}
