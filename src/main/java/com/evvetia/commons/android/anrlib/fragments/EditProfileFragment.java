/*
 * Lets a user create or edit the local profile stored under an access code: a text label, an
 * avatar, or both, depending on the presentation configuration. The avatar is one of five
 * predefined images or a picture from the gallery. newInstance fills the fields, then onCreateView
 * binds the views, loads or creates the User through UtilisateurDao, sets up the screen for the
 * mode, and wires the listeners. Choosing an avatar or typing a label updates the in-memory User
 * and enables the buttons. save validates the input, stores the User on a background thread (after
 * a remote name lookup for new or unnamed users), and reports to the EditProfileCallback.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.dialog.popups.ProgressDialogClickListener;
import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.callback.DefaultRestCallBack;
import com.evvetia.commons.android.anrlib.callback.EditProfileCallback;
import com.evvetia.commons.android.anrlib.configuration.ProfilePresentationConfiguration;
import com.evvetia.commons.android.anrlib.database.UtilisateurDao;
import com.evvetia.commons.android.anrlib.database.UtilisateurDaoAdapter;
import com.evvetia.commons.android.anrlib.dialog.ClickActionDispatcher;
import com.evvetia.commons.android.anrlib.dialog.popups.FragmentClickListener;
import com.evvetia.commons.android.anrlib.dialog.popups.ValidationPopupClickListener;
import com.evvetia.commons.android.anrlib.dialog.popups.rate.RatePopupClickDispatcher;
import com.evvetia.commons.android.anrlib.rest.domiapi.InfoPersonAsyncTask;
import com.evvetia.commons.android.anrlib.rest.domiapi.RegisteredUser;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.ImageUtils;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StringUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.commons.android.anrlib.utils.UtilisateurHelper;
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.model.User;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Create instances only with newInstance, which sets the callback, configuration, access code,
 * token, mode and event bus directly on fields; onCreateView and the click handlers read all of
 * them.
 */
public class EditProfileFragment extends Fragment {

    // ----------------------------------- Constants
    private static final String ACCES_CODE = "coeAcces";
    public static String EDIT_PROFILE_FRAGMENT = "EDIT_PROFILE_FRAGMENT";
    /**
     * Request code that onActivityResult checks to recognise the result of the chooser opened by
     * openGalleryChooser.
     */
    private static final int PICK_AVATAR_FROM_GALLERY_REQUEST = 1;

    /**
     * In ENROLLMENT only saveButton is shown and back is disabled; in REMINDME the remind and
     * don't-remind buttons are shown, back goes to the authenticated screen, and cancelling passes
     * a null user.
     */
    public enum MODE {
        ENROLLMENT, REMINDME
    }

    // UI
    private EditText libelleEditText;
    private LinearLayout mainLayout;

    /**
     * saveButton is shown in ENROLLMENT and remindMeButton in REMINDME; every code path enables or
     * disables them together, so the visible one always reflects whether saving is allowed.
     */
    private Button saveButton, dontRemindMeButton, remindMeButton;

    /**
     * avatarsLayout is shown when the configuration uses avatars; libelleLayout and the
     * required-field label are shown otherwise.
     */
    private ConstraintLayout avatarsLayout, libelleLayout;

    private TextView requiredFieldLabel;

    // AVATARS
    private ImageView selectAvatarBlue, selectAvatarGreen, selectAvatarGrey, selectAvatarRed, selectAvatarYellow, pickAvatarFromGalleryImageView,
                        lastAvatarSelected;
    // User Info
    private User user = null;
    /**
     * Key used to look the user up in UtilisateurDao; it is the only value written to the saved
     * instance state.
     */
    private String codeAcces;
    /**
     * Set when the DAO has no record for the access code; saveUser then sets the creation date and
     * fetches the person's name remotely.
     */
    private boolean newUser = false;
    /**
     * Passed to InfoPersonAsyncTask when saveUser needs the person's name.
     */
    private OauthToken oauthToken;
    private EditProfileCallback editProfileCallback;

    // DAO
    private UtilisateurDao userDao;
    /**
     * Decides whether the label and/or the avatar grid is used, and which checks save applies.
     */
    private ProfilePresentationConfiguration profilePresentationConfiguration;

    private MODE mode;

    // EVENTS
    private EventBus eventBus;
    /**
     * The host activity, captured in init; it is used for resources, the DAO and the content
     * resolver.
     */
    private Context context;

    // QUICK ACCESS MAP
    private Map<String, ImageView> mapImagesMosaique;

    // avatar selection
    private View.OnClickListener onSelectAvatarListener = new ValidationPopupClickListener(this, 5);


    // ----------------------------------- Lifecycle methods
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout under AnrLibTheme, so the fragment is styled the same whatever theme
        // the host activity uses.
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style
                .AnrLibTheme, R.layout.fragment_edit_profile);
        // UI INITIALISATION
        initVariablesUI(view);
        // Order matters: init needs the views that initVariablesUI looks up for its avatar map,
        // and initUI needs the user and configuration that init sets up. handleEditText runs last,
        // so the label prefilled in initUI does not fire the watcher.
        init(savedInstanceState);
        initUI();
        handleButtons();
        handleEditText();

        return view;
    }


    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the access code survives recreation through the bundle; the mode, token, event bus
        // and callback are not saved.
        outState.putString(EditProfileFragment.ACCES_CODE, codeAcces);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled picks are ignored.
        if (requestCode == PICK_AVATAR_FROM_GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {

            // A null intent means no image came back, so the current avatar stays.
            if (data == null) {
                return;
            }
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for content it cannot decode; the user's avatar is
                // then left unchanged.
                Bitmap bm = BitmapFactory.decodeStream(inputStream);

                if (bm != null) {
                    // Crops the picture to a square of the configured size before it is
                    // base64-encoded into the user, which keeps the stored string bounded.
                    bm = ImageUtils.getSquareFromBitmap(bm, getResources().getInteger(R.integer.avatar_bitmap_size));
                    changeCurrentAvatar(bm);
                    pickAvatarFromGalleryImageView.setImageBitmap(bm);
                    changeSelectionMosaique(pickAvatarFromGalleryImageView);
                    // A valid gallery pick counts as a complete avatar choice, so saving is
                    // enabled.
                    remindMeButton.setEnabled(true);
                    saveButton.setEnabled(true);

                }
            } catch (FileNotFoundException e) {
                Timber.Forest.e("Impossible d'ouvrir l'image.");
                Timber.e(e);

            } finally {
                // The stream is closed in finally so it is released whether or not decoding
                // succeeded.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
            }

        }
    }

    // ----------------------------------- Utility methods

    private void changeCurrentAvatar(UtilisateurDaoAdapter.PredefinedAvatar id) {
        // Predefined avatars are stored by enum name; initCurrentUserAvatar compares against these
        // names to tell them apart from a base64 image.
        user.setProfileImg(id.name());
    }

    private void changeCurrentAvatar(Bitmap bm) {
        // Gallery avatars are stored as a base64 string in the same field that holds predefined
        // names.
        user.setProfileImg(ImageUtils.encodeTobase64(bm));
    }

    /**
     * Keeps at most one avatar selected: the previous one is deselected and reset to angle 0 and
     * scale 1 before the new one is rotated and enlarged.
     */
    private void changeSelectionMosaique(ImageView iv) {

        // Null before the first selection, so there is nothing to reset.
        if (lastAvatarSelected != null) {
            lastAvatarSelected.setSelected(false);
            rotateAvatar(lastAvatarSelected, false);
        }

        lastAvatarSelected = iv;
        lastAvatarSelected.setSelected(true);
        rotateAvatar(lastAvatarSelected, true);
    }

    private void handleButtons() {
        // All five predefined avatars share one listener instance; onAvatarClick tells them apart
        // by view id.
        selectAvatarBlue.setOnClickListener(onSelectAvatarListener);
        selectAvatarGreen.setOnClickListener(onSelectAvatarListener);
        selectAvatarGrey.setOnClickListener(onSelectAvatarListener);
        selectAvatarRed.setOnClickListener(onSelectAvatarListener);
        selectAvatarYellow.setOnClickListener(onSelectAvatarListener);

        pickAvatarFromGalleryImageView.setOnClickListener(new ProgressDialogClickListener(this, 10));
        saveButton.setOnClickListener(new FragmentClickListener(this, 8));
        remindMeButton.setOnClickListener(new ClickActionDispatcher(this, 9));
        dontRemindMeButton.setOnClickListener(new RatePopupClickDispatcher(this, 6));
    }

    private void handleEditText() {

        // A non-empty label enables both buttons with the "correct" background, and an empty one
        // disables them with the neutral background. For example, typing "a" enables saving and
        // then deleting it disables saving again, even if an avatar was chosen before.
        libelleEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    libelleEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    remindMeButton.setEnabled(true);
                    saveButton.setEnabled(true);
                } else {
                    libelleEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    remindMeButton.setEnabled(false);
                    saveButton.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void init(Bundle savedInstanceState) {
        // Values set by newInstance live only in fields, and a fragment the system recreates comes
        // back without them. Only the access code (from the bundle) and the configuration (from
        // the AuthenticationManager) are restored, and only when still unset.
        if (codeAcces == null && savedInstanceState != null) {
            codeAcces = savedInstanceState.getString(EditProfileFragment.ACCES_CODE);
        }

        // The configuration is not in the bundle; after recreation it is taken again from the
        // AuthenticationManager singleton.
        if (profilePresentationConfiguration == null && savedInstanceState != null) {
            profilePresentationConfiguration = AuthenticationManager.getInstance().getProfilePresentationConfiguration();
        }

        context = getActivity();
        userDao = new UtilisateurDao(context);
        // A missing record leads to a fresh User that carries only the access code. newUser tells
        // saveUser to treat it as a creation.
        user = userDao.find(codeAcces);
        if (user == null) {
            newUser = true;
            user = new User();
            user.setAccessCode(codeAcces);
        }
        // Maps each predefined enum name to its view. It must be built after initVariablesUI, or
        // it would hold null views.
        mapImagesMosaique = new HashMap<>();
        mapImagesMosaique.put(UtilisateurDaoAdapter.PredefinedAvatar.BLUE.name(), selectAvatarBlue);
        mapImagesMosaique.put(UtilisateurDaoAdapter.PredefinedAvatar.GREEN.name(), selectAvatarGreen);
        mapImagesMosaique.put(UtilisateurDaoAdapter.PredefinedAvatar.GREY.name(), selectAvatarGrey);
        mapImagesMosaique.put(UtilisateurDaoAdapter.PredefinedAvatar.RED.name(), selectAvatarRed);
        mapImagesMosaique.put(UtilisateurDaoAdapter.PredefinedAvatar.YELLOW.name(), selectAvatarYellow);

    }

    /**
     * If the stored image equals a predefined name, for example "RED", the matching view is
     * selected. Any other non-empty value is decoded as base64 and shown in the gallery slot.
     */
    private void initCurrentUserAvatar() {

        if (user.getProfileImg() != null && !user.getProfileImg().isEmpty()) {

            for (UtilisateurDaoAdapter.PredefinedAvatar predefinedAvatar : UtilisateurDaoAdapter.PredefinedAvatar.values()) {
                if (user.getProfileImg().equals(predefinedAvatar.name())) {
                    changeSelectionMosaique(mapImagesMosaique.get(predefinedAvatar.name()));
                    remindMeButton.setEnabled(true);
                    saveButton.setEnabled(true);
                    // Returns so that a predefined name is never passed to the base64 decoder
                    // below.
                    return;
                }
            }

            pickAvatarFromGalleryImageView.setImageBitmap(ImageUtils.decodeBase64(context.getResources(), user.getProfileImg()));
            changeSelectionMosaique(pickAvatarFromGalleryImageView);
            remindMeButton.setEnabled(true);
            saveButton.setEnabled(true);
        }
    }

    private void initUI() {

        ApplicationUtils.setActionBarTitle(getActivity(), eventBus, getString(R.string.anr_title_gerer_ma_securite), getString(R.string.editprofile_title));

        // Only hosts that implement AccessibleBackButtonBehaviour get their back handling changed.
        // In enrollment, back is disabled so the screen cannot be left without going through save
        // or cancel.
        if (getActivity() instanceof AccessibleBackButtonBehaviour) {
            if (mode == EditProfileFragment.MODE.REMINDME) {
                ((AccessibleBackButtonBehaviour) getActivity()).setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.GO_TO_AUTHENTICATED);
            } else {
                ((AccessibleBackButtonBehaviour) getActivity()).setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED);

            }
        }
        if (MODE.ENROLLMENT == mode) {
            dontRemindMeButton.setVisibility(View.GONE);
            remindMeButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            dontRemindMeButton.setVisibility(View.VISIBLE);
            remindMeButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        }


        // These are the views whose rotation and scale rotateAvatar changes, and each is given a
        // hardware layer.
        selectAvatarBlue.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        selectAvatarGreen.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        selectAvatarGrey.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        selectAvatarRed.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        selectAvatarYellow.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        pickAvatarFromGalleryImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        // The label is prefilled only when it is non-empty and differs from the access code, so a
        // label equal to the access code shows an empty field.
        if (profilePresentationConfiguration.useLibelle()) {
            if (user.getProfileLabel() != null && !user.getProfileLabel().isEmpty() && !user.getProfileLabel().equals(user.getAccessCode())) {
                libelleEditText.setText(user.getProfileLabel());
            }
        }

        if (profilePresentationConfiguration.useAvatar()) {
            avatarsLayout.setVisibility(View.VISIBLE);
            libelleLayout.setVisibility(View.GONE);
            requiredFieldLabel.setVisibility(View.GONE);

            // Restores the visual selection of a stored avatar and enables saving.
            if (user.getProfileImg() != null && !user.getProfileImg().isEmpty()) {
                initCurrentUserAvatar();
            }
        } else {
            avatarsLayout.setVisibility(View.GONE);
            libelleLayout.setVisibility(View.VISIBLE);
            requiredFieldLabel.setVisibility(View.VISIBLE);

            // The box background is applied only in label mode, and only when
            // ApplicationUtils.isAbei reports true for the context.
            if (ApplicationUtils.isAbei(context)) {
                mainLayout.setBackgroundResource(R.drawable.box_background);
            }

        }
    }

    /**
     * All view lookups happen here, before init and initUI use the views.
     */
    private void initVariablesUI(View mainView) {
        // UI
        avatarsLayout = mainView.findViewById(R.id.avatars_layout);
        dontRemindMeButton = mainView.findViewById(R.id.editprofile_button_donotremindme);
        libelleEditText = mainView.findViewById(R.id.editprofile_name);
        libelleLayout =  mainView.findViewById(R.id.libelle_layout);
        pickAvatarFromGalleryImageView = mainView.findViewById(R.id.pick_avatar_from_gallery);
        remindMeButton = mainView.findViewById(R.id.editprofile_button_savemyprofile);
        requiredFieldLabel =  mainView.findViewById(R.id.required_field_label);
        saveButton = mainView.findViewById(R.id.editprofile_save);
        selectAvatarBlue = mainView.findViewById(R.id.select_avatar_blue);
        selectAvatarGreen = mainView.findViewById(R.id.select_avatar_green);
        selectAvatarGrey = mainView.findViewById(R.id.select_avatar_grey);
        selectAvatarRed = mainView.findViewById( R.id.select_avatar_red);
        selectAvatarYellow = mainView.findViewById(R.id.select_avatar_yellow);
        mainLayout =  mainView.findViewById(R.id.main_layout);
    }

    /**
     * Opens a system chooser for any image type; the result comes back in onActivityResult with
     * PICK_AVATAR_FROM_GALLERY_REQUEST.
     */
    private void openGalleryChooser(View v) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choisir une photo"), PICK_AVATAR_FROM_GALLERY_REQUEST);
    }

    private void onKeyboardSaveClick(View v) {

        // Hides the soft keyboard before saving so it does not stay open over the next screen.
        KeyboardUtils.hideKeyboard(getActivity());
        save();
    }

    /**
     * Restores normal back behaviour and reports the cancel. In REMINDME the callback gets null;
     * otherwise it gets the in-memory user, which was not saved.
     */
    private void onCancelClick(View v) {

        if (getActivity() instanceof AccessibleBackButtonBehaviour) {
            Timber.Forest.d("Back button enabled");
            ((AccessibleBackButtonBehaviour) getActivity()).setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.NORMAL);
        }
        editProfileCallback.onCancel(codeAcces, MODE.REMINDME.equals(mode) ? null : user);
    }

    private void onSaveClick(View v) {

        save();
    }

    /**
     * Maps the clicked view id to a predefined avatar. An unrecognised id still marks the view as
     * selected and enables saving, but leaves the stored image unchanged.
     */
    private void onAvatarClick(View v) {

        int id = v.getId();
        if (id == R.id.select_avatar_blue) {
            changeCurrentAvatar(UtilisateurDaoAdapter.PredefinedAvatar.BLUE);
        } else if (id == R.id.select_avatar_green) {
            changeCurrentAvatar(UtilisateurDaoAdapter.PredefinedAvatar.GREEN);
        } else if (id == R.id.select_avatar_grey) {
            changeCurrentAvatar(UtilisateurDaoAdapter.PredefinedAvatar.GREY);
        } else if (id == R.id.select_avatar_red) {
            changeCurrentAvatar(UtilisateurDaoAdapter.PredefinedAvatar.RED);
        } else if (id == R.id.select_avatar_yellow) {
            changeCurrentAvatar(UtilisateurDaoAdapter.PredefinedAvatar.YELLOW);
        }

        // The cast requires the clicked view to be an ImageView.
        changeSelectionMosaique((ImageView) v);
        remindMeButton.setEnabled(true);
        saveButton.setEnabled(true);
    }

    /*
     *********************
     * EXTERNAL METHODS
     *********************
     */
    public static void launchGalleryPicker(EditProfileFragment fragment, View v) {
        fragment.openGalleryChooser(v);
    }

    public static void saveFromButton(EditProfileFragment fragment, View v) {
        fragment.onSaveClick(v);
    }

    public static void cancelReminder(EditProfileFragment fragment, View v) {
        fragment.onCancelClick(v);
    }

    public static void hideKeyboardAndSave(EditProfileFragment fragment, View v) {
        fragment.onKeyboardSaveClick(v);
    }

    public static void onAvatarSelected(EditProfileFragment fragment, View v) {
        fragment.onAvatarClick(v);
    }

    public static EditProfileFragment newInstance(AnrLibContext anrLibContext,
                                                  ProfilePresentationConfiguration
                                                          profilePresentationConfiguration, MODE mode, EventBus
                                                          eventBus, EditProfileCallback editProfileCallback) {

        // All values go into fields rather than an arguments bundle, so only what init restores
        // survives recreation.
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.editProfileCallback = editProfileCallback;

        fragment.profilePresentationConfiguration = profilePresentationConfiguration;
        fragment.codeAcces = anrLibContext.getCodeAcces();
        fragment.oauthToken = anrLibContext.getOauthToken();
        fragment.mode = mode;
        fragment.eventBus = eventBus;

        return fragment;
    }

    /**
     * With a label enabled, an empty label, or one for which StringUtils.contains5Numbers is true,
     * shows an error on the field and stops. With avatars enabled, nothing happens until one is
     * selected. Otherwise the date is set, the user is stored and success is reported.
     */
    private void save() {

        if (profilePresentationConfiguration.useLibelle()) {
            String label = libelleEditText.getText().toString();
            if (label.isEmpty()) {
                libelleEditText.requestFocus();
                libelleEditText.setError(getString(R.string.editprofile_input_error));
                return;
            } else if (StringUtils.contains5Numbers(label)) {
                libelleEditText.requestFocus();
                libelleEditText.setError(getString(R.string.libelle_perso_5chiffres));
                return;
            } else {
                user.setProfileLabel(label);
            }
        }
        // Returns without any message when avatars are required but none has been chosen.
        if (profilePresentationConfiguration.useAvatar() && lastAvatarSelected == null) {
            return;
        }

        UtilisateurHelper.setLastConnectionDate(user);
        // saveUser only starts a thread, so callbackSuccess runs before the user is written and
        // may see the record before it is stored.
        saveUser();
        callbackSuccess();
    }

    private void callbackSuccess() {
        if (getActivity() instanceof AccessibleBackButtonBehaviour) {
            Timber.Forest.d("Back button enabled");
            ((AccessibleBackButtonBehaviour) getActivity()).setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.NORMAL);
        }
        // The in-memory user is handed over, including fields that saveUser's thread may still
        // change.
        editProfileCallback.onSuccess(user.getAccessCode(), this.user);
    }

    /**
     * On a worker thread, new or unnamed users first get their name from the remote
     * InfoPersonAsyncTask and are saved in its callbacks. Users that already have a name are saved
     * directly.
     */
    private void saveUser() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                UtilisateurHelper.setLastConnectionDate(user);
                // The remote lookup runs both for a newly created user and for a stored user whose
                // name is missing.
                if (newUser || !UtilisateurHelper.hasName(user)) {
                    if (newUser) {
                        // The creation date is the last-connection date set just above.
                        user.setCreatedOn(user.getLastConnection());
                    }
                    InfoPersonAsyncTask infoPersonAsyncTask = new InfoPersonAsyncTask(context, oauthToken);
                    infoPersonAsyncTask.execute(new DefaultRestCallBack<RegisteredUser>() {

                        @Override
                        public void onApiException(ResponseExceptionProxy responseExceptionProxy) {
                            super.onApiException(responseExceptionProxy);
                            // These overrides only log here; saving happens in onFailure and
                            // onSuccess.
                            Timber.Forest.e("domiapi - infosPerson: %s", responseExceptionProxy.getMessage());
                        }

                        @Override
                        public void onException(Throwable t) {
                            super.onException(t);
                            Timber.Forest.e("domiapi - infosPerson: %s", t.getMessage());
                        }

                        @Override
                        public void onFailure(int statueCode) {
                            super.onFailure(statueCode);
                            Timber.Forest.e("domiapi - infosPerson: %s", statueCode);
                            // Re-reads the stored record so that the enrolled device index is kept
                            // rather than overwritten by the in-memory value.
                            final User u = userDao.find(user.getAccessCode());
                            if (u != null) {
                                user.setEnrolledDeviceIndex(u.getEnrolledDeviceIndex());
                            }
                            // On failure, empty names are stored, so the user is saved without a
                            // name.
                            user.setLastName("");
                            user.setFirstName("");
                            if (ApplicationUtils.isAbei(context)) {
                                user.setNumPersonne(AuthenticationManager.getInstance().getAnrLibContext().getNumPerson());
                            }
                            userDao.save(user);
                        }

                        @Override
                        public void onSuccess(RegisteredUser registeredUser) {
                            super.onSuccess(registeredUser);
                            // A null response saves nothing.
                            if (registeredUser != null && user != null) {
                                final User u = userDao.find(user.getAccessCode());
                                if (u != null) {
                                    user.setEnrolledDeviceIndex(u.getEnrolledDeviceIndex());
                                }
                                user.setLastName(registeredUser.getLastName());
                                user.setFirstName(registeredUser.getFirstName());
                                if (ApplicationUtils.isAbei(context)) {
                                    user.setNumPersonne(AuthenticationManager.getInstance().getAnrLibContext().getNumPerson());
                                }
                                userDao.save(user);
                            }
                        }
                    });
                } else {
                    // A user that already has a name is saved without a remote call.
                    userDao.save(user);
                }
            }
        }).start();
    }

    /*
     *********************
     * ANIMATION
     *********************
     */
    private void rotateAvatar(ImageView imageView, boolean toSelect) {

        // The defaults 0 and 1 reset a deselected avatar to its upright, unscaled state.
        float angle = 0f;
        float scale = 1f;

        if (toSelect) {
            // Angle and scale are read from string resources and parsed with parseFloat, which
            // throws NumberFormatException if a resource is not numeric.
            angle = Float.parseFloat(context.getResources().getString(R.string.avatar_rotation_angle));
            scale = Float.parseFloat(context.getResources().getString(R.string.avatar_scale_factor));
        }

        imageView.setRotation(angle);
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    public void setEditProfileCallback(EditProfileCallback editProfileCallback) {
        // Replaces the callback set by newInstance; onCancelClick and callbackSuccess both report
        // through it.
        this.editProfileCallback = editProfileCallback;
    }
}
