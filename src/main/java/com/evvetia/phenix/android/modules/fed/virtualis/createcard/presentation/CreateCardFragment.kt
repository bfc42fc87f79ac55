/*
 * Screen that shows CreateCardViewModel through data binding. It registers a keyboard-visibility
 * callback when its view is created and removes it in onDestroy. It also re-lays out the root view
 * on resume and whenever the keyboard is hidden.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation

import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.axolotl.android.ui_common.component.keyboard.KeyboardVisibilityListeners
import com.evvetia.phenix.android.modules.fed.virtualis.databinding.CreateCardBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateCardFragment : BaseFragment<CreateCardBinding>() {

    /**
     * NONE skips locking, so this is only safe to read on the main thread.
     */
    private val viewModel: CreateCardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CreateCardViewModel>()
    }

    /**
     * Kept as a field because removal in onDestroy must pass the same lambda instance that was
     * added.
     */
    private val keyboardVisibilityCallback = { visible: Boolean ->
        if (visible.not()) {
            // Relaying out the root after the keyboard closes lets the layout take back the space
            // the keyboard used.
            binding.root.requestLayout()
        }
    }

    override fun onDestroy() {
        KeyboardVisibilityListeners.listeners.run {
            KeyboardVisibilityListeners.removeListener(keyboardVisibilityCallback)
        }
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Forces a fresh layout each time the screen comes back to the foreground.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardVisibilityListeners.listeners.run {
            KeyboardVisibilityListeners.addListener(keyboardVisibilityCallback)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.virtualis_fragment_create_card
    }

    override fun bindViewModels(binding: CreateCardBinding) {
        binding.setViewModel(viewModel)
    }
}
