/*
 * Shows a one-choice confirmation screen. It inflates the shared status layout under the library
 * theme and sets the title and subtitle through the parent's setTitle. It fills the text from an
 * HTML string resource, relabels the yes button as a finish button that reports to the callback,
 * and hides the no button.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

public class Desactiver3EmpreinteFragment extends FingerprintFragment {

    private YesNoCallback callback;

    /**
     * The callback is kept only in a field, not in the arguments Bundle. It must be non-null
     * because the finish button calls it with no check.
     */
    public static Desactiver3EmpreinteFragment newInstance(YesNoCallback callback) {
        Desactiver3EmpreinteFragment result = new Desactiver3EmpreinteFragment();
        // Callback
        result.callback = callback;
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_status_empreinte);

        // Title
        setTitle(
            getString(R.string.anr_title_gerer_ma_securite),
            getString(R.string.connexion_par_biometrie)
        );

        TextView textView = (TextView) view.findViewById(R.id.empreinte_text);
        // Html.fromHtml parses the markup in the string resource, so the formatting shows as
        // styled text.
        textView.setText(Html.fromHtml(getString(R.string.desactiver3_empreinte)));

        Button btnValider = (Button) view.findViewById(R.id.biometrie_yes);
        btnValider.setText(getString(R.string.anr_finish_btn));
        btnValider.setOnClickListener(v -> callback.onYes());

        // Non
        Button btnNon = (Button) view.findViewById(R.id.biometrie_no);
        // The shared layout has a no button, but this screen offers one choice only. GONE hides
        // the button and removes the space it takes.
        btnNon.setVisibility(View.GONE);

        return view;
    }
}
