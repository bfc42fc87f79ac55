/*
 * Stand-in for Firebase Remote Config's info (com.google.firebase:firebase-config, not served): the state
 * of the last fetch and the settings in force.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {

    long getFetchTimeMillis();

    int getLastFetchStatus();

    FirebaseRemoteConfigSettings getConfigSettings();
}
