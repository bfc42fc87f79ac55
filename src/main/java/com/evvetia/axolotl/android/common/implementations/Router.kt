package com.evvetia.axolotl.android.common.implementations

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging

/**
 * Shows the fragments of the running activity in its container. The activity hands over its
 * FragmentManager and container id through init before any other call.
 */
class Router : FragmentRouter {

    private var manager: FragmentManager? = null

    private var containerId: Int = 0

    override fun init(params: Map<String, *>) {
        manager = params["IRouter.FragmentManager"] as FragmentManager
        containerId = params["IRouter.ContainerID"] as Int
    }

    override fun getCurrentFragment(): Fragment? = manager?.findFragmentById(containerId)

    override fun getFragmentManager(): FragmentManager? = manager

    override fun <T : Fragment> show(clazz: Class<T>, params: Map<String, *>, isAddedToBackStack: Boolean) {
        show(clazz, bundleOf(*params.toList().toTypedArray()), isAddedToBackStack)
    }

    override fun <T : Fragment> show(clazz: Class<T>, args: Bundle?, isAddedToBackStack: Boolean) {
        val fragmentManager = manager ?: return
        QuickMonitorLogging.logD("Router : show ${clazz.simpleName}")
        val transaction = fragmentManager.beginTransaction()
        // A dialog opens over the shown screen, which it leaves in place; dismissing it pops its entry.
        if (DialogFragment::class.java.isAssignableFrom(clazz)) {
            val dialog = fragmentManager.fragmentFactory.instantiate(clazz.classLoader!!, clazz.name) as DialogFragment
            dialog.arguments = args
            if (isAddedToBackStack) {
                transaction.addToBackStack(clazz.name)
            }
            dialog.show(transaction, clazz.name)
            return
        }
        // A screen shown over others without its own entry takes the place of the current one: it is marked, and
        // leaves with the entry it stands on.
        val unstacked = !isAddedToBackStack && fragmentManager.backStackEntryCount > 0
        val shownArgs = if (unstacked) Bundle().apply { args?.let { putAll(it) }; putBoolean(UNSTACKED, true) } else args
        transaction.replace(containerId, clazz, shownArgs, clazz.name)
        if (isAddedToBackStack) {
            transaction.addToBackStack(clazz.name)
        }
        transaction.commit()
    }

    override fun <T : Fragment> show(clazz: Class<T>, args: Bundle?) {
        show(clazz, args, true)
    }

    override fun <T : Fragment> show(clazz: Class<T>, params: Map<String, *>) {
        show(clazz, params, true)
    }

    override fun <T : DialogFragment> showOverlay(clazz: Class<T>, args: Bundle?, parent: Fragment?, theme: Int): Boolean {
        val fragmentManager = parent?.childFragmentManager ?: manager ?: return false
        if (fragmentManager.isStateSaved) return false
        val dialog = fragmentManager.fragmentFactory.instantiate(clazz.classLoader!!, clazz.name) as DialogFragment
        dialog.arguments = args
        if (theme != 0) {
            dialog.setStyle(DialogFragment.STYLE_NORMAL, theme)
        }
        dialog.show(fragmentManager, clazz.name)
        return true
    }

    /** Back to the first screen shown, which stays. */
    override fun doBackToRoot(immediate: Boolean) = popToRoot(immediate, 0)

    private fun popToRoot(immediate: Boolean, flags: Int) {
        val fragmentManager = manager ?: return
        if (fragmentManager.backStackEntryCount == 0) return
        if (flags != 0 || fragmentManager.backStackEntryCount > 1) dropUnstacked(fragmentManager, immediate)
        val rootId = fragmentManager.getBackStackEntryAt(0).id
        if (immediate) {
            fragmentManager.popBackStackImmediate(rootId, flags)
        } else {
            fragmentManager.popBackStack(rootId, flags)
        }
    }

    /**
     * Null when the shown fragment consumed the press; otherwise a positive count while a screen
     * is left to show, and 0 when there is nothing left to go back to.
     */
    override fun doBack(): Int? = back(false)

    override fun doBackImmediate(): Int? = back(true)

    private fun back(immediate: Boolean): Int? {
        val fragmentManager = manager ?: return 0
        val consumed = when (val fragment = getCurrentFragment()) {
            is AxolotlFragment -> fragment.onBackPressed()
            is BaseDialog -> fragment.onBackPressed()
            else -> false
        }
        if (consumed) return null
        val count = fragmentManager.backStackEntryCount
        if (count == 0) return 0
        dropUnstacked(fragmentManager, immediate)
        if (!immediate && count > 1) {
            fragmentManager.popBackStack()
            return count
        }
        fragmentManager.popBackStackImmediate()
        // The first screen left the container empty: nothing is left to show.
        return if (getCurrentFragment() == null) 0 else fragmentManager.backStackEntryCount + 1
    }

    /** Removes the current screen if it was shown without an entry, before the entry under it is popped. */
    private fun dropUnstacked(fragmentManager: FragmentManager, immediate: Boolean) {
        val fragment = getCurrentFragment()?.takeIf { it.arguments?.getBoolean(UNSTACKED) == true } ?: return
        val transaction = fragmentManager.beginTransaction().remove(fragment)
        if (immediate) transaction.commitNow() else transaction.commit()
    }

    override fun <T : Fragment> goBackImmediate(clazz: Class<T>, isInclusive: Boolean): Boolean {
        val fragmentManager = manager ?: return false
        return fragmentManager.popBackStackImmediate(clazz.name, if (isInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    override fun <T : Fragment> goBack(clazz: Class<T>, isInclusive: Boolean) {
        manager?.popBackStack(clazz.name, if (isInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    override fun clearBackStack() {
        popToRoot(true, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun isEmpty(): Boolean = manager?.let { it.backStackEntryCount == 0 && getCurrentFragment() == null } ?: true

    private companion object {
        const val UNSTACKED = "Router.Unstacked"
    }
}
