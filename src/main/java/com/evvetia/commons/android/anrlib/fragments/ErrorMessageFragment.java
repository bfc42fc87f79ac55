/*
 * Shows a message with a finish button that hands the click to an action supplied at creation. The
 * action and the message are set only in newInstance.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.StringUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

import org.jetbrains.annotations.NotNull;

public class ErrorMessageFragment extends Fragment {

    public static final String TAG = "ERROR_MESSAGE_FRAGMENT";

    private CharSequence message;

    private View.OnClickListener action;

    private void onFinishButtonClick(Button button, View view) {
        // The button is disabled before the action runs, so further taps do nothing; with a null
        // action, a tap only disables the button.
        button.setEnabled(false);
        if (action != null) {
            action.onClick(view);
        }
    }

    public static ErrorMessageFragment newInstance(CharSequence message, View.OnClickListener action) {
        ErrorMessageFragment errorMessageFragment = new ErrorMessageFragment();
        // Message and action live only in fields set here, not in arguments. The retained instance
        // keeps them across configuration changes.
        errorMessageFragment.message = StringUtils.ensureHtml(message);
        errorMessageFragment.action = action;
        errorMessageFragment.setRetainInstance(true);
        return errorMessageFragment;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme,
                R.layout.fragment_error_message);
        TextView errorMessageTextView = view.findViewById(R.id.error_message);
        // The message was converted by ensureHtml in newInstance and is set as given.
        errorMessageTextView.setText(message);
        Button finishButton = view.findViewById(R.id.finish_btn);
        // The button is passed in so the handler can disable it, and the clicked view is passed on
        // to the action.
        finishButton.setOnClickListener(clicked -> onFinishButtonClick(finishButton, clicked));
        return view;
    }
}
