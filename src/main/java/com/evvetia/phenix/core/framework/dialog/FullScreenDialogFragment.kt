/*
 * Serves as the base for full-screen dialogs that take their theme from an attribute, inflate a
 * fixed layout and let subclasses fill the body. It finds a shared model in a Koin scope named by
 * its arguments, so creators must pass arguments built by newArguments. Between onStart and onStop
 * it puts cancel and dismiss callbacks into that model, which lets observers close the dialog. It
 * also forwards cancel and dismiss events to the model's listeners.
 */
package com.evvetia.phenix.core.framework.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsFragmentFullscreenDialogBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named

abstract class FullScreenDialogFragment : BindingDialog<ViewDataBinding>() {

    object FullScreenDialogArguments {
        /**
         * These keys must match the ones read by scopeId and sharedModel. The qualifier is stored
         * as its string value and rebuilt later with named().
         */
        fun newArguments(scopeId: String, qualifier: TypeQualifier): Bundle {
            return bundleOf(
                "DsFullScreenDialog.ScopeId" to scopeId,
                "DsFullScreenDialog.Qualifier" to qualifier.value
            )
        }
    }

    /**
     * Resolve theme attribute.
     */
    private val themeResolver: ResourceProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved from this fragment's Koin scope on first use, which is the first call to
        // getTheme.
        getKoinScope().get()
    }

    /**
     * Scope Id that belongs to this Fragment instance
     */
    val scopeId: String
        get() = arguments?.getString("DsFullScreenDialog.ScopeId")
            ?: throw IllegalArgumentException("Fragment's argument \"DsFullScreenDialog.ScopeId\" not set.")

    /**
     * Each read looks up or creates the Koin scope for scopeId, so fragments given the same id and
     * qualifier share one scope. A missing argument throws.
     */
    val sharedModel: DsFullScreenDialogSharedModel
        get() = getKoin()
            .getOrCreateScope(
                scopeId,
                named(
                    arguments?.getString("DsFullScreenDialog.Qualifier")
                        ?: throw IllegalArgumentException("Fragment's argument \"DsFullScreenDialog.Qualifier\" not set.")
                )
            )
            .get()

    /**
     * Layout of the FullScreenDailog.
     */
    override val layoutId = R.layout.ds_fragment_fullscreen_dialog

    /**
     * Override the theme to use in the fullscreen dialog.
     */
    override fun getTheme(): Int {
        val typedValue = TypedValue()
        themeResolver.resolveThemeAttribute(
            R.attr.uiFragmentFullScreenDialog_theme,
            typedValue, true
        )
        // Only a reference to a style is accepted. Resolving with true follows attribute chains to
        // their final value.
        if (typedValue.type == TypedValue.TYPE_REFERENCE) {
            return typedValue.data
        } else {
            error("attribute uiFragmentFullScreenDialog_theme not found")
        }
    }

    /**
     * Binds the shared model and the body of the fullscreen dialog.
     */
    override fun bindViewModels(binding: ViewDataBinding) {
        // The cast holds because layoutId points to this binding's layout.
        binding as DsFragmentFullscreenDialogBinding
        binding.sharedModel = sharedModel
        bindBody(binding.fullscreenDialogBody)
    }

    /**
     * Bind the view of the fullscreen dialog.
     * @param parentView from the binding.
     * @see View
     */
    abstract fun bindBody(parentView: FrameLayout)

    override fun onStart() {
        super.onStart()
        // Intercept the cancel dialog action
        dialog?.setOnCancelListener(DialogCancelListener(this))
        // Sizing the window in onStart, once the dialog exists, stretches it to the full screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        sharedModel.apply {
            // Cancel goes through dialog.cancel so that DialogCancelListener runs. Dismiss goes
            // through the overridden dismiss so that onDismissListener is notified.
            internalCancel = { dialog?.cancel() }
            internalDismiss = { dismiss() }
        }
    }

    override fun onStop() {
        sharedModel.apply {
            // Once these are cleared, performCancel and performDismiss do nothing and return null
            // while the fragment is stopped.
            internalCancel = null
            internalDismiss = null
        }
        super.onStop()
    }

    override fun dismiss() {
        // The listener is notified before the fragment is dismissed.
        sharedModel.onDismissListener?.invoke()
        super.dismiss()
    }
}
