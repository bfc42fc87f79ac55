/*
 * Copies the index of each page the ViewPager selects into a static field of TransactionActivity,
 * shared by every activity instance.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectionListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public final void onPageSelected(int position) {
        TransactionActivity.selectedTabPosition = position;
    }
}
