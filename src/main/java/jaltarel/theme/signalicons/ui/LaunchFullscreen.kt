/*
 * Splash screen activity. onCreate sets up a titleless fullscreen window, inflates the launch
 * layout and initialises Firebase. onPostCreate then runs the intro: the text zooms in and the
 * wifi and signal icons play frame animations. After three seconds the visible items fade out, and
 * after four seconds MainActivity starts and this activity finishes. Both delays are posted on one
 * Handler created on the main thread, so they run in order on the UI thread.
 */
package jaltarel.theme.signalicons.ui

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp

import jaltarel.theme.signalicons.R

class LaunchFullscreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView; requesting a feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend past the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_launch_fullscreen)

        val actionBar: ActionBar? = supportActionBar
        // The ?. skips this call when no support action bar exists, which the no-title window can
        // cause.
        actionBar?.setDisplayHomeAsUpEnabled(true)

        FirebaseApp.initializeApp(applicationContext)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // These views are looked up here because onPostCreate runs after the content view set in
        // onCreate exists.
        val wifi = findViewById<ImageView>(R.id.imageWifi)
        val signal = findViewById<ImageView>(R.id.imageSignal)
        val text = findViewById<TextView>(R.id.launch_text)
        val myHandler = Handler()
        val ostext = findViewById<LinearLayout>(R.id.oxygenos_text)
        val opti = findViewById<TextView>(R.id.optimized)

        val zoomIn = AnimationUtils.loadAnimation(this, R.anim.anim_text)
        text.startAnimation(zoomIn)
        ostext.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_text))

        // The background must be set before it is read back. The cast throws ClassCastException
        // unless the drawable is an AnimationDrawable.
        wifi.setBackgroundResource(R.drawable.animation_wifi)
        val wifiAnimation = findViewById<ImageView>(R.id.imageWifi).background as AnimationDrawable
        wifiAnimation.start()
        signal.setBackgroundResource(R.drawable.animation_signal)
        val signalAnimation = findViewById<ImageView>(R.id.imageSignal).background as AnimationDrawable
        signalAnimation.start()

        //fade out animation gradual decrease in opacity for the items in the
        //activity_launch_fullscreen opening initialisation screen
        myHandler.postDelayed({
            findViewById<ImageView>(R.id.imageWifi).startAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.fade_out
                )
            )
            signal.startAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.fade_out
                )
            )
            text.startAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.fade_out
                )
            )
            // bottom_view is looked up only inside this callback and is not animated at start.
            findViewById<LinearLayout>(R.id.bottom_view).startAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.fade_out
                )
            )
            opti.startAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.fade_out
                )
            )
        }, 3000)

        //removing loading screen, calling MainActivity
        val mainIntent = Intent(this, MainActivity::class.java)
        // The 4000 ms delay gives the fades posted at 3000 ms one second to play. finish keeps
        // back navigation from returning to the splash.
        myHandler.postDelayed({
            startActivity(mainIntent)
            finish()
        }, 4000)
    }
}
