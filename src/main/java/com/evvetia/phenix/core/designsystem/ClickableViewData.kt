/*
 * Holds the state a clickable view binds to as LiveData: enabled, clickable and the action
 * description. It also holds an optional click handler. The Implementation class keeps clickable
 * true exactly while a handler is set, and it drops repeat clicks that come too close together.
 */
package com.evvetia.phenix.core.designsystem

import android.os.Looper
import android.view.View

import androidx.lifecycle.MutableLiveData

interface ClickableViewData {
    companion object {
        private const val CLICK_INTERVAL = 500
    }

    val enabled: MutableLiveData<Boolean>
    val clickable: MutableLiveData<Boolean>
    val actionDescription: MutableLiveData<String?>
    val actionDescriptionResId: MutableLiveData<Int?>
    var onClick: ((View) -> Unit)?

    // Callers set the handler in call form. It returns this, as a Unit setter of that name is the property's own.
    fun setOnClick(onClick: ((View) -> Unit)?) = apply { this.onClick = onClick }

    /**
     * The result is null when no handler is set, and Unit when the handler ran.
     */
    infix fun performClick(view: View): Unit? {
        return onClick?.invoke(view)
    }

    open class Implementation :
        ClickableViewData {
        private var lastClickTime: Long = 0
        override var onClick: ((View) -> Unit)? = null
            set(value) {
                field = value
                // LiveData.setValue must run on the main thread. From other threads the change is
                // posted and applied later, so clickable may briefly lag behind onClick.
                if (isMainThread()) {
                    clickable.value = value != null
                } else {
                    clickable.postValue(value != null)
                }
            }

        override val enabled = MutableLiveData(true)
        override val clickable = MutableLiveData<Boolean>(false)
        override val actionDescription = MutableLiveData<String?>(null)
        override val actionDescriptionResId = MutableLiveData<Int?>(null)

        /**
         * If reading the main looper throws, the call counts as being on the main thread, so
         * setValue is used.
         */
        private fun isMainThread() = try {
            Class.forName("android.os.Looper")
            Looper.getMainLooper().isCurrentThread
        } catch (e: Exception) {
            true
        }

        override infix fun performClick(view: View) {
            // Preventing multiple clicks, using threshold of 500 ms
            if (System.currentTimeMillis() - lastClickTime < 500) return
            // The time is only updated for accepted clicks. For example, clicks at 1000, 1300 and
            // 1500 ms run, are ignored and run again, because 1500 − 1000 = 500 is not below the
            // limit.
            lastClickTime = System.currentTimeMillis()
            // The interface's default implementation invokes the handler, if one is set.
            super.performClick(view)
        }
    }
}
