/*
 * A dialog the user cannot cancel shows a virtual card number taken from its arguments and copies
 * that number, without whitespace, to the system clipboard as soon as its view is created. The
 * bindViewModels method takes a shared model from a Koin scope, writes the number into its view
 * data and binds that data to the layout. The onViewCreated method then wires the close button and
 * does the copy, so it needs the lateinit sharedModel to be set by then. Closing runs
 * onCloseCallback before the dialog is dismissed.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogcopy

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCopyVirtualCardBinding
import com.axabanque.fr.R
import java.security.InvalidParameterException
import org.koin.android.ext.android.getKoin

internal class AlertDialogCopyVirtualCardFragment : BindingDialog<ViewDataBinding>() {
    /**
     * Read lazily on first access; a missing argument throws InvalidParameterException instead of
     * showing an empty number.
     */
    private val cardNumber by lazy {
        arguments?.getString(STRING_ARG_CARD_NUMBER_KEY) ?: throw InvalidParameterException(
            "Fragment should have $STRING_ARG_CARD_NUMBER_KEY"
        )
    }
    private lateinit var sharedModel: AlertDialogCopyVirtualCardModel

    /**
     * The close button calls this just before dismiss, and by default it does nothing.
     */
    var onCloseCallback: (() -> Unit) = { }

    override val layoutId: Int get() = R.layout.ds_alert_dialog_copy_virtual_card

    override fun bindViewModels(binding: ViewDataBinding) {
        val dataBinding = binding as DsAlertDialogCopyVirtualCardBinding

        // The scope with this id is reused if it already exists, so the model and its view data
        // can outlive a single dialog instance.
        sharedModel = getKoin().getOrCreateScope<AlertDialogCopyVirtualCardModel>(
            SCOPED_FRAGMENT_ID
        ).get()
        sharedModel.viewData.cardNumber.text.setValue(cardNumber)
        dataBinding.viewData = sharedModel.viewData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, which leaves the close
        // button as the user's way out.
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedModel.viewData.buttonClose.onClick = {
            onCloseCallback()
            dismiss()
        }
        val context = context
        if (context != null) {
            val label = context.getString(R.string.virtualis_virtual_card_clipdata_copy_description)
            // Whitespace is removed so the clipboard gets the number without its grouping spaces.
            val text = sharedModel.viewData.cardNumber.text.getValue()?.filterNot { it.isWhitespace() }.toString()
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(ClipData.newPlainText(label, text))
        }
    }

    override fun onDestroyView() {
        // Clearing the handler stops the scoped view data, which may live longer than this
        // fragment, from keeping a lambda that points back to it.
        sharedModel.viewData.buttonClose.onClick = { }
        super.onDestroyView()
    }

    companion object {
        const val STRING_ARG_CARD_NUMBER_KEY = "AlertDialogCopyVirtualCardFragment.CardNumber"
        const val DEFAULT_VALUE = 0
        private const val SCOPED_FRAGMENT_ID = "ALERT_DIALOG_COPY_VIRTUAL_CARD_FRAGMENT_SCOPE"
    }
}
