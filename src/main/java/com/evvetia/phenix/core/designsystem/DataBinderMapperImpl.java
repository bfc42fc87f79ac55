/*
 * Turns a layout id plus an inflated, tagged root view into the matching ViewDataBinding for 115
 * design-system layouts, and answers the reverse lookups that DataBinderMapper defines.
 * getDataBinder maps the incoming id to a local number from 1 to 115 through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires a view tag. It then passes control to one of three switch
 * helpers, picked in blocks of 50, which compare the tag before constructing the binding.
 * getLayoutId goes from a tag string to an id through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. Every table is filled once at class load and then only read, so constants,
 * maps and switch cases must change together.
 */
package com.evvetia.phenix.core.designsystem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.databinding.DsAccountCardSummaryViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountCardSummaryViewV2BindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountSumUpHeaderViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountSumUpTileViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountSumUpTileViewSecondaryBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountTotalHeaderViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsActiveNumberCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCopyVirtualCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogErrorBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAlphabeticalSeparatorBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsAmountNotificationCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCalendarBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardAcknowledgeInformationBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardHeaderInfoBulletBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardPreviewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardProfileHeaderBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpGroupBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardSwitchOptionBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCardUpdateInformationBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCarouselBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCarouselImageTabBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCarouselItemTabBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCarouselV2BindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCategoryTitleBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoProgressBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoWithOptionalIconBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsClickableTitleViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsDashTextBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsDashTextBubbleViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsDialogCustomAccountLabelBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsDialogCustomManageExpenseBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsDialogCustomReconciliationBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsDocumentCardViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsExpensesSummaryCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsFastActionBarItemViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsFragmentFullscreenDialogBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsIconBadgeBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsIconCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsImageSumUpTileBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsImageTileBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationListCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationListCardCellBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationTwoSectionsListCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInlaidBannerBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputAmountBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputCurrencyBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputCurrencySymbolBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberDecimalBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberDecimalSignedBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberSignedBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsInputSearchBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuBulletItemBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuCellItemBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuFooterBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuHeaderBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemPrimaryBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemSecondaryBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListItemSimpleBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListSeparatorBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuSocialItemBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsNavToolbarActionBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsNavToolbarBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsNotificationPreviewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsOperationHistoryCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsOptionSelectorViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsProgressInfoBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsRedirectCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsRoundStepperItemBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionCategoryHeaderBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleMultipleBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsShortcutsCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSimpleGroupCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSimpleSubCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSliderBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerButtonBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerDialogBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerItemBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSubCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTabBarItemViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTabBarViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTabPagerItemViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTabPagerViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTabSelectorItemBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTabSelectorViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTextIconCardSeparatedBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTextProgressViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTransactionCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTransactionCardV2BindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoBarGraphWithTitleBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardIconButtonViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardIconButtonViewV2BindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardViewBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsUpcomingTransactionCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsVerticalBreadcrumbBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsVirtualCardBindingImpl;
import com.evvetia.phenix.core.designsystem.databinding.DsWelcomeTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields: every lookup reads static tables, so separate instances behave
 * identically and can be created freely, as collectDependencies does for the mappers it lists.
 * Extending DataBinderMapper is what gives the runtime the overridden entry points below, and the
 * overrides are the only public behaviour; the three internalGetViewDataBinding helpers are
 * private and reached only through the single-view getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run densely from 1 to 115 and are assigned in alphabetical order of
     * layout name, though nothing depends on that order, only on each number being unique and
     * sitting in the block its switch case lives in. Zero is left unused because
     * SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder reads 0 as "not
     * one of these layouts". Numbers 1 to 50 belong to internalGetViewDataBinding0, which is why
     * that helper ends at LAYOUT_DSIMAGESUMUPTILE.
     */
    private static final int LAYOUT_DSACCOUNTCARDSUMMARYVIEW = 1;
    private static final int LAYOUT_DSACCOUNTCARDSUMMARYVIEWV2 = 2;
    private static final int LAYOUT_DSACCOUNTSUMUPHEADERVIEW = 3;
    private static final int LAYOUT_DSACCOUNTSUMUPTILEVIEW = 4;
    private static final int LAYOUT_DSACCOUNTSUMUPTILEVIEWSECONDARY = 5;
    private static final int LAYOUT_DSACCOUNTTOTALHEADERVIEW = 6;
    private static final int LAYOUT_DSACTIVENUMBERCARD = 7;
    private static final int LAYOUT_DSALERTDIALOGCOPYVIRTUALCARD = 8;
    private static final int LAYOUT_DSALERTDIALOGCUSTOM = 9;
    private static final int LAYOUT_DSALERTDIALOGERROR = 10;
    private static final int LAYOUT_DSALPHABETICALSEPARATOR = 11;
    private static final int LAYOUT_DSAMOUNTNOTIFICATIONCARD = 12;
    private static final int LAYOUT_DSBUTTONLINK = 13;
    private static final int LAYOUT_DSBUTTONLINKICON = 14;
    private static final int LAYOUT_DSBUTTONLINKSECONDARY = 15;
    private static final int LAYOUT_DSBUTTONLINKSECONDARYICON = 16;
    private static final int LAYOUT_DSBUTTONPRIMARY = 17;
    private static final int LAYOUT_DSBUTTONSECONDARY = 18;
    private static final int LAYOUT_DSCALENDAR = 19;
    private static final int LAYOUT_DSCARDACKNOWLEDGEINFORMATION = 20;
    private static final int LAYOUT_DSCARDHEADERINFOBULLET = 21;
    private static final int LAYOUT_DSCARDPREVIEW = 22;
    private static final int LAYOUT_DSCARDPROFILEHEADER = 23;
    private static final int LAYOUT_DSCARDSUMUP = 24;
    private static final int LAYOUT_DSCARDSUMUPGROUP = 25;
    private static final int LAYOUT_DSCARDSWITCHOPTION = 26;
    private static final int LAYOUT_DSCARDUPDATEINFORMATION = 27;
    /**
     * The carousel family takes 28 to 31, all inside the first block, so all four are built by
     * internalGetViewDataBinding0; LAYOUT_DSCAROUSELV2 is a separate number with its own tag, not
     * a flag on LAYOUT_DSCAROUSEL.
     */
    private static final int LAYOUT_DSCAROUSEL = 28;
    private static final int LAYOUT_DSCAROUSELIMAGETAB = 29;
    private static final int LAYOUT_DSCAROUSELITEMTAB = 30;
    private static final int LAYOUT_DSCAROUSELV2 = 31;
    private static final int LAYOUT_DSCATEGORYTITLE = 32;
    private static final int LAYOUT_DSCEILINGINFO = 33;
    private static final int LAYOUT_DSCEILINGINFOPROGRESS = 34;
    private static final int LAYOUT_DSCEILINGINFOWITHOPTIONALICON = 35;
    private static final int LAYOUT_DSCHECKBOX = 36;
    private static final int LAYOUT_DSCLICKABLECARDVIEW = 37;
    private static final int LAYOUT_DSCLICKABLETITLEVIEW = 38;
    private static final int LAYOUT_DSDASHTEXT = 39;
    private static final int LAYOUT_DSDASHTEXTBUBBLEVIEW = 40;
    private static final int LAYOUT_DSDIALOGCUSTOMACCOUNTLABEL = 41;
    private static final int LAYOUT_DSDIALOGCUSTOMMANAGEEXPENSE = 42;
    private static final int LAYOUT_DSDIALOGCUSTOMRECONCILIATION = 43;
    private static final int LAYOUT_DSDOCUMENTCARDVIEW = 44;
    private static final int LAYOUT_DSEXPENSESSUMMARYCARD = 45;
    private static final int LAYOUT_DSFASTACTIONBARITEMVIEW = 46;
    private static final int LAYOUT_DSFRAGMENTFULLSCREENDIALOG = 47;
    private static final int LAYOUT_DSICONBADGE = 48;
    private static final int LAYOUT_DSICONCARD = 49;
    private static final int LAYOUT_DSIMAGESUMUPTILE = 50;
    /**
     * LAYOUT_DSIMAGETILE opens the second block: (51 - 1) / 50 = 1, so numbers 51 to 100 go to
     * internalGetViewDataBinding1. Giving a layout a number on the other side of this boundary
     * without moving its case into the matching helper would make the chosen helper find no case
     * and return null instead of a binding.
     */
    private static final int LAYOUT_DSIMAGETILE = 51;
    private static final int LAYOUT_DSINFOBOX = 52;
    private static final int LAYOUT_DSINFORMATIONCARDVIEW = 53;
    private static final int LAYOUT_DSINFORMATIONLISTCARD = 54;
    private static final int LAYOUT_DSINFORMATIONLISTCARDCELL = 55;
    private static final int LAYOUT_DSINFORMATIONTWOSECTIONSLISTCARD = 56;
    private static final int LAYOUT_DSINLAIDBANNER = 57;
    /**
     * The seven input layouts take 58 to 64 and ds_input_search 65; all fall in the second block,
     * (58 - 1) / 50 = 1 and (65 - 1) / 50 = 1, so every one is built in
     * internalGetViewDataBinding1.
     */
    private static final int LAYOUT_DSINPUTAMOUNT = 58;
    private static final int LAYOUT_DSINPUTCURRENCY = 59;
    private static final int LAYOUT_DSINPUTCURRENCYSYMBOL = 60;
    private static final int LAYOUT_DSINPUTNUMBER = 61;
    private static final int LAYOUT_DSINPUTNUMBERDECIMAL = 62;
    private static final int LAYOUT_DSINPUTNUMBERDECIMALSIGNED = 63;
    private static final int LAYOUT_DSINPUTNUMBERSIGNED = 64;
    private static final int LAYOUT_DSINPUTSEARCH = 65;
    private static final int LAYOUT_DSMENUBULLETITEM = 66;
    private static final int LAYOUT_DSMENUCELLITEM = 67;
    private static final int LAYOUT_DSMENUFOOTER = 68;
    private static final int LAYOUT_DSMENUHEADER = 69;
    private static final int LAYOUT_DSMENULISTITEMPRIMARY = 70;
    private static final int LAYOUT_DSMENULISTITEMSECONDARY = 71;
    private static final int LAYOUT_DSMENULISTITEMSIMPLE = 72;
    private static final int LAYOUT_DSMENULISTLAYOUT = 73;
    private static final int LAYOUT_DSMENULISTSEPARATOR = 74;
    private static final int LAYOUT_DSMENUSOCIALITEM = 75;
    private static final int LAYOUT_DSNAVTOOLBAR = 76;
    private static final int LAYOUT_DSNAVTOOLBARACTION = 77;
    private static final int LAYOUT_DSNOTIFICATIONPREVIEW = 78;
    private static final int LAYOUT_DSNUMBERTITLE = 79;
    private static final int LAYOUT_DSOPERATIONHISTORYCARD = 80;
    private static final int LAYOUT_DSOPTIONSELECTORVIEW = 81;
    private static final int LAYOUT_DSPROGRESSINFO = 82;
    private static final int LAYOUT_DSREDIRECTCARD = 83;
    private static final int LAYOUT_DSROUNDSTEPPERITEM = 84;
    private static final int LAYOUT_DSSECTIONCATEGORYHEADER = 85;
    private static final int LAYOUT_DSSECTIONTITLE = 86;
    private static final int LAYOUT_DSSECTIONTITLEMULTIPLE = 87;
    private static final int LAYOUT_DSSHORTCUTSCARD = 88;
    private static final int LAYOUT_DSSIMPLEGROUPCARD = 89;
    private static final int LAYOUT_DSSIMPLESUBCARD = 90;
    private static final int LAYOUT_DSSLIDER = 91;
    private static final int LAYOUT_DSSPINNER = 92;
    private static final int LAYOUT_DSSPINNERBUTTON = 93;
    private static final int LAYOUT_DSSPINNERDIALOG = 94;
    private static final int LAYOUT_DSSPINNERITEM = 95;
    private static final int LAYOUT_DSSUBCARD = 96;
    private static final int LAYOUT_DSSUMMARYVIEW = 97;
    private static final int LAYOUT_DSTABBARITEMVIEW = 98;
    private static final int LAYOUT_DSTABBARVIEW = 99;
    private static final int LAYOUT_DSTABPAGERITEMVIEW = 100;
    /**
     * LAYOUT_DSTABPAGERVIEW starts the third block: (101 - 1) / 50 = 2, routing 101 to 115 to
     * internalGetViewDataBinding2. That block has room up to 150; a number of 151 or more would
     * compute a method index of 3, for which getDataBinder has no branch, so such a layout would
     * come back as null.
     */
    private static final int LAYOUT_DSTABPAGERVIEW = 101;
    private static final int LAYOUT_DSTABSELECTORITEM = 102;
    private static final int LAYOUT_DSTABSELECTORVIEW = 103;
    private static final int LAYOUT_DSTEXTICONCARDSEPARATED = 104;
    private static final int LAYOUT_DSTEXTPROGRESSVIEW = 105;
    private static final int LAYOUT_DSTRANSACTIONCARD = 106;
    private static final int LAYOUT_DSTRANSACTIONCARDV2 = 107;
    private static final int LAYOUT_DSTWOBARGRAPHWITHTITLE = 108;
    private static final int LAYOUT_DSTWOLINESCARDICONBUTTONVIEW = 109;
    private static final int LAYOUT_DSTWOLINESCARDICONBUTTONVIEWV2 = 110;
    private static final int LAYOUT_DSTWOLINESCARDVIEW = 111;
    private static final int LAYOUT_DSUPCOMINGTRANSACTIONCARD = 112;
    private static final int LAYOUT_DSVERTICALBREADCRUMB = 113;
    private static final int LAYOUT_DSVIRTUALCARD = 114;
    /**
     * 115 is the highest number and equals the count of layouts, the capacity hint passed to
     * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, and the number of switch cases
     * across the three helpers, 50 + 50 + 15.
     */
    private static final int LAYOUT_DSWELCOMETITLE = 115;
    /**
     * Maps each layoutId this module owns to its local number 1 to 115 and is filled by the
     * class's static block. It gates both getDataBinder overloads: a layoutId it does not hold
     * reads back as 0 and yields null rather than an exception, which lets ids from other modules
     * pass through harmlessly. The constructor argument is an initial capacity, not a limit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);
    /**
     * Holds the names that convertBrIdToString hands back, keyed by consecutive ids from 0 to 11;
     * any id outside that range has no entry. It is public and static so the table can be read
     * without an instance, but nothing in this class writes to it after the static block below.
     */
    public static class InnerBrLookup {
        /**
         * Twelve entries fill the capacity hint of 12 exactly. SparseArray keeps its keys sorted
         * and finds them by binary search, so the order of the puts below has no effect on
         * lookups.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Key 0 is "_all"; keys 1 to 11 follow the alphabetical order of the remaining names,
            // so each name's alphabetical position is its id. For example "label" is fourth
            // alphabetically and is stored at 4, and "fragmentManager", third, at 3.
            sKeys.put(0, "_all");
            sKeys.put(1, "accessibilityTraversalAfter");
            sKeys.put(2, "accessibilityTraversalBefore");
            sKeys.put(3, "fragmentManager");
            sKeys.put(4, "label");
            sKeys.put(5, "labelAccessibility");
            sKeys.put(6, "lifecycle");
            sKeys.put(7, "sharedModel");
            sKeys.put(8, "value");
            sKeys.put(9, "valueAccessibility");
            sKeys.put(10, "viewData");
            // "viewModel" holds the highest key, 11, so convertBrIdToString(11) returns
            // "viewModel" while convertBrIdToString(12) finds nothing and returns null.
            sKeys.put(11, "viewModel");
        }

        /**
         * Blocks instantiation from outside; the holder is used only for its static sKeys.
         */
        private InnerBrLookup() {}
    }

    /**
     * Maps each view tag string to the layoutId it belongs to, the reverse of
     * INTERNAL_LAYOUT_ID_LOOKUP's key side, and getLayoutId is its only reader in this class.
     * Every key must equal, character for character, the literal compared in the matching switch
     * case; if the two drifted apart, a tag would resolve here to an id whose binding then fails
     * the tag check and throws IllegalArgumentException.
     */
    public static class InnerLayoutIdLookup {
        /**
         * String keys give exact, case-sensitive matching through String.equals and hashCode; 115
         * is the initial capacity hint and matches the number of puts below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and the value is that layout's
            // id. The same string is the expected tag in the layout's switch case, for example
            // "layout/ds_account_card_summary_view_0" here and in the
            // LAYOUT_DSACCOUNTCARDSUMMARYVIEW case.
            sKeys.put("layout/ds_account_card_summary_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_account_card_summary_view);
            sKeys.put("layout/ds_account_card_summary_view_v2_0", com.evvetia.phenix.core.designsystem.R.layout.ds_account_card_summary_view_v2);
            sKeys.put("layout/ds_account_sum_up_header_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_header_view);
            sKeys.put("layout/ds_account_sum_up_tile_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_tile_view);
            sKeys.put("layout/ds_account_sum_up_tile_view_secondary_0", com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_tile_view_secondary);
            sKeys.put("layout/ds_account_total_header_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_account_total_header_view);
            sKeys.put("layout/ds_active_number_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_active_number_card);
            sKeys.put("layout/ds_alert_dialog_copy_virtual_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_copy_virtual_card);
            sKeys.put("layout/ds_alert_dialog_custom_0", com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_custom);
            sKeys.put("layout/ds_alert_dialog_error_0", com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_error);
            sKeys.put("layout/ds_alphabetical_separator_0", com.evvetia.phenix.core.designsystem.R.layout.ds_alphabetical_separator);
            sKeys.put("layout/ds_amount_notification_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_amount_notification_card);
            sKeys.put("layout/ds_button_link_0", com.evvetia.phenix.core.designsystem.R.layout.ds_button_link);
            sKeys.put("layout/ds_button_link_icon_0", com.evvetia.phenix.core.designsystem.R.layout.ds_button_link_icon);
            sKeys.put("layout/ds_button_link_secondary_0", com.evvetia.phenix.core.designsystem.R.layout.ds_button_link_secondary);
            sKeys.put("layout/ds_button_link_secondary_icon_0", com.evvetia.phenix.core.designsystem.R.layout.ds_button_link_secondary_icon);
            sKeys.put("layout/ds_button_primary_0", com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary);
            sKeys.put("layout/ds_button_secondary_0", com.evvetia.phenix.core.designsystem.R.layout.ds_button_secondary);
            sKeys.put("layout/ds_calendar_0", com.evvetia.phenix.core.designsystem.R.layout.ds_calendar);
            sKeys.put("layout/ds_card_acknowledge_information_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_acknowledge_information);
            sKeys.put("layout/ds_card_header_info_bullet_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_header_info_bullet);
            sKeys.put("layout/ds_card_preview_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_preview);
            sKeys.put("layout/ds_card_profile_header_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_profile_header);
            sKeys.put("layout/ds_card_sum_up_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_sum_up);
            sKeys.put("layout/ds_card_sum_up_group_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_sum_up_group);
            sKeys.put("layout/ds_card_switch_option_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_switch_option);
            sKeys.put("layout/ds_card_update_information_0", com.evvetia.phenix.core.designsystem.R.layout.ds_card_update_information);
            sKeys.put("layout/ds_carousel_0", com.evvetia.phenix.core.designsystem.R.layout.ds_carousel);
            sKeys.put("layout/ds_carousel_image_tab_0", com.evvetia.phenix.core.designsystem.R.layout.ds_carousel_image_tab);
            sKeys.put("layout/ds_carousel_item_tab_0", com.evvetia.phenix.core.designsystem.R.layout.ds_carousel_item_tab);
            // "_v2" is part of the layout name, so the key ends in "_v2_0" and is a separate entry
            // from "layout/ds_carousel_0"; the two tags resolve to two distinct ids and neither
            // prefix-matches the other.
            sKeys.put("layout/ds_carousel_v2_0", com.evvetia.phenix.core.designsystem.R.layout.ds_carousel_v2);
            sKeys.put("layout/ds_category_title_0", com.evvetia.phenix.core.designsystem.R.layout.ds_category_title);
            sKeys.put("layout/ds_ceiling_info_0", com.evvetia.phenix.core.designsystem.R.layout.ds_ceiling_info);
            sKeys.put("layout/ds_ceiling_info_progress_0", com.evvetia.phenix.core.designsystem.R.layout.ds_ceiling_info_progress);
            sKeys.put("layout/ds_ceiling_info_with_optional_icon_0", com.evvetia.phenix.core.designsystem.R.layout.ds_ceiling_info_with_optional_icon);
            sKeys.put("layout/ds_check_box_0", com.evvetia.phenix.core.designsystem.R.layout.ds_check_box);
            sKeys.put("layout/ds_clickable_card_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_clickable_card_view);
            sKeys.put("layout/ds_clickable_title_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_clickable_title_view);
            sKeys.put("layout/ds_dash_text_0", com.evvetia.phenix.core.designsystem.R.layout.ds_dash_text);
            sKeys.put("layout/ds_dash_text_bubble_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_dash_text_bubble_view);
            sKeys.put("layout/ds_dialog_custom_account_label_0", com.evvetia.phenix.core.designsystem.R.layout.ds_dialog_custom_account_label);
            sKeys.put("layout/ds_dialog_custom_manage_expense_0", com.evvetia.phenix.core.designsystem.R.layout.ds_dialog_custom_manage_expense);
            sKeys.put("layout/ds_dialog_custom_reconciliation_0", com.evvetia.phenix.core.designsystem.R.layout.ds_dialog_custom_reconciliation);
            sKeys.put("layout/ds_document_card_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_document_card_view);
            sKeys.put("layout/ds_expenses_summary_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_expenses_summary_card);
            sKeys.put("layout/ds_fast_action_bar_item_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_fast_action_bar_item_view);
            sKeys.put("layout/ds_fragment_fullscreen_dialog_0", com.evvetia.phenix.core.designsystem.R.layout.ds_fragment_fullscreen_dialog);
            sKeys.put("layout/ds_icon_badge_0", com.evvetia.phenix.core.designsystem.R.layout.ds_icon_badge);
            sKeys.put("layout/ds_icon_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_icon_card);
            sKeys.put("layout/ds_image_sum_up_tile_0", com.evvetia.phenix.core.designsystem.R.layout.ds_image_sum_up_tile);
            sKeys.put("layout/ds_image_tile_0", com.evvetia.phenix.core.designsystem.R.layout.ds_image_tile);
            sKeys.put("layout/ds_info_box_0", com.evvetia.phenix.core.designsystem.R.layout.ds_info_box);
            sKeys.put("layout/ds_information_card_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_information_card_view);
            sKeys.put("layout/ds_information_list_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_information_list_card);
            sKeys.put("layout/ds_information_list_card_cell_0", com.evvetia.phenix.core.designsystem.R.layout.ds_information_list_card_cell);
            sKeys.put("layout/ds_information_two_sections_list_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_information_two_sections_list_card);
            sKeys.put("layout/ds_inlaid_banner_0", com.evvetia.phenix.core.designsystem.R.layout.ds_inlaid_banner);
            sKeys.put("layout/ds_input_amount_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_amount);
            sKeys.put("layout/ds_input_currency_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_currency);
            sKeys.put("layout/ds_input_currency_symbol_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_currency_symbol);
            sKeys.put("layout/ds_input_number_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_number);
            sKeys.put("layout/ds_input_number_decimal_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_number_decimal);
            sKeys.put("layout/ds_input_number_decimal_signed_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_number_decimal_signed);
            sKeys.put("layout/ds_input_number_signed_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_number_signed);
            sKeys.put("layout/ds_input_search_0", com.evvetia.phenix.core.designsystem.R.layout.ds_input_search);
            sKeys.put("layout/ds_menu_bullet_item_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_bullet_item);
            sKeys.put("layout/ds_menu_cell_item_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_cell_item);
            sKeys.put("layout/ds_menu_footer_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_footer);
            sKeys.put("layout/ds_menu_header_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_header);
            sKeys.put("layout/ds_menu_list_item_primary_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_item_primary);
            sKeys.put("layout/ds_menu_list_item_secondary_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_item_secondary);
            sKeys.put("layout/ds_menu_list_item_simple_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_item_simple);
            sKeys.put("layout/ds_menu_list_layout_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_layout);
            sKeys.put("layout/ds_menu_list_separator_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_separator);
            sKeys.put("layout/ds_menu_social_item_0", com.evvetia.phenix.core.designsystem.R.layout.ds_menu_social_item);
            sKeys.put("layout/ds_nav_toolbar_0", com.evvetia.phenix.core.designsystem.R.layout.ds_nav_toolbar);
            sKeys.put("layout/ds_nav_toolbar_action_0", com.evvetia.phenix.core.designsystem.R.layout.ds_nav_toolbar_action);
            sKeys.put("layout/ds_notification_preview_0", com.evvetia.phenix.core.designsystem.R.layout.ds_notification_preview);
            sKeys.put("layout/ds_number_title_0", com.evvetia.phenix.core.designsystem.R.layout.ds_number_title);
            sKeys.put("layout/ds_operation_history_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_operation_history_card);
            sKeys.put("layout/ds_option_selector_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_option_selector_view);
            sKeys.put("layout/ds_progress_info_0", com.evvetia.phenix.core.designsystem.R.layout.ds_progress_info);
            sKeys.put("layout/ds_redirect_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_redirect_card);
            sKeys.put("layout/ds_round_stepper_item_0", com.evvetia.phenix.core.designsystem.R.layout.ds_round_stepper_item);
            sKeys.put("layout/ds_section_category_header_0", com.evvetia.phenix.core.designsystem.R.layout.ds_section_category_header);
            sKeys.put("layout/ds_section_title_0", com.evvetia.phenix.core.designsystem.R.layout.ds_section_title);
            sKeys.put("layout/ds_section_title_multiple_0", com.evvetia.phenix.core.designsystem.R.layout.ds_section_title_multiple);
            sKeys.put("layout/ds_shortcuts_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_shortcuts_card);
            sKeys.put("layout/ds_simple_group_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_simple_group_card);
            sKeys.put("layout/ds_simple_sub_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_simple_sub_card);
            sKeys.put("layout/ds_slider_0", com.evvetia.phenix.core.designsystem.R.layout.ds_slider);
            sKeys.put("layout/ds_spinner_0", com.evvetia.phenix.core.designsystem.R.layout.ds_spinner);
            sKeys.put("layout/ds_spinner_button_0", com.evvetia.phenix.core.designsystem.R.layout.ds_spinner_button);
            sKeys.put("layout/ds_spinner_dialog_0", com.evvetia.phenix.core.designsystem.R.layout.ds_spinner_dialog);
            sKeys.put("layout/ds_spinner_item_0", com.evvetia.phenix.core.designsystem.R.layout.ds_spinner_item);
            sKeys.put("layout/ds_sub_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_sub_card);
            sKeys.put("layout/ds_summary_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_summary_view);
            sKeys.put("layout/ds_tab_bar_item_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_tab_bar_item_view);
            sKeys.put("layout/ds_tab_bar_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_tab_bar_view);
            sKeys.put("layout/ds_tab_pager_item_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_tab_pager_item_view);
            sKeys.put("layout/ds_tab_pager_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_tab_pager_view);
            sKeys.put("layout/ds_tab_selector_item_0", com.evvetia.phenix.core.designsystem.R.layout.ds_tab_selector_item);
            sKeys.put("layout/ds_tab_selector_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_tab_selector_view);
            sKeys.put("layout/ds_text_icon_card_separated_0", com.evvetia.phenix.core.designsystem.R.layout.ds_text_icon_card_separated);
            sKeys.put("layout/ds_text_progress_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_text_progress_view);
            sKeys.put("layout/ds_transaction_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_transaction_card);
            // As with the carousel, "layout/ds_transaction_card_0" and
            // "layout/ds_transaction_card_v2_0" are independent keys; getLayoutId on either one
            // returns only that layout's id.
            sKeys.put("layout/ds_transaction_card_v2_0", com.evvetia.phenix.core.designsystem.R.layout.ds_transaction_card_v2);
            sKeys.put("layout/ds_two_bar_graph_with_title_0", com.evvetia.phenix.core.designsystem.R.layout.ds_two_bar_graph_with_title);
            sKeys.put("layout/ds_two_lines_card_icon_button_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_two_lines_card_icon_button_view);
            sKeys.put("layout/ds_two_lines_card_icon_button_view_v2_0", com.evvetia.phenix.core.designsystem.R.layout.ds_two_lines_card_icon_button_view_v2);
            sKeys.put("layout/ds_two_lines_card_view_0", com.evvetia.phenix.core.designsystem.R.layout.ds_two_lines_card_view);
            sKeys.put("layout/ds_upcoming_transaction_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_upcoming_transaction_card);
            sKeys.put("layout/ds_vertical_breadcrumb_0", com.evvetia.phenix.core.designsystem.R.layout.ds_vertical_breadcrumb);
            sKeys.put("layout/ds_virtual_card_0", com.evvetia.phenix.core.designsystem.R.layout.ds_virtual_card);
            // Last of the 115 entries; a tag for a layout not listed here, or any misspelling of
            // one that is, makes getLayoutId return 0.
            sKeys.put("layout/ds_welcome_title_0", com.evvetia.phenix.core.designsystem.R.layout.ds_welcome_title);
        }

        /**
         * Blocks instantiation from outside; only the static sKeys is used.
         */
        private InnerLayoutIdLookup() {}
    }

    static {
        // Fills INTERNAL_LAYOUT_ID_LOOKUP once when the class is initialized, before any method
        // can run, and after that it is only read. The field is declared above this block, so
        // Java's textual initialization order has already created it. Each put pairs a layoutId
        // with the local number its switch case uses, so ds_account_card_summary_view reads back
        // as 1 and is built in the first helper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_account_card_summary_view, LAYOUT_DSACCOUNTCARDSUMMARYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_account_card_summary_view_v2, LAYOUT_DSACCOUNTCARDSUMMARYVIEWV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_header_view, LAYOUT_DSACCOUNTSUMUPHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_tile_view, LAYOUT_DSACCOUNTSUMUPTILEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_account_sum_up_tile_view_secondary, LAYOUT_DSACCOUNTSUMUPTILEVIEWSECONDARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_account_total_header_view, LAYOUT_DSACCOUNTTOTALHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_active_number_card, LAYOUT_DSACTIVENUMBERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_copy_virtual_card, LAYOUT_DSALERTDIALOGCOPYVIRTUALCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_custom, LAYOUT_DSALERTDIALOGCUSTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_alert_dialog_error, LAYOUT_DSALERTDIALOGERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_alphabetical_separator, LAYOUT_DSALPHABETICALSEPARATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_amount_notification_card, LAYOUT_DSAMOUNTNOTIFICATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_button_link, LAYOUT_DSBUTTONLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_button_link_icon, LAYOUT_DSBUTTONLINKICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_button_link_secondary, LAYOUT_DSBUTTONLINKSECONDARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_button_link_secondary_icon, LAYOUT_DSBUTTONLINKSECONDARYICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary, LAYOUT_DSBUTTONPRIMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_button_secondary, LAYOUT_DSBUTTONSECONDARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_calendar, LAYOUT_DSCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_acknowledge_information, LAYOUT_DSCARDACKNOWLEDGEINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_header_info_bullet, LAYOUT_DSCARDHEADERINFOBULLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_preview, LAYOUT_DSCARDPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_profile_header, LAYOUT_DSCARDPROFILEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_sum_up, LAYOUT_DSCARDSUMUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_sum_up_group, LAYOUT_DSCARDSUMUPGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_switch_option, LAYOUT_DSCARDSWITCHOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_card_update_information, LAYOUT_DSCARDUPDATEINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_carousel, LAYOUT_DSCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_carousel_image_tab, LAYOUT_DSCAROUSELIMAGETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_carousel_item_tab, LAYOUT_DSCAROUSELITEMTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_carousel_v2, LAYOUT_DSCAROUSELV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_category_title, LAYOUT_DSCATEGORYTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_ceiling_info, LAYOUT_DSCEILINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_ceiling_info_progress, LAYOUT_DSCEILINGINFOPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_ceiling_info_with_optional_icon, LAYOUT_DSCEILINGINFOWITHOPTIONALICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_check_box, LAYOUT_DSCHECKBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_clickable_card_view, LAYOUT_DSCLICKABLECARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_clickable_title_view, LAYOUT_DSCLICKABLETITLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_dash_text, LAYOUT_DSDASHTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_dash_text_bubble_view, LAYOUT_DSDASHTEXTBUBBLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_dialog_custom_account_label, LAYOUT_DSDIALOGCUSTOMACCOUNTLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_dialog_custom_manage_expense, LAYOUT_DSDIALOGCUSTOMMANAGEEXPENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_dialog_custom_reconciliation, LAYOUT_DSDIALOGCUSTOMRECONCILIATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_document_card_view, LAYOUT_DSDOCUMENTCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_expenses_summary_card, LAYOUT_DSEXPENSESSUMMARYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_fast_action_bar_item_view, LAYOUT_DSFASTACTIONBARITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_fragment_fullscreen_dialog, LAYOUT_DSFRAGMENTFULLSCREENDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_icon_badge, LAYOUT_DSICONBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_icon_card, LAYOUT_DSICONCARD);
        // ds_image_sum_up_tile receives 50, the last number of the first block: (50 - 1) / 50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_image_sum_up_tile, LAYOUT_DSIMAGESUMUPTILE);
        // ds_image_tile receives 51, just past the first block, so although its name sorts right
        // after ds_image_sum_up_tile the two are built in different helpers, 0 and 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_image_tile, LAYOUT_DSIMAGETILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_info_box, LAYOUT_DSINFOBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_information_card_view, LAYOUT_DSINFORMATIONCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_information_list_card, LAYOUT_DSINFORMATIONLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_information_list_card_cell, LAYOUT_DSINFORMATIONLISTCARDCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_information_two_sections_list_card, LAYOUT_DSINFORMATIONTWOSECTIONSLISTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_inlaid_banner, LAYOUT_DSINLAIDBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_amount, LAYOUT_DSINPUTAMOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_currency, LAYOUT_DSINPUTCURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_currency_symbol, LAYOUT_DSINPUTCURRENCYSYMBOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_number, LAYOUT_DSINPUTNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_number_decimal, LAYOUT_DSINPUTNUMBERDECIMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_number_decimal_signed, LAYOUT_DSINPUTNUMBERDECIMALSIGNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_number_signed, LAYOUT_DSINPUTNUMBERSIGNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_input_search, LAYOUT_DSINPUTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_bullet_item, LAYOUT_DSMENUBULLETITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_cell_item, LAYOUT_DSMENUCELLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_footer, LAYOUT_DSMENUFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_header, LAYOUT_DSMENUHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_item_primary, LAYOUT_DSMENULISTITEMPRIMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_item_secondary, LAYOUT_DSMENULISTITEMSECONDARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_item_simple, LAYOUT_DSMENULISTITEMSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_layout, LAYOUT_DSMENULISTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_list_separator, LAYOUT_DSMENULISTSEPARATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_menu_social_item, LAYOUT_DSMENUSOCIALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_nav_toolbar, LAYOUT_DSNAVTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_nav_toolbar_action, LAYOUT_DSNAVTOOLBARACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_notification_preview, LAYOUT_DSNOTIFICATIONPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_number_title, LAYOUT_DSNUMBERTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_operation_history_card, LAYOUT_DSOPERATIONHISTORYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_option_selector_view, LAYOUT_DSOPTIONSELECTORVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_progress_info, LAYOUT_DSPROGRESSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_redirect_card, LAYOUT_DSREDIRECTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_round_stepper_item, LAYOUT_DSROUNDSTEPPERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_section_category_header, LAYOUT_DSSECTIONCATEGORYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_section_title, LAYOUT_DSSECTIONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_section_title_multiple, LAYOUT_DSSECTIONTITLEMULTIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_shortcuts_card, LAYOUT_DSSHORTCUTSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_simple_group_card, LAYOUT_DSSIMPLEGROUPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_simple_sub_card, LAYOUT_DSSIMPLESUBCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_slider, LAYOUT_DSSLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_spinner, LAYOUT_DSSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_spinner_button, LAYOUT_DSSPINNERBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_spinner_dialog, LAYOUT_DSSPINNERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_spinner_item, LAYOUT_DSSPINNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_sub_card, LAYOUT_DSSUBCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_summary_view, LAYOUT_DSSUMMARYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_tab_bar_item_view, LAYOUT_DSTABBARITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_tab_bar_view, LAYOUT_DSTABBARVIEW);
        // ds_tab_pager_item_view receives 100, the last number the second helper handles: (100 -
        // 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_tab_pager_item_view, LAYOUT_DSTABPAGERITEMVIEW);
        // ds_tab_pager_view receives 101, the first number sent to internalGetViewDataBinding2:
        // (101 - 1) / 50 = 2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_tab_pager_view, LAYOUT_DSTABPAGERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_tab_selector_item, LAYOUT_DSTABSELECTORITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_tab_selector_view, LAYOUT_DSTABSELECTORVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_text_icon_card_separated, LAYOUT_DSTEXTICONCARDSEPARATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_text_progress_view, LAYOUT_DSTEXTPROGRESSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_transaction_card, LAYOUT_DSTRANSACTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_transaction_card_v2, LAYOUT_DSTRANSACTIONCARDV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_two_bar_graph_with_title, LAYOUT_DSTWOBARGRAPHWITHTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_two_lines_card_icon_button_view, LAYOUT_DSTWOLINESCARDICONBUTTONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_two_lines_card_icon_button_view_v2, LAYOUT_DSTWOLINESCARDICONBUTTONVIEWV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_two_lines_card_view, LAYOUT_DSTWOLINESCARDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_upcoming_transaction_card, LAYOUT_DSUPCOMINGTRANSACTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_vertical_breadcrumb, LAYOUT_DSVERTICALBREADCRUMB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_virtual_card, LAYOUT_DSVIRTUALCARD);
        // Last put; 115 entries in all, one per LAYOUT_ constant, with no two layouts sharing a
        // local number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvetia.phenix.core.designsystem.R.layout.ds_welcome_title, LAYOUT_DSWELCOMETITLE);
    }

    /**
     * Returns a new binding for a layout whose root is a single view, or null when layoutId is not
     * one of this module's layouts. A known layout with an untagged view fails with
     * RuntimeException, and a tag that differs from the expected string fails inside the helper
     * with IllegalArgumentException; so the caller gets either null, a binding, or an exception.
     * Each successful call constructs a fresh binding object, since this method keeps no cache.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId reads back as 0 from SparseIntArray; no zero or negative number is
        // ever stored, so a result above 0 means exactly "found".
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once, before dispatch, because every helper case compares it against
            // its expected "layout/..._0" string, and the same object is handed to whichever
            // helper runs.
            final Object tag = view.getTag();
            // A missing tag is rejected only for known layouts; for an unknown layoutId the view
            // is never inspected, so an untagged view with a foreign id still just gets null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are split across the helper methods in groups of 50
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked example: LAYOUT_DSWELCOMETITLE is 115, and (115 - 1) / 50 = 2, so the third
            // helper runs; LAYOUT_DSIMAGESUMUPTILE is 50, and (50 - 1) / 50 = 0, so the first
            // helper runs. Integer division truncates, which is why 1 is subtracted first: without
            // it 50 / 50 = 1 would send the last layout of the first block to the wrong helper.
            if(methodIndex == 0) {
                return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
            }
            // Numbers 51 to 100, for example ds_menu_header at 69, since (69 - 1) / 50 = 1.
            if(methodIndex == 1) {
                return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
            }
            // Numbers 101 to 115, for example ds_virtual_card at 114, since (114 - 1) / 50 = 2.
            if(methodIndex == 2) {
                return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached for an unknown layoutId, and also whenever methodIndex is 3 or more, which no
        // current constant produces because the highest number, 115, gives 2.
        return null;
    }

    /**
     * Reverse lookup from a view tag string to its layoutId. Null and any unregistered string both
     * give 0, so a caller can treat 0 as "this tag does not belong to this module".
     */
    @Override
    public int getLayoutId(String tag) {
        // Handled before the map is touched so that a null tag returns 0 directly instead of going
        // through a lookup with a null key.
        if (tag == null) {
            return 0;
        }
        // The get is exact: "layout/ds_slider_0" returns the id for ds_slider, while
        // "layout/ds_slider" without the suffix, or the same name in upper case, finds nothing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing because converting a missing Integer to int would
        // throw NullPointerException; with it a missing entry becomes 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name stored for ids 0 to 11 in InnerBrLookup and null for any other id,
     * including negatives, so callers receive null rather than an exception for ids this module
     * does not define.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, and that null is passed straight back.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the modules this one depends on so that layouts and ids they own can be
     * resolved through them as well. A new list holding new mapper instances is built on every
     * call, and nothing is kept between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six adds below, so the list never grows while it is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The androidx data binding base adapters mapper comes first; the other five are the
        // DataBinderMapperImpl classes of other modules. The returned list keeps exactly this
        // order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.anrlib.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.common.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.outgoing.DataBinderMapperImpl());
        result.add(new com.evvetia.axolotl.android.ui_common.DataBinderMapperImpl());
        result.add(new com.evvetia.phenix.android.core.functionalcatalog.DataBinderMapperImpl());
        // Returned as a plain ArrayList, so a caller may change it without affecting later calls,
        // which build a fresh list.
        return result;
    }

    /**
     * Overload for a layout whose root is made of several views. For a known layoutId it requires
     * views[0] to carry a tag and throws RuntimeException if it does not; in every other case,
     * including a properly tagged first view, it returns null, since none of the 115 layouts is
     * built through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read, so the index below can never
        // go out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup and same 0-means-unknown rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other elements of the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Shared exit for unknown layouts and for known layouts whose first view is tagged.
        return null;
    }

    /**
     * Builds bindings for local numbers 1 to 50. Each case accepts exactly one tag string, equal
     * to the matching InnerLayoutIdLookup key, and otherwise throws IllegalArgumentException
     * naming the layout and echoing the tag received. The tag can never be null here, because
     * getDataBinder rejects a null tag before calling.
     */
    private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // equals is called on the literal, so a tag that is not a String, such as an Integer,
            // simply fails the comparison and ends in the exception below rather than in a
            // ClassCastException.
            case  LAYOUT_DSACCOUNTCARDSUMMARYVIEW: {
                if ("layout/ds_account_card_summary_view_0".equals(tag)) {
                    return new DsAccountCardSummaryViewBindingImpl(bindingComponent, view);
                }
                // The message concatenates the tag, so its toString value appears; a
                // ds_button_link view passed with this layout's id would report "Received:
                // layout/ds_button_link_0".
                throw new IllegalArgumentException("The tag for ds_account_card_summary_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSACCOUNTCARDSUMMARYVIEWV2: {
                if ("layout/ds_account_card_summary_view_v2_0".equals(tag)) {
                    return new DsAccountCardSummaryViewV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_account_card_summary_view_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_DSACCOUNTSUMUPHEADERVIEW: {
                if ("layout/ds_account_sum_up_header_view_0".equals(tag)) {
                    return new DsAccountSumUpHeaderViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_account_sum_up_header_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSACCOUNTSUMUPTILEVIEW: {
                if ("layout/ds_account_sum_up_tile_view_0".equals(tag)) {
                    return new DsAccountSumUpTileViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_account_sum_up_tile_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSACCOUNTSUMUPTILEVIEWSECONDARY: {
                if ("layout/ds_account_sum_up_tile_view_secondary_0".equals(tag)) {
                    return new DsAccountSumUpTileViewSecondaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_account_sum_up_tile_view_secondary is invalid. Received: " + tag);
            }
            case  LAYOUT_DSACCOUNTTOTALHEADERVIEW: {
                if ("layout/ds_account_total_header_view_0".equals(tag)) {
                    return new DsAccountTotalHeaderViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_account_total_header_view is invalid. Received: " + tag);
            }
            // Number 7; (7 - 1) / 50 = 0, so this case is only reached through the first helper.
            case  LAYOUT_DSACTIVENUMBERCARD: {
                if ("layout/ds_active_number_card_0".equals(tag)) {
                    return new DsActiveNumberCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_active_number_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSALERTDIALOGCOPYVIRTUALCARD: {
                if ("layout/ds_alert_dialog_copy_virtual_card_0".equals(tag)) {
                    return new DsAlertDialogCopyVirtualCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_alert_dialog_copy_virtual_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSALERTDIALOGCUSTOM: {
                if ("layout/ds_alert_dialog_custom_0".equals(tag)) {
                    return new DsAlertDialogCustomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_alert_dialog_custom is invalid. Received: " + tag);
            }
            case  LAYOUT_DSALERTDIALOGERROR: {
                if ("layout/ds_alert_dialog_error_0".equals(tag)) {
                    return new DsAlertDialogErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_alert_dialog_error is invalid. Received: " + tag);
            }
            case  LAYOUT_DSALPHABETICALSEPARATOR: {
                if ("layout/ds_alphabetical_separator_0".equals(tag)) {
                    return new DsAlphabeticalSeparatorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_alphabetical_separator is invalid. Received: " + tag);
            }
            case  LAYOUT_DSAMOUNTNOTIFICATIONCARD: {
                if ("layout/ds_amount_notification_card_0".equals(tag)) {
                    return new DsAmountNotificationCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_amount_notification_card is invalid. Received: " + tag);
            }
            // ds_button_link is number 13, and (13 - 1) / 50 = 0 routes it here. The three other
            // link variants that follow, 14 to 16, each have their own tag, so a
            // ds_button_link_icon view never matches this case.
            case  LAYOUT_DSBUTTONLINK: {
                if ("layout/ds_button_link_0".equals(tag)) {
                    return new DsButtonLinkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_button_link is invalid. Received: " + tag);
            }
            case  LAYOUT_DSBUTTONLINKICON: {
                if ("layout/ds_button_link_icon_0".equals(tag)) {
                    return new DsButtonLinkIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_button_link_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_DSBUTTONLINKSECONDARY: {
                if ("layout/ds_button_link_secondary_0".equals(tag)) {
                    return new DsButtonLinkSecondaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_button_link_secondary is invalid. Received: " + tag);
            }
            case  LAYOUT_DSBUTTONLINKSECONDARYICON: {
                if ("layout/ds_button_link_secondary_icon_0".equals(tag)) {
                    return new DsButtonLinkSecondaryIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_button_link_secondary_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_DSBUTTONPRIMARY: {
                if ("layout/ds_button_primary_0".equals(tag)) {
                    return new DsButtonPrimaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_button_primary is invalid. Received: " + tag);
            }
            case  LAYOUT_DSBUTTONSECONDARY: {
                if ("layout/ds_button_secondary_0".equals(tag)) {
                    return new DsButtonSecondaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_button_secondary is invalid. Received: " + tag);
            }
            // Number 19, (19 - 1) / 50 = 0. The binding is built only when the tag is exactly
            // "layout/ds_calendar_0"; any other tag, including one from another calendar-like
            // layout, throws.
            case  LAYOUT_DSCALENDAR: {
                if ("layout/ds_calendar_0".equals(tag)) {
                    return new DsCalendarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_calendar is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCARDACKNOWLEDGEINFORMATION: {
                if ("layout/ds_card_acknowledge_information_0".equals(tag)) {
                    return new DsCardAcknowledgeInformationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_acknowledge_information is invalid. Received: " + tag);
            }
            // Number 21; the exception message names ds_card_header_info_bullet so a mismatch can
            // be traced to this layout without the numeric id.
            case  LAYOUT_DSCARDHEADERINFOBULLET: {
                if ("layout/ds_card_header_info_bullet_0".equals(tag)) {
                    return new DsCardHeaderInfoBulletBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_header_info_bullet is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCARDPREVIEW: {
                if ("layout/ds_card_preview_0".equals(tag)) {
                    return new DsCardPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_preview is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCARDPROFILEHEADER: {
                if ("layout/ds_card_profile_header_0".equals(tag)) {
                    return new DsCardProfileHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_profile_header is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCARDSUMUP: {
                if ("layout/ds_card_sum_up_0".equals(tag)) {
                    return new DsCardSumUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_sum_up is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCARDSUMUPGROUP: {
                if ("layout/ds_card_sum_up_group_0".equals(tag)) {
                    return new DsCardSumUpGroupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_sum_up_group is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCARDSWITCHOPTION: {
                if ("layout/ds_card_switch_option_0".equals(tag)) {
                    return new DsCardSwitchOptionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_switch_option is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCARDUPDATEINFORMATION: {
                if ("layout/ds_card_update_information_0".equals(tag)) {
                    return new DsCardUpdateInformationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_card_update_information is invalid. Received: " + tag);
            }
            // ds_carousel is number 28, and (28 - 1) / 50 = 0. Its tag has no version suffix and
            // is a different string from the v2 tag, so the two carousel layouts never share a
            // binding class.
            case  LAYOUT_DSCAROUSEL: {
                if ("layout/ds_carousel_0".equals(tag)) {
                    return new DsCarouselBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_carousel is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCAROUSELIMAGETAB: {
                if ("layout/ds_carousel_image_tab_0".equals(tag)) {
                    return new DsCarouselImageTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_carousel_image_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCAROUSELITEMTAB: {
                if ("layout/ds_carousel_item_tab_0".equals(tag)) {
                    return new DsCarouselItemTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_carousel_item_tab is invalid. Received: " + tag);
            }
            // Number 31; its tag differs from ds_carousel's only by "_v2", and the comparison is
            // exact, so a ds_carousel view passed with this layoutId throws
            // IllegalArgumentException instead of producing a binding.
            case  LAYOUT_DSCAROUSELV2: {
                if ("layout/ds_carousel_v2_0".equals(tag)) {
                    return new DsCarouselV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_carousel_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCATEGORYTITLE: {
                if ("layout/ds_category_title_0".equals(tag)) {
                    return new DsCategoryTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_category_title is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCEILINGINFO: {
                if ("layout/ds_ceiling_info_0".equals(tag)) {
                    return new DsCeilingInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_ceiling_info is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCEILINGINFOPROGRESS: {
                if ("layout/ds_ceiling_info_progress_0".equals(tag)) {
                    return new DsCeilingInfoProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_ceiling_info_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCEILINGINFOWITHOPTIONALICON: {
                if ("layout/ds_ceiling_info_with_optional_icon_0".equals(tag)) {
                    return new DsCeilingInfoWithOptionalIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_ceiling_info_with_optional_icon is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCHECKBOX: {
                if ("layout/ds_check_box_0".equals(tag)) {
                    return new DsCheckBoxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_check_box is invalid. Received: " + tag);
            }
            // Number 37; the clickable card and clickable title view, 37 and 38, are separate
            // cases with separate binding classes even though their names share a prefix.
            case  LAYOUT_DSCLICKABLECARDVIEW: {
                if ("layout/ds_clickable_card_view_0".equals(tag)) {
                    return new DsClickableCardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_clickable_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSCLICKABLETITLEVIEW: {
                if ("layout/ds_clickable_title_view_0".equals(tag)) {
                    return new DsClickableTitleViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_clickable_title_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSDASHTEXT: {
                if ("layout/ds_dash_text_0".equals(tag)) {
                    return new DsDashTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_dash_text is invalid. Received: " + tag);
            }
            case  LAYOUT_DSDASHTEXTBUBBLEVIEW: {
                if ("layout/ds_dash_text_bubble_view_0".equals(tag)) {
                    return new DsDashTextBubbleViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_dash_text_bubble_view is invalid. Received: " + tag);
            }
            // The three dialog_custom layouts take 41 to 43 and sit side by side in this switch;
            // each constructs its own binding class and accepts only its own tag.
            case  LAYOUT_DSDIALOGCUSTOMACCOUNTLABEL: {
                if ("layout/ds_dialog_custom_account_label_0".equals(tag)) {
                    return new DsDialogCustomAccountLabelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_dialog_custom_account_label is invalid. Received: " + tag);
            }
            case  LAYOUT_DSDIALOGCUSTOMMANAGEEXPENSE: {
                if ("layout/ds_dialog_custom_manage_expense_0".equals(tag)) {
                    return new DsDialogCustomManageExpenseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_dialog_custom_manage_expense is invalid. Received: " + tag);
            }
            case  LAYOUT_DSDIALOGCUSTOMRECONCILIATION: {
                if ("layout/ds_dialog_custom_reconciliation_0".equals(tag)) {
                    return new DsDialogCustomReconciliationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_dialog_custom_reconciliation is invalid. Received: " + tag);
            }
            case  LAYOUT_DSDOCUMENTCARDVIEW: {
                if ("layout/ds_document_card_view_0".equals(tag)) {
                    return new DsDocumentCardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_document_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSEXPENSESSUMMARYCARD: {
                if ("layout/ds_expenses_summary_card_0".equals(tag)) {
                    return new DsExpensesSummaryCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_expenses_summary_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSFASTACTIONBARITEMVIEW: {
                if ("layout/ds_fast_action_bar_item_view_0".equals(tag)) {
                    return new DsFastActionBarItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_fast_action_bar_item_view is invalid. Received: " + tag);
            }
            // Number 47; (47 - 1) / 50 = 0, so this binding is built in the first helper like
            // every layout numbered 1 to 50.
            case  LAYOUT_DSFRAGMENTFULLSCREENDIALOG: {
                if ("layout/ds_fragment_fullscreen_dialog_0".equals(tag)) {
                    return new DsFragmentFullscreenDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_fragment_fullscreen_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_DSICONBADGE: {
                if ("layout/ds_icon_badge_0".equals(tag)) {
                    return new DsIconBadgeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_icon_badge is invalid. Received: " + tag);
            }
            case  LAYOUT_DSICONCARD: {
                if ("layout/ds_icon_card_0".equals(tag)) {
                    return new DsIconCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_icon_card is invalid. Received: " + tag);
            }
            // Number 50 is the last case in this helper; (50 - 1) / 50 = 0, while the next layout,
            // ds_image_tile at 51, is handled in internalGetViewDataBinding1.
            case  LAYOUT_DSIMAGESUMUPTILE: {
                if ("layout/ds_image_sum_up_tile_0".equals(tag)) {
                    return new DsImageSumUpTileBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_image_sum_up_tile is invalid. Received: " + tag);
            }
        }
        // A number without a case in this switch, for example one belonging to another block, ends
        // in null rather than an exception.
        return null;
    }

    /**
     * Builds bindings for local numbers 51 to 100, from LAYOUT_DSIMAGETILE to
     * LAYOUT_DSTABPAGERITEMVIEW. The contract matches internalGetViewDataBinding0: one exact tag
     * per case, IllegalArgumentException on a mismatch, and null when the number has no case here.
     */
    private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Number 51, the first of this block: (51 - 1) / 50 = 1.
            case  LAYOUT_DSIMAGETILE: {
                if ("layout/ds_image_tile_0".equals(tag)) {
                    return new DsImageTileBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_image_tile is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINFOBOX: {
                if ("layout/ds_info_box_0".equals(tag)) {
                    return new DsInfoBoxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_info_box is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINFORMATIONCARDVIEW: {
                if ("layout/ds_information_card_view_0".equals(tag)) {
                    return new DsInformationCardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_information_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINFORMATIONLISTCARD: {
                if ("layout/ds_information_list_card_0".equals(tag)) {
                    return new DsInformationListCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_information_list_card is invalid. Received: " + tag);
            }
            // Number 55; the list card at 54 and its cell at 55 are independent cases, so a cell
            // view must carry the cell tag, not the card's.
            case  LAYOUT_DSINFORMATIONLISTCARDCELL: {
                if ("layout/ds_information_list_card_cell_0".equals(tag)) {
                    return new DsInformationListCardCellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_information_list_card_cell is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINFORMATIONTWOSECTIONSLISTCARD: {
                if ("layout/ds_information_two_sections_list_card_0".equals(tag)) {
                    return new DsInformationTwoSectionsListCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_information_two_sections_list_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINLAIDBANNER: {
                if ("layout/ds_inlaid_banner_0".equals(tag)) {
                    return new DsInlaidBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_inlaid_banner is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINPUTAMOUNT: {
                if ("layout/ds_input_amount_0".equals(tag)) {
                    return new DsInputAmountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_amount is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINPUTCURRENCY: {
                if ("layout/ds_input_currency_0".equals(tag)) {
                    return new DsInputCurrencyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_currency is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINPUTCURRENCYSYMBOL: {
                if ("layout/ds_input_currency_symbol_0".equals(tag)) {
                    return new DsInputCurrencySymbolBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_currency_symbol is invalid. Received: " + tag);
            }
            // The four ds_input_number layouts, 61 to 64, are separate cases with separate tags; a
            // view inflated from ds_input_number_signed but passed with the ds_input_number id
            // throws, because "layout/ds_input_number_0" must match exactly.
            case  LAYOUT_DSINPUTNUMBER: {
                if ("layout/ds_input_number_0".equals(tag)) {
                    return new DsInputNumberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_number is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINPUTNUMBERDECIMAL: {
                if ("layout/ds_input_number_decimal_0".equals(tag)) {
                    return new DsInputNumberDecimalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_number_decimal is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINPUTNUMBERDECIMALSIGNED: {
                if ("layout/ds_input_number_decimal_signed_0".equals(tag)) {
                    return new DsInputNumberDecimalSignedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_number_decimal_signed is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINPUTNUMBERSIGNED: {
                if ("layout/ds_input_number_signed_0".equals(tag)) {
                    return new DsInputNumberSignedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_number_signed is invalid. Received: " + tag);
            }
            case  LAYOUT_DSINPUTSEARCH: {
                if ("layout/ds_input_search_0".equals(tag)) {
                    return new DsInputSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_input_search is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENUBULLETITEM: {
                if ("layout/ds_menu_bullet_item_0".equals(tag)) {
                    return new DsMenuBulletItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_bullet_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENUCELLITEM: {
                if ("layout/ds_menu_cell_item_0".equals(tag)) {
                    return new DsMenuCellItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_cell_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENUFOOTER: {
                if ("layout/ds_menu_footer_0".equals(tag)) {
                    return new DsMenuFooterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENUHEADER: {
                if ("layout/ds_menu_header_0".equals(tag)) {
                    return new DsMenuHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_header is invalid. Received: " + tag);
            }
            // The three menu list item layouts take 70 to 72; ds_menu_list_layout at 73 and
            // ds_menu_list_separator at 74 follow with their own cases and tags.
            case  LAYOUT_DSMENULISTITEMPRIMARY: {
                if ("layout/ds_menu_list_item_primary_0".equals(tag)) {
                    return new DsMenuListItemPrimaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_list_item_primary is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENULISTITEMSECONDARY: {
                if ("layout/ds_menu_list_item_secondary_0".equals(tag)) {
                    return new DsMenuListItemSecondaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_list_item_secondary is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENULISTITEMSIMPLE: {
                if ("layout/ds_menu_list_item_simple_0".equals(tag)) {
                    return new DsMenuListItemSimpleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_list_item_simple is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENULISTLAYOUT: {
                if ("layout/ds_menu_list_layout_0".equals(tag)) {
                    return new DsMenuListLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_list_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENULISTSEPARATOR: {
                if ("layout/ds_menu_list_separator_0".equals(tag)) {
                    return new DsMenuListSeparatorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_list_separator is invalid. Received: " + tag);
            }
            case  LAYOUT_DSMENUSOCIALITEM: {
                if ("layout/ds_menu_social_item_0".equals(tag)) {
                    return new DsMenuSocialItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_menu_social_item is invalid. Received: " + tag);
            }
            // ds_nav_toolbar is 76 and ds_nav_toolbar_action 77; the shared prefix plays no part,
            // since the switch compares whole numbers and the tag check compares whole strings.
            case  LAYOUT_DSNAVTOOLBAR: {
                if ("layout/ds_nav_toolbar_0".equals(tag)) {
                    return new DsNavToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_nav_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_DSNAVTOOLBARACTION: {
                if ("layout/ds_nav_toolbar_action_0".equals(tag)) {
                    return new DsNavToolbarActionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_nav_toolbar_action is invalid. Received: " + tag);
            }
            case  LAYOUT_DSNOTIFICATIONPREVIEW: {
                if ("layout/ds_notification_preview_0".equals(tag)) {
                    return new DsNotificationPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_notification_preview is invalid. Received: " + tag);
            }
            case  LAYOUT_DSNUMBERTITLE: {
                if ("layout/ds_number_title_0".equals(tag)) {
                    return new DsNumberTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_number_title is invalid. Received: " + tag);
            }
            case  LAYOUT_DSOPERATIONHISTORYCARD: {
                if ("layout/ds_operation_history_card_0".equals(tag)) {
                    return new DsOperationHistoryCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_operation_history_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSOPTIONSELECTORVIEW: {
                if ("layout/ds_option_selector_view_0".equals(tag)) {
                    return new DsOptionSelectorViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_option_selector_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSPROGRESSINFO: {
                if ("layout/ds_progress_info_0".equals(tag)) {
                    return new DsProgressInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_progress_info is invalid. Received: " + tag);
            }
            case  LAYOUT_DSREDIRECTCARD: {
                if ("layout/ds_redirect_card_0".equals(tag)) {
                    return new DsRedirectCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_redirect_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSROUNDSTEPPERITEM: {
                if ("layout/ds_round_stepper_item_0".equals(tag)) {
                    return new DsRoundStepperItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_round_stepper_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSECTIONCATEGORYHEADER: {
                if ("layout/ds_section_category_header_0".equals(tag)) {
                    return new DsSectionCategoryHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_section_category_header is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSECTIONTITLE: {
                if ("layout/ds_section_title_0".equals(tag)) {
                    return new DsSectionTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_section_title is invalid. Received: " + tag);
            }
            // Number 87; "layout/ds_section_title_multiple_0" and "layout/ds_section_title_0" are
            // distinct strings, so each section title layout gets only its own binding.
            case  LAYOUT_DSSECTIONTITLEMULTIPLE: {
                if ("layout/ds_section_title_multiple_0".equals(tag)) {
                    return new DsSectionTitleMultipleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_section_title_multiple is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSHORTCUTSCARD: {
                if ("layout/ds_shortcuts_card_0".equals(tag)) {
                    return new DsShortcutsCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_shortcuts_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSIMPLEGROUPCARD: {
                if ("layout/ds_simple_group_card_0".equals(tag)) {
                    return new DsSimpleGroupCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_simple_group_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSIMPLESUBCARD: {
                if ("layout/ds_simple_sub_card_0".equals(tag)) {
                    return new DsSimpleSubCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_simple_sub_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSLIDER: {
                if ("layout/ds_slider_0".equals(tag)) {
                    return new DsSliderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_slider is invalid. Received: " + tag);
            }
            // The spinner family takes 92 to 95; all four are in this helper, since (92 - 1) / 50
            // and (95 - 1) / 50 both give 1.
            case  LAYOUT_DSSPINNER: {
                if ("layout/ds_spinner_0".equals(tag)) {
                    return new DsSpinnerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_spinner is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSPINNERBUTTON: {
                if ("layout/ds_spinner_button_0".equals(tag)) {
                    return new DsSpinnerButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_spinner_button is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSPINNERDIALOG: {
                if ("layout/ds_spinner_dialog_0".equals(tag)) {
                    return new DsSpinnerDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_spinner_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSPINNERITEM: {
                if ("layout/ds_spinner_item_0".equals(tag)) {
                    return new DsSpinnerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_spinner_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSUBCARD: {
                if ("layout/ds_sub_card_0".equals(tag)) {
                    return new DsSubCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_sub_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSSUMMARYVIEW: {
                if ("layout/ds_summary_view_0".equals(tag)) {
                    return new DsSummaryViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_summary_view is invalid. Received: " + tag);
            }
            // ds_tab_bar_item_view at 98 and ds_tab_bar_view at 99 are built here, while the tab
            // pager and tab selector layouts from 101 onward are built in the third helper.
            case  LAYOUT_DSTABBARITEMVIEW: {
                if ("layout/ds_tab_bar_item_view_0".equals(tag)) {
                    return new DsTabBarItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_tab_bar_item_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTABBARVIEW: {
                if ("layout/ds_tab_bar_view_0".equals(tag)) {
                    return new DsTabBarViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_tab_bar_view is invalid. Received: " + tag);
            }
            // Number 100, the last case here: (100 - 1) / 50 = 1. The related ds_tab_pager_view at
            // 101 is handled by internalGetViewDataBinding2.
            case  LAYOUT_DSTABPAGERITEMVIEW: {
                if ("layout/ds_tab_pager_item_view_0".equals(tag)) {
                    return new DsTabPagerItemViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_tab_pager_item_view is invalid. Received: " + tag);
            }
        }
        // As in the first helper, a number with no case here returns null.
        return null;
    }

    /**
     * Builds bindings for local numbers 101 to 115, the last 15 layouts. Room remains up to 150
     * before a layout would need a fourth helper and a fourth branch in getDataBinder.
     */
    private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Number 101, (101 - 1) / 50 = 2, the first case in this helper.
            case  LAYOUT_DSTABPAGERVIEW: {
                if ("layout/ds_tab_pager_view_0".equals(tag)) {
                    return new DsTabPagerViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_tab_pager_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTABSELECTORITEM: {
                if ("layout/ds_tab_selector_item_0".equals(tag)) {
                    return new DsTabSelectorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_tab_selector_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTABSELECTORVIEW: {
                if ("layout/ds_tab_selector_view_0".equals(tag)) {
                    return new DsTabSelectorViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_tab_selector_view is invalid. Received: " + tag);
            }
            // Number 104; like every case here, a tag that is not exactly the expected string
            // raises IllegalArgumentException, with the received tag included in the message.
            case  LAYOUT_DSTEXTICONCARDSEPARATED: {
                if ("layout/ds_text_icon_card_separated_0".equals(tag)) {
                    return new DsTextIconCardSeparatedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_text_icon_card_separated is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTEXTPROGRESSVIEW: {
                if ("layout/ds_text_progress_view_0".equals(tag)) {
                    return new DsTextProgressViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_text_progress_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTRANSACTIONCARD: {
                if ("layout/ds_transaction_card_0".equals(tag)) {
                    return new DsTransactionCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_transaction_card is invalid. Received: " + tag);
            }
            // Number 107; the "_v2" layout has its own number and tag, so (107 - 1) / 50 = 2
            // places it here alongside ds_transaction_card at 106.
            case  LAYOUT_DSTRANSACTIONCARDV2: {
                if ("layout/ds_transaction_card_v2_0".equals(tag)) {
                    return new DsTransactionCardV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_transaction_card_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTWOBARGRAPHWITHTITLE: {
                if ("layout/ds_two_bar_graph_with_title_0".equals(tag)) {
                    return new DsTwoBarGraphWithTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_two_bar_graph_with_title is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTWOLINESCARDICONBUTTONVIEW: {
                if ("layout/ds_two_lines_card_icon_button_view_0".equals(tag)) {
                    return new DsTwoLinesCardIconButtonViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_two_lines_card_icon_button_view is invalid. Received: " + tag);
            }
            // Number 110; the v2 two-lines icon button view sits next to the first version at 109,
            // with separate tags and separate binding classes.
            case  LAYOUT_DSTWOLINESCARDICONBUTTONVIEWV2: {
                if ("layout/ds_two_lines_card_icon_button_view_v2_0".equals(tag)) {
                    return new DsTwoLinesCardIconButtonViewV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_two_lines_card_icon_button_view_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_DSTWOLINESCARDVIEW: {
                if ("layout/ds_two_lines_card_view_0".equals(tag)) {
                    return new DsTwoLinesCardViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_two_lines_card_view is invalid. Received: " + tag);
            }
            // Number 112; (112 - 1) / 50 = 2, so this upcoming transaction card is only reached
            // through the third helper.
            case  LAYOUT_DSUPCOMINGTRANSACTIONCARD: {
                if ("layout/ds_upcoming_transaction_card_0".equals(tag)) {
                    return new DsUpcomingTransactionCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_upcoming_transaction_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DSVERTICALBREADCRUMB: {
                if ("layout/ds_vertical_breadcrumb_0".equals(tag)) {
                    return new DsVerticalBreadcrumbBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_vertical_breadcrumb is invalid. Received: " + tag);
            }
            case  LAYOUT_DSVIRTUALCARD: {
                if ("layout/ds_virtual_card_0".equals(tag)) {
                    return new DsVirtualCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_virtual_card is invalid. Received: " + tag);
            }
            // Number 115, the highest local number and the last case; (115 - 1) / 50 = 2.
            case  LAYOUT_DSWELCOMETITLE: {
                if ("layout/ds_welcome_title_0".equals(tag)) {
                    return new DsWelcomeTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ds_welcome_title is invalid. Received: " + tag);
            }
        }
        // Any number outside 101 to 115 that reaches this helper has no case and comes back as
        // null.
        return null;
    }
}
