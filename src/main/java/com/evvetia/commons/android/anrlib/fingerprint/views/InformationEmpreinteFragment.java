/*
 * Displays an information screen with two text blocks and a finish button that reports to a
 * YesNoCallback. setText1 and setText2 store their text in fields and push it into the views at
 * once when the view exists. onViewCreated applies the stored text again, so callers can set it
 * before or after the view is built. The finish listener is attached twice: onCreateView attaches
 * it only when a callback is already present. onViewCreated then replaces it with one that reads
 * the callback at click time, so a callback given later through setCallback is still used.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

public class InformationEmpreinteFragment extends FingerprintFragment {

    private CharSequence text1;

    private CharSequence text2;

    private YesNoCallback callback;

    public static InformationEmpreinteFragment newInstance(YesNoCallback callback) {
        InformationEmpreinteFragment result = new InformationEmpreinteFragment();
        // Callback
        result.callback = callback;
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_information_empreinte);

        // Title
        setTitle(
            getString(R.string.anr_title_gerer_ma_securite),
            getString(R.string.information_biometrie_title)
        );

        // Terminer
        Button okBtn = (Button) view.findViewById(R.id.information_empreinte_terminer);
         // This listener only exists when a callback is present at inflation, and onViewCreated
         // overwrites it right after.
         if (callback != null) {
             okBtn.setOnClickListener(v -> callback.onYes());
         }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies any text that was stored while getView() still returned null.
        setText1(text1);
        setText2(text2);
        // Terminer
        final Button okBtn = (Button) getView().findViewById(R.id.information_empreinte_terminer);
        okBtn.setOnClickListener(v -> callbackStep());
    }


    /**
     * The null check runs at click time, so a tap before setCallback is called does nothing.
     */
    private void callbackStep() {
        if (callback != null) {
            callback.onYes();
        }
    }

    /**
     * Always stores the value. The TextView is updated only once the view exists; before that,
     * onViewCreated applies the value.
     */
    public void setText1(CharSequence text1) {
        this.text1 = text1;
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.information_empreinte_txt1)).setText(text1);
        }
    }

    public void setText2(CharSequence text2) {
        this.text2 = text2;
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.information_empreinte_txt2)).setText(text2);
        }
    }

    public void setCallback(YesNoCallback callback) {
        this.callback = callback;
    }
}
