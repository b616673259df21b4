package jaltarel.theme.signalicons.ui;

import android.content.ComponentName;

import f.l;
import app.internal.j;

final class DisableLauncherAction extends j implements f.p.c.b_2<c.a.a.c_2, l> {
    final c.a.a.c_2 dialog;
    final MainActivity activity;

    DisableLauncherAction(c.a.a.c_2 dialog, MainActivity activity) {
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public l a(c.a.a.c_2 clickedDialog) {
        disableLauncher(clickedDialog);
        return l.a;
    }

    /**
     * Only the LaunchFullscreen component is switched off, with state 2 meaning disabled. The
     * dialog's context, not the activity, names the package.
     */
    public final void disableLauncher(c.a.a.c_2 clickedDialog) {
        // disable the launcher entry without killing the app
        this.activity.getPackageManager().setComponentEnabledSetting(new ComponentName(this.dialog.getContext(), LaunchFullscreen.class), 2, 1);
    }
}
