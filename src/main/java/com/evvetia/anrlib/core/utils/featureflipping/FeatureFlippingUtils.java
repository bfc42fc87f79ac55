/*
 * Parses feature-flipping JSON into Feature objects and stores lists of them as a Gson string in a
 * private SharedPreferences file. Enum names are resolved through two maps that the static
 * initializer fills from every FeatureType and FeatureState constant, and a name that is not found
 * resolves to UNKNOWN. Parsing a single object returns a feature whose fields stay UNKNOWN when
 * the JSON is malformed, while parsing an array drops only the elements that fail. The reader and
 * the writer must use the same preferences file and key for stored lists to round-trip.
 */
package com.evvetia.anrlib.core.utils.featureflipping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.evvetia.anrlib.core.model.Feature;
import com.evvetia.anrlib.core.model.Feature.FeatureState;
import com.evvetia.anrlib.core.model.Feature.FeatureType;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class FeatureFlippingUtils {

	public static final String SHARED_PREFERENCES_FEATURE_FLIPPING = "feature_flipping_preferences";
	public static final String FEATURE_FLIPPING_LIST = "feature_flipping_preferences_values";
	public static final String SHARED_PREFERENCES_ANDROID_ID = "android_id";

	/**
	 * Keys are exact constant names, so lookups are case-sensitive: a name that differs only in
	 * case misses and falls back to UNKNOWN.
	 */
	private static final Map<String, FeatureType> featureTypeIndex = new HashMap<>(
			FeatureType.values().length);

	private static final Map<String, FeatureState> featureStateIndex = new HashMap<>(
			FeatureState.values().length);
	static {

		for (FeatureType featureType : FeatureType.values()) {
			featureTypeIndex.put(featureType.name(), featureType);
		}

		for (FeatureState featureState : FeatureState.values()) {
			featureStateIndex.put(featureState.name(), featureState);
		}
	}

	/**
	 * Both fields are set to UNKNOWN before parsing, so a JSONException leaves them that way. If
	 * "featureState" parses but "featureType" is missing, the parsed state is kept and the type
	 * stays UNKNOWN.
	 */
	public static Feature getFeature(final String jsonFeature) {
		Feature feature = new Feature();
		feature.setFeatureState(FeatureState.UNKNOWN);
		feature.setFeatureType(FeatureType.UNKNOWN);
		try {
			final JSONObject jsonObj = new JSONObject(jsonFeature);
			feature.setFeatureState(
					lookupFeatureStateByName(jsonObj.getString("featureState")));
			feature.setFeatureType(
					lookupFeatureTypeByName(jsonObj.getString("featureType")));

		} catch (JSONException e) {
			Timber.Forest.e(e, "Unable to retrieve feature");
		}

		return feature;
	}

	/**
	 * An unparsable array is caught by the outer try, which returns an empty list. A bad element
	 * is caught by the inner try, which skips only that element. For example, with
	 * [{"featureState":"X","featureType":"Y"}, 5], index 1 fails getJSONObject and is logged, and
	 * the list holds one feature.
	 */
	public static List<Feature> getFeatures(final String jsonFeatures) {
		List<Feature> features = new ArrayList<>();

		try {
			JSONArray jsonObjRoot = new JSONArray(jsonFeatures);
			for (int i = 0; i < jsonObjRoot.length(); i++) {
				try {
					JSONObject jsonObj = jsonObjRoot.getJSONObject(i);
					Feature feature = new Feature();
					feature.setFeatureType(FeatureType.UNKNOWN);
					feature.setFeatureState(lookupFeatureStateByName(
							jsonObj.getString("featureState")));
					feature.setFeatureType(lookupFeatureTypeByName(
							jsonObj.getString("featureType")));
					features.add(feature);
				} catch (JSONException e) {
					Timber.Forest.e(e, "Unable to retrieve feature at index %d", i);
				}
			}

		} catch (JSONException e) {
			Timber.Forest.e(e, "Unable to retrieve features");
		}

		return features;
	}

	/**
	 * Before anything has been stored, the default "" reaches Gson, and fromJson returns null for
	 * empty input, so callers can get null rather than an empty list.
	 */
	@SuppressLint("NewApi")
	public static List<Feature> getFeaturesFromSharedPreferences(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				SHARED_PREFERENCES_FEATURE_FLIPPING, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String featureGsonList = sharedPreferences
				.getString(FEATURE_FLIPPING_LIST, "");

		// The anonymous TypeToken subclass keeps the generic List<Feature>, so Gson builds Feature
		// elements rather than untyped maps.
		Type type = new com.google.gson.reflect.TypeToken<List<Feature>>() {
		}.getType();
		return gson.fromJson(featureGsonList, type);
	}

	@SuppressLint("NewApi")
	public static void putFeaturesInSharedPreferences(Context context,
			List<Feature> features) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				SHARED_PREFERENCES_FEATURE_FLIPPING, Context.MODE_PRIVATE);
		Gson gson = new Gson();

		// The whole list replaces the previous value. apply() updates the in-memory preferences at
		// once, so a later read in the same process sees the new list.
		String serializedFeatures = gson.toJson(features);
		sharedPreferences.edit()
				.putString(FEATURE_FLIPPING_LIST, serializedFeatures).apply();

	}

	/**
	 * Unknown or null names are swapped for UNKNOWN's string form. The method therefore returns
	 * null only if that string is not a key in the index.
	 */
	private static FeatureState lookupFeatureStateByName(String featureStateName) {
		if (featureStateIndex.get(featureStateName) == null) {
			featureStateName = FeatureState.UNKNOWN.toString();
		}

		return featureStateIndex.get(featureStateName);
	}

	private static FeatureType lookupFeatureTypeByName(String featureTypeName) {

		if (featureTypeIndex.get(featureTypeName) == null) {
			featureTypeName = FeatureType.UNKNOWN.toString();
		}
		return featureTypeIndex.get(featureTypeName);
	}

}
