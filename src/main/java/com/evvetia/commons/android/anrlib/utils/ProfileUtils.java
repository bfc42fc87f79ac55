/*
 * Manages local user profiles keyed by an access code: masks user ids for display, fills in
 * missing first and last names through a remote person-info request, and creates a profile on
 * login when the device is enrolled. saveProfileIfNeeded first checks local enrollment, then asks
 * EnrollmentService; the result arrives asynchronously. Each branch of the status handler ends in
 * one ProfileSaveCallback call. Profiles are read and written through UtilisateurDao, and
 * UtilisateurHelper stamps the last connection date before each save after a name refresh.
 */
package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;

import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.anr.ANRServiceImpl;
import com.evvetia.commons.android.anrlib.callback.DefaultRestCallBack;
import com.evvetia.commons.android.anrlib.database.UtilisateurDao;
import com.evvetia.commons.android.anrlib.rest.domiapi.InfoPersonAsyncTask;
import com.evvetia.commons.android.anrlib.rest.domiapi.RegisteredUser;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.model.User;

import java.util.Date;

import org.jdeferred.DoneCallback;

import timber.log.Timber;

/**
 * Gestion des profiles de connexion.
 */
public class ProfileUtils {

    /**
     * Masque la fin d'un identifiant utilisateur.
     * @param userId identifiant utilisateur
     * @return l'identifiant utilisateur masque, null si absent
     */
    public static String obfuscateUserId(final Context context, final String userId) {
        // A null id gives null. Otherwise the last four or five characters are replaced by X. For
        // example, "123456789" gives "12345XXXX" when isAbei is true and "1234XXXXX" otherwise.
        // Ids shorter than the mask are fully replaced, so the result can be longer than the
        // input: "abc" gives "XXXX".
        if (userId != null) {
            String userIdObfuscated;
            if (ApplicationUtils.isAbei(context)) {
                userIdObfuscated = userId.substring(0, Math.max(0, userId.length() - 4)) + "XXXX";
            } else {
                userIdObfuscated = userId.substring(0, Math.max(0, userId.length() - 5)) + "XXXXX";
            }
            return userIdObfuscated;
        } else {
            return null;
        }
    }

    /**
     * On rafraichit le nom et le prenom si on ne les a pas.
     */
    public static void refreshNomPrenom(final Context context, final OauthToken oauthTokenGene, final String codeAccesGene) {
        final UtilisateurDao utilisateurDao = new UtilisateurDao(context);
        final User utilisateurModel = utilisateurDao.find(codeAccesGene);
        // The request is sent only for a stored profile that lacks either name. An unknown access
        // code does nothing.
        if(utilisateurModel != null && (utilisateurModel.getLastName() == null || utilisateurModel.getFirstName() == null)) {
            final InfoPersonAsyncTask infoPersonAsyncTask = new InfoPersonAsyncTask(context, oauthTokenGene);
            infoPersonAsyncTask.execute(new DefaultRestCallBack<RegisteredUser>() {


                @Override
                public void onSuccess(RegisteredUser registeredUser) {
                    // Updates the profile loaded before the request, not a fresh copy. It also
                    // records the person number held by the AuthenticationManager context and the
                    // token, updates the last connection date, and saves.
                    super.onSuccess(registeredUser);
                    if (registeredUser != null) {
                        utilisateurModel.setLastName(registeredUser.getLastName());
                        utilisateurModel.setFirstName(registeredUser.getFirstName());
                        utilisateurModel.setNumPersonne(AuthenticationManager.getInstance().getAnrLibContext().getNumPerson());
                        utilisateurModel.setOauthToken(oauthTokenGene);
                        UtilisateurHelper.setLastConnectionDate(utilisateurModel);
                        utilisateurDao.save(utilisateurModel);
                    }
                }

                @Override
                public boolean isPopupChargementAutomatique() {
                    return false;
                }
            });
        }
    }

    /**
     * Sauvegarde le profil si pas encore existant.
     */
    public static void saveProfileIfNeeded(final Context context, final String codeAccesGene, final OauthToken oauthTokenGene,
                                           final User utilisateurModel, final ProfileSaveCallback profileSaveCallback) {

        // When the device is not enrolled locally, no remote call is made. The callback gets the
        // caller's model, possibly null, and false.
        if (EnrollmentManager.isDeviceEnrolledForCodeAcces(context, codeAccesGene)) {
            final EnrollmentService enrollmentService = EnrollmentService.getInstance();

            // The remote enrollment status decides the outcome, and the handler runs later.
            // Nothing below executes before getEnrollment resolves.
            enrollmentService.getEnrollment()
                             .done(new DoneCallback<EnrollmentStatus>() {
                                 @Override
                                 public void onDone(final EnrollmentStatus enrollmentStatus) {
                                     //Init utilisateur
                                     User utilisateurInfo = utilisateurModel;
                                     UtilisateurDao utilisateurDao = new UtilisateurDao(context);
                                     if (enrollmentStatus.isEnrolled()) {
                                         // The profile is resolved in this order: the caller's
                                         // model, then the stored profile for the access code,
                                         // then a new empty profile that is saved at once.
                                         if (utilisateurInfo == null) {
                                             utilisateurInfo = utilisateurDao.find(codeAccesGene);
                                             //On cree un modele d'utilisateur vide si besoin.
                                             if (utilisateurInfo == null) {
                                                 Timber.d("Profil inexistant => creation d'un profil vide");

                                                 utilisateurInfo = new User();
                                                 utilisateurInfo.setAccessCode(codeAccesGene);
                                                 utilisateurInfo.setCreatedOn(new Date(System.currentTimeMillis()));
                                                 // The last connection is set to the same Date object
                                                 // as createdOn, so a new profile starts with equal
                                                 // creation and connection times.
                                                 utilisateurInfo.setLastConnection(utilisateurInfo.getCreatedOn());
                                                 utilisateurDao.save(utilisateurInfo);
                                             }
                                         } else {
                                             // This branch means the caller supplied a model. The
                                             // database is not consulted.
                                             Timber.d("Profil existant pour %s", codeAccesGene);
                                         }
                                         final User finalUtilisateurInfo = utilisateurInfo;
                                         // A profile missing either name delays the callback until
                                         // the name request ends. A profile with both names calls
                                         // back immediately.
                                         if(finalUtilisateurInfo.getLastName() == null || finalUtilisateurInfo.getFirstName() == null) {
                                             //On rafraichit le nom et le prenom si on ne les a pas.
                                             final InfoPersonAsyncTask infoPersonAsyncTask = new InfoPersonAsyncTask(context, oauthTokenGene);
                                             infoPersonAsyncTask.execute(new DefaultRestCallBack<RegisteredUser>() {

                                                 @Override
                                                 public void onEndRestTransaction(boolean success) {
                                                     // The callback is called here, so it runs whether
                                                     // the name request succeeds or fails. It receives
                                                     // the resolved profile, never null.
                                                     super.onEndRestTransaction(success);
                                                     profileSaveCallback.onSuccess(codeAccesGene, oauthTokenGene, finalUtilisateurInfo, true);
                                                 }

                                                 @Override
                                                 public void onSuccess(RegisteredUser registeredUser) {
                                                     super.onSuccess(registeredUser);
                                                     if (registeredUser != null) {
                                                         // The stored copy is re-read and updated instead of
                                                         // finalUtilisateurInfo. The object handed to the
                                                         // callback therefore does not get these names from
                                                         // this code. If the caller's model was never saved,
                                                         // find returns null and nothing is written.
                                                         final User utilisateurModel = utilisateurDao.find(codeAccesGene);
                                                         if (utilisateurModel != null) {
                                                             utilisateurModel.setLastName(registeredUser.getLastName());
                                                             utilisateurModel.setFirstName(registeredUser.getFirstName());
                                                             UtilisateurHelper.setLastConnectionDate(utilisateurModel);
                                                             utilisateurDao.save(utilisateurModel);
                                                         }
                                                     }
                                                 }
                                             });
                                         } else {
                                             profileSaveCallback.onSuccess(codeAccesGene, oauthTokenGene, finalUtilisateurInfo, true);
                                         }
                                     } else {
                                         // When the remote status says not enrolled, the seed
                                         // stored for this access code is deleted. The callback
                                         // then gets the caller's original model, not a resolved
                                         // profile, with false.
                                         final ANRServiceImpl anrService = new ANRServiceImpl(context);
                                         anrService.deleteSeedDevice(codeAccesGene);
                                         profileSaveCallback.onSuccess(codeAccesGene, oauthTokenGene, utilisateurModel, false);
                                     }
                                 }
                             });
        } else {
            profileSaveCallback.onSuccess(codeAccesGene, oauthTokenGene, utilisateurModel, false);
        }
    }

    /**
     * deviceIsEnrolled is true only on the remotely enrolled path. Both the local and the remote
     * not-enrolled paths report false.
     */
    public interface ProfileSaveCallback {

        void onSuccess(String codeAccesGene, OauthToken oauthTokenGene, User utilisateurModel, boolean deviceIsEnrolled);
    }

}
