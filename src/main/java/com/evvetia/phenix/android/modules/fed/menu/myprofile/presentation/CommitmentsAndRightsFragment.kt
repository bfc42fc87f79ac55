/*
 * Shows the commitments-and-rights screen as a recycler list fed by the view model's items
 * LiveData. When the view is created, the fragment sets up the adapter and starts observing items.
 * It then builds a list with one section title, whose text comes from the view model's resources
 * repository, and publishes it. The observer then hands that list to the adapter. The navigation
 * item describes the screen to the navigation layer with a back button.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.modules.fed.menu.databinding.MenuRecyclerViewBinding
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileAdapter
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.ProfileItem
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileViewModel
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import com.evvetia.phenix.core.designsystem.BR
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommitmentsAndRightsFragment : BaseFragment<MenuRecyclerViewBinding>() {

    /**
     * Koin supplies this view model lazily on first access, bound to this fragment.
     */
    private val viewModel: MyProfileViewModel by viewModel()

    /**
     * Must run before setLiveDataObservers, because the observer casts the recycler's adapter to
     * ProfileAdapter, so the adapter has to exist first.
     */
    private fun initRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ProfileAdapter(viewLifecycleOwner)
        }
    }

    private fun setLiveDataObservers() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never writes to a stale binding.
        viewModel.items.observe(viewLifecycleOwner) {
            val adapter = binding.recyclerView.adapter as ProfileAdapter
            adapter.setItems(it)
        }
    }

    /**
     * This is a getter, so the MenuModule lookup and both getString calls run on every access.
     * getString needs the fragment to be attached to a context.
     */
    override val navigationItem: NavigationItem get() {
        return NavigationItem(
            moduleName = getKoinScope().get<MenuModule>(),
            screenName = getString(R.string.menu_commitments_and_rights_fragment_name),
            title = getString(R.string.menu_commitments_and_rights_navigation_fragment_title),
            hasBack = true
        )
    }

    override fun getLayoutId(): Int = R.layout.menu_fragment_commitments_and_rights

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()
        setLiveDataObservers()

        val items = mutableListOf<ProfileItem>()

        // --- All commitments and rights section ---
        val allCommitmentsAndRightsItem = SectionTitleViewData().apply {
            // Title and subtitle are set through the value holders on the view data, not as plain
            // strings.
            title.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_commitments_and_rights_item_title)
            subTitle.text.value =
                viewModel.resourcesRepository.fetchString(R.string.menu_commitments_and_rights_item_subtitle)
            rank.value = SectionTitleViewData.Rank.ONE
        }
        items.add(ProfileItem.Title(allCommitmentsAndRightsItem))
        viewModel.myMyProfileItems.onTertiaryAction()
        // This maps an empty list, so nothing is added and the list stays at one element, the
        // title.
        items.addAll(emptyList<ClickableCardViewData.Arrow>().map { ProfileItem.ClickableCard(it) })

        // This assignment happens after setLiveDataObservers, so the observer registered above
        // delivers this list to the adapter once the view lifecycle is started. Setting the value
        // must happen on the main thread, where onViewCreated runs.
        viewModel.items.value = items
    }

    override fun bindViewModels(binding: MenuRecyclerViewBinding) {
        // This exposes the view model to the layout's viewModel variable so that binding
        // expressions can reach it.
        binding.setVariable(BR.viewModel, viewModel)
    }
}
