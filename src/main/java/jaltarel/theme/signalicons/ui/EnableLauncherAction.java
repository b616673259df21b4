/*
 * Re-enables the MainActivity component when the "No" button of the hide-icon dialog is clicked.
 * MaterialDialog calls invoke through the Kotlin Function1 interface, and invoke forwards to
 * enableLauncher and returns Unit as that callback type requires.
 */
package jaltarel.theme.signalicons.ui;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnableLauncherAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    final MaterialDialog dialog;
    final MainActivity activity;

    EnableLauncherAction(MaterialDialog dialog, MainActivity activity) {
        // Arity 1 matches the single MaterialDialog argument that invoke receives.
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Unit invoke(MaterialDialog clickedDialog) {
        enableLauncher(clickedDialog);
        return Unit.INSTANCE;
    }

    /**
     * Marks MainActivity explicitly enabled, which overrides whatever default state its manifest
     * declares; the package comes from the dialog captured at construction.
     */
    public final void enableLauncher(MaterialDialog clickedDialog) {
        // enable the MainActivity component without killing the app
        this.activity.getPackageManager().setComponentEnabledSetting(new ComponentName(this.dialog.getContext(), MainActivity.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
