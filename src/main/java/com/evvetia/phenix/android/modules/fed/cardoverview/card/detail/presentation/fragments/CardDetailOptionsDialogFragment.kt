/*
 * Shows a non-cancelable dialog that explains what toggling a card option will do (internet
 * blocking, contactless payment, geoblocking, geoalerting or card blocking). The data binding and
 * onViewCreated both get the same CardDialogButtons instance from a Koin scope with a fixed id,
 * through getScopedViewModel. Any code that resolves that scope therefore shares its state,
 * including cardOption, which this dialog only reads. onViewCreated observes the three option
 * LiveData fields, resets title, icon, buttons and options, and then fills them according to the
 * option type and its active flag. Each option value goes through bindPopinText into one of three
 * description views, and a null option hides its view.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDialogButtons
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDialogButtons.CardOptionItem
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.enums.CardBlockingOption
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardDetailBaseBinding
import com.axabanque.fr.R
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent
import java.util.regex.Matcher
import java.util.regex.Pattern

class CardDetailOptionsDialogFragment : BindingDialog<ViewDataBinding>() {

    companion object {
        /**
         * Formats textResId with item.text as its format argument and renders the result as
         * compact HTML, so the string resource may carry markup. iconResId is read as a theme
         * attribute, not a drawable. If the current theme resolves it, the style it points to
         * becomes the text appearance; otherwise it is silently ignored. Visibility is set last,
         * so a null item hides the view and leaves its previous text untouched.
         */
        @JvmStatic
        fun bindPopinText(
            view: AppCompatTextView,
            item: CardOptionItem?
        ) {
            item?.let {
                val text = view.context.getString(it.textResId, item.text)
                view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                item.iconResId?.let { iconResId ->
                    val typedValue = TypedValue()
                    if (view.context.theme.resolveAttribute(iconResId, typedValue, true)) {
                        view.setTextAppearance(typedValue.resourceId)
                    }
                }
            }

            view.isVisible = (item != null)
        }

        const val DEFAULT_VALUE = 0

        /**
         * Every call resolves the same scope id, so all callers in this class and elsewhere share
         * whatever instance that scope provides for CardDialogButtons.
         */
        @JvmStatic
        fun getScopedViewModel(): CardDialogButtons {
            val koin = KoinJavaComponent.getKoin()
            val qualifier = TypeQualifier(CardDialogButtons::class)
            // Koin rejects a second scope with an id that already exists, so the lookup comes
            // first: the first caller creates the scope, later calls reuse it.
            val scope = koin.getScopeOrNull("OPTION_DIALOG_FRAGMENT_SCOPE")
                ?: koin.createScope("OPTION_DIALOG_FRAGMENT_SCOPE", qualifier)
            // The type to resolve comes from the declared return type CardDialogButtons.
            return scope.get()
        }
    }

    /**
     * The cast assumes the layout below generates CardDetailBaseBinding; any other binding would
     * throw ClassCastException here.
     */
    @Suppress("SafeCast")
    override fun bindViewModels(binding: ViewDataBinding) {
        (binding as CardDetailBaseBinding).viewModel = getScopedViewModel()
    }

    /**
     * With cancelable set to false, neither back press nor an outside touch closes the dialog. It
     * closes only through dismiss, which the close button and dismissDialogFragment call.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            setCancelable(false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers only the latest value once the view lifecycle is started. Whatever the
        // branches below leave in each option therefore decides which descriptions appear.
        getScopedViewModel().firstOption.observe(viewLifecycleOwner, {
            // show or hide the first description depending on its value
            bindPopinText((binding as CardDetailBaseBinding).firstDescription, it)
        })
        getScopedViewModel().secondOption.observe(viewLifecycleOwner, {
            // show or hide the second description depending on its value
            bindPopinText((binding as CardDetailBaseBinding).secondDescription, it)
        })
        getScopedViewModel().thirdOption.observe(viewLifecycleOwner, {
            // show or hide the third description depending on its value
            bindPopinText((binding as CardDetailBaseBinding).thirdDescription, it)
        })

        // The view model calls this callback to close the dialog, since the dialog cannot be
        // cancelled by the user.
        getScopedViewModel().dismissDialogFragment = { dismiss() }

        // The scoped view model can outlive this fragment, so every field is cleared first.
        // Without this, values from an earlier dialog would remain; for example, contactless's
        // third description would still show for a geoblocking option.
        getScopedViewModel().actionButton.isVisible.value = false
        getScopedViewModel().dismissButton.isVisible.value = false
        getScopedViewModel().title.value = null
        getScopedViewModel().icon.value = null
        getScopedViewModel().firstOption.value = null
        getScopedViewModel().secondOption.value = null
        getScopedViewModel().thirdOption.value = null

        // If cardOption is null, nothing is filled and the dialog shows only what the reset left
        // plus the close button.
        getScopedViewModel().cardOption?.let { cardOption ->
            when (cardOption.cardOptionTypeEnum) {
                CardBlockingOption.INTERNET_BLOCKING -> {
                    // The enable or disable wording depends on isActive, even though the local is
                    // named isChecked.
                    val isChecked = cardOption.isActive
                    // This re-reads cardOption from the view model. If that read is null, the flag
                    // defaults to true.
                    val isVirtualCardAvailable = getScopedViewModel().cardOption?.isChecked ?: true

                    getScopedViewModel().configureButton(
                        R.string.card_overview_detail_internet_blocking_popin_primary_button,
                        getScopedViewModel().cardOption?.onClick,
                        isVirtualCardAvailable
                    )

                    // Only the internet blocking and card blocking branches show the secondary
                    // button; in the other branches it stays hidden from the reset.
                    getScopedViewModel().dismissButton.apply {
                        isVisible.value = true
                        text.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_internet_blocking_popin_secondary_button
                            )
                    }

                    if (isChecked) {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_internet_blocking_popin_title_enable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_internet_blocking_popin_first_desc_enable,
                                iconResId = R.attr.CardOverviewDialogCardDetailOptionInternetBlockingFirstDescriptionStyle
                            )
                        // The second description has a separate wording for when
                        // cardOption.isChecked is not true. The third option stays null here, so
                        // its description is hidden.
                        getScopedViewModel().secondOption.value =
                            if (getScopedViewModel().cardOption?.isChecked == true)
                                CardOptionItem(
                                    R.string.card_overview_detail_internet_blocking_popin_second_desc_enable
                                )
                            else
                                CardOptionItem(
                                    R.string.card_overview_detail_internet_blocking_popin_second_desc_enable_virtual_card_disabled
                                )
                    } else {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_internet_blocking_popin_title_disable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_internet_blocking_popin_first_desc_disable,
                                iconResId = R.attr.CardOverviewDialogCardDetailOptionInternetBlockingFirstDescriptionStyle
                            )
                        getScopedViewModel().secondOption.value =
                            if (getScopedViewModel().cardOption?.isChecked == true)
                                CardOptionItem(
                                    R.string.card_overview_detail_internet_blocking_popin_second_desc_disable
                                )
                            else
                                CardOptionItem(
                                    R.string.card_overview_detail_internet_blocking_popin_second_desc_disable_virtual_card_disabled
                                )
                    }
                }
                CardBlockingOption.CONTACTLESS_PAYMENT -> {
                    val isActive = cardOption.isActive
                    // Only the button text is passed here, with no click handler or flag, unlike
                    // the internet blocking branch.
                    getScopedViewModel().configureButton(
                        R.string.card_overview_detail_contactless_popin_primary_button
                    )

                    if (isActive) {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_contactless_popin_title_enable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_contactless_popin_first_desc_enable
                            )
                        getScopedViewModel().thirdOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_contactless_popin_third_desc_enable
                            )
                    } else {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_contactless_popin_title_disable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_contactless_popin_first_desc_disable
                            )
                        getScopedViewModel().thirdOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_contactless_popin_third_desc_disable
                            )
                    }

                    // The second description is the same in both states and is styled through a
                    // theme attribute resolved in bindPopinText.
                    getScopedViewModel().secondOption.value =
                        CardOptionItem(
                            R.string.card_overview_detail_contactless_popin_second_desc,
                            iconResId = R.attr.CardOverviewDialogCardDetailOptionContactlessSecondDescriptionStyle
                        )

                    // This branch is the only one that sets an icon; the others leave it null from
                    // the reset.
                    getScopedViewModel().icon.value =
                        getScopedViewModel().resourcesRepository.fetchDrawableAttribute(
                            R.attr.uiIconAtm
                        )
                }
                // When geoblocking is inactive, only the first description is set, so the second
                // and third stay hidden.
                CardBlockingOption.GEOBLOCKING -> {
                    val isActive = cardOption.isActive
                    getScopedViewModel().configureButton(
                        R.string.card_overview_detail_geoblocking_popin_primary_button
                    )

                    if (isActive) {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_geoblocking_popin_title_enable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_geoblocking_popin_first_desc_enable
                            )
                        getScopedViewModel().secondOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_geoblocking_popin_second_desc_enable
                            )
                    } else {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_geoblocking_popin_title_disable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_geoblocking_popin_first_desc_disable
                            )
                    }
                }
                CardBlockingOption.GEOALERTING -> {
                    val isActive = cardOption.isActive
                    // The option's label is treated as the phone number shown in the second
                    // description.
                    val phoneNumber = cardOption.label
                    getScopedViewModel().configureButton(
                        R.string.card_overview_detail_geoalerting_popin_primary_button
                    )

                    if (isActive) {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_geoalerting_popin_title_enable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_geoalerting_popin_first_desc_enable
                            )

                        // A null label leaves the second option null, so only the title and the
                        // first description appear.
                        if (phoneNumber != null) {
                            var formattedPhoneNumber: String = phoneNumber

                            // Group the characters in pairs separated by spaces
                            if (!formattedPhoneNumber.contains(" ")) {
                                // Each run of two characters gets a trailing space, and trim
                                // removes the final one. For example, "0612345678" becomes "06 12
                                // 34 56 78", and an odd length such as "123" becomes "12 3".
                                // Numbers that already contain a space keep their layout.
                                val pattern: Pattern = Pattern.compile("..")
                                val matcher: Matcher = pattern.matcher(formattedPhoneNumber)
                                formattedPhoneNumber = matcher.replaceAll("\$0 ").trim()
                            }

                            // Mask the first six digits
                            Regex("\\d").findAll(formattedPhoneNumber)
                                .forEachIndexed { index, c ->
                                    val value = c.value
                                    // findAll runs over the string as it was before masking, while
                                    // indexOf searches the string being rewritten. Because every
                                    // earlier digit is already "X", the first occurrence of a
                                    // masked digit is the current one. For example, "06 12 34 56
                                    // 78" becomes "XX XX XX 56 78". Digits from index 6 onward are
                                    // replaced with themselves and do not change, and a number
                                    // with six digits or fewer is fully masked.
                                    val startIndex = formattedPhoneNumber.indexOf(value)
                                    if (startIndex >= 0) {
                                        formattedPhoneNumber =
                                            formattedPhoneNumber.replaceRange(
                                                startIndex,
                                                startIndex + value.length,
                                                if (index < 6) {
                                                    "X"
                                                } else {
                                                    value
                                                }
                                            )
                                    }
                                }

                            // The masked number is passed as text, which bindPopinText uses as the
                            // format argument of the resource.
                            getScopedViewModel().secondOption.value =
                                CardOptionItem(
                                    textResId = R.string.card_overview_detail_geoalerting_popin_second_desc_enable,
                                    text = formattedPhoneNumber
                                )
                        }
                    } else {
                        getScopedViewModel().title.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_geoalerting_popin_title_disable
                            )
                        getScopedViewModel().firstOption.value =
                            CardOptionItem(
                                R.string.card_overview_detail_geoalerting_popin_first_desc_disable
                            )
                    }
                }
                // Card blocking ignores isActive and always uses the enable wording, with a click
                // handler and a secondary button. The third description stays hidden.
                CardBlockingOption.BLOCK_CARD -> {
                    getScopedViewModel().configureButton(
                        R.string.card_overview_detail_card_blocking_popin_primary_button,
                        onClick = getScopedViewModel().cardOption?.onClick
                    )

                    getScopedViewModel().dismissButton.apply {
                        isVisible.value = true
                        text.value =
                            getScopedViewModel().resourcesRepository.fetchString(
                                R.string.card_overview_detail_card_blocking_popin_secondary_button
                            )
                    }

                    getScopedViewModel().title.value =
                        getScopedViewModel().resourcesRepository.fetchString(
                            R.string.card_overview_detail_card_blocking_popin_title_enable
                        )
                    getScopedViewModel().firstOption.value =
                        CardOptionItem(
                            R.string.card_overview_detail_card_blocking_popin_first_desc_enable
                        )
                    getScopedViewModel().secondOption.value =
                        CardOptionItem(
                            R.string.card_overview_detail_card_blocking_popin_second_desc_enable
                        )
                }
            }
        }

        (binding as CardDetailBaseBinding)
            .close.setOnClickListener { dismiss() }
    }

    /**
     * The casts in bindViewModels and onViewCreated expect this layout to generate
     * CardDetailBaseBinding.
     */
    override val layoutId: Int get() =
        R.layout.card_overview_dialog_fragment_card_detail_options
}
