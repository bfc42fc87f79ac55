/*
 * Stand-in for the native library "keys" (libkeys.so) that AxaApplication loads.
 * The real library holds a hidden consent-platform API key; it is not served.
 * getDidomiApiKey() returns a stand-in value, named as such below: it is not a real,
 * decoded or guessed key, and the consent stand-in under stubs/io/didomi accepts it.
 */
#include <jni.h>

#define STAND_IN_DIDOMI_API_KEY "stand-in-didomi-api-key"

JNIEXPORT jstring JNICALL
Java_com_evvetia_axa_AxaApplication_getDidomiApiKey(JNIEnv *env, jobject application)
{
    (void) application;
    return (*env)->NewStringUTF(env, STAND_IN_DIDOMI_API_KEY);
}
