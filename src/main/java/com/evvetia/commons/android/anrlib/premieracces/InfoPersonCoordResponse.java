package com.evvetia.commons.android.anrlib.premieracces;

import java.util.List;

/**
 * Contact details of the person, shown at the second step of the first access.
 */
public class InfoPersonCoordResponse {

    private String email;
    private String telephonePortable;
    private List<String> telephonesFixe;
    private boolean infoCommercial;

    public String getEmail() {
        return email;
    }

    public String getTelephonePortable() {
        return telephonePortable;
    }

    public List<String> getTelephonesFixe() {
        return telephonesFixe;
    }

    public boolean isInfoCommercial() {
        return infoCommercial;
    }
}
