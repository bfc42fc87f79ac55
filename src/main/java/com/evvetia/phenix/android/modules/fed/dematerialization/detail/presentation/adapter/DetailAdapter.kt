/*
 * Drives a RecyclerView that shows a detail screen as a flat list of DetailItem rows. Each row's
 * ViewType ordinal is its RecyclerView view type. onCreateViewHolder turns that number back into
 * the enum to build the matching holder, and onBindViewHolder pushes the item's view data into
 * that holder's binding or spinner. The lifecycle owner and fragment manager given at construction
 * are shared by every spinner row.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders.DateHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders.DetailSpinnerHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders.DocumentHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders.InformationHolder
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.adapter.holders.TitleHolder
import com.evvetia.phenix.core.designsystem.databinding.DsDocumentCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView

class DetailAdapter(
    val lifecycle: LifecycleOwner,
    val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list directly, and the adapter sends no change
     * notifications itself, so code that edits it must notify the RecyclerView afterwards.
     */
    val items = ArrayList<DetailItem>()

    override fun getItemCount(): Int = items.size

    // The view type is the ordinal of the item's ViewType
    override fun getItemViewType(position: Int): Int =
        items[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType. A Date item reports SECTION_TITLE, ordinal 2, and values()[2]
        // gives SECTION_TITLE back, so a DateHolder is built; a number outside the enum's range
        // would throw here.
        return when (DetailItem.ViewType.values()[viewType]) {
            DetailItem.ViewType.SPINNER -> {
                // Unlike the other rows, which inflate a data-binding layout against parent
                // without attaching it, the spinner row is built in code from the parent's
                // context.
                DetailSpinnerHolder(SpinnerButtonView(parent.context))
            }
            DetailItem.ViewType.TITLE -> {
                TitleHolder(
                    DsSectionTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Date rows reuse the section title layout that TitleHolder uses, but they get a
            // DateHolder, whose margins come from dimension resources instead of zero.
            DetailItem.ViewType.SECTION_TITLE -> {
                DateHolder(
                    DsSectionTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            DetailItem.ViewType.DOCUMENT -> {
                DocumentHolder(
                    DsDocumentCardViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            DetailItem.ViewType.INFOS -> {
                InformationHolder(
                    DsInformationCardViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Each branch binds only when the holder has the class that onCreateViewHolder builds for that
     * item's view type; a mismatched holder is left untouched without error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DetailItem.Title -> {
                // The holder's binding field is typed ViewDataBinding, so it is cast back to the
                // generated binding to reach setViewData. The cast holds because TitleHolder is
                // only constructed with a DsSectionTitleBinding.
                when (holder) {
                    is TitleHolder -> {
                        (holder.binding as DsSectionTitleBinding).setViewData(item.viewData)
                    }
                }
            }
            is DetailItem.Selector -> {
                when (holder) {
                    is DetailSpinnerHolder -> {
                        // Every bind reassigns the lifecycle, view data and fragment manager, so a
                        // recycled spinner holder takes the current item's data along with the
                        // adapter's shared owner and manager.
                        holder.spinnerButton.lifecycle = lifecycle
                        holder.spinnerButton.viewData = item.viewData
                        holder.spinnerButton.fragmentManager = fragmentManager
                    }
                }
            }
            is DetailItem.Date -> {
                when (holder) {
                    is DateHolder -> {
                        (holder.binding as DsSectionTitleBinding).setViewData(item.viewData)
                    }
                }
            }
            is DetailItem.Document -> {
                when (holder) {
                    is DocumentHolder -> {
                        (holder.binding as DsDocumentCardViewBinding).setViewData(item.viewData)
                    }
                }
            }
            is DetailItem.Information -> {
                when (holder) {
                    is InformationHolder -> {
                        (holder.binding as DsInformationCardViewBinding).setViewData(item.viewData)
                    }
                }
            }
        }
    }
}
