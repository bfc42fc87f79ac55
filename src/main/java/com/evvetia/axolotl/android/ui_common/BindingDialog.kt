/*
 * Base dialog fragment that inflates a data-binding layout, gives it the view lifecycle owner and
 * passes the binding to subclasses through bindViewModels. A dismiss requested after state is
 * saved is recorded and replayed in onResume. onStart stretches the window to full width.
 */
package com.evvetia.axolotl.android.ui_common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.implementations.BaseDialog
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.koin.android.ext.android.getKoinScope

abstract class BindingDialog<VB : ViewDataBinding> : BaseDialog() {

    /**
     * Set when dismiss arrives after state is saved; onResume reads it and clears it.
     */
    private var needToBeDismissed = false

    private val monitor: TechnicalLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TechnicalLogger>()
    }

    lateinit var binding: VB

    abstract val layoutId: Int

    abstract fun bindViewModels(binding: VB)

    open val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override fun dismiss() {
        monitor.logD("dismiss")
        // Dismissing once state is saved would commit a fragment transaction too late, so it waits
        // for the next onResume.
        if (isStateSaved) {
            monitor.logD("Can't dismiss now, so delay it on onResume")
            needToBeDismissed = true
        } else {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.apply {
            lifecycleOwner = this@BindingDialog.lifecycleOwner
            // Binding variable id of the lifecycle owner
            this.setVariable(7, this@BindingDialog.lifecycleOwner)

        }
        bindViewModels(binding)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (needToBeDismissed) {
            monitor.logD("onResume : launch previous dismiss")
            dismiss()
            needToBeDismissed = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Done here because the dialog window exists by onStart; width fills the screen, height
        // wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
