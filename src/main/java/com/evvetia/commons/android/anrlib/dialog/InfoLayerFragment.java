/*
 * Shows a full-screen dialog with one message over a dimmed background and a close button.
 * newInstance stores the message and an optional Callback in the arguments bundle rather than in
 * fields. onCreateDialog configures the window, and onCreateView inflates the themed layout and
 * fills in the message. The close button dismisses the dialog and then calls the callback's
 * onClose. A background set through setCustomBackground before the dialog is built replaces the
 * default translucent black.
 */
package com.evvetia.commons.android.anrlib.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

public class InfoLayerFragment extends DialogFragment {

    private static final String MESSAGE_KEY  = "message";
    private static final String CALLBACK_KEY = "callback";

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is built; null selects the
     * default dim background. It is not kept in the arguments.
     */
    private Drawable customBackground;

    public static InfoLayerFragment newInstance(CharSequence message, Callback callback) {
        InfoLayerFragment infoLayerFragment = new InfoLayerFragment();
        Bundle            args              = new Bundle();
        args.putCharSequence(MESSAGE_KEY, message);
        args.putParcelable(CALLBACK_KEY, callback);
        infoLayerFragment.setArguments(args);
        return infoLayerFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // On Android a window feature must be requested before content is added, so the no-title
        // request comes straight after the dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                    if (customBackground != null) {
                                        dialog.getWindow().setBackgroundDrawable(customBackground);
                                    } else {
                                        // Default background: black at alpha 180 of 255, which is
                                        // about 70 percent opaque.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(180, 0, 0, 0)));
                                    }
                                    return dialog;
                                    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                     @Nullable ViewGroup container,
                     @Nullable Bundle savedInstanceState) {
        View localView = StyleUtils.getThemeWrappedFragmentView(getActivity(),
                                                                inflater,
                                                                container,
                                                                R.style.AnrLibTheme,
                                                                R.layout.fragment_info_layer);
        //This allow to close the dialog by clicking outside of the dialog...
        getDialog().setCanceledOnTouchOutside(true);
        TextView infoTextView = localView.findViewById(R.id.info_layer_message);
        // The arguments are assumed present, so the fragment must be created through newInstance;
        // otherwise getArguments returns null here.
        infoTextView.setText(getArguments().getCharSequence(MESSAGE_KEY));
        ImageView closeButton = localView.findViewById(R.id.info_layer_close_btn);
        closeButton.setOnClickListener(this::dismissAndNotifyClose);
        return localView;
    }

    private void dismissAndNotifyClose(View view) {
        // The dialog is dismissed first, then the callback is read back from the arguments; a null
        // callback is allowed and simply skipped.
        dismiss();
        final Callback callback = getArguments().getParcelable(CALLBACK_KEY);
        if(callback != null) {
            callback.onClose();
        }
    }

    public void setCustomBackground(final Drawable customBackground) {
       this.customBackground = customBackground;
    }

    /**
     * Parcelable so it can be put in the arguments bundle; writeToParcel writes nothing, so no
     * subclass field is written to the parcel.
     */
    public static abstract class Callback implements Parcelable {

        public abstract void onCreate();

        public abstract void onClose();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {}

    }

}
