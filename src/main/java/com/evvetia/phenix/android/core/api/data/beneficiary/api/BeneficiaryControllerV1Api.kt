package com.evvetia.phenix.android.core.api.data.beneficiary.api

/**
 * Beneficiary Controller V1. The application calls none of its operations; the V2 controllers
 * replace it.
 */
interface BeneficiaryControllerV1Api
