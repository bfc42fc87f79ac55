package com.evvetia.commons.android.anrlib.fingerprint.views;

import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the biometry screens: keeps the event bus given by newInstance and sets the action bar
 * title through it.
 */
public abstract class FingerprintFragment extends Fragment {

    private EventBus eventBus;

    public void setTitle(String title, String subtitle) {
        ApplicationUtils.setActionBarTitle(getActivity(), getEventBus(), title, subtitle);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
