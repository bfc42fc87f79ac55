/*
 * Holds one HTTP response as body text, status code and a header map, and serializes it to JSON
 * with Gson: the whole object, headers only, or the raw body. Body starts as "" and status as 0
 * until the setters run.
 */
package com.evvetia.anrlib.core.model.response;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;

public class Response {
	
	private String body = "";
	private int status;
	private Map<String, String> headers = new HashMap<String, String>();
	
	public enum Type {
		BODY, HEADER, ALL
	}
	
	/**
	 * getter sur un header sans respecter la casse
	 * @param name le nom du header
	 * @return la valeur du header si trouvé, null sinon
	 */
	private String getHeaderIgnoreCase(String name) {
		// Linear scan, since keys keep the casing they were stored with. If two keys differ only
		// in case, which one matches depends on HashMap iteration order.
		for (Map.Entry<String, String> header : headers.entrySet()) {
			if (header.getKey().equalsIgnoreCase(name)) {
				return header.getValue();
			}
		}
		return null;
	}
	
	public String getCompleteResponse() {
		return new Gson().toJson(this);
	}
	
	public String getHeadersResponse() {
		return new Gson().toJson(headers);
	}
	
	/**
	 * Adds to the existing map without clearing it. OkHttp's Headers.get returns the last value
	 * for a name, so repeated headers keep only that value.
	 */
	public void setHeaders(Headers headers) {
		if (headers != null) {
			for (String header : headers.names()) {
				this.headers.put(header, Objects.requireNonNull(headers.get(header)));
			}
		}
	}
	
	public String getBodyResponse() {
		return body;
	}

	public String getHeader(String key) {
		return getHeaderIgnoreCase(key);
	}

	public int getStatus() {
		return status;
	}

	public void setBody(String body) {
		this.body = body;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

}
