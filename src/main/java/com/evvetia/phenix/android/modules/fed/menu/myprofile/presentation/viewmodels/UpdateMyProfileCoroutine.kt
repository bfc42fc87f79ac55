package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels

import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model.Qualification
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.axabanque.fr.R

/**
 * Update My profile information.
 */
suspend fun updateMyProfileCoroutine(viewModel: MyProfileFragmentViewModel) {
    // Null when the supplier returns no data, and then the profile card's title and subtitle are
    // hidden.
    val profile = viewModel.profileSupplier.produce().getDataOrNull()
    if (profile != null) {
        MyProfileFragmentViewModel.extractProfileCard(viewModel, viewModel.items).apply {
            // Title is the qualification word, a space, then the last name. For example, MONSIEUR
            // gives "<sir string> <lastName>", and MADEMOISELLE adds no word before the space.
            title.text.i(
                "${
                    when (profile.civility?.qualification) {
                        Qualification.MONSIEUR -> viewModel.resourcesRepository.fetchString(R.string.profile_qualification_sir)
                        Qualification.MADAME -> viewModel.resourcesRepository.fetchString(R.string.profile_qualification_mrs)
                        Qualification.MADEMOISELLE -> ""
                        null -> null
                    }} ${profile.civility?.lastName}"
            )
            // Both placeholders format the same accessDate, first as DAY and then as DATE_HOUR. A
            // formatting failure gives an empty string.
            subtitleLink.text.i(
                TextHelpers.underline(
                viewModel.resourcesRepository.fetchString(
                    R.string.menu_my_profile_last_connection_subtitle, DateFormatter.formatMillis(profile.accessDate, DateFormatter.Template.DAY)
                        .orEmpty(),
                    DateFormatter.formatMillis(profile.accessDate, DateFormatter.Template.DATE_HOUR).orEmpty()
                )))

            // Set on every success, since a previous failed load may have left these GONE.
            titleVisibility.visibility = HideViewData.Visibility.VISIBLE
            subtitleLinkVisibility.visibility = HideViewData.Visibility.VISIBLE
        }
    } else {
        MyProfileFragmentViewModel.extractProfileCard(viewModel, viewModel.items).apply {
            titleVisibility.visibility = HideViewData.Visibility.GONE
            subtitleLinkVisibility.visibility = HideViewData.Visibility.GONE
        }
    }
}
