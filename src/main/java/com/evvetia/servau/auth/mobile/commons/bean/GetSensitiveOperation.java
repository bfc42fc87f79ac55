/*
 * Holds a URL string, a list of allowed authentication types and raw operation bytes, all stored
 * and returned as given.
 */
package com.evvetia.servau.auth.mobile.commons.bean;

import java.util.List;

/**
 * Object regroupant tous les types d'opérations sensibles.
 */
public class GetSensitiveOperation {

	private String url;
	private List<String> allowedAuthentication;
	private byte[] operationDatas;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints only allowedAuthentication, under the label OperationsTypes; url and the bytes
		// are not shown.
		builder.append("OperationsTypes [allowedAuthentication=");
		builder.append(allowedAuthentication);
		builder.append("]");
		return builder.toString();
	}

        public List<String> getAllowedAuthentication() {
            return allowedAuthentication;
        }

        /**
         * Returns the stored array itself, so writes to it change this object's data.
         */
        public byte[] getOperationDatas() {
            return operationDatas;
        }

        public String getUrl() {
            return url;
        }

        public void setAllowedAuthentication(List<String> allowedAuthentication) {
            this.allowedAuthentication = allowedAuthentication;
        }

        public void setOperationDatas(byte[] operationDatas) {
            this.operationDatas = operationDatas;
        }

        public void setUrl(String url) {
            this.url = url;
        }

}
