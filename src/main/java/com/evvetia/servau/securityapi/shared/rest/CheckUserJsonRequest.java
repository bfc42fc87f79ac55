/*
 * Carries the media, the application origin and the two space names of a user check. It also holds
 * AccessInfos, from which codeAcces, efs and si are derived for TrackableRequest.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

public class CheckUserJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * These four strings are stored as received, with no validation, and each is null until set.
     */
    private String media;
    private String appOrigin;
    private AccessInfos accessInfos;
    private String espaceApplication;
    private String espacePRO;

    /**
     * Returns the stored bean by reference, so changes made through it show up in this request.
     */
    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public String getAppOrigin() {
        return appOrigin;
    }

    public String getEspaceApplication() {
        return espaceApplication;
    }

    public String getEspacePRO() {
        return espacePRO;
    }


    public String getMedia() {
        return media;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public void setAppOrigin(String appOrigin) {
        this.appOrigin = appOrigin;
    }

    public void setEspaceApplication(String espaceApplication) {
        this.espaceApplication = espaceApplication;
    }

    public void setEspacePRO(String espacePRO) {
        this.espacePRO = espacePRO;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    /**
     * Delegates to accessInfos and yields null when it is absent, and getEfs and getSi follow the
     * same guard. Any exception thrown inside AccessInfos propagates to the caller.
     */
    @Override
    public String getCodeAcces() {
        if(accessInfos != null) {
            return accessInfos.getAccessCode();
        }else{
            return null;
        }
    }

    @Override
    public String getEfs() {
        if(accessInfos != null) {
            return accessInfos.getEfs();
        }else{
            return null;
        }
    }

    @Override
    public String getSi() {
        if(accessInfos != null) {
            return accessInfos.getSi();
        }else{
            return null;
        }
    }
}
