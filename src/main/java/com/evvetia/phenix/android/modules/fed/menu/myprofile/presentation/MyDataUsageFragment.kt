/*
 * Shows the data usage page as a single recycler list. On view creation it attaches a
 * ProfileAdapter, then observes the view model's items LiveData, then writes the whole list into
 * that LiveData once. The list holds a section title, any data usage cards, a spacer and a
 * commitments card. Each new list goes from the observer into the adapter through setItems. All
 * text comes from the view model's resourcesRepository, and the commitments card routes its click
 * back to the same view model through a CommitmentsClickHandler.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuRecyclerBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileAdapter
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.CommitmentsClickHandler
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileCoordinatorViewModel
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import com.evvetia.phenix.core.designsystem.BR
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDataUsageFragment : BaseFragment<MenuRecyclerBinding>() {

    /**
     * Koin resolves this view model lazily on first access; the same instance supplies strings,
     * holds the items LiveData and is the click handler's target.
     */
    private val viewModel: MyProfileCoordinatorViewModel by viewModel()

    override fun getLayoutId(): Int =
        R.layout.menu_fragment_my_data_usage

    /**
     * A fresh NavigationItem is built on every read; the cast throws ClassCastException if the
     * MenuModule bound in the Koin scope is not also a NavigationModule, and getString needs the
     * fragment to be attached.
     */
    override val navigationItem: NavigationItem get() {
        val moduleLogo = getKoinScope().get<MenuModule>() as NavigationModule
        val fragmentName = getString(R.string.menu_my_data_usage_fragment_name)
        val fragmentTitle = getString(R.string.my_data_usage_navigation_fragment_title)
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

        val sectionTitle = SectionTitleViewData().apply {
            title.text.value = viewModel.resourcesRepository.fetchString(R.string.menu_my_data_usage_item_title)
            subTitle.text.value = viewModel.resourcesRepository.fetchString(R.string.menu_my_data_usage_item_subtitle)
            rank.value = SectionTitleViewData.Rank.ONE
        }
        viewModel.myMyProfileItems.onSecondaryAction()
        // Data usage cards shown between the title and the commitments card (none at present)
        val dataUsageItems = emptyList<ClickableCardViewData.Arrow>().map { ProfileItem.ClickableCard(it) }
        // The commitments card is always placed last, after the spacer.
        val commitmentsCard = ClickableCardViewData.Arrow().apply {
            message.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_my_data_usage_commitments_and_rights_item_title)
            // Accessibility text reuses the visible title string, so both stay identical.
            message.textAccessibility.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_my_data_usage_commitments_and_rights_item_title)
            startIcon.drawableResId.value = R.attr.uiIconSearch
            clickable.value = true
            // The handler wraps the view model, so a tap on the card is handled by the view model
            // rather than by this fragment.
            onClick = CommitmentsClickHandler(viewModel)
        }
        // setValue is allowed here because onViewCreated runs on the main thread; the spread
        // inlines dataUsageItems, so with the empty list this publishes 3 entries: title, spacer,
        // card.
        viewModel.items.value = listOf(
            ProfileItem.Title(sectionTitle),
            *dataUsageItems.toTypedArray(),
            ProfileItem.SpacerItem,
            ProfileItem.ClickableCard(commitmentsCard)
        )
    }

    override fun bindViewModels(binding: MenuRecyclerBinding) {
        // Exposes the view model to the layout's data binding under the BR.viewModel variable.
        binding.setVariable(BR.viewModel, viewModel)
    }

    // region #### RecyclerVIew

    private fun initRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the view lifecycle owner, not the fragment, so it is tied to this
            // view instance.
            adapter = ProfileAdapter(viewLifecycleOwner)
        }
    }

    private fun setLiveDataObservers() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed; a
        // recreated view registers again and LiveData redelivers the latest list.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            (binding.recyclerView.adapter as ProfileAdapter).setItems(items)
        }
    }

    // endregion
}
