/*
 * Holds the state for the operation-summary dialog, where the user authorizes or refuses a pending
 * operation. Construction sets the title, close icon, buttons and a fraud information card from
 * fixed resources. initPopIn fills the description from the resolved operation message. It fills
 * the amount and details summary blocks only for a 3DS payment that has a summary model. Refuse,
 * close and authorize each dismiss first and then run onCancelCallback or onConfirmCallback. The
 * system cancel listener runs onCancelCallback alone.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.OperationTextResolver
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.SummaryDomainModel
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R

class OperationSummaryDialogSharedModel(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationFlowCoordinator
) :
    DsFullScreenDialogSharedModel() {

    var onConfirmCallback: () -> Unit = {}
    var onCancelCallback: () -> Unit = { coordinator.resolveAuthenticationScreen() }
    /**
     * This flag is overwritten on every initPopIn call from isPayment3ds, which defaults to false.
     */
    var is3DS: Boolean = false

    val description = TextViewData.Implementation()
    /**
     * These two summary blocks get content only from the 3DS branch of initPopIn.
     */
    val summaryViewDataAmount = SummaryViewData()
    val summaryViewDataDescritpion = SummaryViewData()

    val confirmation = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(
            R.string.authentication_xcanal_dialog_description_confirmation_operation
        )
    }

    val refuseButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(
            R.string.authentication_xcanal_dialog_description_refuse
        )
        // Refuse dismisses and then runs the cancel callback directly, with no coordinator call in
        // between.
        onClick = { performDismiss(); onCancelCallback() }
    }

    val authorizeButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(
            R.string.authentication_xcanal_dialog_description_authorize
        )
        onClick = { performDismiss(); onConfirmCallback() }
    }

    val infoCardOperationFraud = InformationCardViewData.Basic().apply {
        text.value =
            resourcesRepository.fetchString(
                R.string.authentication_xcanal_dialog_information_fraud
            )
    }

    init {
        // A system cancel runs only the callback and does not call performDismiss here.
        onCancelListener = { onCancelCallback() }
        text.value = resourcesRepository.fetchString(R.string.authentication_xcanal_title)
        closeIcon.contentDescription.value = resourcesRepository.fetchString(R.string.authentication_accessibility_xcanal_close_button)
        // The close icon behaves exactly like the refuse button.
        closeIcon.onClick = { performDismiss(); onCancelCallback() }
    }

    fun initPopIn(operationLabel: String?, summaryDomainModel: SummaryDomainModel?, isPayment3ds: Boolean = false) {

        // The resolved message is compared below against the literal strings
        // "UNKNOWN_OPERATION_TYPE" and "PAYMENT_3DS" to pick the description.
        val operationMessage = OperationTextResolver.resolveOperationMessage(operationLabel, resourcesRepository)
        this.is3DS = isPayment3ds

        // This is the only branch. When is3DS is false or summaryDomainModel is null, nothing here
        // touches the summary blocks, so they keep what an earlier call set or stay empty.
        when {
            this.is3DS && summaryDomainModel != null -> {
                summaryViewDataAmount.icon.drawableResId.value = R.attr.uiIconTransferEuro
                summaryViewDataAmount.title.text.value = resourcesRepository.fetchString(R.string.authentication_xcanal_dialog_amount_title_operation_3ds)
                // The amount is shown as given, with no formatting, in the BIG subtitle style.
                summaryViewDataAmount.subtitle.text.value = summaryDomainModel.amount
                summaryViewDataAmount.subTitleStyle.value = SummaryViewData.SubTitleStyle.BIG
                summaryViewDataDescritpion.icon.drawableResId.value =
                    R.attr.authentication_xcanal_operation_details_icon
                summaryViewDataDescritpion.title.text.value =
                    resourcesRepository.fetchString(
                        R.string.authentication_xcanal_dialog_operation_details_title_operation_3ds
                    )
                // All six entries are built non-null, so listOfNotNull keeps all of them. They
                // form three label/value pairs for merchant, date and card, and only the value of
                // each pair has canCopy set.
                summaryViewDataDescritpion.description.value = listOfNotNull(
                    SummaryViewData.Description(
                        description = TextViewData.Implementation().apply {
                            text.value = resourcesRepository.fetchString(
                                R.string.authentication_xcanal_dialog_merchant_subtitle_operation_3ds
                            )
                        }
                    ),
                    SummaryViewData.Description(
                        description = TextViewData.Implementation().apply {
                            text.value = summaryDomainModel.merchant
                        },
                        canCopy = true
                    ),
                    SummaryViewData.Description(
                        description = TextViewData.Implementation().apply {
                            text.value =
                                resourcesRepository.fetchString(
                                    R.string.authentication_xcanal_dialog_date_subtitle_operation_3ds
                                )
                        }
                    ),
                    SummaryViewData.Description(
                        description = TextViewData.Implementation().apply {

                            // The date string is parsed once and then formatted in two
                            // DateFormatter styles. orEmpty turns a null result into an empty
                            // string, so the template still gets two arguments.
                            val date =
                                DateFormatter.parseDateByStyle(summaryDomainModel.date, 2)
                            val dateL = DateFormatter.formatDateByStyle(date, 7)
                            val dateS =
                                DateFormatter.formatDateByStyle(date, 12)

                            text.value = resourcesRepository.fetchString(
                                R.string.authentication_xcanal_dialog_date_value_operation_3ds,
                                dateL.orEmpty(),
                                dateS.orEmpty()
                            )
                        },
                        canCopy = true
                    ),
                    SummaryViewData.Description(
                        description = TextViewData.Implementation().apply {
                            text.value =
                                resourcesRepository.fetchString(
                                    R.string.authentication_xcanal_dialog_card_subtitle_operation_3ds
                                )
                        }
                    ),
                    SummaryViewData.Description(
                        description = TextViewData.Implementation().apply {
                            // The card value is passed as a template argument instead of being
                            // shown raw like the merchant.
                            text.value = resourcesRepository.fetchString(
                                R.string.authentication_xcanal_dialog_card_number_text_operation_3ds,
                                summaryDomainModel.card
                            )
                        },
                        canCopy = true
                    )
                )
                // The separator line is hidden only on the details block; the amount block keeps
                // its default.
                summaryViewDataDescritpion.showLine.value = false
            }
        }

        // Each call chooses the text from the resolved message alone, not from is3DS. For example,
        // a resolver result of "PAYMENT_3DS" gives the fixed 3DS text even when isPayment3ds is
        // false. Any other value, such as a resolved label, is passed into the generic operation
        // template.
        this.description.text.value = when (operationMessage) {
            "UNKNOWN_OPERATION_TYPE" -> resourcesRepository.fetchString(
                R.string.authentication_xcanal_dialog_description_operation_generic
            )
            "PAYMENT_3DS" -> resourcesRepository.fetchString(
                R.string.authentication_validation_xcanal_operation_3ds
            )
            else -> resourcesRepository.fetchString(
                R.string.authentication_xcanal_dialog_description_operation,
                operationMessage
            )
        }
    }
}
