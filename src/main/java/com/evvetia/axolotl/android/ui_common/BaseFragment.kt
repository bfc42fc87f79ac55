/*
 * Base fragment that inflates its data-binding layout in onCreateView, binds it by default to the
 * view lifecycle owner, passes it to bindViewModels and returns its root; once the view exists, it
 * asks the activity to hide the keyboard.
 */
package com.evvetia.axolotl.android.ui_common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.implementations.AxolotlFragment

abstract class BaseFragment<VB : ViewDataBinding>: AxolotlFragment() {

    abstract fun bindViewModels(binding : VB)
    abstract fun getLayoutId() : Int

    open fun getLifecycleOwner() : LifecycleOwner {
        return viewLifecycleOwner
    }

    lateinit var  binding: VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )

        binding.lifecycleOwner = getLifecycleOwner()
        binding.setVariable(BR.lifecycleOwner, (getLifecycleOwner()))
        bindViewModels(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped when the fragment has no activity or no view.
        this.view?.let { activity?.hideKeyboard(it) }

    }
}
