/*
 * Shows the user's enrolled devices and handles the actions on them. onResume rebuilds the list
 * from the ListDevices kept in the shared AnrLibContext. The DeviceAdapter posts
 * DeviceButtonEvents on this fragment's own EventBus, which reaches onDeviceButtonEvent only
 * between onStart and onStop. Rename, delete and biometry handlers first finish their dialog or
 * service call, then patch the context's list and refresh the adapter. The QR-code path fetches
 * devices from the server, saves them to the context, and, if a seed is pending, requests one and
 * swaps a QrCodeFragment into fragmentContainer.
 */
package com.evvetia.commons.android.anrlib.multidevice.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.Device;
import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.anrlib.core.services.enrollment.IEnrollmentService;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.activity.ChangeMcodeActivity;
import com.evvetia.commons.android.anrlib.adapters.DeviceAdapter;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dialog.EditInfoCallback;
import com.evvetia.commons.android.anrlib.multidevice.views.events.DeviceButtonEvent;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Fragment de display de la liste des devices
 */
public class ListDevicesFragment extends Fragment {


    /**
     * Callback du bouton retour
     */
    private Runnable retourBtnCb;

    /**
     * Vue racine du fragment.
     */
    private View rootView;

    /**
     * Liste des devices.
     */
    private ListView devicesListView;

    /**
     * Adapteur de la liste des devices.
     */
    private DeviceAdapter deviceAdapter;

    /**
     * loading dialog used when requestSeed is called.
     */
    private ProgressDialog loadingDialog;

    /**
     * to notify the device's updates. Each instance, a rebuilt one too, gets a private EventBus,
     * so events posted by its adapter reach only this fragment.
     */
    private EventBus eventBus = new EventBus();

    /**
     * Container id used by every fragment transaction below. It is set by newInstance and kept in
     * the arguments, so an instance rebuilt by the system reads it back in onCreate.
     */
    private int fragmentContainer;

    /**
     * Passed to startActivityForResult so the result of the M-code change screen can be told apart
     * from other results.
     */
    private final int MODIFICATION_MCODE_ACTIVITY_REQUEST_CODE = 600;

    /**
     * Bundle key under which newInstance stores the container id and onCreate reads it back.
     */
    private static final String ARG_FRAGMENT_CONTAINER = "fragmentContainer";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is absent, the field keeps its current value as the default.
            this.fragmentContainer = getArguments().getInt(ARG_FRAGMENT_CONTAINER, this.fragmentContainer);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with R.style.AnrLibTheme supplied alongside it. The list itself
        // is left empty here and filled in onResume.
        this.rootView = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_list_devices);
        initVariablesUI(rootView);
        initUI();

        return rootView;
    }

    /**
     * Initialise les éléments du UI
     *
     * @param view
     */
    private void initVariablesUI(View view) {

        this.devicesListView = view.findViewById(R.id.list_devices);
    }

    private void initUI() {
        ApplicationUtils.setActionBarTitle(getActivity(), ApplicationUtils.getEventBusFromAuthenticationManager(), getString(R.string.anr_title_gerer_ma_securite), getString(R.string.anr_title_gerer_ma_securite));
    }

    /**
     * Delivered by the private bus only while registered; each action maps to exactly one handler
     * method.
     */
    @Subscribe
    public void onDeviceButtonEvent(DeviceButtonEvent event) {
        switch (event.getAction()) {
            case RENAME:
                renameDevice(event.getDevice());
                break;

            case DELETE:
                deleteDevice(event.getDevice());
                break;

            case GENERATE:
                generateQRCode();
                break;

            case BIOMETRY:
                goToBiometry(event.getDevice());
                break;

            case MCODE:
                goToChangeMcode();
                break;

            // After closePage, control runs on into the default branch, which only breaks.
            case CLOSE:
                closePage();
            default:
                break;
        }
    }

    /**
     * Method to change mcode scene
     */
    private void goToChangeMcode()
    {
        Timber.d("displayChangeMCodePage");
        Intent intent = new Intent(getContext(), ChangeMcodeActivity.class);
        // The result comes back to this fragment tagged with request code 600.
        startActivityForResult(intent, MODIFICATION_MCODE_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Method to go to biometric activation
     */
    private void goToBiometry(Device device) {

        final AnrLibContext anrLibContext = AuthenticationManager.getInstance().getAnrLibContext();

        // Both callbacks put this same fragment back into fragmentContainer and push the
        // transaction on the back stack; onYes first flips the biometry flag.
        AuthenticationManager.getInstance().getFingerprintManager().showStatus(getActivity(), fragmentContainer, new YesNoCallback() {
            @Override
            public void onYes() {

                if (anrLibContext.getListDevices() != null) {

                    ArrayList<Device> tempList = new ArrayList<>();

                    // The list is rebuilt in its original order, inverting the flag only on the
                    // entry equal to the given device, and then reassigned to the context.
                    for (Device d : anrLibContext.getListDevices().getListDevices()) {


                        if (d.equals(device)) {
                            boolean biometryStatus = d.isBiometryActivation();
                            d.setBiometryActivation(!biometryStatus);
                        }
                        tempList.add(d);
                    }
                    anrLibContext.getListDevices().setListDevices(tempList);
                    // Posted to the UI thread because adapter refreshes must happen there,
                    // whatever thread the callback runs on.
                    getActivity().runOnUiThread(() -> deviceAdapter.notifyDataSetChanged());

                }

                FragmentManager fragmentManager =
                        getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(fragmentContainer, ListDevicesFragment.this, ListDevicesFragment.this.getClass().getCanonicalName());


                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }

            @Override
            public void onNo() {

                FragmentManager fragmentManager =
                        getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(fragmentContainer, ListDevicesFragment.this, ListDevicesFragment.this.getClass().getCanonicalName());


                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });
    }

    /**
     * Delete device
     *
     * @param device
     */
    private void deleteDevice(Device device) {

        final AnrLibContext anrLibContext = AuthenticationManager.getInstance().getAnrLibContext();

        DialogHelper.showConfirmCancelDialog(getFragmentManager(),
                getString(R.string.multidevice_supprimer),
                getString(R.string.multidevice_supprimer_confirmation), new YesNoCallback() {

                    @Override
                    public void onYes() {

                        // The context list and the adapter change only when the server revoke
                        // succeeds; on failure the list stays as it was and an error popin is
                        // shown.
                        DeviceService
                                .getInstance()
                                .revokeSeed(device)
                                .done(any -> {

                                    if (anrLibContext.getListDevices() != null) {

                                        ArrayList<Device> tempList = new ArrayList<>();

                                        // Copies every device except those equal to the deleted
                                        // one; if none match, the list keeps its size.
                                        for (Device d : anrLibContext.getListDevices().getListDevices()) {

                                            if (!d.equals(device))
                                                tempList.add(d);
                                        }

                                        anrLibContext.getListDevices().setListDevices(tempList);

                                        getActivity().runOnUiThread(() -> {
                                            // The row is removed from the adapter explicitly,
                                            // since the adapter was filled by its own addAll and
                                            // setListDevices on the context does not touch it.
                                            deviceAdapter.remove(device);
                                            deviceAdapter.notifyDataSetChanged();
                                        });

                                    }

                                }).fail(e -> {

                                    DialogHelper.showError(getFragmentManager(),
                                            getResources().getString(R.string.popin_error_title),
                                            getResources().getString(R.string.device_delete_error), null);
                                });

                    }

                });

    }

    /**
     * Rename device
     * @param device
     */
    private void renameDevice(Device device) {

        final AnrLibContext anrLibContext = AuthenticationManager.getInstance().getAnrLibContext();

        DialogHelper.showModifyValueDialog(getFragmentManager(),
                getString(R.string.multidevice_renommer),
                getString(R.string.multidevice_renommer_votre_terminal), new EditInfoCallback() {

                    @Override
                    public void onYes(String newName) {

                        // The context is updated only in the done callback, so the new name
                        // appears only after the server accepts it.
                        DeviceService
                                .getInstance()
                                .modifyDevice(device, newName)
                                .done(any -> {

                                    if (anrLibContext.getListDevices() != null) {

                                        ArrayList<Device> tempList = new ArrayList<>();

                                        for (Device d : anrLibContext.getListDevices().getListDevices()) {

                                            // Matching uses Device.equals, and the name is set on
                                            // the existing object, so any holder of that same
                                            // object sees the new name.
                                            if (d.equals(device)) {
                                                d.setName(newName);
                                            }
                                            tempList.add(d);
                                        }

                                        anrLibContext.getListDevices().setListDevices(tempList);

                                        getActivity().runOnUiThread(() -> deviceAdapter.notifyDataSetChanged());

                                    }

                                });
                    }

                });
    }

    /**
     * To generate a new QR code
     */
    private void generateQRCode() {

        // The list is asked for again from the server rather than taken from the context, so the
        // pending-seed flag tested next is current.
        DeviceService.getInstance()
                .getDevices()
                .done(listDevices -> saveDevicesAndContinue(listDevices));

    }

    /**
     * Allow to close the page
     */
    private void closePage() {
        getActivity().finish();
    }

    /**
     * to update the device list on home display
     */
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so changes made while the user was on another screen or fragment
        // appear when they come back.
        initListDevices();

    }

    /**
     * to register the eventBus
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registering twice throws in EventBus, so the isRegistered check makes repeated onStart
        // calls harmless.
        if (this.eventBus != null && !eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    /**
     * to unregister the eventBus
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.eventBus != null && eventBus.isRegistered(this)) {
            this.eventBus.unregister(this);
        }
    }

    /**
     * Init list devices
     */
    private void initListDevices() {
        // Before onCreateView there are no views to fill, so calls made that early do nothing.
        if (rootView == null) return;

        // The context's ListDevices and its inner list are both tested for null, and a missing
        // list shows an error whose dismissal finishes the activity.
        final ListDevices listDevices = AuthenticationManager.getInstance().getAnrLibContext().getListDevices();

        if (listDevices != null && listDevices.getListDevices() != null) {

            if (listDevices.getListDevices().size() > 0) {

                // A new adapter is created on every call, so refreshing never duplicates rows that
                // were added before.
                this.deviceAdapter = new DeviceAdapter(getActivity(), this.eventBus);
                this.devicesListView.setAdapter(this.deviceAdapter);

                // A pending seed becomes a placeholder row with id -99, added ahead of the real
                // devices; for example, two enrolled devices plus a pending seed give three rows,
                // placeholder first.
                if (listDevices.isPendingSeedDevice()) {

                    Device emptyDevice = new Device();
                    emptyDevice.setName(getResources().getString(R.string.device_new_name));
                    emptyDevice.setId(-99);
                    emptyDevice.setModificationDate(listDevices.getModificationDatePendingSeedDevice());
                    this.deviceAdapter.add(emptyDevice);

                }
                this.deviceAdapter.addAll(listDevices.getListDevices());

            } else {

                // A non-null but empty list means no device is left, so the enrollment-deleted
                // panel replaces the list.
                showEnrollmentDeleted(rootView);

            }
        } else {

            DialogHelper.showError(getFragmentManager(),
                    getString(R.string.popin_error_title),
                    getString(R.string.smi),
                    new AnrLibErrorCallback(getContext(), getFragmentManager()) {

                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            getActivity().finish();
                        }

                    });
        }

    }

    /**
     * Display "List enrollment deleted"
     *
     * @param view
     */
    private void showEnrollmentDeleted(View view) {

        // Shows the panel and hides the list in the same root view that initListDevices filled.
        view.findViewById(R.id.error_enrollment_deleted).setVisibility(View.VISIBLE);
        view.findViewById(R.id.list_devices).setVisibility(View.GONE);

        // The finish button is the only way out of this state and wipes the local user.
        view.findViewById(R.id.finish_btn).setOnClickListener(clickedView -> deleteUserAndDisconnect(clickedView));

    }

    /**
     * Delete all informations of user and disconnect
     *
     * @param view
     */
    private void deleteUserAndDisconnect(View view) {

        final UserService userService = UserService.getInstance(getContext());
        // The stored user for the current access code is deleted before disconnecting, so nothing
        // of it is kept locally.
        userService.deleteUser(AnrLib.getSecurityContext().getCurrentAccessCode());

        ApplicationUtils.disconnect(getActivity());
    }

    /**
     * Save devices and continue
     */
    /**
     * The device list answer of generateQRCode, in the static form DeferredDoneCallback names.
     */
    public static void onDevicesLoaded(ListDevicesFragment fragment, ListDevices listDevices) {
        // Forwards to the private instance method that the generateQRCode callback also calls.
        fragment.saveDevicesAndContinue(listDevices);
    }

    private void saveDevicesAndContinue(ListDevices listDevices) {

        // Saved first, so that whichever branch runs next, including the list refresh on dismiss,
        // reads the fresh server list.
        EnrollmentManager.saveListDevices(listDevices, AuthenticationManager.getInstance().getAnrLibContext());

        // A pending seed leads to a new QR code. Otherwise the server reports enrollment already
        // finished, and the list is rebuilt once the message is dismissed.
        if (listDevices.isPendingSeedDevice()) {

            // Renew seed
            requestNewQRCode();

        } else {

            DialogHelper.showError(getFragmentManager(),
                    getResources().getString(R.string.popin_error_title),
                    getString(R.string.enregistrement_deja_abouti),
                    new AnrLibErrorCallback(getContext(), getFragmentManager()) {

                        @Override
                        public void onDismiss() {
                            // Update device list

                            getActivity().runOnUiThread(() -> initListDevices());
                        }

                    });
        }
    }

    /**
     * Get a new qr code
     */
    private void requestNewQRCode() {
        IEnrollmentService enrollmentService = EnrollmentService.getInstance();

        //Show a loading dialog
        getActivity().runOnUiThread(() -> showLoadingDialog());

        enrollmentService.requestSeed()
                .done(result -> {

                    // loadingDialog is assigned asynchronously on the UI thread, hence the
                    // dismissal is posted there too, after the show, in both outcomes.
                    dismissLoadingDialog();

                    // Display QR CODE
                    QrCodeFragment qrCodeFragment = QrCodeFragment.newInstance(result);

                    // Get the fragment manager to add my fragment
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // The QR fragment replaces this one in the same container, and the back stack
                    // entry lets Back return to the device list.
                    fragmentTransaction.replace(fragmentContainer, qrCodeFragment, qrCodeFragment.getClass().getCanonicalName());

                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                })
                .fail(e -> {

                    dismissLoadingDialog();

                    // A failure is only logged; the user stays on the device list.
                    Timber.e("requestSeed error");

                });
    }

    /**
     * Show loading dialog
     */
    private void showLoadingDialog() {

        this.loadingDialog = DialogHelper.showLoadingDialog(getContext());
    }

    /**
     * Dismiss loading dialog on the UI thread
     */
    private void dismissLoadingDialog() {
        // The null check covers a dismiss that finds no dialog assigned yet.
        getActivity().runOnUiThread(() -> {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
        });
    }

    /**
     * @param fragmentContainer the fragmentContainer to set
     */
    private void setFragmentContainer(int fragmentContainer) {
        // Called only by newInstance.
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * @param retourBtnCb
     */
    public void setRetourBtnCallback(Runnable retourBtnCb) {
        this.retourBtnCb = retourBtnCb;
    }

    /**
     * New Instance
     *
     * @return new ListDevicesFragment
     */
    public static ListDevicesFragment newInstance(int fragmentContainer) {

        // The id is set both on the field and in the arguments: the field serves this instance
        // directly, and the arguments serve a copy rebuilt by the system.
        ListDevicesFragment listDevicesFragment = new ListDevicesFragment();
        listDevicesFragment.setFragmentContainer(fragmentContainer);
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_CONTAINER, fragmentContainer);
        listDevicesFragment.setArguments(args);
        return listDevicesFragment;
    }

}
