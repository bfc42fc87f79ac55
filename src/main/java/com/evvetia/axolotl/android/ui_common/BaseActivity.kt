/*
 * Base activity that, in onCreate, inflates the data-binding layout given by getLayoutId, ties it
 * to a lifecycle owner and hands it to bindViewModels. Subclasses must not read binding before
 * that, because the lateinit property is unset until then.
 */
package com.evvetia.axolotl.android.ui_common

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.common.implementations.AxolotlActivity
import com.axabanque.fr.R

abstract class BaseActivity<VB : ViewDataBinding> : AxolotlActivity() {

    abstract fun bindViewModels(binding: VB)
    abstract fun getLayoutId(): Int

    open fun getLifecycleOwner(): BaseActivity<VB> {
        return this@BaseActivity
    }

    lateinit var binding: VB

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is set before super.onCreate so the activity starts in it; the resource flag
        // chooses between the user's orientation and fixed portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.is_landscape_allowed)) {
            // USER follows the user's preferred orientation
            ActivityInfo.SCREEN_ORIENTATION_USER
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        val layoutId = getLayoutId()
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = getLifecycleOwner()
        // Also published as the layout variable lifecycleOwner; setVariable just returns false
        // when the layout declares no such variable.
        binding.setVariable(BR.lifecycleOwner, (getLifecycleOwner()))
        bindViewModels(binding)

        // When the resource flag is on, FLAG_SECURE blocks screenshots and hides the window
        // content in the recent-apps view.
        if(resources.getBoolean(R.bool.background_mask_activity_enable)) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
