/*
 * Shows the enrollment step where the user supplies a 16-character code, either by typing it or by
 * scanning a QR code with the camera. onCreate makes a private EventBus and registers the fragment
 * on it. onCreateView inflates the layout and gives that bus to the scanner view, whose
 * QRCodeScannerEvent posts reach onQRCodeScannerEvent. A scanned otpauth URI is split into query
 * parameters, and its "secret" value is written into the text field; a watcher on that field
 * enables the validate button. Camera permission is requested in onActivityCreated and checked
 * again in onResume, which switches between the scanner and a settings box.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.commons.android.anrlib.AnrLibError;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;
import com.evvetia.mobile.component.ui.views.qrcode.QRCodeScannerEvent;
import com.evvetia.mobile.component.ui.views.qrcode.QRCodeScannerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment displaying QR Code validation code
 */
public class EnrollmentQrCodeFragment extends ANRFragment implements View.OnClickListener {

    /**
     * Request code passed with every camera permission request and matched in
     * onRequestPermissionsResult to recognise the camera answer.
     */
    private static final int MY_PERMISSION_CAMERA_CODE = 9811;
    /**
     * Minimum length enforced by validateAndNext; the text watchers compare against the literal
     * 16, which has the same value.
     */
    private static final int QRCODE_SIZE = 16;
    /**
     * Query parameter whose value setTextFromSecret copies into the code field.
     */
    private static final String SECRET_PARAM = "secret";
    private TextView txtPermission;
    private Button btnPermission;
    /**
     * Root view inflated in onCreateView; getView falls back on it while the fragment's own view
     * is still null.
     */
    private View view;
    /**
     * Bus created in onCreate and shared only with the scanner view, separate from the enrollment
     * bus given to newInstance.
     */
    private EventBus scannerEventBus;
    private QRCodeScannerView qrCodeScannerView;
    private EditText editTextQrCode;
    private ImageView qrCodeOverlay;
    private LinearLayout settingsBox;
    private Button btnValidate;

    /**
     * When the system reports that no rationale should be shown, the user is sent to the app's
     * settings page instead of getting another request; otherwise the camera permission is
     * requested again.
     */
    void onPermissionButtonClick(View view) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            gotoSettings();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_CAMERA_CODE);
        }
    }

    /**
     * Opens the system details screen for this app's own package, where the user can grant the
     * camera permission by hand.
     */
    private void gotoSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * @return a new instance of {@link EnrollmentQrCodeFragment}
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        EnrollmentQrCodeFragment fragment = new EnrollmentQrCodeFragment();
        fragment.setEventBus(eventBus);
        // The event bus is held only in a field, so retaining the instance keeps it across
        // configuration changes.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Perform QrCode validation and then save the temporary seed device
     */
    private void validateAndNext() {
        // An empty field gives the no-code error, and fewer than 16 characters give the bad-code
        // error; for example "ABC" (3 characters) fails the length check. Anything of 16 or more
        // characters is accepted here.
        EditText editText = getView().findViewById(R.id.qrcode);
        String qrCode = editText.getText()
                .toString();
        if (qrCode != null && qrCode.length() == 0) {
            getEnrollmentManager().onError(new AnrLibError(AnrLibError.Error.SMI, getActivity().getString(R.string.anr_step3_error_no_qrcode)));
        } else if (qrCode != null && qrCode.length() < QRCODE_SIZE) {
            getEnrollmentManager().onError(new AnrLibError(AnrLibError.Error.SMI, getActivity().getString(R.string.anr_step3_error_bad_qrcode)));
        } else {
            // The enrollment mode is set to DEFAULT before the code is stored and the temporary
            // seed device is saved.
            getEnrollmentManager().getAnrLibContext()
                    .setEnrollmentMode(EnrollmentMode.DEFAULT);
            getEnrollmentManager().setQrCode(qrCode);
            saveTemporarySeedDevice(editText.getText()
                    .toString());
        }
    }

    /**
     * Inside onCreateView the fragment has no view yet, so super returns null and the freshly
     * inflated root is returned; this is what makes the findViewById calls in onCreateView work.
     */
    @Override
    public View getView() {
        View result = super.getView();
        if (result != null) {
            return result;
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitle(EnrollmentStep.QR_CODE);

        getView().findViewById(R.id.validate_btn)
                .setOnClickListener(this);
        getView().findViewById(R.id.cancel_btn)
                .setOnClickListener(this);

        settingsBox = getView().findViewById(R.id.settings_box);
        txtPermission = getView().findViewById(R.id.permission_text);
        btnPermission = getView().findViewById(R.id.permission_btn);

        // Restores a code already held by the enrollment manager. The watcher is added after this
        // setText, so it does not react to the restored text; the check at the end of the method
        // covers that case.
        String qrCode = getEnrollmentManager().getQrCode();
        if (qrCode != null) {
            EditText editText = getView().findViewById(R.id.qrcode);
            editText.setText(qrCode);
        }
        // Exactly 16 characters give the "correct" background and enable validation; any other
        // length, e.g. 15 or 17, gives the neutral background and disables it.
        editTextQrCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString()
                        .length() == 16) {
                    editTextQrCode.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    btnValidate.setEnabled(true);
                } else {
                    editTextQrCode.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    btnValidate.setEnabled(false);
                }

            }
        });

        btnPermission.setOnClickListener(this::onPermissionButtonClick);
        // If the camera is not granted yet, a request is made and scanning waits for a grant;
        // otherwise scanning starts at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_CAMERA_CODE);
        } else {
            scan();
        }
        // Applies the watcher's 16-character rule once to text restored before the watcher
        // existed; this branch only enables the button and never disables it.
        if (editTextQrCode.getText()
                .toString()
                .length() == 16) {
            editTextQrCode.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
            btnValidate.setEnabled(true);
        }

    }

    @Override
    public void onClick(View view) {
        // Each button logs its own analytics event first: validate hides the keyboard and then
        // validates, and cancel disconnects through ApplicationUtils.
        int id = view.getId();
        if (id == R.id.validate_btn) {
            AnalyticsUtils.getFirebaseAnalytics(getContext())
                    .logEvent("enrolement_courrier_qrcode_valider", null);
            KeyboardUtils.hideKeyboard(getActivity());
            validateAndNext();
        } else if (id == R.id.cancel_btn) {
            AnalyticsUtils.getFirebaseAnalytics(getContext())
                    .logEvent("enrolement_courrier_qrcode_abandon", null);
            ApplicationUtils.disconnect(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerEventBus = new EventBus();
        if (!scannerEventBus.isRegistered(this)) {
            // Registration lets the @Subscribe method below receive the events that the scanner
            // view posts on this bus.
            scannerEventBus.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setupDisconnectButton();

        // The root is stored in the field before the getView lookups below, because getView falls
        // back on it at this point.
        view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme,
                R.layout.fragment_enrollment_qr_code);
        TextView textView = view.findViewById(R.id.qrcode_consigne1_text);
        // The ABEI instruction is set first; the multi-device text replaces it only outside ABEI.
        // For example, ABEI with another device enrolled keeps the ABEI text.
        if (ApplicationUtils.isAbei(getActivity())) {
            textView.setText(getActivity().getText(R.string.anr_step3_consigne_scan_abei));
        }
        // getBoolean returns false when the key is absent from the arguments bundle.
        Boolean other_device_enrolled = getArguments().getBoolean(ANRFragment.OTHER_DEVICE_ENROLLED_KEY);
        if (other_device_enrolled && !ApplicationUtils.isAbei(getContext())) {
            textView.setText(getActivity().getText(R.string.anr_step3_consigne_scan_multidevice));
        }
        editTextQrCode = getView().findViewById(R.id.qrcode);
        btnValidate = getView().findViewById(R.id.validate_btn);
        qrCodeScannerView = getView().findViewById(R.id.qrcode_scanner);
        qrCodeOverlay = getView().findViewById(R.id.qrcode_scanner_overlay);
        // Connects the scanner to the private bus so its scan results reach onQRCodeScannerEvent.
        qrCodeScannerView.init(scannerEventBus);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so this fragment no longer receives scanner
        // events once destroyed.
        if (scannerEventBus != null && scannerEventBus.isRegistered(this)) {
            scannerEventBus.unregister(this);
        }
    }

    /**
     * With EventBus's default posting thread mode, this runs on the scanner's posting thread. That
     * is why the field update is posted with runOnUiThread.
     */
    @Subscribe
    public void onQRCodeScannerEvent(QRCodeScannerEvent event) {
        if (event.getData() != null) {
            EditText editText = getView().findViewById(R.id.qrcode);
            try {
                Map<String, String> params = parseOTPQuery(event.getData());
                getActivity().runOnUiThread(() -> setTextFromSecret(editText, params));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A runtime exception from the scanner hides the camera preview and its overlay and shows
        // the camera error box instead.
        if (event.getException() instanceof RuntimeException) {
            qrCodeScannerView.setVisibility(View.GONE);
            qrCodeOverlay.setVisibility(View.GONE);
            view.findViewById(R.id.cameraBoxError)
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Scanning starts only when this is the camera request and its first result is granted; an
        // empty results array is ignored.
        switch (requestCode) {
            case MY_PERMISSION_CAMERA_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scan();
                }
            }
        }
    }

    public Map<String, String> parseOTPQuery(String query) throws UnsupportedEncodingException {
        String param1 = "otpauth://totp/[^\\?]*\\?";
        query = query.replaceAll(param1, "");
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // Pieces without '=' are skipped; a repeated key keeps its last value, and the
            // LinkedHashMap keeps insertion order.
            if (idx < 0) {
                continue;
            }
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    private static void setTextFromSecret(EditText editText, Map<String, String> params) {
        editText.setText(params.get(SECRET_PARAM));
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkSelfPermission returns either GRANTED or DENIED, so shouldRequestPermission is true
        // exactly when the camera is not granted.
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        boolean shouldRequestPermission = cameraPermission != PackageManager.PERMISSION_GRANTED &&
                (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA) || cameraPermission == PackageManager.PERMISSION_DENIED);

        // Without the permission, the settings box with its text and button replaces the scanner
        // and overlay; with it, the scanner is shown and restarted.
        if (shouldRequestPermission) {
            settingsBox.setVisibility(View.VISIBLE);
            txtPermission.setVisibility(View.VISIBLE);
            btnPermission.setVisibility(View.VISIBLE);
            qrCodeScannerView.setVisibility(View.GONE);
            qrCodeOverlay.setVisibility(View.GONE);
        } else {
            settingsBox.setVisibility(View.GONE);
            txtPermission.setVisibility(View.GONE);
            btnPermission.setVisibility(View.GONE);
            qrCodeScannerView.setVisibility(View.VISIBLE);
            qrCodeOverlay.setVisibility(View.VISIBLE);
            scan();
        }

    }

    private void scan() {
        qrCodeScannerView.scan();
    }

}
