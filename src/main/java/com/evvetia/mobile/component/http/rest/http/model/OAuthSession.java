package com.evvetia.mobile.component.http.rest.http.model;

import com.evvetia.mobile.component.http.model.OauthToken;

@Deprecated
public class OAuthSession {

    /**
     * Created when the class loads, so getInstance never returns null. Nothing here synchronizes,
     * so all callers share the same unguarded fields.
     */
    private static OAuthSession instance = new OAuthSession();

    private String idTopaze;
    private long receivedDate;
    private OauthToken token;
    private String typeContrat;


    /**
     * Réinitialise la session.
     */
    public void clear() {
        // After clear, isConnected is false and receivedDate is 0. Only these four fields exist,
        // so nothing else needs resetting.
        setToken(null);
        setReceivedDate(0);
        setIdTopaze( null);
        setTypeContrat( null);
    }

    /**
     * Récupère l'instance unique de la classe
     *
     */
    public static OAuthSession getInstance() {
      return instance;
    }

    /**
     * @return the idTopaze
     */
    public String getIdTopaze() {
        return idTopaze;
    }

    /**
     * @return the receivedDate
     */
    public long getReceivedDate() {
        return receivedDate;
    }

    /**
     * @return the token
     */
    public OauthToken getToken() {
        return token;
    }

    /**
     * @return the typeContrat
     */
    public String getTypeContrat() {
        return typeContrat;
    }

    /**
     * @return true si un token est présent
     */
    public boolean isConnected() {
        // Only the token counts: idTopaze and typeContrat can still be set while this returns
        // false.
        return token != null;
    }


    /**
     * @param idTopaze the idTopaze to set
     */
    public void setIdTopaze(String idTopaze) {
        this.idTopaze = idTopaze;
    }


    /**
     * @param receivedDate the receivedDate to set
     */
    public void setReceivedDate(long receivedDate) {
        this.receivedDate = receivedDate;
    }


    /**
     * @param token the token to set
     */
    public void setToken(OauthToken token) {
        this.token = token;
    }


    /**
     * @param typeContrat the typeContrat to set
     */
    public void setTypeContrat(String typeContrat) {
        this.typeContrat = typeContrat;
    }
}
