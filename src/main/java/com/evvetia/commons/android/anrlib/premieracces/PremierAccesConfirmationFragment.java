package com.evvetia.commons.android.anrlib.premieracces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.dialog.popups.ProgressDialogClickListener;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

/**
 * Final confirmation screen of the first-access flow. It holds no state of its own and passes the
 * confirm click on to the controller given to newInstance.
 */
public class PremierAccesConfirmationFragment extends Fragment {

    /*---------------------------------------------------------------------------------
      Attributs
      ---------------------------------------------------------------------------------*/
    private PremierAccesController premierAccesController;

    /**
     * Instancie un fragment
     *
     * @param pa PremierAccesController qui génère le fragment
     * @return Retourne un fragment instancié
     */
    public static PremierAccesConfirmationFragment newInstance(PremierAccesController pa) {
        PremierAccesConfirmationFragment fragment = new PremierAccesConfirmationFragment();
        // The controller is stored only in this field, so the fragment must be created through
        // newInstance for the click handler to have a controller. The retained instance keeps it
        // across configuration changes.
        fragment.premierAccesController = pa;
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Génère la vue (UI) du fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_premieracces_confirmation);

        Button continuerBtn = view.findViewById(R.id.premieracces_confirm_btn);
        // Listener partagé : le sélecteur 13 désigne l'action de ce fragment
        continuerBtn.setOnClickListener(new ProgressDialogClickListener(this, 13));

        return view;
    }

    private void handleConfirmClick(View v) {
        this.premierAccesController.confirmClicked();
    }

    /**
     * Static entry point reached from the shared click listener for selector 13. It forwards to
     * the instance handler, which calls confirmClicked on the controller.
     */
    public static void onConfirmClick(PremierAccesConfirmationFragment fragment, View view) {
        fragment.handleConfirmClick(view);
    }
}
