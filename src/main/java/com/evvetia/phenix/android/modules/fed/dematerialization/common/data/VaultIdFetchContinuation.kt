/*
 * Fetches the user's vault once and emits it as a VaultModel or null. The API call becomes a flow,
 * and only its first result is used. A 204 success counts as having no vault and gives a model
 * with zero documents. Other successes need both nbDocuments and vaultId in the body. Errors are
 * logged, and like any unmatched result they emit null.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult as ApiResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.VaultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

fun DematerializationRepository.getVault(): Flow<VaultModel?> =
    flow {
        // Only the success branches assign this, so every other path emits null.
        var vault: VaultModel? = null

        monitor.logD("getVaultId()")
        vaultControllerV2Api
            .getUsingGET2()
            .toFlow()
            .first()
            .run {
                when (this) {
                    is ApiResult.Success -> {
                        // Pas de coffre pour HTTP 204
                        if (code == 204) {
                            vault = VaultModel(nbDocuments = 0, vaultId = "")
                        } else {
                            body
                                ?.let { vaultBody ->
                                    val nbDocuments = vaultBody.nbDocuments
                                    val vaultId = vaultBody.vaultId
                                    // If either field is missing, the body is treated like no
                                    // result and vault stays null.
                                    if (nbDocuments != null && vaultId != null) {
                                        vault = VaultModel(nbDocuments = nbDocuments.toInt(), vaultId = vaultId)
                                    }
                                }
                        }
                    }
                    is ApiResult.Error -> monitor.logE("error getVault -> ${describe("getVault")}")
                    else -> Unit
                }
            }

        // Every branch of the when reaches this emit, so the flow emits exactly one value.
        emit(vault)
    }
