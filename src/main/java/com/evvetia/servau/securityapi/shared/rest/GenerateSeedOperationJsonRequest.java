package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.OperationInfos;

/**
 *
 * Gère les données de création ou de mise à jour de la seed Opération.
 *
 */
public class GenerateSeedOperationJsonRequest extends ApiRequest implements TrackableRequest {

    /** Operation Infos. */
    private OperationInfos operationInfos;

    /* (non-Javadoc)
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getCodeAcces()
     */
    @Override
    public String getCodeAcces() {

        // The chain passes through two objects that may be null. Any Exception, a
        // NullPointerException included, yields null, so this getter never throws an Exception on
        // a partly filled request.
        try {
            return this.getOperationInfos().getAccessInfos().getAccessCode();
        } catch (final Exception e) {
            return null;
        }

    }

    /* (non-Javadoc)
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getEfs()
     */
    @Override
    public String getEfs() {

        // Same catch-all as getCodeAcces.
        try {
            return this.getOperationInfos().getAccessInfos().getEfs();
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Recupere l'Operation Infos.
     *
     * @return l'Operation Infos.
     */
    public OperationInfos getOperationInfos() {
        return operationInfos;
    }

    /* (non-Javadoc)
     * @see com.evvetia.servau.securityapi.shared.rest.TrackableRequest#getSi()
     */
    @Override
    public String getSi() {

        // Same catch-all as getCodeAcces.
        try {
            return this.getOperationInfos().getAccessInfos().getSi();
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Initialise l'Operation Infos.
     *
     * @param operationInfos
     *            l'Operation Infos.
     */
    public void setOperationInfos(OperationInfos operationInfos) {
        // The tracking getters reach the access infos only through this object.
        this.operationInfos = operationInfos;
    }

}
