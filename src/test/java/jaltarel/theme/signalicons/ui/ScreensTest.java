/*
 * Exercises the app's screens on Robolectric: the launcher path from the splash to home, and
 * home's buttons, which depend on whether the projekt.substratum package is installed. It also
 * covers the icon preview lists, the hide-icon dialog, and the links to the engine and its store
 * page. Packages and launcher activities are faked through the shadow package manager before the
 * screen under test is built, because home reads them when it is set up. Screens are driven by
 * finding a view with a given text and clicking it.
 */
package jaltarel.theme.signalicons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.firebase.FirebaseApp;

import java.time.Duration;

import jaltarel.theme.signalicons.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.AndroidPackageGids.class)
public class ScreensTest {
    static final String ENGINE = "projekt.substratum";

    /** Android's getPackageGids throws for a package that isn't installed; Robolectric's doesn't. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class AndroidPackageGids extends ShadowApplicationPackageManager {
        /**
         * getPackageInfo throws NameNotFoundException for a package the shadow has not installed,
         * so it is called only for that effect; installed packages fall through to Robolectric's
         * result.
         */
        @Implementation
        @Override
        protected int[] getPackageGids(String packageName) throws PackageManager.NameNotFoundException {
            RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return super.getPackageGids(packageName);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Does what the splash does on a real start, so screens built directly still find a default
     * FirebaseApp.
     */
    @Before
    public void startFirebaseAsTheSplashDoes() {
        FirebaseApp.initializeApp(app);
    }

    /**
     * Searches depth-first for the first TextView whose text equals the string; buttons are
     * included because they extend TextView. It returns null when nothing matches, which lets
     * tests assert that a view is absent.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(Activity activity, int text) {
        // Throws NullPointerException when no view shows the text, so a missing button fails the
        // test at the click.
        find(activity.getWindow().getDecorView(), activity.getString(text)).performClick();
    }

    /**
     * Registers the engine package with no activities: home then treats it as installed, but it
     * has no launcher entry.
     */
    private void installEngine() {
        PackageInfo info = new PackageInfo();
        info.packageName = ENGINE;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Gives the engine package a MAIN/LAUNCHER activity, so a launch intent can be resolved for
     * it.
     */
    private void addEngineLauncher() {
        ComponentName launcher = new ComponentName(ENGINE, ENGINE + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /**
     * setupActivity runs create, start and resume, so home reads the package state at this call;
     * fake any packages before calling it.
     */
    private MainActivity home() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void launcherOpensSplashWhichStartsHomeAtFourSeconds() throws Exception {
        // Clears the app made in @Before, so the count of one below proves that the splash itself
        // initializes Firebase.
        FirebaseApp.clearInstancesForTest();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchFullscreen.class.getName(), launch.getComponent().getClassName());
        LaunchFullscreen splash = Robolectric.buildActivity(LaunchFullscreen.class, launch).setup().get();
        assertEquals(1, FirebaseApp.getApps(app).size());

        // Advances the main looper's clock four seconds, which runs the splash's delayed work: its
        // animation and the start of home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.findViewById(R.id.imageWifi).getAnimation() instanceof AlphaAnimation);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsEngineButtonsOnlyWhenEngineIsInstalled() throws Exception {
        // This home is built before installEngine, so it sees no engine and must show the get
        // button.
        assertNotNull(find(home().getWindow().getDecorView(), app.getString(R.string.get_engine)));
        installEngine();
        MainActivity home = home();
        assertNull(find(home.getWindow().getDecorView(), app.getString(R.string.get_engine)));
        assertNotNull(find(home.getWindow().getDecorView(), app.getString(R.string.open_engine)));

        // No Play services here: the token request fails and only its failure is logged.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("FB").isEmpty(); i++) {
            // Polls up to 100 times, about five seconds, and idles the main looper each time so
            // the failure callback posted there can run and log.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("getInstanceId failed", ShadowLog.getLogsForTag("FB").get(0).msg);
    }

    @Test
    public void previewListsEachIconWithItsNameAndToastsWifiTaps() {
        installEngine();
        MainActivity home = home();
        click(home, R.string.preview);
        Intent preview = shadowOf(home).getNextStartedActivity();
        PreviewClass previews = Robolectric.buildActivity(PreviewClass.class, preview).setup().get();
        ListView wifi = previews.findViewById(R.id.listview_wifi);
        ListView signal = previews.findViewById(R.id.listview_signal);
        // There are 21 wifi rows and 13 signal rows, counted from zero below, so row 8 is the
        // ninth signal icon and row 20 is the last wifi icon.
        assertEquals(21, wifi.getAdapter().getCount());
        assertEquals(13, signal.getAdapter().getCount());

        View row = signal.getAdapter().getView(8, null, signal);
        assertEquals("Dots Xed", ((TextView) row.findViewById(R.id.aNametxt)).getText().toString());
        assertEquals(R.drawable.dotsxed, shadowOf(((ImageView) row.findViewById(R.id.showofficon)).getDrawable()).getCreatedFromResId());
        row = wifi.getAdapter().getView(20, null, wifi);
        assertEquals("Triangle round big", ((TextView) row.findViewById(R.id.aNametxt)).getText().toString());
        assertEquals(R.drawable.trriangleroundbig, shadowOf(((ImageView) row.findViewById(R.id.showofficon)).getDrawable()).getCreatedFromResId());

        // The view passed is row 20's, yet the expected toast names item 3, so the text must
        // follow the position and id, not the view.
        wifi.performItemClick(row, 3, 3);
        assertEquals("Click on Bend 4 its item id 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hideIconDialogDisablesSplashOnYesAndEnablesHomeOnNo() {
        installEngine();
        MainActivity home = home();
        PackageManager packageManager = app.getPackageManager();
        click(home, R.string.hide_icon);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Hiding the app icon"));
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                packageManager.getComponentEnabledSetting(new ComponentName(app, LaunchFullscreen.class)));

        click(home, R.string.hide_icon);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEGATIVE).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                packageManager.getComponentEnabledSetting(new ComponentName(app, MainActivity.class)));
    }

    @Test
    public void openEngineStartsItsLauncherAndNothingWithoutOne() {
        installEngine();
        MainActivity home = home();
        click(home, R.string.open_engine);
        // The engine is installed but has no launcher activity, so the click must start nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        addEngineLauncher();
        click(home, R.string.open_engine);
        assertEquals(ENGINE, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void getEngineOpensItsStorePage() {
        MainActivity home = home();
        click(home, R.string.get_engine);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + ENGINE, store.getDataString());
    }
}
