/*
 * Stand-in for the native library "anrkeys" (libanrkeys.so) that DatabaseUtils loads.
 * The real library holds the hidden database passphrase; it is not served.
 * getAnrPassphrase() returns a stand-in value, named as such below: it is not a real,
 * decoded or guessed passphrase (and the SQLCipher stand-in encrypts nothing).
 */
#include <jni.h>

#define STAND_IN_ANR_PASSPHRASE "stand-in-anr-passphrase"

JNIEXPORT jstring JNICALL
Java_com_evvetia_anrlib_core_data_db_DatabaseUtils_getAnrPassphrase(JNIEnv *env, jobject utils)
{
    (void) utils;
    return (*env)->NewStringUTF(env, STAND_IN_ANR_PASSPHRASE);
}
