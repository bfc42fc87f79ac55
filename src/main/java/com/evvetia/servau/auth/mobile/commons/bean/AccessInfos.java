/*
 * Holds four strings (access code, efs, si and OAuth token) and renders them as a pipe-joined line
 * or a map. Equality and hashing use only the first three.
 */
package com.evvetia.servau.auth.mobile.commons.bean;

import com.evvetia.servau.auth.mobile.commons.OAuthConstants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AccessInfos implements Serializable {

    /**
     * Code d'accès
     */
    private String accessCode;

    /**
     * Empreinte Fonctionnelle Serveur
     */
    private String efs;

    private String si;

    private String oauthToken;


    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        // Nulls print as empty and each value ends with '|': code c, null efs, si s and token t
        // give c||s|t|.
        builder
                .append(accessCode != null ? accessCode : "")
                .append("|")
                .append(efs != null ? efs : "")
                .append("|")
                .append(si != null ? si : "")
                .append("|")
                .append(oauthToken != null ? oauthToken : "")
                .append("|");

        return builder.toString();
    }

    /**
     * Compares accessCode, efs and si, with null equal only to null; two instances that differ
     * only in oauthToken are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessInfos that = (AccessInfos) o;

        if (accessCode != null ? !accessCode.equals(that.accessCode) : that.accessCode != null) return false;
        if (efs != null ? !efs.equals(that.efs) : that.efs != null) return false;
        return si != null ? si.equals(that.si) : that.si == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so oauthToken is left out.
        int result = accessCode != null ? accessCode.hashCode() : 0;
        result = 31 * result + (efs != null ? efs.hashCode() : 0);
        result = 31 * result + (si != null ? si.hashCode() : 0);
        return result;
    }

    public AccessInfos() {
    }

    /**
     * Stores the four values as given, nulls included, with no checks.
     */
    public AccessInfos(String accessCode, String efs, String si, String oauthToken) {
        this.accessCode = accessCode;
        this.efs = efs;
        this.si = si;
        this.oauthToken = oauthToken;
    }

    public String getAccessCode() {
        return accessCode;
    }

    /**
     * The keys mix plain names and header names: accessCode, X-EVVETIA-efs, X-EVVETIA-si and
     * oauthToken. Null fields are stored as null values, and each call returns a new HashMap.
     */
    public Map<String, String> getAccessInfoByMap() {
        Map<String, String> header = new HashMap<>();

        header.put(OAuthConstants.ACCESS_CODE, accessCode);
        header.put(OAuthConstants.EFS_HEADER, efs);
        header.put(OAuthConstants.SI_HEADER, si);
        header.put(OAuthConstants.OAUTH_TOKEN, oauthToken);
        return header;
    }

    public String getEfs() {
        return efs;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public String getSi() {
        return si;
    }


    /**
     * Changing accessCode, efs or si changes hashCode, so an instance held in a hash-based
     * collection should not be changed this way.
     */
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setEfs(String efs) {
        this.efs = efs;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setSi(String si) {
        this.si = si;
    }


}
