/*
 * Adds the given OkHttpClient to a Koin module as a singleton qualified by the FileServiceApi
 * class.
 */
package com.evvetia.phenix.android.core.api.data.document

import com.evvetia.phenix.android.core.api.data.document.api.FileServiceApi
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import okhttp3.OkHttpClient
import org.koin.core.module.Module

class FileServiceRetrofitModule(private val okHttpClient: OkHttpClient) : Function1<Module, Unit> {

    /**
     * Only lookups with this same qualifier resolve this client, the instance passed in here.
     */
    override fun invoke(module: Module) {
        module.single<OkHttpClient>(qualifier = RetrofitUtil.getQualifier(FileServiceApi::class.java), definition = FileServiceOkHttpClientProvider(okHttpClient))
    }
}
