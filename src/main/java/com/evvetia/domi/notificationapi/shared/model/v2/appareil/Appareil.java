/*
 * Device model with six mutable fields, filled either through setters or through the nested
 * Builder. The Builder's constructor is private, so instances come only from newInstance(). Each
 * with... method stores one value and returns the same builder so calls chain, and any field never
 * set stays null. build() copies every builder field onto a new Appareil through its setters.
 */
package com.evvetia.domi.notificationapi.shared.model.v2.appareil;

/**
 * Modèle Appareil personnalisé créé avec un Builder
 */
@SuppressWarnings("javadoc")
public class Appareil {
	private String codeEfs;
	private String id;
	private String idVendeur;
	private String modele;
	private String numeroSerie;
	private TypeOS typeOS;

	/**
	 * Builder de classe Appareil
	 */
	public static final class Builder {
	    private String codeEfs;
	    private String id;
	    private String idVendeur;
	    private String modele;
	    private String numeroSerie;
	    private TypeOS typeOS;
	
	    private Builder() {
	    	// Nothing to do (private constructor)
	    }
	
	    /**
	     * Each call returns a new, empty builder, so values set on one builder never reach
	     * another.
	     */
	    public static Builder newInstance() {
	        return new Builder();
	    }
	
	    public Builder withCodeEfs(final String codeEfs) {
	        this.codeEfs = codeEfs;
	        return this;
	    }
	
	    public Builder withId(final String id) {
	        this.id = id;
	        return this;
	    }
	
	    public Builder withIdVendeur(final String idVendeur) {
	        this.idVendeur = idVendeur;
	        return this;
	    }
	
	    public Builder withModele(final String modele) {
	        this.modele = modele;
	        return this;
	    }
	
	    public Builder withNumeroSerie(final String numeroSerie) {
	        this.numeroSerie = numeroSerie;
	        return this;
	    }
	
	    public Builder withTypeOS(final TypeOS typeOS) {
	        this.typeOS = typeOS;
	        return this;
	    }
	
	    /**
	     * Each call builds a new Appareil from the current values, so one builder can make several
	     * devices. Later with... calls change only the builder, not devices already built.
	     */
	    public Appareil build() {
	        final Appareil appareil = new Appareil();
	        appareil.setId(this.id);
	        appareil.setCodeEfs(this.codeEfs);
	        appareil.setModele(this.modele);
	        appareil.setNumeroSerie(this.numeroSerie);
	        appareil.setTypeOS(this.typeOS);
	        appareil.setIdVendeur(this.idVendeur);
	        return appareil;
	    }
	}

	public String getCodeEfs() {
		return codeEfs;
	}
	
	public String getId() {
		return id;
	}
	
	public String getIdVendeur() {
		return idVendeur;
	}
	public String getModele() {
		return modele;
	}
	
	public String getNumeroSerie() {
		return numeroSerie;
	}
	
	public TypeOS getTypeOS() {
		return typeOS;
	}
	
	public void setCodeEfs(final String codeEfs) {
		this.codeEfs = codeEfs;
	}
	
	public void setId(final String id) {
		this.id = id;
	}
	
	public void setIdVendeur(final String idVendeur) {
		this.idVendeur = idVendeur;
	}
	
	public void setModele(final String modele) {
		this.modele = modele;
	}
	
	public void setNumeroSerie(final String numeroSerie) {
		this.numeroSerie = numeroSerie;
	}
	
	public void setTypeOS(final TypeOS typeOS) {
		this.typeOS = typeOS;
	}
	
	@Override
	public String toString() {
	    // Quotes codeEfs, modele, numeroSerie and idVendeur but not id or typeOS. A null field
	    // prints as null, e.g. id=null, codeEfs='null'.
	    final StringBuilder builder = new StringBuilder();
	    builder.append("Appareil{id=");
	    builder.append(this.id);
	    builder.append(", codeEfs='");
	    builder.append(this.codeEfs);
	    builder.append("', modele='");
	    builder.append(this.modele);
	    builder.append("', numeroSerie='");
	    builder.append(this.numeroSerie);
	    builder.append("', typeOS=");
	    builder.append(this.typeOS);
	    builder.append(", idVendeur='");
	    builder.append(this.idVendeur);
	    builder.append("'}");
	    return builder.toString();
	}
}
