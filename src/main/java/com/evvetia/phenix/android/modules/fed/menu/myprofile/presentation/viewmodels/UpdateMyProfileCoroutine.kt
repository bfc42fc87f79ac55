/*
 * Loads the user profile and updates the profile card found in the view model's items. When
 * profile data is present, it fills a civility-and-name title and an underlined last-connection
 * subtitle, then shows both. When no data comes back, it hides both. The card is looked up again
 * in each branch through extractProfileCard.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.DateStyle
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model.Qualification
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R

/**
 * Update My profile information.
 */
suspend fun updateMyProfileCoroutine(viewModel: MyProfileFragmentViewModel) {
    // A result that carries no data yields null here, which sends the card to the hide branch.
    val profile = viewModel.getUserProfileUseCase.produce().getDataOrNull()
    if (profile != null) {
        viewModel.extractProfileCard(viewModel.items).apply {
            // The title is the qualification prefix, a space, then the last name. MADEMOISELLE or
            // an unknown or missing qualification gives an empty prefix, so the text starts with a
            // space. A missing last name leaves a trailing space. postValue lets this run off the
            // main thread.
            title.text.postValue(
                "${
                    when (profile.infoCivility?.qualification?.let(Qualification::of)) {
                        Qualification.MONSIEUR -> viewModel.resourcesRepository.fetchString(R.string.profile_qualification_sir)
                        Qualification.MADAME -> viewModel.resourcesRepository.fetchString(R.string.profile_qualification_mrs)
                        Qualification.MADEMOISELLE -> ""
                        null -> ""
                    }} ${profile.infoCivility?.lastName.orEmpty()}"
            )
            // The subtitle string receives the access date formatted twice, once in the DATE style
            // ordinal and once in the TIME style ordinal. Each part falls back to empty when
            // formatting returns null.
            subtitleLink.text.postValue(
                TextHelpers.underline(
                viewModel.resourcesRepository.fetchString(
                    R.string.menu_my_profile_last_connection_subtitle, DateFormatter.formatMillis(profile.accessDate, DateStyle.DATE.ordinal)
                        .orEmpty(),
                    DateFormatter.formatMillis(profile.accessDate, DateStyle.TIME.ordinal).orEmpty()
                )))

            // The title and subtitle are made visible only on this branch, after their texts have
            // been posted.
            titleVisibility.visibility = HideViewData.Visibility.VISIBLE
            subtitleLinkVisibility.visibility = HideViewData.Visibility.VISIBLE
        }
    } else {
        viewModel.extractProfileCard(viewModel.items).apply {
            titleVisibility.visibility = HideViewData.Visibility.GONE
            subtitleLinkVisibility.visibility = HideViewData.Visibility.GONE
        }
    }
}
