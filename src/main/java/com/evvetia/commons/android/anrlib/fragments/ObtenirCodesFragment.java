/*
 * Shows a themed screen with a disconnect button and passes the event bus and two title strings to
 * setActionBarTitle while the view is created. newInstance stores eventBus in a field, not in the
 * arguments, so an instance built through the no-argument constructor keeps it null.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

import org.greenrobot.eventbus.EventBus;

public class ObtenirCodesFragment extends Fragment {

    private EventBus eventBus;

    public static ObtenirCodesFragment newInstance(EventBus eventBus) {
        ObtenirCodesFragment fragment = new ObtenirCodesFragment();
        fragment.eventBus = eventBus;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = StyleUtils.getThemeWrappedFragmentView(
                getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_obtenir_codes);

        final Button seDeconnecter = view.findViewById(R.id.se_deconnecter);
        seDeconnecter.setOnClickListener(this::disconnectUser);

        // Hosts implementing AccessibleBackButtonBehaviour get their back behaviour set to
        // DISABLED; other hosts keep theirs.
        if (getActivity() instanceof AccessibleBackButtonBehaviour) {
            ((AccessibleBackButtonBehaviour) getActivity()).setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED);
        }

        ApplicationUtils.setActionBarTitle(this.getActivity(), eventBus,
                getString(R.string.anr_title_gerer_ma_securite), getString(R.string.information));

        TextView textView = view.findViewById(R.id.anrlib_opts_text);
        // The box background is applied only when isAbei is true for the context.
        if (ApplicationUtils.isAbei(getContext())) {
            textView.setBackgroundResource(R.drawable.box_background);
        }

        return view;
    }

    /**
     * Static bridge so code outside the class can reach the private disconnectUser.
     */
    public static void onDisconnectClick(ObtenirCodesFragment fragment, View view) {
        fragment.disconnectUser(view);
    }

    /**
     * Takes a View only to match View.OnClickListener for the method reference above.
     */
    private void disconnectUser(View view) {
        ApplicationUtils.disconnect(getActivity());
    }
}
