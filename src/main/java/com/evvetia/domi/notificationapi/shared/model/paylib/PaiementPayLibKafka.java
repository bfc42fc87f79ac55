/*
 * Message model for a PayLib payment sent through Kafka, with four mutable string fields reached
 * through getters and setters. Two class constants sit beside them.
 */
package com.evvetia.domi.notificationapi.shared.model.paylib;

/**
 * Modèle de message kafka envoyé lors du paiement paylib
 */
public class PaiementPayLibKafka {

    /**
     * These constants belong to the class, not to each message, so no setter changes them.
     */
    public static final String FONCTIONNALITE = "PAYLIB";
    public static final String CODE_BOITE = "9031";

    private String codeAcces;
    private String codeEfs;
    private String identifiantTransaction;
    private String numeroTopaze;

    public String getCodeAcces() {
        return codeAcces;
    }

    public String getCodeEfs() {
        return codeEfs;
    }

    public String getIdentifiantTransaction() {
        return identifiantTransaction;
    }

    public String getNumeroTopaze() {
        return numeroTopaze;
    }

    public void setCodeAcces(String codeAcces) {
        this.codeAcces = codeAcces;
    }

    public void setCodeEfs(String codeEfs) {
        this.codeEfs = codeEfs;
    }

    public void setIdentifiantTransaction(String identifiantTransaction) {
        this.identifiantTransaction = identifiantTransaction;
    }

    public void setNumeroTopaze(String numeroTopaze) {
        this.numeroTopaze = numeroTopaze;
    }

    @Override
    public String toString() {
        // Lists all four fields, but in a different order from their declaration. A null field
        // prints as the text null inside the quotes, e.g. codeEfs='null'.
        return "PaiementPayLibKafka{" +
                "codeEfs='" + codeEfs + '\'' +
                ", numeroTopaze='" + numeroTopaze + '\'' +
                ", codeAcces='" + codeAcces + '\'' +
                ", identifiantTransaction='" + identifiantTransaction + '\'' +
                '}';
    }
}
