package com.evvetia.axa

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.axabanque.fr.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartProgram`), not a test: starts the stand-in bank and the app as
 * the manifest declares it, follows LauncherActivity to the login screen, prints the texts it shows and saves it as
 * target/screenshots/login.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartProgram {

    @get:Rule
    val session = AppSession()

    @Test
    fun start() = with(session) {
        val login = openLogin()
        val screen = login.window.decorView
        waitFor("the login screen") { screen.withText(R.string.authentication_password_connexion_button) }
        println("Login screen texts:")
        screen.all { it is TextView && it.isShown }.forEach { println("  " + (it as TextView).text) }
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val file = File("target/screenshots/login.png").absoluteFile.also { it.parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
