/*
 * Runs a first-access flow: it asks the security API's infosAcces endpoint whether the flow
 * applies, then either hands control back through the YesNoCallback or moves the user through a
 * password step, a contact-details step and a confirmation screen. Each screen is swapped into the
 * same fragment container. Requests are built with TotpQueryBuilder and answered in success,
 * failure and end-of-transaction handlers, and fragment and dialog changes from those handlers are
 * posted through runOnUiThread. Step-one input passes an ordered list of local rules, then a
 * server strength check, before the password change is sent. start() runs the full flow, while
 * startFromLayoutActivity() only turns the same endpoint's answer into onYes or onNo.
 */
package com.evvetia.commons.android.anrlib.premieracces;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.exceptions.APIException;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.servau.securityapi.shared.rest.PasswordStrengthJsonResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PremierAccesController {

    /**
     * Order matters: validate(Map) stops at the first rule that fails, so its message and field
     * win. For example, a blank activation code reports the "please enter" message and never
     * reaches the format rule.
     */
    private static final ValidationRule[] validationRules = new ValidationRule[]{
            new ValidationRule(RuleType.ACTIVATION, "Veuillez saisir votre mot de passe d'activation.") {
                @Override
                public boolean validate(final Map<String, String> values) {
                    final String activationPwd = values.get("activationPwd");
                    if (activationPwd == null || activationPwd.trim().isEmpty()) {
                        return false;
                    }
                    return true;
                }
            },
            new ValidationRule(RuleType.ACTIVATION, "Votre mot de passe d'activation ne respecte pas le format attendu.") {
                @Override
                public boolean validate(final Map<String, String> values) {
                    final String activationPwd = values.get("activationPwd");
                    // Exactly four ASCII digits: "0042" passes, while "042", "00420" and "12a4"
                    // fail.
                    if (activationPwd == null || !activationPwd.matches("^[0-9]{4}$")) {
                        return false;
                    }
                    return true;
                }
            },
            new ValidationRule(RuleType.NEW_PASSWORD, "Veuillez saisir votre nouveau mot de passe.") {
                @Override
                public boolean validate(final Map<String, String> values) {
                    final String password = values.get("password");
                    if (password == null || password.trim().isEmpty()) {
                        return false;
                    }
                    return true;
                }
            },
            new ValidationRule(RuleType.CONFIRMATION, "Le nouveau mot de passe et sa confirmation ne sont pas identiques.") {
                @Override
                public boolean validate(final Map<String, String> values) {
                    final String password = values.get("password");
                    final String passwordConfirm = values.get("passwordConfirm");
                    // Compared exactly with equals, so a trailing space in only one of the two
                    // fields fails this rule.
                    if (password == null || passwordConfirm == null || !password.equals(passwordConfirm)) {
                        return false;
                    }
                    return true;
                }
            },
            new ValidationRule(RuleType.CHECKBOX, "Vous devez obligatoirement cocher la case ci-dessus avant de passer à l'étape suivante.") {
                @Override
                public boolean validate(final Map<String, String> values) {
                    final String checked = values.get("checked");
                    // The value always comes from Boolean.toString, so it is "true" or "false",
                    // and only "true" passes.
                    if (checked == null || !Boolean.valueOf(checked)) {
                        return false;
                    }
                    return true;
                }
            }
    };

    /**
     * Outcome of the local check. When isValid() is true, getMessage() and getRuleType() both
     * return null, so callers read them only after a failure.
     */
    public interface ValidationResult {

        boolean isValid();

        String getMessage();

        RuleType getRuleType();
    }

    /**
     * Holds the rule type and message, which validate(Map) reads directly once validate() returns
     * false. The rule type picks which field of the step-one fragment shows the message.
     */
    public static abstract class ValidationRule {

        private RuleType ruleType;
        private String message;

        public ValidationRule(RuleType ruleType, String message) {
            this.ruleType = ruleType;
            this.message = message;
        }

        public abstract boolean validate(Map<String, String> values);
    }

    public enum RuleType {
        ACTIVATION,
        NEW_PASSWORD,
        CONFIRMATION,
        CHECKBOX
    }

    /**
     * Levels shown to the user for a server-side strength score. UNKNOWN is never returned by
     * get(), so it is only reachable by direct reference.
     */
    public enum SecurityLevel {
        UNKNOWN("Inconnu"),
        UNSATISFYING("Insuffisant"),
        AVERAGE("Moyen"),
        EXCELLENT("Excellent");

        private String label;

        SecurityLevel(String label) {
            this.label = label;
        }

        /**
         * Uses the same bands as onPasswordStrengthSuccess: 10 or less gives UNSATISFYING, 11
         * gives AVERAGE, and 12 or more gives EXCELLENT.
         */
        public static SecurityLevel get(int securityLevel) {
            if (securityLevel <= 10) {
                return UNSATISFYING;
            } else if (securityLevel < 12) {
                return AVERAGE;
            } else {
                return EXCELLENT;
            }
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Serves as the Context for strings and requests, as the source of the fragment manager, and
     * as the thread target for every runOnUiThread call.
     */
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private int fragmentContainer;
    private YesNoCallback yesNoCallback;
    private EventBus eventBus;

    /**
     * Set only by parseUserNames. Both stay null until that request succeeds, and each is null
     * when its key is absent from the response.
     */
    private String nom, prenom;

    /**
     * The event bus is fetched once here and used only when setting the action bar titles for the
     * step screens.
     */
    public PremierAccesController(FragmentActivity activity, int fragmentContainer, YesNoCallback yesNoCallback) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.fragmentContainer = fragmentContainer;
        this.yesNoCallback = yesNoCallback;
        this.eventBus = ApplicationUtils.getEventBusFromAuthenticationManager();
    }

    /**
     * Démarrage : appel infosAcces pour savoir si premier accès ou non
     */
    public void start() {
        // The back button is disabled for the whole flow when the activity supports it. Nothing
        // here enables it again.
        if (activity instanceof AccessibleBackButtonBehaviour) {
            final AccessibleBackButtonBehaviour accessibleBackButtonBehaviour = (AccessibleBackButtonBehaviour) activity;
            accessibleBackButtonBehaviour.setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED);
        }
        TotpQueryBuilder.newInstance(activity)
                .url(AndroidSecurityLib.getSecurityContext().getApiBaseUrl(), "infosAcces")
                .jsonPost(new JsonObject())
                .onSuccess(this::onStartSuccess)
                .onFailure(this::onStartFailure)
                .build()
                .execute();
    }

    private void onStartSuccess(final SuccessEvent successEvent) {
        checkUserSuccess(successEvent.getStringResponse());
    }

    /**
     * A failed infosAcces call does not block the user: it only logs, then calls onYes as if no
     * first access were needed.
     */
    public void onStartFailure(final FailureEvent failureEvent) {
        Timber.e(failureEvent.getMessage());
        runYesCallbackAfterUserCheck();
    }

    /**
     * Parses the infosAcces body as a JSON object. A missing firstAccess key counts as false and
     * leads straight to onYes.
     */
    private void checkUserSuccess(final String jsonInString) {
        final JsonObject response = (JsonObject) JsonParser.parseString(jsonInString);
        final boolean premierAccesTermine = ((response.has("firstAccess") && response.get("firstAccess").getAsBoolean()));
        if (premierAccesTermine) {
            // When firstAccess is true, the person's names are fetched before step one is shown.
            final QueryBuilder queryBuilder = TotpQueryBuilder.newInstance(activity)
                    .url(AndroidHttpLib.getHttpContext().getDomiApiUrl(), "/oauth/json/edr/infosPerson")
                    .jsonPost(new JsonObject())
                    .onSuccess(this::parseUserNames)
                    .onEndTransaction(this::onCheckUserEndTransaction);

            queryBuilder.build().execute();
        } else {
            activity.runOnUiThread(this::runYesCallbackAfterUserCheck);
        }
    }

    /**
     * A failed contact-update request shows the generic error dialog, and dismissing it calls
     * onYes, so the user leaves the flow rather than retrying.
     */
    void onValiderEtape2EndTransaction(EndTransactionEvent event) {
        // Si la transaction est en échec, on affiche une popup générique.
        if (!event.isSucces()) {
            activity.runOnUiThread(this::showSmiError);
        }
    }

    /**
     * A successful contact update moves straight to the confirmation screen.
     */
    void onValiderEtape2Success(SuccessEvent successEvent) {
        activity.runOnUiThread(this::showEtapeConfirmation);
    }

    /**
     * Sends the step-two choice as {"value": true|false}. The result is handled by
     * onValiderEtape2Success and onValiderEtape2EndTransaction.
     */
    public void onClickValiderEtape2(final boolean value) {
        JsonObject json = new JsonObject();
        json.addProperty("value", value);

        final QueryBuilder queryBuilder = TotpQueryBuilder.newInstance(activity)
                .jsonPost(json)
                .url(AndroidHttpLib.getHttpContext().getDomiApiUrl(), "/oauth/json/edr/modifierCoord")
                .onEndTransaction(this::onValiderEtape2EndTransaction)
                .onSuccess(this::onValiderEtape2Success);

        queryBuilder.build().execute();
    }

    /**
     * Step-one submit: local rules first, then the server strength check, then modifyPassword.
     * Each stage runs only if the one before it passed.
     */
    public void continuerClickedEtape1(final PremierAccesEtape1Fragment fragment,
                                       final String activationPwd,
                                       final String password,
                                       final String passwordConfirm,
                                       final boolean alreadyReadRgpdCheckbox) {
        // Clears the general error from an earlier attempt before new results are shown.
        fragment.setErrorMessage(null);
        ValidationResult validationResult = validate(activationPwd, password, passwordConfirm, alreadyReadRgpdCheckbox);
        if (validationResult.isValid()) {
            QueryBuilder queryBuilder = checkPasswordQueryBuilder(
                    password
            ).onSuccess(event -> {
                        PasswordStrengthJsonResponse bean = event.getJsonResponse(PasswordStrengthJsonResponse.class);
                        // The server score must exceed 10, the same cut as SecurityLevel: a score
                        // of 11 (AVERAGE) is accepted, and 10 shows the rule message under the new
                        // password.
                        if (bean.getPasswordStrength() > 10) {
                            // The activation code is sent as oldPassword, so the server checks it
                            // as the current credential.
                            modifyPassword(fragment, activationPwd, password);
                        } else {
                            activity.runOnUiThread(() -> {
                                fragment.setNewPasswordError(getPasswordRuleMsg(bean.getPasswordRule()));
                            });
                        }
                    }
            ).onFailure(PremierAccesController::logContinuerFailure);
            queryBuilder.build().execute();
        } else {
            Timber.d("validation : " + validationResult.getMessage());
            // Routes the failing rule's message to the matching field. getRuleType() is non-null
            // here because only failed results reach this branch.
            switch (validationResult.getRuleType()) {
                case ACTIVATION:
                    fragment.setPasswordActivationError(validationResult.getMessage());
                    break;
                case NEW_PASSWORD:
                    fragment.setNewPasswordError(validationResult.getMessage());
                    break;
                case CONFIRMATION:
                    fragment.setConfirmationNewPasswordError(validationResult.getMessage());
                    break;
                case CHECKBOX:
                    fragment.setCheckboxError(validationResult.getMessage());
                    break;
            }
        }
    }

    /**
     * Changement de mot de passe
     */
    public void modifyPassword(final PremierAccesEtape1Fragment fragment,
                               final String oldPassword,
                               final String newPassword) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("oldPassword", oldPassword);
        jsonObject.addProperty("newPassword", newPassword);

        // On success the flow moves to step two. On failure, onModifyPasswordFailure decides
        // between a field error and a dialog.
        QueryBuilder queryBuilder = TotpQueryBuilder.newInstance(activity)
                .url(AndroidHttpLib.getHttpContext().getDomiApiUrl(), "/oauth/json/modifyPassword")
                .jsonPost(jsonObject)
                .onSuccess(event -> handleModifyPasswordSuccess(fragment, event))
                .onFailure(event -> onModifyPasswordFailure(fragment, event));

        queryBuilder.build().execute();
    }

    /**
     * API exceptions become field errors: a wrong activation code goes to the activation field, a
     * reused password goes to the new-password field, and any other code goes to the general
     * message. Failures of any other reason show the generic error dialog with no dismiss action.
     */
    public void onModifyPasswordFailure(final PremierAccesEtape1Fragment fragment,
                                         final FailureEvent failureEvent) {

        boolean isHandled = false;
        if (failureEvent.getReason().equals(FailureEvent.Reason.API_EXCEPTION)) {
            final APIException.APIExceptionCode apiExceptionCode = failureEvent.getApiException().getExceptionCode();
            if (APIException.APIExceptionCode.WRONG_INFORMATION.equals(apiExceptionCode)) {
                activity.runOnUiThread(() -> setActivationCodeError(fragment));
            } else if (APIException.APIExceptionCode.PASSWORD_ALREADY_USE.equals(apiExceptionCode)) {
                activity.runOnUiThread(() -> setPasswordAlreadyUsedError(fragment));
            } else {
                activity.runOnUiThread(() -> setUnknownPasswordError(fragment));
            }
            isHandled = true;
        }
        if (!isHandled) {
            activity.runOnUiThread(() -> showSmi());
        }
    }

    /**
     * Step two is not shown directly; showEtape2 first fetches the contact details it needs.
     */
    void handleModifyPasswordSuccess(final PremierAccesEtape1Fragment fragment,
                                             final SuccessEvent successEvent) {
        showEtape2(fragment);
    }

    /**
     * The empty string given to the confirmation field, as shown, replaces whatever it held
     * before.
     */
    private void setPasswordAlreadyUsedError(PremierAccesEtape1Fragment fragment) {
        fragment.setNewPasswordError(activity.getString(R.string.password_change_PASSWORD_ALREADY_USE));
        fragment.setConfirmationNewPasswordError("");
    }

    private void setActivationCodeError(PremierAccesEtape1Fragment fragment) {
        fragment.setPasswordActivationError(activity.getString(R.string.password_change_INCORRECT_ACTIVATION_CODE));
    }

    private void setUnknownPasswordError(PremierAccesEtape1Fragment fragment) {
        fragment.setErrorMessage(activity.getString(R.string.password_change_UNKNOWN_ERROR));
    }

    /**
     * Vérification en direct de la robustesse du mot de passe au fur et à mesure de sa saisie
     */
    public void onPasswordFieldEdit(final PremierAccesEtape1Fragment fragment, final String password) {
        Timber.d("onPasswordFieldEdit");

        // Sends a strength check after each edit, with only a success handler, so a failed check
        // leaves the previous level and messages in place.
        QueryBuilder queryBuilder = checkPasswordQueryBuilder(password).onSuccess(event -> onPasswordStrengthSuccess(fragment, event));
        queryBuilder.build().execute();
    }

    /**
     * Sets the action bar title and hides the connection button before replacing the container
     * with step two, built from the fetched details.
     */
    private void showEtape2Fragment(final InfoPersonCoordResponse infoPersCoord) {
        ApplicationUtils.setActionBarTitle(activity, eventBus,
                activity.getString(R.string.anr_title_gerer_ma_securite),
                activity.getString(R.string.info_perso_title));
        ApplicationUtils.hideConnexionBtn(activity);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(fragmentContainer, PremierAccesEtape2Fragment.newInstance(this, infoPersCoord), null);
        fragmentTransaction.commit();
    }

    /**
     * Parses the body into InfoPersonCoordResponse in the callback, then builds the fragment on
     * the UI thread.
     */
    void onInfoPersonCoordSuccess(SuccessEvent<?> successEvent) {
        InfoPersonCoordResponse infoPersonCoordResponse = successEvent.getJsonResponse(InfoPersonCoordResponse.class);
        activity.runOnUiThread(() -> showEtape2Fragment(infoPersonCoordResponse));
    }

    /**
     * The fragment argument is not used; the request alone decides what happens next.
     */
    public void showEtape2(final Fragment fragment) {
        final QueryBuilder queryBuilder = TotpQueryBuilder.newInstance(activity)
                .url(AndroidHttpLib.getHttpContext().getDomiApiUrl(), "/oauth/json/edr/infosPersonCoord")
                .jsonPost(new JsonObject())
                .onEndTransaction(this::onShowEtape2EndTransaction)
                .onSuccess(this::onInfoPersonCoordSuccess);

        queryBuilder.build().execute();
    }

    /**
     * If the contact-details fetch fails, the flow ends through onYes, and step two and
     * confirmation are skipped.
     */
    void onShowEtape2EndTransaction(EndTransactionEvent event) {
        if (!event.isSucces()) {
            runYesCallbackAfterValidation();
        }
    }

    /**
     * Replaces the container with a new step-one fragment bound to this controller.
     */
    void showEtape1Fragment() {
        ApplicationUtils.setActionBarTitle(activity, eventBus,
                activity.getString(R.string.anr_title_gerer_ma_securite),
                activity.getString(R.string.creer_mot_de_passe));
        ApplicationUtils.hideConnexionBtn(activity);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(fragmentContainer,
                PremierAccesEtape1Fragment.newInstance(this), null);
        fragmentTransaction.commit();
    }

    /**
     * Runs for any outcome of the names request, so step one never waits on that request
     * succeeding.
     */
    void onCheckUserEndTransaction(EndTransactionEvent eventTransaction) {
        activity.runOnUiThread(this::showEtape1Fragment);
    }

    private void runYesCallbackAfterUserCheck() {
        yesNoCallback.onYes();
    }

    /**
     * Fills nom and prenom, which the fragments can read through getNom and getPrenom.
     */
    void parseUserNames(final SuccessEvent successEvent) {
        final JsonObject response = (JsonObject) JsonParser.parseString(successEvent.getStringResponse());

        prenom = (response.has("firstName")) ? response.get("firstName").getAsString() : null;
        nom = (response.has("lastName")) ? response.get("lastName").getAsString() : null;
    }

    /**
     * Shared by onPasswordFieldEdit and continuerClickedEtape1. Each caller adds its own success
     * handler, and only the submit path adds a failure handler.
     */
    private QueryBuilder checkPasswordQueryBuilder(final String password) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("password", password);
        QueryBuilder queryBuilder = TotpQueryBuilder.newInstance(activity)
                .spinnerSupport(false)
                .url(AndroidSecurityLib.getSecurityContext().getApiBaseUrl(), "password/checkStrength")
                .jsonPost(jsonObject);
        return queryBuilder;
    }

    /**
     * Démarrage : appel infosAcces
     */
    public void startFromLayoutActivity() {
        // Same infosAcces request as start(), but the answer only yields onYes or onNo and never
        // shows a fragment.
        if (activity instanceof AccessibleBackButtonBehaviour) {
            final AccessibleBackButtonBehaviour accessibleBackButtonBehaviour = (AccessibleBackButtonBehaviour) activity;
            accessibleBackButtonBehaviour.setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED);
        }
        TotpQueryBuilder.newInstance(activity)
                .url(AndroidSecurityLib.getSecurityContext().getApiBaseUrl(), "infosAcces")
                .jsonPost(new JsonObject())
                .onSuccess(this::onStartFromLayoutSuccess)
                .onFailure(this::onStartFromLayoutFailure)

                .build()
                .execute();
    }

    void onStartFromLayoutSuccess(final SuccessEvent successEvent) {
        checkInfosAccess(successEvent.getStringResponse());
    }

    /**
     * A failure reported with HTTP status 200 still has its body parsed as the infosAcces answer.
     * Any other status logs the error and calls onNo.
     */
    public void onStartFromLayoutFailure(final FailureEvent failureEvent) {
        if (failureEvent.getHttpStatus() != 200) {
            Timber.e(failureEvent.getMessage());
            yesNoCallback.onNo();
        } else {
            checkInfosAccess(failureEvent.getStringResponse());
        }
    }

    /**
     * Logs the API exception code name when one is present at every level, and "Erreur" otherwise,
     * so a null event is also handled.
     */
    public static void logContinuerFailure(FailureEvent failureEvent) {
        if (failureEvent != null && failureEvent.getApiException() != null && failureEvent.getApiException().getExceptionCode() != null) {
            Timber.e(failureEvent.getApiException().getExceptionCode().name());
        } else {
            Timber.e("Erreur");
        }
    }

    /**
     * The reverse of checkUserSuccess: here firstAccess true calls onYes, and false or a missing
     * key calls onNo.
     */
    private void checkInfosAccess(final String jsonInString) {
        final JsonObject response = (JsonObject) JsonParser.parseString(jsonInString);
        final boolean premierAccesTermine = ((response.has("firstAccess") && response.get("firstAccess").getAsBoolean()));
        if (premierAccesTermine) {
            runYesCallbackAfterValidation();
        } else {
            yesNoCallback.onNo();
        }
    }

    private void runYesCallbackAfterValidation() {
        yesNoCallback.onYes();
    }

    /**
     * The score is read in the callback, and the UI is updated on the UI thread using the same
     * bands as SecurityLevel.get. For example, 11 gives AVERAGE plus the rule text as advice, and
     * 12 clears both the advice and the error.
     */
    void onPasswordStrengthSuccess(final PremierAccesEtape1Fragment fragment,
                                           final SuccessEvent<?> successEvent) {
        final PasswordStrengthJsonResponse bean = successEvent.getJsonResponse(PasswordStrengthJsonResponse.class);
        final int passwordStrength = bean.getPasswordStrength();

        activity.runOnUiThread(() -> {
            // Any exception while updating the fragment is only logged, so a single failed update
            // does not end the flow.
            try {
                SecurityLevel securityLevel = SecurityLevel.get(passwordStrength);
                fragment.setSecurityLevel(securityLevel);

                if (passwordStrength <= 10) {
                    fragment.setNewPasswordError(getPasswordRuleMsg(bean.getPasswordRule()));
                } else if (passwordStrength < 12) {
                    fragment.setNewPasswordAdvice(getPasswordRuleMsg(bean.getPasswordRule()));
                } else {
                    fragment.setNewPasswordAdvice("");
                    fragment.setNewPasswordError("");
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        });

    }

    /**
     * Maps a server rule code to a string resource. Any code not listed, for example 1020, gives
     * the generic message.
     */
    private String getPasswordRuleMsg(final int passwordRuleId) {
        Context context = getContext();
        switch (passwordRuleId) {
            case 1000:
                return context.getString(R.string.password_validation_TO_SMALL);
            case 1001:
                return context.getString(R.string.password_validation_TO_BIG);
            case 1010:
                return context.getString(R.string.password_validation_MISSING_DIGIT);
            case 1011:
                return context.getString(R.string.password_validation_NO_LOWER_CASE);
            case 1012:
                return context.getString(R.string.password_validation_NO_UPPER_CASE);
            case 1013:
                return context.getString(R.string.password_validation_FORBIDEN_ACCENT_CHAR);
            case 1014:
                return context.getString(R.string.password_validation_FORBIDEN_SPECIAL_CHAR);
            case 1015:
                return context.getString(R.string.password_validation_MISSING_CHAR);
            // Both codes share one message.
            case 1030:
            case 1031:
                return context.getString(R.string.password_validation_START_END_DIGIT);
            default:
                return context.getString(R.string.password_validation_GENERIC_ERROR);
        }
    }

    /**
     * Each showSmi overload ends in showSmi(Runnable, String). The variants without a Runnable
     * show the dialog with no action on dismiss.
     */
    private void showSmi() {
        showSmi(activity.getString(R.string.smi));
    }

    private void showSmi(String message) {
        showSmi(null, message);
    }

    /**
     * The dialog's dismissal ends the flow through onYes.
     */
    void showSmiError() {
        showSmi(() -> yesNoCallback.onYes());
    }

    private void showSmi(Runnable callbackRunnable) {
        showSmi(callbackRunnable, activity.getString(R.string.smi));
    }

    /**
     * The returned callback runs the given Runnable when the dialog is dismissed, and does nothing
     * when the Runnable is null.
     */
    private AnrLibErrorCallback getAnrLibErrorCallback(Runnable callbackRunnable) {
        Context context = getContext();
        return new AnrLibErrorCallback(context, fragmentManager) {
            @Override
            public void onDismiss() {
                if (callbackRunnable != null) {
                    callbackRunnable.run();
                }
            }
        };
    }

    private void showSmi(Runnable mainUiRunnable, String message) {
        // A null or blank message falls back to the generic R.string.smi text.
        message = (message == null || message.trim().isEmpty()) ? getContext().getString(R.string.smi) : message;
        DialogHelper.showError(activity.getSupportFragmentManager(),
                getContext().getString(R.string.popup_error_title), message,
                getAnrLibErrorCallback(mainUiRunnable));
    }


    /**
     * The connection button is hidden before the commit, matching what the step screens do.
     */
    private void showEtapeConfirmation() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(fragmentContainer,
                PremierAccesConfirmationFragment.newInstance(this), null);
        ApplicationUtils.hideConnexionBtn(activity);
        // commitAllowingStateLoss lets the replacement go ahead even after the activity has saved
        // its state, at the risk of the change being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Packs the four inputs into the map under the keys that each ValidationRule reads.
     */
    private ValidationResult validate(final String activationPwd, final String password, final String passwordConfirm, final boolean checked) {
        final Map<String, String> values = new HashMap<>();
        values.put("activationPwd", activationPwd);
        values.put("password", password);
        values.put("passwordConfirm", passwordConfirm);
        values.put("checked", Boolean.toString(checked));
        final ValidationResult validationResult = validate(values);
        return validationResult;
    }

    /**
     * Returns a failed result for the first rule that fails, in array order. If every rule passes,
     * it returns the valid result below.
     */
    private ValidationResult validate(final Map<String, String> values) {
        for (ValidationRule validationRule : validationRules) {
            if (!validationRule.validate(values)) {
                return new ValidationResult() {

                    @Override
                    public boolean isValid() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        return validationRule.message;
                    }

                    @Override
                    public RuleType getRuleType() {
                        return validationRule.ruleType;
                    }
                };
            }
        }
        // Returned only after all rules pass. Its message and rule type are null.
        return new ValidationResult() {

            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public RuleType getRuleType() {
                return null;
            }
        };
    }


    /**
     * Called from the confirmation screen to end the flow with onYes.
     */
    public void confirmClicked() {
        yesNoCallback.onYes();
    }

    /**
     * Returns the activity itself. This Context is used for strings and dialogs, so it is tied to
     * the activity's lifetime.
     */
    public Context getContext() {
        return activity;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }
}
