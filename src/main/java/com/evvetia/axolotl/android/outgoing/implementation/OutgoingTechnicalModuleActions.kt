/*
 * Hands the user off from the app to other apps, system screens, web content and the in-app review
 * dialog. Each public action reads typed values from a string-keyed argument map, logs and stops
 * when a value has the wrong type (returning false where a Boolean is expected), and most then
 * start an Intent from the held Context, catching ActivityNotFoundException. launchApplication
 * falls back to startPlayStore, which in turn falls back from the store app to a web page.
 * startRatingApplication runs three gates on a background dispatcher, then waits for the review
 * flow and, on success, writes the display time to shared preferences, which the time gate reads
 * on the next call.
 */
package com.evvetia.axolotl.android.outgoing.implementation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.anrlib.domain.FeatureState
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.outgoing.utils.AnrLibHolder
import com.evvetia.axolotl.android.outgoing.utils.IntentUtils
import com.evvetia.axolotl.android.outgoing.utils.OperationResult
import com.evvetia.axolotl.android.outgoing.utils.ReviewFlowHandler
import com.axabanque.fr.R
import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import java.util.Calendar

/**
 * The dispatcher service supplies the background and main dispatchers for the rating flow; the
 * AnrLibHolder supplies the label, user and feature lookups, a second logger and the shared
 * preferences used by the rating gates.
 */
public class OutgoingTechnicalModuleActions(
    monitor: TechnicalLogger,
    private val dispatchers: IDispatcherService,
    private val context: Context,
    private val resourcesRepository: ResourceProvider,
    private val activityHolder: ActivityHolder,
    private val reviewManagerConditionsUtil: AnrLibHolder
) : AppLauncher() {

    /**
     * Public actions log through this logger, while the rating gate helpers log through
     * reviewManagerConditionsUtil.monitor.
     */
    private val logger = monitor

    /**
     * getPackageInfo only resolves packages visible to this app, so on Android 11 and later an
     * installed package that is not visible is reported as not installed.
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun checkApplicationIsInstall(arguments: Map<String, Any?>): Boolean {
        logger.logD("checkApplicationIsInstall")
        val data = arguments["IOutgoingTechnicalModule.packageName"]
        if (data !is String) {
            logger.logE("IOutgoingTechnicalModule.Params.PACKAGE_NAME must be a String")
            return false
        }
        var result = false
        try {
            // From API 33 the int-flags overload is deprecated, so the PackageInfoFlags form is
            // used there; both branches request no extra package details.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val flags = "0".toLong()
                context.packageManager.getPackageInfo(data, PackageManager.PackageInfoFlags.of(flags))
            } else {
                context.packageManager.getPackageInfo(data, 0)
            }
            // Reached only when getPackageInfo did not throw; NameNotFoundException leaves result
            // false, and any other exception propagates to the caller.
            result = true
        } catch (exc: PackageManager.NameNotFoundException) {
            exc.message?.let { logger.logE(it) }
        }
        return result
    }

    override fun launchApplication(arguments: Map<String, Any?>) {
        logger.logD("launchApplication")
        val data = arguments["IOutgoingTechnicalModule.packageName"]
        if (data !is String) {
            logger.logE("IOutgoingTechnicalModule.Params.PACKAGE_NAME must be a String")
            return
        }

        var realStart = false
        // The bundle and its key are optional: a missing entry casts to null, but a present value
        // of another type throws ClassCastException here.
        val bundleFromComposeApp = arguments["IOutgoingTechnicalModule.dataBundle"] as Bundle?
        val bundleKeyFromComposeApp = arguments["IOutgoingTechnicalModule.dataBundleKey"] as String?
        val intent = context.packageManager.getLaunchIntentForPackage(data)
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, which leaves realStart false and sends the user to the store page instead.
        if (intent != null) {
            // The bundle is attached only when both the key and the bundle are given; either one
            // alone is ignored.
            if (null != bundleKeyFromComposeApp && null != bundleFromComposeApp) {
                intent.putExtra(bundleKeyFromComposeApp, bundleFromComposeApp)
            }
            context.startActivity(intent)
            realStart = true
        }
        if (!realStart) {
            // The same map is passed on, so startPlayStore reads the same packageName entry.
            startPlayStore(arguments)
        }
    }

    override fun openLanguageAppSettings(arguments: Map<String, Any?>): Boolean {
        logger.logD("openLanguageAppSettings")
        val data = arguments["IOutgoingTechnicalModule.packageName"]
        if (data !is String) {
            logger.logE("IOutgoingTechnicalModule.Params.PACKAGE_NAME must be a String")
            return false
        }
        var result = false
        try {
            // The package URI targets the per-app language screen; a device with no activity for
            // this action throws ActivityNotFoundException, which makes the method return false.
            context.startActivity(
                Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.parse("package:$data"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            result = true
        } catch (exc: ActivityNotFoundException) {
            exc.message?.let { logger.logE(it) }
        }
        return result
    }

    override fun startBasicWebView(arguments: Map<String, Any?>) {
        logger.logD("startBasicWebView")

        val webView = arguments["IOutgoingTechnicalModule.webView"]
        if (webView !is WebView) {
            logger.logE("IOutgoingTechnicalModule.Params.WEB_VIEW must be a WebView")
            return
        }

        val url = arguments["IOutgoingTechnicalModule.url"]
        if (url !is String) {
            logger.logE("IOutgoingTechnicalModule.Params.URL must be a String")
            return
        }

        // Checked before the client is touched, so with no network the WebView keeps its current
        // client and loads nothing.
        val isNetworkConnected = isNetworkConnected(context)

        if (!isNetworkConnected) {
            logger.logE("Network is not connected")
            return
        }

        // A present key that holds null or a non-WebViewClient value is treated as an error and
        // nothing is loaded; only an absent key installs the default client.
        if (arguments.containsKey("IOutgoingTechnicalModule.webViewClient")) {
            val webViewClient = arguments.get("IOutgoingTechnicalModule.webViewClient") as? WebViewClient
            if (webViewClient != null) {
                webView.webViewClient = webViewClient
            } else {
                logger.logE("IOutgoingTechnicalModule.Params.WEB_VIEW_CLIENT must be a WebViewClient")
                return
            }
        } else {
            // The default client loads every followed link inside the same WebView and returns
            // true so the system does not hand the navigation to another app.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    view?.loadUrl(request?.url.toString())
                    return true
                }
            }
        }
        // Loaded after the client is assigned so the first page's navigations already go through
        // it.
        webView.loadUrl(url)
    }

    private fun isNetworkConnected(context: Context): Boolean {
        logger.logD("isNetworkConnected")
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A non-null activeNetwork only means a default network exists; it does not prove the
        // network reaches the internet.
        return connectivityManager.activeNetwork != null
    }

    override fun startIntentCallPhoneNumber(arguments: Map<String, Any?>) {
        logger.logD("startIntentCallPhoneNumber")
        val phoneNumber = arguments["IOutgoingTechnicalModule.phoneNumber"]
        if (phoneNumber !is String) {
            logger.logE("IOutgoingTechnicalModule.Params.PHONE_NUMBER must be a String")
            return
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber}"))
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (exc: ActivityNotFoundException) {
            exc.message?.let { logger.logE(it) }
        }
    }

    /**
     * Wraps an ACTION_SEND intent carrying the URI as EXTRA_STREAM in IntentUtils.createChooser
     * with a title resource; true means startActivity returned, not that the user sent anything.
     */
    override fun startIntentChooseSendApp(arguments: Map<String, Any?>): Boolean {
        val uri = arguments["IOutgoingTechnicalModule.uri"]
        if (uri !is Uri) {
            logger.logE("IOutgoingTechnicalModule.Params.URI must be a Uri")
            return false
        }
        val uriType = arguments["IOutgoingTechnicalModule.uriType"]
        if (uriType !is String) {
            logger.logE("IOutgoingTechnicalModule.Params.URI_TYPE must be a String")
            return false
        }
        var result = false
        try {
            context.startActivity(
                IntentUtils.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType(uriType)
                        .putExtra(Intent.EXTRA_STREAM, uri), R.string.outgoing_send_to
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            result = true
        } catch (exc: ActivityNotFoundException) {
            exc.message?.let { logger.logE(it) }
        }
        return result
    }

    override fun startIntentOpenUri(arguments: Map<String, Any?>): Boolean {
        val uri = arguments["IOutgoingTechnicalModule.uri"]
        if (uri !is Uri) {
            logger.logE("IOutgoingTechnicalModule.Params.URI must be a Uri")
            return false
        }
        // The type is optional: a missing or non-String value becomes null, and setDataAndType
        // then leaves the type unset so the receiver works from the URI alone.
        val uriType = arguments["IOutgoingTechnicalModule.uriType"] as? String
        var result = false
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(uri, uriType)
            )
            result = true
        } catch (exc: ActivityNotFoundException) {
            exc.message?.let { logger.logE(it) }
        }
        return result
    }

    override fun startIntentOpenUrl(arguments: Map<String, Any?>) {
        logger.logD("startIntentOpenUrl")
        val url = arguments["IOutgoingTechnicalModule.url"]
        if (url !is String) {
            logger.logE("IOutgoingTechnicalModule.Params.URL must be a String")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$url"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (exc: ActivityNotFoundException) {
            exc.message?.let { logger.logE(it) }
        }
    }

    /**
     * Also used as the fallback of launchApplication.
     */
    override fun startPlayStore(arguments: Map<String, Any?>) {
        logger.logD("startPlayStore")

        // A missing or non-String package name becomes null and stops here without opening
        // anything.
        val data = arguments["IOutgoingTechnicalModule.packageName"] as? String
        if (data == null) {
            logger.logE("IOutgoingTechnicalModule.Params.PACKAGE_NAME must be a String")
            return
        }
        try {
            // The market scheme is handled by the Play Store app; when no activity handles it, the
            // catch below opens the store web page built from the play_store_url string formatted
            // with the package name.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$data")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (exc: ActivityNotFoundException) {
            logger.logD("Play store app can't be found, so open the website")
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(resourcesRepository.fetchString(R.string.play_store_url, data))
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (webExc: ActivityNotFoundException) {
                // Failing to open the web page too is only logged; the caller gets no signal.
                webExc.message?.let { logger.logE(it) }
            }
        }
    }

    override fun startRatingApplication(arguments: Map<String, Any?>) {
        logger.logD("startRatingApplication")

        // When no activity is held, the elvis branch logs the error; otherwise let returns the
        // launched Job, which is non-null, so the elvis never runs.
        val activity = activityHolder.getActivity()

        activity?.let { activity ->
            // We do a first check step, before completely launching the rating use case
            GlobalScope.launch(dispatchers.getDefaultDispatcher()) {
                val isEnrolledEnough = isEnrolledEnough().also { isEnrolledEnough ->
                    if (!isEnrolledEnough) {
                        logger.logD("startRatingApplication : User must has enough used the app to display the notation layer")
                        return@launch
                    }
                }

                val isNotationLayerNotDisplayedNotLongAgo =
                    isNotationLayerNotDisplayedNotLongAgo().also { isNotationLayerNotDisplayedNotLongAgo ->
                        if (!isNotationLayerNotDisplayedNotLongAgo) {
                            logger.logD("startRatingApplication : Notation layer has already been displayed not long ago")
                            return@launch
                        }
                    }

                val featureFlippingIsTriggered = isFeatureFlippingTriggered().also { featureFlippingIsTriggered ->
                    if (!featureFlippingIsTriggered) {
                        logger.logD("startRatingApplication : Feature flipping is OFF")
                        return@launch
                    }
                }

                // Suspends until a result is sent to the channel inside startInAppReviewFlow.
                val result = startInAppReviewFlow(activity)

                // The outcome is handled on the main dispatcher; the display time is stored only
                // on Success, so a failed flow does not restart the two-month wait.
                launch(dispatchers.getMainDispatcher()) {
                    when (result) {
                        is OperationResult.Success -> {
                            updateLastTimeNotationNotDisplay()

                            logger.logD("startRatingApplication : Successfully open in-app review")
                        }

                        is OperationResult.Failure -> {
                            logger.logE(result.message, result.cause)
                        }
                    }
                }
            }
        } ?: logger.logE("Can't get actual activity")
    }

    /**
     * The label returned by the authentication lookup is passed as the login to find the user; a
     * null at either step counts as not enrolled enough.
     */
    private suspend fun isEnrolledEnough(): Boolean {
        val enrollmentSteps = 3

        val accessCode = reviewManagerConditionsUtil.anrLibAxolotlAuthentAction.findLabel(emptyMap())
        if (accessCode == null) {
            reviewManagerConditionsUtil.monitor.logE("Can't get actual user access code")
            return false
        }

        val user = reviewManagerConditionsUtil.anrLibAxolotlUserAction.findUser(
            mapOf(
                "IAuthenticationTechnical.login" to accessCode
            )
        )

        if (user == null) {
            reviewManagerConditionsUtil.monitor.logE("Can't get actual enrolled user")
            return false
        }

        val numberOfConnections = user.getnConnections()

        reviewManagerConditionsUtil.monitor.logD(
            "User has been logged $numberOfConnections times"
        )

        // Inclusive threshold: 2 connections gives false, 3 gives true.
        return numberOfConnections >= enrollmentSteps
    }

    /**
     * Returns true when nothing has been stored yet, or when the last display time plus two
     * calendar months is strictly earlier than now.
     */
    private fun isNotationLayerNotDisplayedNotLongAgo(): Boolean {
        val lastDisplayedDate =
            reviewManagerConditionsUtil.sharedPreferences.getLong("notationLayerLastDisplayDate", 0)

        var startWatching: Boolean;

        // 0 is the getLong default, so it stands for a key that was never written by
        // updateLastTimeNotationNotDisplay.
        if (lastDisplayedDate == 0L) {
            reviewManagerConditionsUtil.monitor.logD(
                "Notation layer hasn't been displayed yet"
            )

            startWatching = true
        } else {
            reviewManagerConditionsUtil.monitor.logD(
                "Last displayed date : ${
                    DateFormatter.formatMillis(
                        lastDisplayedDate,
                        7
                    )
                }"
            )

            val actualDate = Calendar.getInstance().timeInMillis

            reviewManagerConditionsUtil.monitor.logD(
                "Actual date : ${
                    DateFormatter.formatMillis(
                        actualDate,
                        7
                    )
                } "
            )

            val calendar = Calendar.getInstance()
            calendar.apply {
                timeInMillis = lastDisplayedDate
                // Calendar adds whole months and clamps the day: a display on a month's 31st gives
                // a limit on the last day of a shorter month two months later.
                add(Calendar.MONTH, 2)
            }

            val minimumAcceptedDate = calendar.timeInMillis
            reviewManagerConditionsUtil.monitor.logD(
                "Minimum accepted date : ${
                    DateFormatter.formatMillis(
                        minimumAcceptedDate,
                        7
                    )
                } "
            )

            // Strict comparison: at exactly the limit the result is still false; one millisecond
            // later it is true.
            startWatching = minimumAcceptedDate < actualDate
        }

        return startWatching
    }

    /**
     * Checked last, so the feature lookup only happens for users who passed the enrollment and
     * time gates.
     */
    private suspend fun isFeatureFlippingTriggered(): Boolean {
        val getFeatureResult = reviewManagerConditionsUtil.anrLibFeatureFlippingAction.findFeature(
            mapOf(
                "IFeatureFlipping.feature.name" to "PHENIX_LAYER_NOTATION"
            )
        )

        // Only an ENABLED state enables the layer; a null result counts as off.
        return getFeatureResult?.state == FeatureState.ENABLED
    }

    /**
     * The conflated channel keeps only the latest value, so a send never waits for a receiver and
     * the awaiting coroutine reads a single result.
     */
    private suspend fun startInAppReviewFlow(activity: Activity): OperationResult<Any> {
        val result = Channel<OperationResult<Any>>(capacity = Channel.CONFLATED)

        try {
            // Falls back to the activity itself if the application context is null.
            val applicationContext = activity.applicationContext ?: activity
            val reviewManager = ReviewManagerFactory.create(applicationContext)
            val request = reviewManager.requestReviewFlow()

            // The handler receives the manager, the activity and the channel; the listener fires
            // once requestReviewFlow completes.
            request.addOnCompleteListener(ReviewFlowHandler(reviewManager, activity, result))
        } catch (e: Exception) {
            result.trySend(
                OperationResult.Failure(
                    message = "Error occurred while launching rating application flow",
                    cause = e
                )
            )
            // Closing after the send still lets the buffered Failure be received, so first()
            // returns it instead of waiting.
            result.close()
        }

        // first() suspends until one value arrives, returns it and cancels further collection of
        // the channel.
        return result.receiveAsFlow().first()
    }

    /**
     * Stores the current time under the same key the time gate reads, so the next eligible display
     * is two calendar months after this moment.
     */
    private fun updateLastTimeNotationNotDisplay() {
        val date = Calendar.getInstance().timeInMillis

        reviewManagerConditionsUtil.monitor.logD(
            "update date : ${
                DateFormatter.formatMillis(
                    date,
                    7
                )
            }"
        )

        reviewManagerConditionsUtil.sharedPreferences.edit()
            .putLong("notationLayerLastDisplayDate", date)
            .apply()
    }
}
