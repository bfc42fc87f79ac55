/*
 * Renders each Device of this ArrayAdapter as one row of the item_device layout and turns the
 * row's buttons into events on the shared EventBus. getView inflates the row, fills its text views
 * through a DeviceViewHolder, then picks one of two visibility setups: initUIPending for a row
 * whose id equals PENDING_DEVICE_ID, or initUI for a registered device. handleButtons wires every
 * button of a non-null item to post a DeviceButtonEvent carrying that device, so whoever listens
 * on the bus decides what each action does. The adapter keeps no state of its own apart from the
 * bus.
 */
package com.evvetia.commons.android.anrlib.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.model.Device;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.multidevice.views.events.DeviceButtonEvent;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class DeviceAdapter extends ArrayAdapter<Device> {

    /**
     * Sentinel id that marks a row as a pending device; getView compares each item's id against it
     * to choose the pending layout.
     */
    public static final int PENDING_DEVICE_ID = -99;
    /**
     * Day.month.year, then a 24-hour hour:minute, with a literal "à" between them.
     * SimpleDateFormat copies "à" as it stands because only ASCII letters are pattern letters.
     */
    private static final String DATE_FORMAT = "dd.MM.yyyy à HH:mm";

    /**
     * Supplied by the caller; the adapter only posts to it and never registers on it.
     */
    private final EventBus eventBus;

    /**
     * Holds references to the six text views of one row so getView can fill them without looking
     * each one up again.
     */
    public class DeviceViewHolder {

        private TextView label;
        private TextView vendor;
        private TextView model;
        private TextView biometryStatus;
        private TextView lastAccessDate;

        private TextView pendingDate;

        public TextView getBiometryStatus() {
            return biometryStatus;
        }

        public TextView getLabel() {
            return label;
        }

        public TextView getLastAccessDate() {
            return lastAccessDate;
        }

        public TextView getModel() {
            return model;
        }

        public TextView getPendingDate() {
            return pendingDate;
        }

        public TextView getVendor() {
            return vendor;
        }

        public void setBiometryStatus(final TextView biometryStatus) {
            this.biometryStatus = biometryStatus;
        }

        public void setLabel(final TextView label) {
            this.label = label;
        }

        public void setLastAccessDate(final TextView lastAccessDate) {
            this.lastAccessDate = lastAccessDate;
        }

        public void setModel(final TextView model) {
            this.model = model;
        }

        public void setPendingDate(final TextView pendingDate) {
            this.pendingDate = pendingDate;
        }

        public void setVendor(final TextView vendor) {
            this.vendor = vendor;
        }

    }

    /**
     * Passes resource 0 because getView inflates item_device itself; the list starts empty until
     * the caller adds devices through the ArrayAdapter methods.
     */
    public DeviceAdapter(Context context , EventBus eventBus) {
        super(context, 0);
        this.eventBus = eventBus;
    }

    /**
     * Sets a listener on each of the six buttons, whether or not that button will end up visible.
     * Each click posts a DeviceButtonEvent with this row's device and one Action, so the same
     * device object reaches the bus for rename, delete, biometry, QR code and the two mcode
     * actions.
     */
    private void handleButtons(View pView, final Device device) {
        pView.findViewById(R.id.button_rename).setOnClickListener(v ->  {
            eventBus.post(new DeviceButtonEvent(device, DeviceButtonEvent.Action.RENAME));
        });

        pView.findViewById(R.id.button_delete).setOnClickListener(v -> {
            eventBus.post(new DeviceButtonEvent(device, DeviceButtonEvent.Action.DELETE));
        });

        pView.findViewById(R.id.button_biometry).setOnClickListener(v -> {
            eventBus.post(new DeviceButtonEvent(device, DeviceButtonEvent.Action.BIOMETRY));
        });

        pView.findViewById(R.id.button_qrcode).setOnClickListener(v -> {
            eventBus.post(new DeviceButtonEvent(device, DeviceButtonEvent.Action.GENERATE));
        });

        pView.findViewById(R.id.change_mcode).setOnClickListener(v -> {
            eventBus.post(new DeviceButtonEvent(device, DeviceButtonEvent.Action.MCODE));
        });

        pView.findViewById(R.id.close_mcode).setOnClickListener(v -> {
            eventBus.post(new DeviceButtonEvent(device,DeviceButtonEvent.Action.CLOSE));
        });
    }

    /**
     * Decides whether this row is the device the app runs on, then sets the visibility of the
     * current-device marker, the delete button, the biometry views and the mcode buttons. The
     * mcode buttons are only ever made visible here. When the condition fails they keep whatever
     * visibility the freshly inflated layout gives them.
     */
    private void initUI(final View pView, final Device device, final Boolean showMcodeButtons){
        boolean isCurrentDevice;
        FingerprintManager fingerprintManager = new FingerprintManager();

        // A row counts as current only when the security context has a non-blank id and the serial
        // numbers match. If the id is blank, the && stops evaluation before the serial numbers are
        // compared.
        if (StringUtils.isNotBlank(AnrLib.getSecurityContext().getId()) && device.getSerialNumber().equals(DeviceUtils.getDeviceInfos().getSerialNumber()) ) {
            isCurrentDevice = true;
        } else {
            isCurrentDevice = false;
        }

        // For the current device, delete is hidden, and the biometry button, label and status are
        // shown only when FingerprintManager reports the device as eligible.
        if (isCurrentDevice) {
            //Appareil courant
            pView.findViewById(R.id.device_current).setVisibility(View.VISIBLE);
            //Bouton supprimer caché
            pView.findViewById(R.id.button_delete).setVisibility(View.GONE);
            //Est-ce que l'appareil est eligible biométrie?
            if (fingerprintManager.isEligible()) {
                pView.findViewById(R.id.button_biometry).setVisibility(View.VISIBLE);
                pView.findViewById(R.id.biometry_status_label).setVisibility(View.VISIBLE);
                pView.findViewById(R.id.biometry_status).setVisibility(View.VISIBLE);
            } else {
                pView.findViewById(R.id.button_biometry).setVisibility(View.GONE);
                pView.findViewById(R.id.biometry_status_label).setVisibility(View.GONE);
                pView.findViewById(R.id.biometry_status).setVisibility(View.GONE);
            }
            // Si l'application n'est pas une app ABEI mais est une app PRO et qu'il s'agit du dernier appareil de la liste on affiche le bouton visualisation/changement du Mcode
            if (!ApplicationUtils.isAbei(getContext()) && ApplicationUtils.isPro(getContext()) && showMcodeButtons) {
                pView.findViewById(R.id.change_mcode).setVisibility(View.VISIBLE);
                pView.findViewById(R.id.close_mcode).setVisibility(View.VISIBLE);
            }
        } else {
            //Appareil non courant
            pView.findViewById(R.id.device_current).setVisibility(View.GONE);
            pView.findViewById(R.id.button_delete).setVisibility(View.VISIBLE);

            //Cacher les informations biométrie
            pView.findViewById(R.id.button_biometry).setVisibility(View.GONE);
            pView.findViewById(R.id.biometry_status_label).setVisibility(View.GONE);
            pView.findViewById(R.id.biometry_status).setVisibility(View.GONE);

            // Si l'application n'est pas une app ABEI mais est une app PRO et qu'il s'agit du dernier appareil de la liste on affiche le bouton visualisation/changement du Mcode
            if (!ApplicationUtils.isAbei(getContext()) && ApplicationUtils.isPro(getContext()) && showMcodeButtons) {
                pView.findViewById(R.id.change_mcode).setVisibility(View.VISIBLE);
                pView.findViewById(R.id.close_mcode).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A pending row keeps only its label, the QR code button and the pending date. Vendor, model,
     * biometry, last access, rename, delete and biometry button are hidden. The mcode buttons are
     * not touched here.
     */
    private void initUIPending(final View pView) {
        pView.findViewById(R.id.device_current).setVisibility(View.GONE);

        pView.findViewById(R.id.device_vendor_label).setVisibility(View.GONE);
        pView.findViewById(R.id.device_model_label).setVisibility(View.GONE);
        pView.findViewById(R.id.device_vendor).setVisibility(View.GONE);
        pView.findViewById(R.id.device_model).setVisibility(View.GONE);

        pView.findViewById(R.id.biometry_status_label).setVisibility(View.GONE);
        pView.findViewById(R.id.biometry_status).setVisibility(View.GONE);
        pView.findViewById(R.id.last_access_date_label).setVisibility(View.GONE);
        pView.findViewById(R.id.last_access_date).setVisibility(View.GONE);

        pView.findViewById(R.id.button_rename).setVisibility(View.GONE);
        pView.findViewById(R.id.button_delete).setVisibility(View.GONE);
        pView.findViewById(R.id.button_biometry).setVisibility(View.GONE);

        pView.findViewById(R.id.button_qrcode).setVisibility(View.VISIBLE);

        pView.findViewById(R.id.device_pending_date_label).setVisibility(View.VISIBLE);
        pView.findViewById(R.id.device_pending_date).setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public View getView(final int pPosition, @Nullable final View pConvertView, @NonNull final ViewGroup pParent) {
            // Inflates a fresh row on every call and ignores pConvertView. The new row therefore
            // has no tag, so the holder below is rebuilt each time.
            View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_device, pParent, false);

            DeviceViewHolder viewHolder = (DeviceViewHolder) rowView.getTag();
            if (viewHolder == null) {
                viewHolder = new DeviceViewHolder();
                viewHolder.setLabel((TextView) rowView.findViewById(R.id.device_label));
                viewHolder.setVendor((TextView) rowView.findViewById(R.id.device_vendor));
                viewHolder.setModel((TextView) rowView.findViewById(R.id.device_model));
                viewHolder.setBiometryStatus((TextView) rowView.findViewById(R.id.biometry_status));
                viewHolder.setLastAccessDate((TextView) rowView.findViewById(R.id.last_access_date));
                viewHolder.setPendingDate((TextView) rowView.findViewById(R.id.device_pending_date));
            }

            // If the item is null, the row is returned inflated but with no buttons wired, no text
            // set and no visibility applied.
            Device device = getItem(pPosition);
            if (device != null) {
                handleButtons(rowView, device);

                // Date(long) reads the modification date as epoch milliseconds. The same instant
                // is shown as the pending date or as the last access date, depending on the
                // branch.
                Date lastAccessDate = new Date(device.getModificationDate());
                // A new SimpleDateFormat is built for each row and uses the default locale.
                DateFormat lastAccessDateFormat = new SimpleDateFormat(DATE_FORMAT);

                viewHolder.getLabel().setText(device.getName());
                if (device.getId() == PENDING_DEVICE_ID) {
                    viewHolder.getPendingDate().setText(lastAccessDateFormat.format(lastAccessDate));

                    initUIPending(rowView);
                } else {
                    viewHolder.getVendor().setText(device.getVendor());
                    viewHolder.getModel().setText(device.getModel());
                    // The status text comes from string resources according to biometryActivation,
                    // even when initUI later hides the status view.
                    if (device.isBiometryActivation()) {
                        viewHolder.getBiometryStatus().setText(getContext().getString(R.string.biometry_enable));
                    } else {
                        viewHolder.getBiometryStatus().setText(getContext().getString(R.string.biometry_disable));
                    }
                    viewHolder.getLastAccessDate().setText(lastAccessDateFormat.format(lastAccessDate));

                    // True only for the final position. For example, with getCount() of 4, only
                    // pPosition 3 yields true.
                    boolean derniereSection = pPosition == getCount() - 1;
                    initUI(rowView, device, derniereSection);
                }
            }
            return rowView;
    }


}
