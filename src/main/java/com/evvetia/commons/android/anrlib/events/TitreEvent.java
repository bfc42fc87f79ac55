package com.evvetia.commons.android.anrlib.events;

/**
 * Mutable title and subtitle pair. Neither value is checked, so either may be null, and both can
 * be replaced after construction.
 */
public class TitreEvent {

    private String titre;
    private String sousTitre;

    /**
     * Constructeur de TitreEvent
     *
     * @param pTitre      titre
     * @param pSousTitre  sous-titre
     */
    public TitreEvent(String pTitre, String pSousTitre) {
        this.titre = pTitre;
        this.sousTitre = pSousTitre;
    }

    /**
     * @return the sousTitre
     */
    public String getSousTitre() {
        return sousTitre;
    }

    /**
     * @return the titre
     */
    public String getTitre() {
        return titre;
    }

    /**
     * @param pSousTitre the sousTitre to set
     */
    public void setSousTitre(String pSousTitre) {
        this.sousTitre = pSousTitre;
    }

    /**
     * @param pTitre the titre to set
     */
    public void setTitre(String pTitre) {
        this.titre = pTitre;
    }
}
