/*
 * Dispatches a click to one of three fragment types, holding the target only as a plain Fragment.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Each branch casts fragment to its own subclass: 0 needs DialogLoginFragment, 1
        // EnrollmentBankCardInfosFragment, any other value EnrollmentQrCodeFragment; pairing a
        // caseId with another fragment type throws ClassCastException.
        switch (this.caseId) {
            case 0:
                ((DialogLoginFragment) this.fragment).handleChangeUserClick(it);
                return;
            case 1:
                EnrollmentBankCardInfosFragment.onValidateClick((EnrollmentBankCardInfosFragment) this.fragment, it);
                return;
            default:
                ((EnrollmentQrCodeFragment) this.fragment).onPermissionButtonClick(it);
                return;
        }
    }
}
