/*
 * Shows the profile page as a single recycler list and then starts loading the profile. On view
 * creation it attaches a ProfileAdapter, observes the view model's items LiveData and publishes a
 * fixed list. That list holds a header card with hidden placeholder texts, a data usage card, the
 * personal information section, spacers, the liberties title and a text link. Only after that list
 * is set does it launch loadProfile on the IO dispatcher in the view model's scope. The data usage
 * card and the link send their clicks back to the view model through handler objects that wrap it.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuDrawerRecyclerBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileAdapter
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.item.TextLinkViewData
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyDataUsageClickHandler
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileFragmentViewModel
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.RgpdInfoClickHandler
import com.evvetia.phenix.core.designsystem.LinkSpannableStyleUnderlined
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.card.profileCardHeader.ProfileCardHeaderViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.twolines.TwoLinesCardViewData
import com.axabanque.fr.R
import com.evvetia.phenix.core.designsystem.BR
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyProfileFragment : BaseFragment<MenuDrawerRecyclerBinding>() {

    /**
     * Koin resolves this view model lazily; it provides strings, the coordinator's configuration,
     * the dispatcher service, the items LiveData and loadProfile.
     */
    private val viewModel: MyProfileFragmentViewModel by viewModel()

    override fun getLayoutId(): Int =
        R.layout.menu_fragment_my_profile

    /**
     * The getter is evaluated on every read; the cast to NavigationModule throws if the MenuModule
     * bound in Koin does not implement it.
     */
    override val navigationItem: NavigationItem get() {
        val moduleLogo = getKoinScope().get<MenuModule>() as NavigationModule
        val fragmentName = getString(R.string.menu_my_profile_fragment_name)
        val fragmentTitle = getString(R.string.my_profile_navigation_fragment_title)
        return NavigationItem(
            moduleLogo,
            fragmentName,
            fragmentTitle,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing because the observer casts it to
        // ProfileAdapter, and that cast throws while the recycler has no adapter.
        initRecycler()
        setLiveDataObservers()

        // Header starts with placeholders hidden until the profile is loaded
        val profileHeader = ProfileCardHeaderViewData().apply {
            // The title and subtitle are filled with placeholder strings so that the header has
            // content before any profile data is available.
            title.text.value = viewModel.resourcesRepository.fetchString(R.string.menu_my_profile_name_title_placeholder)
            subtitleLink.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_my_profile_last_connection_subtitle_placeholder)
            // The subtitle is styled as a secondary link in extra-small size.
            subtitleLink.textAppearance.value = R.style.FederationWhiteLabel_TextAppearance_ButtonLinkSecondary_XS
            drawableResId.value = R.attr.uiProfileHeaderFill
            titleVisibility.visibility = HideViewData.Visibility.HIDE
            subtitleLinkVisibility.visibility = HideViewData.Visibility.HIDE
        }
        val myDataUsageCard = TwoLinesCardViewData().apply {
            drawableResId.value = R.attr.uiIconPersonalData
            firstLine.text.value = viewModel.resourcesRepository.fetchString(R.string.menu_my_profile_my_data_usage_item_title)
            secondLine.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_my_profile_my_data_usage_item_sub_title)
            // A tap on this card is forwarded to the view model through the handler.
            onClick = MyDataUsageClickHandler(viewModel)
        }
        val personalInformationTitle = SectionTitleViewData().apply {
            title.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_my_profile_personal_information_item_title)
            rank.value = SectionTitleViewData.Rank.ONE
        }
        viewModel.myMyProfileItems.onPrimaryAction()
        // Personal information cards shown under their title (none at present)
        val personalInformationItems = emptyList<ClickableCardViewData.Arrow>().map { ProfileItem.ClickableCard(it) }
        val libertiesTitle = SectionTitleViewData().apply {
            title.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_my_profile_personal_informatics_liberties_item_title)
            subTitle.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_my_profile_personal_informatics_liberties_item_sub_title)
            // This title uses rank THREE, while the personal information title above uses rank
            // ONE.
            rank.value = SectionTitleViewData.Rank.THREE
        }
        val libertiesLink = TextLinkViewData().apply {
            text.value = viewModel.resourcesRepository.fetchString(
                R.string.menu_my_profile_personal_informatics_liberties_item_more_information
            )
            textAppearance.value = R.style.SectionTitleSubHeaderStyle
            // The safe call leaves url null when the configuration has no outgoing URL action.
            url.value = viewModel.myProfileCoordinator.configurationRepository.getOutgoingUrlAction()?.url
            matchString.value = viewModel.resourcesRepository.fetchString(
                R.string.menu_my_profile_personal_informatics_liberties_item_sub_title_link_match
            )
            // A class reference is passed rather than an instance.
            linkSpannableStyle.value = LinkSpannableStyleUnderlined::class
            enabled.value = true
            // A tap on the link is forwarded to the view model through RgpdInfoClickHandler.
            onClick = RgpdInfoClickHandler(viewModel)
        }
        // Order matters because the adapter renders entries in list order. With no personal
        // information items this is 8 entries: header, spacer, data usage card, title, spacer,
        // spacer, liberties title, link.
        viewModel.items.value = listOf(
            ProfileItem.ProfileCard(profileHeader),
            ProfileItem.SpacerItem,
            ProfileItem.TwoLinesCard(myDataUsageCard),
            ProfileItem.Title(personalInformationTitle),
            *personalInformationItems.toTypedArray(),
            ProfileItem.SpacerItem,
            ProfileItem.SpacerItem,
            ProfileItem.Title(libertiesTitle),
            ProfileItem.TextLink(libertiesLink)
        )
        // This runs in viewModelScope rather than the view's lifecycle, so loading survives view
        // recreation until the view model is cleared. Because onViewCreated runs again for each
        // new view, a new load is launched each time. It starts after items is set, so the
        // placeholder list is already in place.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getIoDispatcher()) {
            viewModel.loadProfile()
        }
    }

    override fun bindViewModels(binding: MenuDrawerRecyclerBinding) {
        // Exposes the view model to the layout's data binding under BR.viewModel.
        binding.setVariable(BR.viewModel, viewModel)
    }

    // region #### RecyclerVIew

    private fun initRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter receives the view lifecycle owner, tying it to this view instance.
            adapter = ProfileAdapter(viewLifecycleOwner)
        }
    }

    private fun setLiveDataObservers() {
        // The observer is bound to viewLifecycleOwner, so it is removed with the view, and each
        // list written to items is pushed into the adapter.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            (binding.recyclerView.adapter as ProfileAdapter).setItems(items)
        }
    }

    // endregion
}
