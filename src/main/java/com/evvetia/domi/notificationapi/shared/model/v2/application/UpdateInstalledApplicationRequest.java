/*
 * Mutable bean carrying the access code, the EFS code and the new token value of an installed
 * application. Each field stays null until its setter runs.
 */
package com.evvetia.domi.notificationapi.shared.model.v2.application;

/**
 * Request to change the push token of an installed application.
 */
public class UpdateInstalledApplicationRequest {

    private String codeAcces;
    private String codeEfs;
    /**
     * The token value sent in this request.
     */
    private String valeurToken;

    public String getCodeAcces() {
        return codeAcces;
    }

    public void setCodeAcces(String codeAcces) {
        this.codeAcces = codeAcces;
    }

    public String getCodeEfs() {
        return codeEfs;
    }

    public void setCodeEfs(String codeEfs) {
        this.codeEfs = codeEfs;
    }

    public String getValeurToken() {
        return valeurToken;
    }

    public void setValeurToken(String valeurToken) {
        this.valeurToken = valeurToken;
    }
}
