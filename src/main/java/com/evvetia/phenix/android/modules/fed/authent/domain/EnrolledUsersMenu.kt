/*
 * Builds the view data for the two entries of a bottom drawer menu: one to add a new user and one
 * for the suppress-device action. Each entry has tinted start and end icons, a label text and a
 * label style read from the theme. Both entries are built once, when the object is constructed,
 * using the resource provider. Clicks go through two mutable callback properties, which start as
 * no-op handlers and can be replaced by the caller at any time.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

import android.util.TypedValue
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayoutData
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData
import com.axabanque.fr.R

class EnrolledUsersMenu(
    private val resourcesRepository: ResourceProvider,
) {

    val bottomDrawerLayoutData = BottomDrawerLayoutData()

    /**
     * The click lambda reads this property on each click, so assigning a new handler after
     * construction still takes effect.
     */
    var onNewUserClick: () -> Unit = DefaultNewUserClick.instance

    var onSuppressDeviceClick: () -> Unit = DefaultSuppressDeviceClick.instance

    val newUserItem = MenuListItemViewData().apply {
        startIcon.drawableResId.setValue(R.attr.uiIconPlus)
        startIcon.drawableTint.setValue(resourcesRepository.fetchColorAttribute(R.attr.authentication_drawer_button_startIcon_tint))
        endIcon.drawableResId.setValue(R.attr.uiIconChevronMenu)
        endIcon.drawableTint.setValue(resourcesRepository.fetchColorAttribute(R.attr.authentication_drawer_button_endIcon_tint))
        label.text.setValue(resourcesRepository.fetchString(R.string.authentication_enrolled_users_new))
        // The label style is a theme attribute that must resolve to a style reference
        label.textAppearance.setValue(
            TypedValue().let { value ->
                resourcesRepository.resolveThemeAttribute(R.attr.AuthenticationEnrolledUserMenuLabel, value, true)
                // Construction fails with IllegalStateException unless the attribute resolves to a
                // reference; its data is then used as the style resource id.
                check(value.type == TypedValue.TYPE_REFERENCE) { "attribute AuthenticationEnrolledUserMenuLabel not found" }
                value.data
            }
        )
        // The lambda calls through the property instead of capturing its current value, which
        // would freeze the no-op default.
        onClick = { onNewUserClick() }
    }

    val suppressDeviceItem = MenuListItemViewData().apply {
        startIcon.drawableResId.setValue(R.attr.uiIconQuestion)
        startIcon.drawableTint.setValue(resourcesRepository.fetchColorAttribute(R.attr.authentication_drawer_button_startIcon_tint))
        endIcon.drawableResId.setValue(R.attr.uiIconChevronMenu)
        endIcon.drawableTint.setValue(resourcesRepository.fetchColorAttribute(R.attr.authentication_drawer_button_endIcon_tint))
        label.text.setValue(resourcesRepository.fetchString(R.string.authentication_enrolled_users_suppress_device))
        // The label style is a theme attribute that must resolve to a style reference
        label.textAppearance.setValue(
            TypedValue().let { value ->
                resourcesRepository.resolveThemeAttribute(R.attr.AuthenticationEnrolledUserMenuLabel, value, true)
                check(value.type == TypedValue.TYPE_REFERENCE) { "attribute AuthenticationEnrolledUserMenuLabel not found" }
                value.data
            }
        )
        // Like the new-user item, this calls through the property, so a handler set later is the
        // one that runs.
        onClick = { onSuppressDeviceClick() }
    }

}
