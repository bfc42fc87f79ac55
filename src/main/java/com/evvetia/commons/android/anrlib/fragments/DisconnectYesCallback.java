package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;

/**
 * A "yes" answer disconnects the activity of the owner's fragment.
 */
class DisconnectYesCallback extends YesNoCallback {
	private final ChangeMCodeErrorCallback owner;

	public DisconnectYesCallback(final ChangeMCodeErrorCallback o) {
		owner = o;
	}

	@Override
	public void onYes() {
		ApplicationUtils.disconnect(owner.fragment.getActivity());
	}
}
