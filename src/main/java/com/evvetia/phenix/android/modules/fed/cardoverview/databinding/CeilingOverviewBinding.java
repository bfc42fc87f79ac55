/*
 * Holds the views of the ceiling overview layout for data binding. It has eight included
 * design-system bindings (a section title, three ceiling infos, three information cards and a
 * primary button) plus four plain views. Every view field is final and set once by the
 * constructor, and only mViewModel changes afterwards. CeilingOverviewBindingImpl supplies the
 * views from mapped slots and implements setViewModel and the binding logic.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation.CeilingCardOverviewViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class CeilingOverviewBinding extends ViewDataBinding {
  public final DsCeilingInfoBinding ceilingInfoOne;

  public final DsSectionTitleBinding sectionTitle;

  public final DsCeilingInfoBinding ceilingInfoTwo;

  public final DsCeilingInfoBinding ceilingInfoThree;

  public final ConstraintLayout contentLayout;

  public final DsInformationCardViewBinding informationCardOne;

  public final LinearLayoutCompat container;

  public final DsInformationCardViewBinding informationCardTwo;

  public final ScrollView mainScroll;

  public final DsInformationCardViewBinding informationCardThree;

  public final ProgressView spinner;

  public final DsButtonPrimaryBinding primaryButton;

  /**
   * Starts null; when the model is null, executeBindings passes null view data to every include.
   */
  public CeilingCardOverviewViewModel mViewModel;

  public CeilingOverviewBinding(Object _bindingComponent, View _root,
      DsCeilingInfoBinding ceilingInfoOne, DsSectionTitleBinding sectionTitle,
      DsCeilingInfoBinding ceilingInfoTwo, DsCeilingInfoBinding ceilingInfoThree,
      ConstraintLayout contentLayout, DsInformationCardViewBinding informationCardOne,
      LinearLayoutCompat container, DsInformationCardViewBinding informationCardTwo,
      ScrollView mainScroll, DsInformationCardViewBinding informationCardThree,
      ProgressView spinner, DsButtonPrimaryBinding primaryButton) {
    // 8 is the number of observable local fields, matching the eight includes whose changes
    // onFieldChange handles as ids 0 to 7.
    super(_bindingComponent, _root, 8);
    this.ceilingInfoOne = ceilingInfoOne;
    this.sectionTitle = sectionTitle;
    this.ceilingInfoTwo = ceilingInfoTwo;
    this.ceilingInfoThree = ceilingInfoThree;
    this.contentLayout = contentLayout;
    this.informationCardOne = informationCardOne;
    this.container = container;
    this.informationCardTwo = informationCardTwo;
    this.mainScroll = mainScroll;
    this.informationCardThree = informationCardThree;
    this.spinner = spinner;
    this.primaryButton = primaryButton;
  }

  /**
   * The implementation stores the model, marks bit 0x100 dirty, notifies variable id 14 and
   * requests a rebind.
   */
  public abstract void setViewModel(CeilingCardOverviewViewModel viewModel);
}
