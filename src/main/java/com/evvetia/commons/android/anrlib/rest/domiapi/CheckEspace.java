/*
 * Decides whether the signed-in user may use a screen restricted to given spaces, and shows an
 * error fragment when not. grantUseOnlyTo reuses a positive result already stored in the session.
 * Otherwise checkEspaces calls checkUser, which yields either the user's single default space or,
 * when the user must choose a subscription, the list fetched from the accesAbonnement service.
 * Each result is a pair of space and contract number gathered into one list handed to the
 * CheckEspaceCallback. The session's hasAccess flag caches the decision, and a PART grant outside
 * DSP2 also switches the contract space before the success action runs.
 */
package com.evvetia.commons.android.anrlib.rest.domiapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.requests.apigee.ApigeeQueries;
import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries;
import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.dsp2.utils.Dsp2UtilsKt;
import com.evvetia.commons.android.anrlib.fragments.ErrorMessageFragment;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;
import com.evvetia.servau.securityapi.shared.rest.CheckUserJsonResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class CheckEspace {

	private static String NO_HISTORY_PROPERTY = "nohisto";
	private static String INCLUDE_PART_PROPERTY = "includePart";
	
	/**
	 * Value of choixAbonnement meaning the user must pick a subscription from a list.
	 */
	public static String CHOOSE_ABONNEMENT = "CHOOSE_ABO";

	/**
	 * onSuccess receives pairs of space and contract number; onError receives the failure of
	 * whichever request failed.
	 */
	public interface CheckEspaceCallback {
		public void onSuccess( ArrayList< Pair<EspaceEnum, String> > espaceList);
		public void onError(FailureEvent failureEvent);
	}

	/**
	 * Each path that grants access runs onHasAccess on the UI thread; when the session is null
	 * nothing runs and only an error is logged.
	 */
	public static void grantUseOnlyTo(final FragmentActivity context, final int containerViewId,
	                                  final Runnable onHasAccess, final EspaceEnum... authorized) {
		final List<EspaceEnum> grantedAccesses = Arrays.asList(authorized);

		if (AndroidSecurityLib.getSession() != null) {
			// on vérifie si l'utilisateur a le droit de se connecter à l'espace demandé
			if (AndroidSecurityLib.getSession().hasAccess()) {
				context.runOnUiThread(onHasAccess);
			} else {
				// The dialog may be null, hence the checks before each dismiss.
				final ProgressDialog progressDialog = DialogHelper.showLoadingDialog(context);
				checkEspaces(context, new CheckEspaceCallback() {
					@Override
					public void onSuccess(ArrayList<Pair<EspaceEnum, String>> espaceList) {
						if (progressDialog != null){
							progressDialog.dismiss();
						}
						String defaut = null;
						boolean hasAccess = false;

						// The first pair in list order whose space is authorized wins, and its
						// contract number is kept; with PART authorized and the list
						// [(PRO,"1"),(PART,"2")], "2" is kept.
						for( Pair<EspaceEnum, String> s : espaceList ) {
							if (grantedAccesses.contains(s.first)) {
								hasAccess = true;
								defaut = s.second;
								break;
							}
						}

						// Stored before branching, so later calls skip the server check once it is
						// true.
						AndroidSecurityLib.getSession().setHasAccess(hasAccess);
						if (hasAccess) {
							// The contract space is switched on the server first, and onHasAccess
							// runs only after that call succeeds; if it fails, the technical error
							// is shown instead.
							if (grantedAccesses.contains(EspaceEnum.PART) && !Dsp2UtilsKt.startFromDSP2()) {
								ApigeeQueries.contractChangeSpace(
										AndroidSecurityLib.getSecurityContext().getCurrentOauthToken().getValue(),
										defaut,
										EspaceEnum.PART.name())
										.onSuccess(event -> context.runOnUiThread(onHasAccess))
										.onFailure(event -> showTechnicalErrorFragment(context, containerViewId))
										.build().execute();
							} else {
								context.runOnUiThread(onHasAccess);
							}
						} else {
							showAccessErrorFragment(context, containerViewId, context.getString(R.string.error_access_type));
						}
					}

					@Override
					public void onError(FailureEvent failureEvent) {
						if (progressDialog != null){
							progressDialog.dismiss();
						}
						// Only an API exception with code NO_CONTRACT_AVAILABLE shows the server
						// message as an access error; every other failure, including non-API
						// reasons, shows the technical error.
						if (failureEvent.getReason().equals(FailureEvent.Reason.API_EXCEPTION)) {
							switch (failureEvent.getApiException().getExceptionCode()) {
								case NO_CONTRACT_AVAILABLE:
									showAccessErrorFragment(context,containerViewId,failureEvent.getApiException().getMessage());
									break;
								default:
									showTechnicalErrorFragment(context,containerViewId);
									break;
							}
						} else {
							showTechnicalErrorFragment(context,containerViewId);
						}

					}
				});
			}
		} else {
			Timber.Forest.e("Should never happen : AndroidSecurityLib.getSession() is null !");
		}
	}

	/**
	 * Adds the fragment on top of the container and onto the back stack; commitAllowingStateLoss
	 * lets this run from a network callback even after the activity saved its state, though the
	 * transaction can then be lost on restore.
	 */
	public static void showAccessErrorFragment(FragmentActivity context, int containerId, String message) {

		// Back navigation is disabled only for activities implementing
		// AccessibleBackButtonBehaviour.
		if(context instanceof AccessibleBackButtonBehaviour){
			// Désactiver le retour layout
			((AccessibleBackButtonBehaviour) context).setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED);
		}

		ApplicationUtils.hideConnexionBtn(context);

		String title = context.getString(R.string.error_title);
		ApplicationUtils.setActionBarTitle(context, ApplicationUtils.getEventBusFromAuthenticationManager(), title, null);

		// The fragment's button disconnects the user.
		ErrorMessageFragment errorMessageFragment  = ErrorMessageFragment.newInstance(message,
                view -> onAccessErrorDisconnect(context, view));
		FragmentManager fragmentManager = context.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(containerId, errorMessageFragment, null);
		transaction.addToBackStack("ERROR_MESSAGE_FRAGMENT");
		transaction.commitAllowingStateLoss();
	}

    /**
     * Same layout as the access error, but with the generic technical message, no back-button or
     * connection-button changes, and a fragment tag so it can be found later.
     */
    public static void showTechnicalErrorFragment(FragmentActivity context, int containerId) {
		String title = context.getResources().getString(R.string.error_title);
		ApplicationUtils.setActionBarTitle(context, ApplicationUtils.getEventBusFromAuthenticationManager(), title, null);
		ErrorMessageFragment errorMessageFragment = ErrorMessageFragment
				.newInstance(context.getResources().getString(R.string.error_technical),
						view -> onTechnicalErrorDisconnect(context, view));
		final String tag = "ERROR_MESSAGE_FRAGMENT";
        final FragmentManager supportFragmentManager = context.getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, errorMessageFragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Expects {"listAbonnement":[{"espaceProxy":"PRO","numContratBAD":"123"}]}, which adds
	 * (PRO,"123"). An unknown space name makes valueOf throw, and a missing key fails on null, so
	 * the callback is not reached. An empty array reports success with the list unchanged.
	 */
	public static void parseAbonnementList(ArrayList< Pair<EspaceEnum, String> > espaceList, CheckEspaceCallback callback, SuccessEvent successEvent) {
		JsonObject response = JsonParser.parseString(successEvent.getStringResponse()).getAsJsonObject();
		JsonArray jsonArray = response.get("listAbonnement").getAsJsonArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            String espaceStr = jsonArray.get(i).getAsJsonObject().get("espaceProxy").getAsString();
            String bad = jsonArray.get(i).getAsJsonObject().get("numContratBAD").getAsString();
            espaceList.add( new Pair<>( EspaceEnum.valueOf( espaceStr), bad));
        }
        callback.onSuccess(espaceList);
	}

	/**
	 * The casts assume checkUser's typed response is a CheckUserJsonResponse.
	 */
	public static void onCheckUserSuccess( ArrayList< Pair<EspaceEnum, String> > espaceList, CheckEspaceCallback callback, Context context, SuccessEvent successEvent) {
		String defaut = (( CheckUserJsonResponse) successEvent.getTypedResponse()).getDefaultSpace();
		String bad = (( CheckUserJsonResponse) successEvent.getTypedResponse()).getDefaultBadContractNumber();
		String isChoiceAcces = (( CheckUserJsonResponse) successEvent.getTypedResponse()).getChoixAbonnement();

		// Calling equals on the constant keeps a null choice from throwing; null counts as not
		// choosing.
		AndroidSecurityLib.getSession().setIsChooseAbo( CHOOSE_ABONNEMENT.equals( isChoiceAcces));
		if( !CHOOSE_ABONNEMENT.equals( isChoiceAcces)) {
			// Espace par défaut de l'utilisateur
			espaceList.add( new Pair<>( EspaceEnum.valueOf( defaut), bad));
			callback.onSuccess(espaceList);
		}
		else {
			// parseAbonnementList fills the same list instance, so the callback still receives one
			// list per check.
			getAccesAbonnement(context).onSuccess( (successEvent1) -> parseAbonnementList( espaceList, callback, successEvent1))
			                           .onFailure( (failureEvent) -> propagateCheckError( callback, failureEvent))
			                           .build().execute();
		}
	}

	public static void propagateCheckError(CheckEspaceCallback callback, FailureEvent failureEvent) {
		callback.onError(failureEvent);
	}

	/**
	 * Same behaviour as propagateCheckError; this one handles checkUser failures, the other
	 * handles subscription-list failures.
	 */
	public static void propagateCheckFailure(CheckEspaceCallback callback, FailureEvent failureEvent) {
		callback.onError(failureEvent);
	}

	/**
	 * Posts {"includePart":X,"nohisto":true} with the current OAuth token, where X is false for a
	 * pro app and true otherwise.
	 */
	private static QueryBuilder getAccesAbonnement(Context context) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty(INCLUDE_PART_PROPERTY,!ApplicationUtils.isPro(context));
		jsonObject.addProperty(NO_HISTORY_PROPERTY, true);
		return TotpQueryBuilder.newInstance(context)
                               .spinnerSupport( true)
                               .url(AndroidHttpLib.getHttpContext().getDomiApiUrl(), 
                                            "/oauth/json/accesAbonnement")
                               .oAuthToken( AuthenticationManager.getInstance().getAnrLibContext().getOauthToken()) 
                               .jsonPost( jsonObject);
	}
	
	private static void checkEspaces(Context context, CheckEspaceCallback callback) {

		// A new list per check, shared by the chained callbacks until onSuccess.
		ArrayList< Pair<EspaceEnum, String> > espaceList = new ArrayList<>();

		SecurityApiQueries.checkUser()
				.onSuccessTyped((successEvent) -> onCheckUserSuccess(espaceList, callback, context, successEvent))
				.onFailure((failureEvent) -> propagateCheckFailure(callback, failureEvent))
				.build().execute();

	}

	private static void onTechnicalErrorDisconnect(FragmentActivity context, View view) {
		ApplicationUtils.disconnect(context);
	}

	private static void onAccessErrorDisconnect(FragmentActivity context, View view) {
		ApplicationUtils.disconnect(context);
	}
}
