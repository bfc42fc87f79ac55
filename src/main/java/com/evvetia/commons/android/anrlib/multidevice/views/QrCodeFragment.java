/*
 * Shows a seed as a screen-wide QR code with the raw seed as text, and on back refreshes the saved
 * device list before leaving. newInstance stores the seed in a field and in the arguments.
 * onCreateView binds the views and the back listener, and onViewCreated restores the seed from the
 * arguments if the field is null, then sizes and renders the code. The back handler asks
 * DeviceService for the devices, saves them through EnrollmentManager on success, and pops the
 * back stack once the request finishes, whatever its outcome.
 */
package com.evvetia.commons.android.anrlib.multidevice.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;

public class QrCodeFragment extends Fragment {

    /**
     * The arguments Bundle survives fragment recreation by the system, while the plain seed field
     * does not.
     */
    private static final String ARG_SEED = "seed";

    /**
     * Set directly by newInstance; after recreation it starts as null and onViewCreated reloads it
     * from ARG_SEED.
     */
    private String seed;

    private ImageView qrCodeImg;
    private TextView seedDeviceText;
    /**
     * Kept as a field because onBackButtonClicked uses its being non-null as proof that the view
     * was created.
     */
    private Button backBtn;

    /**
     * Draws each bitmap pixel black or white from the matching matrix cell, so the result is
     * exactly width by height.
     */
    private static Bitmap createQrCodeBitmap(final int width, final int height, String data) {
        QRCodeWriter writer = new QRCodeWriter();

        final EnumMap<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
        hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A zero margin removes the quiet border, so the dark modules reach the bitmap edges.
        hintMap.put(EncodeHintType.MARGIN, 0);

        // A bare seed is wrapped in an otpauth URI
        if (!data.contains("://")) {
            data = "otpauth://totp/Evvetia?secret=" + data + "&salted=true";
        }

        try {
            // The matrix is requested at the bitmap's own size, so the loop below can read cell
            // (x, y) for pixel (x, y) without scaling.
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height, hintMap);

            final Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // One setPixel call per pixel, so a 1080-pixel side takes about 1.17 million calls on
            // the calling thread.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    b.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return b;
        } catch (final Exception ex) {
            // Any encoding failure becomes unchecked and propagates out of onViewCreated.
            throw new RuntimeException(ex);
        }
    }

    /**
     * The seed is held in a field and in the fragment arguments. onViewCreated later renders it as
     * both the QR code and the text.
     */
    public static QrCodeFragment newInstance(String seed) {
        QrCodeFragment fragment = new QrCodeFragment();
        fragment.seed = seed;
        Bundle args = new Bundle();
        args.putString(ARG_SEED, seed);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_show_qrcode);

        qrCodeImg = v.findViewById(R.id.qrcode_img);
        seedDeviceText = v.findViewById(R.id.seed_device);

        backBtn = v.findViewById(R.id.finish_btn);
        backBtn.setOnClickListener(view -> onBackButtonClicked(this, view));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (seed == null && getArguments() != null) {
            seed = getArguments().getString(ARG_SEED);
        }

        Point size = new Point();
        final WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);
        // The QR code must be square, so the shorter side is used; a 1080 by 2340 display gives
        // 1080.
        int smallestSide = Math.min(size.x, size.y);

        // Scaling to the same size it was drawn at, without filtering, keeps the module edges
        // sharp.
        Bitmap qrBmp = Bitmap.createScaledBitmap(
                createQrCodeBitmap(smallestSide, smallestSide, seed),
                smallestSide, smallestSide, false);
        // FIT_XY stretches the square bitmap to the view bounds, so a non-square ImageView
        // distorts it.
        qrCodeImg.setScaleType(ImageView.ScaleType.FIT_XY);
        qrCodeImg.setImageBitmap(qrBmp);

        seedDeviceText.setText(seed);
    }

    public static void onBackButtonClicked(QrCodeFragment fragment, View view) {
        // A null button means onCreateView never ran for this fragment, and then nothing is
        // requested or popped.
        if (fragment.backBtn != null) {
            DeviceService deviceService = DeviceService.getInstance();
            deviceService.getDevices()
                         .done((listDevices) -> EnrollmentManager.saveListDevices(listDevices, AuthenticationManager
                                 .getInstance()
                                 .getAnrLibContext()))
                         .always((state, listDevices, e) -> {
                             // Pops the back stack once the device list request has finished
                             FragmentManager manager = fragment.getFragmentManager();
                             // The fragment may be detached by the time the request completes, and
                             // then there is no manager to pop.
                             if (manager != null) {
                                 manager.popBackStack();
                             }
                         });
        }
    }
}
