package com.evvetia.axolotl.android.common.quick

import androidx.activity.result.ActivityResult
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * QuickSensitiveOperation wrap to access on it without having to write too much code and pray for
 * under/over injections.
 *
 */
object QuickSensitiveOperation : KoinComponent, SensitiveApiClient {

    /**
     * call Api Sensitive and return result with a list of ResultClassType Flow
     * @param arguments input data
     * @param resultClassType input class result data
     * @return Flow<ApiResult<List<T>> list of input data type
     */
    override fun <T> callSensitiveApiListV2(
        arguments: Map<String, Any?>,
        resultClassType: Class<T>
    ): Flow<SensitiveApiClient.ApiResult<List<T>>> {
        // The flow and its ApiResult values come straight from the bound client; nothing is mapped
        // or caught here.
        return getRealConsumer().callSensitiveApiListV2(arguments, resultClassType)
    }

    /**
     * call Api Sensitive and return result with a elt of ResultClassType Flow
     * @param arguments input data
     * @param resultClassType input class result data
     * @return Flow<ApiResult<T>> one input data type
     *
     */
    override fun <T> callSensitiveApiV2(
        arguments: Map<String, Any?>,
        resultClassType: Class<T>
    ): Flow<SensitiveApiClient.ApiResult<T>> {
        // resultClassType is forwarded as is.
        return getRealConsumer().callSensitiveApiV2(arguments, resultClassType)
    }

    /**
     * Forward the activity result to the real consumer
     * @param activityResult activity result data
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        // The client is resolved again here. With a factory binding, this instance differs from
        // the one that started the request, so the result only reaches that client when the
        // binding is a single.
        getRealConsumer().onActivityResult(activityResult)
    }

    /**
     * Method to get the real bean linked to the component site
     *
     * @return The implementation bean to use
     */
    private fun getRealConsumer(): SensitiveApiClient = get()
}
