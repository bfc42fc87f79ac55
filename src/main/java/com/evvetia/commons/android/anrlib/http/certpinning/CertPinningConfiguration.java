/*
 * Loads certificate pinning rules from the raw JSON resource and answers which rule applies to a
 * given host name. The rule list is read once on first use and kept in a static field. Each host
 * looked up is cached with its result, including a shared empty marker for hosts that no rule
 * matches, so later calls skip the pattern scan.
 */
package com.evvetia.commons.android.anrlib.http.certpinning;

import android.content.Context;

import com.evvetia.commons.android.anrlib.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

import timber.log.Timber;

/**
 * Zajistuje nacitani konfigurace pro certifikat pinning.
 * 
 */
public class CertPinningConfiguration {

	/**
	 * One pinning rule: a case-insensitive host pattern, a digest algorithm name and the expected
	 * digest bytes.
	 */
	public static class Verification {
		private Pattern domain;
		private String alg;
		private byte[] value;

		public String getAlg() {
            return this.alg;
        }

		public byte[] getValue() {
            return this.value;
        }
	}

	/**
	 * Null until the first getConfiguration call, which fills it from the resource.
	 */
	private static List<Verification> verifications;
	/**
	 * Sentinel stored in verificationMap for hosts that matched no rule, so a miss is cached too
	 * and returned to callers as null.
	 */
	private static Verification NoVerification = new Verification();
	/**
	 * Keyed by the host string exactly as passed in, so the same host written in another case gets
	 * its own entry.
	 */
	private static Map<String, Verification> verificationMap = new TreeMap<String, CertPinningConfiguration.Verification>();

	public static synchronized List<Verification> getConfiguration(Context context) {
		if (verifications == null) {
			verifications = readConfiguration(context);
		}
		return verifications;
	}
	
	/**
	 * Returns the first rule whose pattern matches the whole domain, or null. Being synchronized,
	 * it also guards the unsynchronized verificationMap.
	 */
	public static synchronized Verification getVerificationFor(Context context, String domain) {
		Verification found = verificationMap.get(domain);
		
		if(found != null) {
			if(found == NoVerification) {
				return null;
			}
			return found;
		}
		
		// Rules are tried in file order, so an earlier pattern wins over a later one that also
		// matches.
		for(Verification candidate: getConfiguration(context)) {
			if(candidate.domain.matcher(domain).matches()) {
				found = candidate;
				break;
			}
		}
		
		if(found == null) {
			found = NoVerification;
		}
		
		verificationMap.put(domain, found);
		
		if(found == NoVerification) {
			return null;
		}
		return found;
	}

	/**
	 * Parses the "verifications" array and skips entries that have no "expectFingerprint".
	 * Malformed or absent keys make the Gson calls throw.
	 */
	public static List<Verification> readConfiguration(final Context context) {
		
		ArrayList<Verification> result = new ArrayList<CertPinningConfiguration.Verification>();
		
		InputStreamReader reader = new InputStreamReader(context
				.getResources().openRawResource(R.raw.certpinning));
		com.google.gson.JsonObject o;
		try {
			o = JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			// Closed in finally so the resource stream is released even when parsing fails.
			try {
				reader.close();
			} catch (IOException e) {
				Timber.w(e, "Closing configuration reader failed");
			}
		}
		
		
		JsonArray verif =  o.get("verifications").getAsJsonArray();
		
		for(int i = 0; i < verif.size(); i++) {
			JsonObject v = verif.get(i).getAsJsonObject();
			// Read before the fingerprint check, so every entry needs "domainMatches", even one
			// that is then skipped.
			String domainMatches = v.get("domainMatches").getAsString(); 

			if(!v.has("expectFingerprint")) {
				continue;
			}
			
			JsonObject expectFingerprint = (JsonObject) v.get("expectFingerprint");
			
			Verification verification = new Verification();
			
			// Dots are escaped before "*" becomes ".+", otherwise the dot in ".+" would be escaped
			// too. Example: "*.example.com" becomes ".+\.example\.com", which matches
			// "api.example.com" but not "example.com".
			verification.domain = Pattern.compile(domainMatches.replace(".", "\\.").replace("*", ".+"), Pattern.CASE_INSENSITIVE);
			// Lowercased and trimmed; later passed to MessageDigest.getInstance as the algorithm
			// name.
			verification.alg = expectFingerprint.get("alg").getAsString().toLowerCase().trim();
			verification.value = Base64.decodeBase64(expectFingerprint.get("value").getAsString().getBytes());
			
			Timber.d("%s => %s/%s", verification.domain, verification.alg, verification.value);
			
			result.add(verification);
		}
		
		return result;
	}

}
