package com.evvetia.commons.android.anrlib.callback;

import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy;
import com.evvetia.mobile.component.http.rest.RestCallBack;

/**
 * Implementation par défaut des callbacks de {@link RestCallBack}
 *
 */
public class DefaultRestCallBack<ResponseT> implements RestCallBack<ResponseT> {

    /**
     * @return si on doit afficher un chargement, true par défaut  pour le moment
     */
    public boolean isPopupChargementAutomatique() {

        // Both popups default to on; subclasses override these to turn off the automatic loading
        // or error popup.
        return true;
    }

    /**
     * @return si on doit afficher une popup d'erreur, true pour le moment
     */
    public boolean isPopupErreurAutomatique() {

        return true;
    }

    /**
     * A appeler avant d'effectuer un appel à une Api
     */
    public void onBeginRestTransaction() {

    }

    /**
     * Every callback is an empty default, so a subclass overrides only the events it needs.
     */
    @Override
    public void onBeforeSuccessAsync(ResponseT pResponseT) {

    }

    /**
     * Une exception API
     *
     * @param responseException
     */
    public void onApiException(ResponseExceptionProxy responseException) {

    }

    /**
     * Callback d'erreur
     *
     * @param pCode code envoyé par le serveur
     */
    public void onFailure(int pCode) {

    }

    /**
     * Callback en cas d'exception
     *
     * @param pT l'exception
     */
    public void onException(Throwable pT) {

    }

    /**
     * Callback si aucune connexion internet
     */
    public void onNoInternet() {


    }

    /**
     * Callback de succès
     *
     * @param pT la réponse
     */

    public void onSuccess(ResponseT pT) {

    }

    /**
     * Déclenché à la fin de la transaction réseau dans tous les cas, succès ou , échec
     * * ou exception
     *
     * @param success si la réponse a renvoyé un succès
     */
    public void onEndRestTransaction(boolean success) {

    }
}
