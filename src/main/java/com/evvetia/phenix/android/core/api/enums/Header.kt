package com.evvetia.phenix.android.core.api.enums

/**
 * Header names only. HTTP treats names case-insensitively, so mixing X-Evvetia and X-EVVETIA is
 * harmless. X_EVVETIA_REFERER_TOKEN's value has no X- prefix despite its name.
 */
@Suppress("ConstPropertyName")
class Header {
    companion object {
        const val X_EVVETIA_OPERATIONID = "X-Evvetia-OperationId"
        const val X_EVVETIA_CANAL_ACQUISITION = "X-Evvetia-canalAcquisition"
        const val X_EVVETIA_CODE_SI = "X-EVVETIA-codeSi"
        const val X_EVVETIA_SI = "X-EVVETIA-si"
        const val X_EVVETIA_EFS = "X-EVVETIA-efs"
        const val X_EVVETIA_CODE_ESPACE = "X-EVVETIA-codeEspace"
        const val X_EVVETIA_ENTITE_APPELANTE = "X-EVVETIA-entiteAppelante"
        const val X_EVVETIA_REFERER_TOKEN = "referer_token"
        const val X_API_KEY = "x-apikey"
        const val X_EVVETIA_APP_VERSION = "X-EVVETIA-AppVersion"
        const val X_EVVETIA_CLIENT_OS = "X-EVVETIA-Client-Os"
        const val X_EVVETIA_MEDIA = "X-EVVETIA-media"
        const val DEVICE_VENDOR = "deviceVendor"
        const val DEVICE_MODEL = "deviceModel"
        const val DEVICE_SERIAL_NUMBER = "deviceSerialNumber"
    }
}
