/*
 * Yes/no callback whose yes answer disconnects the activity of the fragment held by the given
 * error callback.
 */
package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;

class DisconnectYesCallback extends YesNoCallback {
	private final ChangeMCodeByBiometryErrorCallback owner;

	public DisconnectYesCallback(final ChangeMCodeByBiometryErrorCallback o) {
		owner = o;
	}

	@Override
	public void onYes() {
		ApplicationUtils.disconnect(owner.fragment.getActivity());
	}
}
