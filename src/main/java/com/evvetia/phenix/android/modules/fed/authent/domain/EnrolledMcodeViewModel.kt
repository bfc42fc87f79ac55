/*
 * Backs an access-code entry form made of a numeric password field and a connect button. The
 * keyboard Done action and the button both call submit. submit marks the form as interacted and
 * checks the field's validity. On success it passes the profile access code from profileLiveData
 * and the typed text to onSubmit; otherwise it asks the field to take focus. Both validation rules
 * read the shared hasInteracted flag, so empty-input errors appear only after the field has been
 * focused or a submit has happened.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.filters.MaxLengthFilter
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordViewData
import com.axabanque.fr.R

class EnrolledMcodeViewModel(
    private val resourcesRepository: ResourceProvider
) {

    /**
     * Set by submit and by onFocused, and never reset here. While it is false, both empty-input
     * rules return null.
     */
    var hasInteracted = false

    val profileLiveData = MutableLiveData<UserModel>()

    var onSubmit: (accessCode: String, mcode: String) -> Unit = { _, _ -> }

    /**
     * Setting the flag first makes the validation below report empty-input errors even if the
     * field was never focused.
     */
    fun submit() {
        hasInteracted = true
        // The == true comparison sends both false and null to the focus branch.
        if (passwordViewData.isValid.invoke() == true) {
            val profileCode = profileLiveData.value?.accessCode
            val mcode = passwordViewData.text
            // A missing profile, access code or text ends submit silently, with neither onSubmit
            // nor a focus request.
            if (profileCode != null && mcode != null) {
                onSubmit.invoke(
                    profileCode,
                    mcode
                )
            }
        } else {
            passwordViewData.requestFocus.invoke()
        }
    }

    // REGION Data

    var passwordViewData: PasswordViewData = PasswordViewData().apply {
        customId.setValue(R.id.mcode_authentication_mcode)
        passwordVisibility.setValue(false)
        label.text.setValue(
            resourcesRepository.fetchString(
                R.string.authentication_enrolled_mcode_input_title
            )
        )
        hint.text.setValue(
            resourcesRepository.fetchString(
                R.string.authentication_enrolled_mcode_input_hint
            )
        )
        // Before interaction both rules return null. Afterwards, empty text fails both rules, the
        // first with error code 2. Non-empty text gets null from the first rule and true from
        // EmptyInputRule.
        rules.setValue(
            listOf(
                // Fails only on an empty input once the user has interacted
                TextRule.Factory.create(
                    errorMessage = resourcesRepository.fetchString(
                        R.string.authentication_enrolled_mcode_input_empty_filter
                    ),
                    onValidate = {
                        if (hasInteracted && it.isEmpty()) false else null
                    },
                    errorCode = 2
                ),
                // Check string is not empty
                EmptyInputRule(this@EnrolledMcodeViewModel)
            )
        )
        inputFilters.setValue(
            listOf(
                MaxLengthFilter(
                    5
                )
            )
        )
        imeOptions.setValue(ImeOptionViewData.ActionDone)
        // Shown text uses the Number input type and hidden text uses NumberPassword.
        showInputType.setValue(InputTypeViewData.Number)
        hideInputType.setValue(InputTypeViewData.NumberPassword)
        inputIcon.run {
            drawableResId.setValue(R.attr.uiInputField_icon_password_show)
            drawableContentDescription.setValue(
                resourcesRepository.fetchString(
                    R.string.authentication_accessibility_enrolled_mcode_hide_icon
                )
            )
        }
        hideInputIcon.run {
            drawableResId.setValue(R.attr.uiInputField_icon_password_hide)
            drawableContentDescription.setValue(
                resourcesRepository.fetchString(
                    R.string.authentication_accessibility_enrolled_mcode_icon
                )
            )
        }

        // ActionDone
        onDonePressed = {
            submit()
        }
        // Trigger errors
        onUnfocused = {
            this.isValid.invoke()
        }
        // if has focused trigger errors
        onFocused = {
            hasInteracted = true
        }
    }

    /**
     * Clicking runs the same submit as the keyboard Done action, so both paths set hasInteracted
     * and validate the same way.
     */
    val connectButton = ButtonViewData.Basic().apply {
        text.setValue(
            resourcesRepository.fetchString(
                R.string.authentication_enrolled_mcode_button_connexion
            )
        )
        onClick = {
            submit()
        }
    }
}
