package com.evvetia.axa

import android.app.KeyguardManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.hardware.biometrics.BiometricManager
import android.net.NetworkCapabilities
import android.os.AsyncTask
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.axabanque.fr.R
import bankserver.BankServer
import com.evvetia.anrlib.core.utils.device.DeviceEnv
import com.evvetia.core.data.axa.FunctionalCatalogConfiguration
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogFragment
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LauncherActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.LoginActivity
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity
import com.evvetia.phenix.android.modules.fed.navigation.services.FirebaseMessagingProxyService
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.net.InetSocketAddress
import java.security.Security
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ThreadPoolExecutor

/**
 * The program as the job tests take it (a JUnit rule): the manifest's AxaApplication, the stand-in bank server that
 * every base URL points at, a device online with an ANDROID_ID, then LauncherActivity and the screens it leads to.
 */
class AppSession : ExternalResource() {

    val server = BankServer()

    val application: AxaApplication
        get() = RuntimeEnvironment.getApplication() as AxaApplication

    override fun before() {
        // The application (started before this rule) and the security libraries keep the addresses they were set up
        // with, as on a device: each test's bank answers at the address that the test process is given (see pom.xml).
        val address = java.net.URI(System.getProperty(FunctionalCatalogConfiguration.BASE_URL_PROPERTY))
        server.start(InetSocketAddress(address.host, address.port))
        // Android creates the manifest's content providers (Firebase's init, the enrolled users' store) when the
        // process starts; Robolectric leaves that to the test.
        application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // The device has been up for a while (Robolectric's uptime clock starts near zero, where the app's buttons
        // would take a first tap for a second one within their two seconds).
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        // A device always has an ANDROID_ID, which the security headers carry; Robolectric's has none.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The device is online: its active network reaches the Internet.
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivityManager).setNetworkCapabilities(
            connectivityManager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
    }

    override fun after() {
        try {
            // The app's queries run one at a time on AsyncTask's serial executor, which the process's tests share, and
            // each waits for its callbacks on the main thread, whose messages Robolectric drops after the test: the
            // queries under way end first, and those that they start, till a pass of the executor runs none, or the
            // next test's queries wait forever.
            val pool = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
            do {
                val queriesRun = CompletableFuture<Long>()
                AsyncTask.SERIAL_EXECUTOR.execute {
                    val start = pool.taskCount
                    AsyncTask.SERIAL_EXECUTOR.execute { queriesRun.complete(pool.taskCount - start - 1) }
                }
                waitFor("the app's queries under way") { queriesRun.getNow(null) }
            } while (queriesRun.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle)
            waitForBackgroundWork()
        } finally {
            // Each test's application starts Koin again.
            GlobalContext.stopKoin()
            forgetSingletons()
            Security.removeProvider("AndroidKeyStore")
            server.stop()
        }
    }

    /**
     * A process's threads end with it: the work that the app left running in the background (its coroutines on the
     * shared dispatchers, the security library's tasks, such as the rating check that a transfer's confirmation starts)
     * ends before the test does. Left running into the next test, it would set up again, on this test's files, the
     * services that [forgetSingletons] lets go, and the next test's app would find this test's enrolled customer.
     * With [calls], the app's HTTP calls end too (a screen that is still loading, as a user sees it settle).
     */
    fun waitForBackgroundWork(calls: Boolean = false) {
        var idleBefore = false
        waitFor("the app's background work to end") {
            // Idle at two looks in a row, the main looper run between them: no task was on its way to a thread.
            val idle = Thread.getAllStackTraces().keys.none { thread ->
                // A pool's thread works while it runs; it waits when idle, or for a person (a code the app asks for).
                val pool = thread.name.startsWith("DefaultDispatcher-worker") || thread.name.startsWith("AsyncTask #") ||
                    calls && (thread.name.startsWith("OkHttp http") || thread.name == "OkHttp Dispatcher")
                pool && thread.state in listOf(Thread.State.RUNNABLE, Thread.State.BLOCKED)
            }
            true.takeIf { idle && idleBefore }.also { idleBefore = idle }
        }
    }

    /**
     * Each test is a new install, in a new process; Robolectric keeps the classes, with their static fields, from one
     * test to the next. The security library's services, created once a process (the enrolled users' database of the
     * test's device, its key store, ...), go as the process ends.
     */
    private fun forgetSingletons() {
        for (name in listOf("anrlib.core.services.fingerprint.impl.FingerprintService#instance",
            "anrlib.core.services.seed.impl.SeedCryptoService#instance", "anrlib.core.services.user.impl.UserService#instance",
            "anrlib.core.services.featureFlipping.impl.FeatureFlippingService#instance",
            "anrlib.core.services.enrollment.impl.EnrollmentService#instance",
            "anrlib.core.services.operation.impl.OperationsService#instance",
            "anrlib.core.services.authentication.impl.AuthenticationService#instance",
            "anrlib.core.services.device.impl.DeviceService#instance", "commons.android.anrlib.AuthenticationManager#instance",
            "commons.android.anrlib.EnrollmentManager#anrService",
            "mobile.component.security.services.query.QueryService#instance",
            "mobile.component.security.services.sso.CypherService#instance",
            "mobile.component.security.utils.keystore.ANRLibKeyStore#instance",
            // the rooted-device check's result, kept for the process
            "anrlib.core.utils.device.DeviceIntegrityUtils#isTechnicalIssue", "commons.android.anrlib.EnrollmentManager#isTechnicalIssue")) {
            val (type, field) = name.split("#")
            Class.forName("com.evvetia.$type").getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // and the window in which the one-time codes' clock needs no new synchronisation with the bank
        val guard = Class.forName("com.evvetia.mobile.component.security.http.TotpQueryBuilder")
            .getDeclaredField("noNeedForTimeSync").apply { isAccessible = true }.get(null)
        guard.javaClass.getDeclaredField("trueUntil").apply { isAccessible = true }.setLong(guard, 0)
        // and the certificate pinning's configuration, read once a process
        val pinning = Class.forName("com.evvetia.commons.android.anrlib.http.certpinning.CertPinningConfiguration")
        pinning.getDeclaredField("verifications").apply { isAccessible = true }.set(null, null)
        (pinning.getDeclaredField("verificationMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Starts LauncherActivity as the launcher icon does, or as a [link] that the app handles opens it, and returns the
     * intent of the next screen it opens.
     */
    fun launch(link: Intent? = null): Intent {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup()
        // A next screen that clears the task ends the launcher, as on a device (Robolectric leaves that to the test):
        // the security library takes the process's one activity in front for its dialogs.
        return nextStartedActivity().also { if (it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) launcher.pause().stop().destroy() }
    }

    /** Opens the login screen the launcher leads to, as the system starts it from the launcher's intent. */
    fun openLogin(link: Intent? = null): AppCompatActivity {
        val intent = launch(link)
        // The launcher has turned on the security library's rooted-device check: it looks at the file system, which is
        // the host's here, writable by the tests' root user. The stand-in device is a sound one.
        DeviceEnv.setEnabled(false)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * On the login screen of a device where no one is enrolled, opens the password dialog, types the customer number
     * and password into its fields and submits them, as a user does.
     */
    fun submitCredentials(login: AppCompatActivity, customer: String, password: String) {
        click(login, R.string.authentication_password_connexion_button)
        val dialog = waitFor("the password dialog") {
            login.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().firstOrNull()?.dialog?.window?.decorView
        }
        // The dialog's two fields, in their order on screen: the customer number, then the password.
        val (customerField, passwordField) = dialog.all { it is EditText && it.isShown }.map { it as EditText }
        customerField.setText(customer)
        passwordField.setText(password)
        click(dialog.withText(R.string.authentication_password_dialog_button_connexion)!!)
    }

    /**
     * Logs in through the login screen with a customer's credentials, enrols the device as the app then asks (see
     * [enrol]) and returns the main screen it opens, once she has answered its question about notifications.
     */
    fun logIn(customer: String = "12345678", password: String = "azerty12", allowNotifications: Boolean = false): PhenixActivity {
        val login = openLogin()
        submitCredentials(login, customer, password)
        enrol(login, customer)
        val next = runCatching { nextStartedActivity() }.getOrElse {
            throw AssertionError("The login opened no activity; it shows ${login.supportFragmentManager.fragments}")
        }
        if (next.component?.className != PhenixActivity::class.java.name) throw AssertionError("The login opened $next")
        // The main screen clears the task (Robolectric leaves that to the test): the login goes, as on a device.
        if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) login.finish()
        return Robolectric.buildActivity(PhenixActivity::class.java, next).setup().get()
            .also { answerNotificationQuestion(it, allowNotifications) }
    }

    /**
     * On a device where no one is enrolled, the app invites the customer to enrol it once her password is accepted.
     * She does it by bank card: the code that the bank sends by SMS (read from the stand-in bank's state, as she reads
     * it on her phone), the last eight digits of her card, no fingerprint, then the steps the app asks for, and the
     * confirmation.
     */
    fun enrol(login: AppCompatActivity, customer: String, secretCode: String = "13579") {
        val bank = server.bank.customer(customer)
        val screen = login.window.decorView
        click(shown(screen, R.id.enrollment_button))
        type(shown(screen, R.id.enrollment_bank_card_otp_input), bank.smsCode)
        click(shown(screen, R.id.enrollment_bank_card_otp_validate_button))
        type(shown(screen, R.id.enrollment_bank_card_infos_input), bank.cards[0].number.takeLast(8))
        click(shown(screen, R.id.enrollment_bank_card_infos_validate_button))
        click(shown(screen, R.id.biometrie_no))
        finishEnrolment(screen, secretCode)
    }

    /**
     * The enrolment's last steps as the app asks for them: the secret code (for a customer with no other enrolled
     * device), the profile (unless it has a name already, the bank's since her login), then the confirmation.
     */
    fun finishEnrolment(screen: View, secretCode: String = "13579") {
        val nextStep = {
            waitFor("the secret code, profile or confirmation step") {
                screen.find { it.isShown && it.id in listOf(R.id.bank_card_enrollment_mcode_input, R.id.editprofile_name, R.id.finish_btn) }
            }
        }
        var next = nextStep()
        if (next.id == R.id.bank_card_enrollment_mcode_input) {
            type(next, secretCode)
            type(shown(screen, R.id.bank_card_enrollment_mcode_confirmation_input), secretCode)
            click(shown(screen, R.id.bank_card_enrollment_mcode_validate_button))
            next = nextStep()
        }
        if (next.id == R.id.editprofile_name) {
            type(next, "Mon téléphone")
            click(shown(screen, R.id.select_avatar_blue))
            click(shown(screen, R.id.editprofile_save))
        }
        click(shown(screen, R.id.finish_btn))
    }

    /** The shown view whose text is the given string, under this view. */
    fun View.withText(text: Int): View? = withText(application.getString(text))

    /** The shown view whose text is the given text, under this view. */
    fun View.withText(text: String): View? = find { it is TextView && it.isShown && it.text.toString() == text }

    /** The views under this one (itself included) that match, in the order of the view tree. */
    fun View.all(matches: (View) -> Boolean): List<View> =
        listOfNotNull(takeIf(matches)) + ((this as? ViewGroup)?.children?.flatMap { it.all(matches) }?.toList() ?: emptyList())

    /** The first view under this one (itself included) that matches. */
    fun View.find(matches: (View) -> Boolean): View? =
        if (matches(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(matches) }

    /** Clicks a view as a finger does: the touch goes to the view, or the nearest parent, that handles clicks. */
    fun click(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the shown text with this label on the screen, once it shows. */
    fun click(screen: AppCompatActivity, label: Int) =
        click(waitFor(application.getString(label)) { screen.window.decorView.withText(label) })

    /** The next activity the app starts, waited for. */
    fun nextStartedActivity(): Intent = waitFor("an activity to start") { shadowOf(application).nextStartedActivity }

    /**
     * Runs the main looper while the background work (coroutines, HTTP calls) goes on, until [value] gives a result;
     * fails after [seconds].
     */
    fun <T : Any> waitFor(what: String, seconds: Int = 20, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("Still waiting for $what after $seconds s")
            Thread.sleep(50)
        }
    }

    /** The view with this id once it is shown under this view, waited for. */
    fun shown(view: View, id: Int): View =
        waitFor("the view ${application.resources.getResourceEntryName(id)}") { view.find { it.id == id && it.isShown } }

    /** Types a text into a field, as a user does. */
    fun type(field: View, text: String?) {
        (field as EditText).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Google Play services on the device, as phones have them: their package and the Play Store's, signed with Google's
     * certificate (the one the Play services library checks them against) and recent enough.
     */
    fun installPlayServices() {
        val certificate = (Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx")
            .apply { isAccessible = true }.get(null) as Array<*>)[0]
        val bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes")
            .apply { isAccessible = true }.invoke(certificate) as ByteArray
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            shadowOf(application.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                longVersionCode = 243_000_000
                signatures = arrayOf(Signature(bytes))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    /**
     * Firebase's new registration token for the app, as Firebase gets it on the app's first start: it keeps it as its
     * current token, then hands it to the app's messaging service.
     */
    fun receivePushToken(token: String) {
        val senderId = application.getString(R.string.gcm_defaultSenderId)
        application.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(
            "|T|$senderId|*",
            JSONObject().put("token", token).put("timestamp", System.currentTimeMillis())
                .put("appVersion", application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode.toString())
                .toString()
        ).commit()
        Robolectric.buildService(FirebaseMessagingProxyService::class.java).create().get()
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
    }

    /** A push message with this data, as Android hands it to the app's messaging service. */
    fun receivePush(data: Map<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m${data.hashCode()}")
            .putExtra("from", application.getString(R.string.gcm_defaultSenderId))
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(FirebaseMessagingProxyService::class.java).create().get().handleIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Answers the question that the main screen asks through the system's dialog (Android 13 and later): whether the
     * app may post notifications.
     */
    fun answerNotificationQuestion(main: PhenixActivity, allow: Boolean) {
        val request = waitFor("the notification question") { shadowOf(main).lastRequestedPermission }
        val dialog = nextStartedActivity()
        if (dialog.action != PackageManager.ACTION_REQUEST_PERMISSIONS) throw AssertionError("The main screen opened $dialog")
        if (allow) shadowOf(application).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    }

    /** Opens the main screen's tab that has this label, as a finger does (a tab takes its taps with no listener). */
    fun openTab(main: AppCompatActivity, label: Int) = tap(waitFor("the tab") { main.window.decorView.withText(label) })

    /**
     * Taps a view whose touches go to the nearest clickable parent without a click listener (a tab of a tab bar, a
     * radio button); a finger reaches only a view that has room on the screen.
     */
    fun tap(view: View) {
        if (view.width == 0 || view.height == 0) throw AssertionError("No room on the screen for $view")
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown view whose text reads as the given one, whatever its spaces (amounts have no-break spaces). */
    fun View.withTextLike(text: String): View? =
        find { it is TextView && it.isShown && it.text.toString().replace(Regex("[\\u00A0\\u202F]"), " ") == text }

    /**
     * A phone with a screen lock and a fingerprint enrolled (Robolectric's shadows), whose key store keeps the keys that
     * the app makes ([AndroidKeyStoreStandIn], as Robolectric has none; it goes with the test).
     */
    fun useFingerprintPhone() {
        Security.addProvider(AndroidKeyStoreStandIn())
        Shadow.extract<ShadowBiometricManager>(application.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(application.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
    }

    /** She lays her enrolled finger on the sensor once the system's fingerprint prompt shows, and it is recognised. */
    fun touchFingerprintSensor() {
        waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On the enrolled login screen, she taps her fingerprint login and lays her finger. */
    fun logInWithFingerprint(login: AppCompatActivity) {
        val fingerprint = waitFor("her fingerprint login") { login.window.decorView.withText(R.string.authentication_enrolled_biometry_finger) }
        click((fingerprint.parent as ViewGroup).find { it is ImageButton }!!)
        touchFingerprintSensor()
    }

    /** From the main screen, opens the settings from the menu's header. */
    fun openSettings(main: AppCompatActivity) {
        openTab(main, R.string.navigation_menu)
        click(main, R.string.menu_header_parameters_item)
    }

    /** The window of the dialog shown last, once it shows. */
    fun shownDialog(): View = waitFor("the dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }

    /**
     * From the main screen, turns biometric login on for this phone in the settings, as she does: accepts the
     * invitation, ticks the terms (which opens the fingerprint prompt), lays her finger, confirms with her secret code
     * and closes the confirmation.
     */
    fun turnOnBiometricLogin(main: AppCompatActivity, customer: String = "12345678") {
        openSettings(main)
        click(main, R.string.parameters_bank_biometry_connection)
        val screen = main.window.decorView
        click(shown(screen, R.id.biometrie_yes))
        tap(shown(screen, R.id.acceptation_empreinte_chkbox))
        touchFingerprintSensor()
        type(shown(screen, R.id.mcode_input), server.bank.customer(customer).mcode)
        click(shown(screen, R.id.validate_btn))
        click(shown(screen, R.id.confirmation_empreinte_terminer_btn))
    }
}
