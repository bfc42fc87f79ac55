/*
 * Holds the view data for a login-and-password dialog: a title, a mandatory-fields note, two input
 * fields and a connect button. The field rules read loginUnfocused and passwordUnfocused at call
 * time, so an empty field is only judged after it lost focus or a submit was tried. submit is
 * reached from the button or the keyboard's Done action. It raises both flags, validates, and then
 * either passes the credentials to onCredentialsSubmit or focuses the first field that reports
 * false. The hosting fragment sets dismissDialogFragment and reads isPrefilled.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog

import android.view.Gravity
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R

public class PasswordDialogViewModel(
    public val resourcesRepository: ResourceProvider,
    configuration: AuthenticationConfiguration
) {
    public val titleViewData: SectionTitleViewData = SectionTitleViewData().apply {
        rank.value = SectionTitleViewData.Rank.THREE
        gravity.value = Gravity.CENTER
        title.text.value =
            resourcesRepository.fetchString(R.string.authentication_password_dialog_title)
    }

    public val mandatoryFieldsText: TextViewData.Implementation = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_mandatory_fields)
    }

    /**
     * Both fields are assigned in init rather than inline, because their rules and callbacks need
     * the flags and this instance.
     */
    public var loginField: SearchViewData

    public var passwordField: PasswordViewData

    /**
     * PasswordDialogFragment sets this in onViewCreated.
     */
    public lateinit var dismissDialogFragment: () -> Unit

    public val submitButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_password_dialog_button_connexion)
        onClick = { submit() }
    }

    /**
     * When this is true, the fragment keeps the login text instead of clearing it.
     */
    public var isPrefilled = false

    /**
     * Receives the login first and the password second; the default ignores both.
     */
    public var onCredentialsSubmit: (login: String, password: String) -> Unit = { _, _ -> }

    // Empty-field errors are only reported once a field lost focus or a submit was attempted
    public var loginUnfocused = false
    public var passwordUnfocused = false

    /**
     * Both flags are set first so the empty-field rules also apply to fields never touched. Login
     * is checked before password: with login "" and password "", if both report false, only the
     * login field gets focus.
     */
    private fun submit() {
        loginUnfocused = true
        passwordUnfocused = true

        val isLoginValid = loginField.isValid.invoke()
        val isPasswordValid = passwordField.isValid.invoke()

        if (isLoginValid == true && isPasswordValid == true) {
            val password = passwordField.text
            val accessNumber = loginField.text
            // The texts are nullable because the fragment resets them to null. A null text submits
            // nothing, even when both fields report true.
            if (password != null && accessNumber != null) {
                onCredentialsSubmit(accessNumber, password)
            }
        } else if (isLoginValid == false) {
            loginField.requestFocus.invoke()
        } else if (isPasswordValid == false) {
            passwordField.requestFocus.invoke()
        }
    }

    public fun dismissDialog() {
        dismissDialogFragment()
    }

    init {
        // Returns false only when the login flag is set and the text is empty; otherwise it
        // returns null rather than true.
        val emptyLoginFilterRule = TextRule.Factory.create(
            errorMessage = resourcesRepository.fetchString(R.string.authentication_input_access_code_empty_filter),
            onValidate = { text ->
                if (loginUnfocused && text.isEmpty()) {
                    false
                } else {
                    null
                }
            }
        )

        // Like the lambda above, this reads loginUnfocused from this instance on each validation,
        // so the flag's value at that moment decides.
        val loginFilterRule = LoginFieldRule(this)

        val emptyPasswordFilterRule = TextRule.Factory.create(
            errorMessage = resourcesRepository.fetchString(R.string.authentication_input_password_empty_filter),
            onValidate = { text ->
                if (passwordUnfocused && text.isEmpty()) {
                    false
                } else {
                    null
                }
            }
        )

        // Attached to the password field, it reads passwordUnfocused through this instance, just
        // as the empty-password rule does.
        val resultFilterRule = DialogValidationRule(this)

        loginField = SearchViewData().apply {
            customId.value = R.id.authentication_access_code
            label.text.value = resourcesRepository.fetchString(R.string.authentication_password_dialog_login_title)
            hint.text.value = resourcesRepository.fetchString(R.string.authentication_password_dialog_login_hint)
            rules.value = listOf(emptyLoginFilterRule, loginFilterRule)
            // ActionNext is used for the login; the password field uses ActionDone, which runs
            // submit.
            imeOptions.value = ImeOptionViewData.ActionNext
            inputType.value = InputTypeViewData.Number
            // The flag is raised before isValid, so leaving an empty login validates it with both
            // login rules returning false.
            onUnfocused = {
                loginUnfocused = true
                isValid()
            }
        }

        passwordField = PasswordViewData().apply {
            customId.value = R.id.authentication_password
            passwordVisibility.value = false
            label.text.value =
                resourcesRepository.fetchString(R.string.authentication_password_dialog_access_code_title)
            label.textAccessibility.value =
                resourcesRepository.fetchString(R.string.authentication_password_accessibility_dialog_access_code_title)
            hint.text.value = resourcesRepository.fetchString(R.string.authentication_password_dialog_access_code_hint)
            rules.value = listOf(emptyPasswordFilterRule, resultFilterRule)
            imeOptions.value = ImeOptionViewData.ActionDone
            // With NUMERIC_PASSWORD enabled, both the shown and the hidden modes use numeric input
            // types. Otherwise, the text password types are used.
            if (configuration.isFeatureEnabled(FunctionalCatalogModules.AuthenticationFeature.NUMERIC_PASSWORD)) {
                showInputType.value = InputTypeViewData.Number
                hideInputType.value = InputTypeViewData.NumberPassword
            } else {
                showInputType.value = InputTypeViewData.TextPasswordVisible
                hideInputType.value = InputTypeViewData.TextPassword
            }
            // inputIcon and hideInputIcon hold the two visibility-toggle icons, each with its own
            // spoken description.
            inputIcon.drawableResId.value = R.attr.uiInputField_icon_password_show
            inputIcon.drawableContentDescription.value =
                resourcesRepository.fetchString(R.string.authentication_accessibility_password_dialog_hide_icon)
            hideInputIcon.drawableResId.value = R.attr.uiInputField_icon_password_hide
            hideInputIcon.drawableContentDescription.value =
                resourcesRepository.fetchString(R.string.authentication_accessibility_password_dialog_icon)
            // The keyboard's Done action runs the same submit as the connect button.
            onDonePressed = { submit() }
            onUnfocused = {
                passwordUnfocused = true
                isValid()
            }
        }
    }
}
