package com.evvetia.servau.entite.thrift.data;

/**
 * A bank entity: its code and its EFS code.
 */
public class Entite {

    private final String code;
    private final String codeEFS;

    public Entite(String code, String codeEFS) {
        this.code = code;
        this.codeEFS = codeEFS;
    }

    public String getCode() {
        return code;
    }

    public String getCodeEFS() {
        return codeEFS;
    }
}
