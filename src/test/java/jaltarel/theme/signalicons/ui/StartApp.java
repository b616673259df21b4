/*
 * Follows the chain of started activities. Each screen is built from the intent its predecessor
 * started, its texts are printed in tree order, and four seconds of main-looper time pass before
 * the next started intent is read. It reuses ScreensTest's package-gids shadow, so package lookups
 * fail as they do on Android.
 */
package jaltarel.theme.signalicons.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app on Robolectric, its host here, the way the launcher does, and prints each screen
 * that it reaches with the texts shown on it. Outside the default test run: README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.AndroidPackageGids.class)
public class StartApp {
    /**
     * Gathers the text of every TextView below the view, depth-first, each as " [text]". A
     * TextView ends the descent at that branch.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends once a screen has started no activity within its four seconds.
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println(screen.getSimpleName() + ":" + texts(activity.getWindow().getDecorView()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
