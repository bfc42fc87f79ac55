/*
 * Writes bytes into the filetemp folder of the app cache and returns a content Uri for it via
 * FileProvider under the authority packageName plus ".fileprovider"; any failure is logged and
 * yields null.
 */
package com.evvetia.axolotl.android.common.implementations

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import java.io.File

class CacheFileUriProvider(private val context: Context, private val monitor: TechnicalLogger) : BinaryFileWriter {
    override fun writeBytes(fileName: String, bytes: ByteArray): Uri? {
        return try {
            val fileDirectory = File(context.cacheDir, "filetemp")
            // Returns false when the folder already exists, so the result is ignored.
            fileDirectory.mkdirs()

            val file = File(fileDirectory, fileName)
            // Replaces any existing file of the same name.
            file.writeBytes(bytes)

            monitor.logD("create pdf SUCCEED file:$fileName")
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

        } catch (e: Exception) {
            monitor.logD("buildUri file:$fileName FAILED $e")
            null
        }
    }
}
