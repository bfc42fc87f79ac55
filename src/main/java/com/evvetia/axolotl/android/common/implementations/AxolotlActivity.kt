package com.evvetia.axolotl.android.common.implementations

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.evvetia.axolotl.android.common.locale.LocalesUtil
import com.evvetia.axolotl.android.common.locale.domain.LocaleConfigs
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import java.util.Locale

/**
 * Définition d'une activité commune dans un contexte de navigation inter-modules
 *
 * @property launcher([ActivityResultLauncher]) Lanceur de type [ActivityLaunchContract.ActivityLaunchRequest]
 */
abstract class AxolotlActivity : AppCompatActivity(), KoinComponent {

    /**
     * Lanceur d'activité qui transmet le résultat obtenu à la fonction de rappel fournie avec ce résultat
     */
    open val launcher: ActivityResultLauncher<ActivityLaunchContract.ActivityLaunchRequest> =
        registerForActivityResult(ActivityLaunchContract()) {
            // Each request carries its own callback, which receives the result of that launch.
            it.activityResultCallback(it.activityResult)
        }

    /**
     * Le logger de l'activity
     */
    private val monitor: TechnicalLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TechnicalLogger>()
    }

    /**
     * Référence de l'activité disponible pour la navigation
     */
    private val activityHolder: ActivityHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ActivityHolder>()
    }

    /**
     * Delay en MS de la tache inactivité passé en param
     */
    private var noInteractionTaskDelay: Long? = null

    private var noInteractionTaskBaseDelay: Long? = null

    /**
     * Runnable de la tache inactivité passé en param
     */
    private var noInteractionTask: Runnable? = null

    /**
     * Handler
     */
    private var _handler: Handler? = null

    /**
     * Ancienne locale préférée de l'utilisateur
     */
    private lateinit var oldPrefLocale: Locale

    /**
     * Etape d'initialisation de la locale pour une activité
     */
    public override fun attachBaseContext(newBase: Context) {
        oldPrefLocale = LocalesUtil.getPreferredLocale(newBase)
        // Must run before super.attachBaseContext, so the override configuration with the
        // preferred locale is in place before the activity's resources exist. It also stores the
        // locale that verifyLocale compares against.
        applyOverrideConfiguration(LocaleConfigs.createConfiguration(oldPrefLocale))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        monitor.logD("onCreate with configured ActivityResultLauncher : $launcher")
    }

    /**
     *  Redémarre l'activité si la locale préférée a été modifiée
     */
    public override fun onResume() {
        // The check runs before super.onResume, so a locale change leads to a single recreate.
        verifyLocale(LocalesUtil.getPreferredLocale(this))
        super.onResume()
    }

    /**
     * Signale que l'activité est visible à l'utilisateur.
     */
    public override fun onStart() {
        super.onStart()
        monitor.logD("onStart")
        activityHolder.activityAvailable(this)
    }

    /**
     * Signale que l'activité n’est plus visible par l’utilisateur.
     */
    public override fun onStop() {
        monitor.logD("onStop")
        // The holder is cleared before super.onStop and filled after super.onStart, so it only
        // holds this activity while it is visible.
        activityHolder.activityUnAvailable()
        super.onStop()
    }

    /**
     * Annule la tache d'inactivité en attente à la destruction de l'activité.
     */
    override fun onDestroy() {
        noInteractionCancelTask()
        super.onDestroy()
    }

    /**
     * Appelé quand une touche est appuyé par l'utilisateur, Réinitialise la tache en arrière plan.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        // Cancel, then relaunch. Each interaction restarts the countdown, so the task runs only
        // after the delay passes with no interaction.
        noInteractionCancelTask()
        noInteractionLaunchTask()
    }

    /**
      * Remet à zéro le DELAY de la tache de fond de la procedure d'inactivité
     */
    open fun resetNoInteractionDelayParam(){
        monitor.logD("reset delay of inactivity background task")
        // Restores the delay given to noInteractionParamInitialize, then restarts the countdown
        // with it.
        noInteractionTaskDelay = noInteractionTaskBaseDelay
        onUserInteraction()
    }

    open fun updateNoInteractionDelayParam(newValue : Long){
        monitor.logD("Update delay of inactivity background task")
        // The new delay applies right away, because the pending task is cancelled and posted
        // again.
        noInteractionTaskDelay = newValue
        onUserInteraction()
    }

    /**
     * Ajoute la tache de fond de la procedure d'inactivité
     */
    open fun noInteractionParamInitialize(task: Runnable, delay: Long) {
        monitor.logD("Initialization of inactivity background task parameter")
        noInteractionTask = task
        noInteractionTaskDelay = delay
        noInteractionTaskBaseDelay = delay
        noInteractionLaunchTask()
    }

    /**
     * Lance la tache de fond de la procedure d'inactivité
     */
    private fun noInteractionLaunchTask() {
        // If the task or the delay is null, nothing is posted. This holds before
        // noInteractionParamInitialize is called.
        noInteractionTask
            ?.let { task ->
                noInteractionTaskDelay
                    ?.let { delay ->
                        monitor.logD("Creation of inactivity background task")
                        // A new Handler is made on each launch and replaces _handler. The task
                        // runs on the main thread after the delay in ms.
                        _handler = Handler(Looper.getMainLooper())
                        _handler?.postDelayed(task, delay)
                    }
            }
            ?: monitor.logD("BaseActivity.noInteractionTask or noInteractionTaskDelay is null")
    }

    /**
     * Annule la tache de fond de la procedure d'inactivité
     */
    open fun noInteractionCancelTask() {
        _handler
            ?.let {
                noInteractionTask
                    ?.let { task ->
                        monitor.logD("Cancel of inactivity background task")
                        _handler?.removeCallbacks(task)
                    }
                    ?: monitor.logD("cancel parameter task is null")
            }
    }

    /**
     * Recrée l'activité si la locale courante diffère de l'ancienne locale préférée.
     */
    fun verifyLocale(currentLocale: Locale) {
        // The stored locale is updated before recreate(). A second call in the same resume, for
        // example from AxolotlFragment.onResume, then sees no change and does not recreate again.
        if (oldPrefLocale != currentLocale) {
            oldPrefLocale = currentLocale
            recreate()
        }
    }
}
