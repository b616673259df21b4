/*
 * Drives the theme's home screen. onCreate shows the main layout, or a fallback layout when
 * Substratum is absent, subscribes to the "lite" messaging topic and logs the instance token. The
 * public methods taking a View have the signature Android uses for onClick handlers. hideIcon
 * builds a dialog whose buttons hand off to DisableLauncherAction and EnableLauncherAction, while
 * subs and subsInstall open Substratum or its store page.
 */
package jaltarel.theme.signalicons.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import jaltarel.theme.signalicons.R;

public final class MainActivity extends AppCompatActivity {
    /**
     * Probes for the package by asking for its group IDs. The call throws NameNotFoundException
     * when no package by that name is installed, and that maps to false, so any successful lookup
     * counts as installed.
     */
    private final boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageGids(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void combo(View view) {
        startActivity(new Intent(getApplicationContext(), PreviewClass.class));
    }

    public final void hideIcon(View view) {
        // Each button gets its own action object holding this dialog and this activity: "Yes"
        // disables the LaunchFullscreen entry and "No" enables MainActivity.
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, "Hiding the app icon");
        dialog.message(null, "Do you want to hide the launcher app icon?\n\nNOTE: If you want to see the app icon again, you must reinstall it.", null);
        dialog.positiveButton(null, "Yes", new DisableLauncherAction(dialog, this));
        dialog.negativeButton(null, "No", new EnableLauncherAction(dialog, this));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // translucent status bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Only cancellation shows a toast; the subscription result is not otherwise inspected
        // here.
        FirebaseMessaging.getInstance().subscribeToTopic("lite").addOnCanceledListener(new OnCanceledListener() {
            @Override
            public final void onCanceled() {
                Toast.makeText(MainActivity.this.getApplicationContext(), "Couldn't subscribe to Notification service", Toast.LENGTH_SHORT).show();
            }
        });
        // let the layout extend into the display cutout area
        getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // This runs after activity_main was set, so when Substratum is missing the whole content
        // is replaced by activity_nosubs, while the earlier window flags still apply.
        if (!isPackageInstalled("projekt.substratum", getApplicationContext().getPackageManager())) {
            setContentView(R.layout.activity_nosubs);
        }
        // The lookup is asynchronous, so the token may be logged after onCreate returns; a failed
        // task logs a warning with its exception instead.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public final void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w("FB", "getInstanceId failed", task.getException());
                } else {
                    InstanceIdResult result = task.getResult();
                    Log.d("FB", result != null ? result.getToken() : null);
                }
            }
        });
    }

    public final void subs(View view) {
        // getLaunchIntentForPackage returns null when Substratum is not installed or has no
        // launcher activity, and the click then does nothing.
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("projekt.substratum");
        if (launchIntentForPackage != null) {
            startActivity(launchIntentForPackage);
        }
    }

    public final void subsInstall(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the Play Store listing through an ACTION_VIEW intent; the system picks whichever
        // app handles the link.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=projekt.substratum"));
        startActivity(intent);
    }
}
