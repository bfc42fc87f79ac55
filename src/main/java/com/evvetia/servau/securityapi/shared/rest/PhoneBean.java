package com.evvetia.servau.securityapi.shared.rest;

/**
 * A phone number, masked for display and ciphered for the server.
 */
public class PhoneBean {

    private String numeroMasque;
    private String numeroCrypte;

    public String getNumeroMasque() {
        return numeroMasque;
    }

    public void setNumeroMasque(String numeroMasque) {
        this.numeroMasque = numeroMasque;
    }

    public String getNumeroCrypte() {
        return numeroCrypte;
    }

    public void setNumeroCrypte(String numeroCrypte) {
        this.numeroCrypte = numeroCrypte;
    }
}
