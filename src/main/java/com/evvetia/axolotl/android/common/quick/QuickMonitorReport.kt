package com.evvetia.axolotl.android.common.quick

import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * QuickMonitorReport wrap to access on it without having to write too much code and pray for
 * under/over injections.
 *
 */
object QuickMonitorReport : KoinComponent {

    /**
     * Trigger to start the reporting tools
     */
    fun initialize() {
        // Every method here resolves its dependency from Koin on each call and throws if that
        // binding is missing.
        get<CatalogCallback>().invoke()
    }

    /**
     * Activate or not the reporting
     *
     * @param enable Send data if true
     * @return Is enabled current
     */
    fun enable(enable: Boolean): Boolean {
        return get<FlagMapper>().invoke(enable)
    }

    /**
     * isEnable to check if the tool is capable to send
     *
     * @return Is enable on the tool
     */
    fun isEnable(): Boolean {
        // Passing null instead of a flag is how the state is read. enable() passes the new value
        // and returns the state the mapper reports.
        return get<FlagMapper>().invoke(null)
    }

    /**
     * listen to a screen view
     *
     * @param viewName View name
     */
    fun view(viewName: String) {
        get<MessageConsumer>().invoke(viewName)
    }

    /**
     * Send analytics event to tool
     *
     * @param eventName The event name
     * @param parameters List of event parameters if there is any
     */
    fun sendEvent(eventName: String, parameters: Map<String, Any>? = null) {
        // A null parameters map is forwarded as null, not replaced by an empty map.
        get<AnalyticsSink>().invoke(
            AnalyticsSink.AnalyticsInput(
                eventName = eventName,
                metaData = parameters
            )
        )
    }

    /**
     * Send log to tool
     *
     * @param message The message
     * @param throwable The throwable to parse if there is any
     */
    fun logError(message: String, throwable: Throwable? = null) {
        // The throwable may be null; only the message is always sent.
        get<LogSink>().invoke(
            LogSink.LogInput(
                message = message,
                throwable = throwable
            )
        )
    }

    /**
     * Report manually a non-fatal exception to the reporting tool
     *
     * @param throwable A throwable to report
     */
    fun nonFatalCrash(throwable: Throwable) {
        get<ErrorConsumer>().invoke(throwable)
    }

    /**
     * Set an user
     *
     * @param userId The user id
     * @param userName The user name
     * @param userMail The user mail
     */
    fun setUser(
        userId: String,
        userName: String? = null,
        userMail: String? = null
    ) {
        get<UserSink>().invoke(
            UserSink.UserInput(
                userId = userId,
                userName = userName,
                userMail = userMail
            )
        )
    }

    /**
     * Erase the current user if there is one
     */
    fun unsetUser() {
        // Clearing the user sends null instead of a UserInput.
        get<UserSink>().invoke(null)
    }
}
