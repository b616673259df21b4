/*
 * Hides the app's launcher entry when the "Yes" button of the hide-icon dialog is clicked.
 * MaterialDialog calls invoke through the Kotlin Function1 interface, and invoke forwards to
 * disableLauncher and returns Unit as that callback type requires.
 */
package jaltarel.theme.signalicons.ui;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DisableLauncherAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    final MaterialDialog dialog;
    final MainActivity activity;

    DisableLauncherAction(MaterialDialog dialog, MainActivity activity) {
        // Arity 1 matches the single MaterialDialog argument that invoke receives.
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaterialDialog clickedDialog) {
        disableLauncher(clickedDialog);
        return Unit.INSTANCE;
    }

    /**
     * The ComponentName takes its package from the dialog captured at construction, and the
     * disabled state stays in the package manager until another call changes it.
     */
    public final void disableLauncher(MaterialDialog clickedDialog) {
        // disable the launcher entry without killing the app
        this.activity.getPackageManager().setComponentEnabledSetting(new ComponentName(this.dialog.getContext(), LaunchFullscreen.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
