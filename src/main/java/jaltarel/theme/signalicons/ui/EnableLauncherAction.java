package jaltarel.theme.signalicons.ui;

import android.content.ComponentName;

import f.l;
import app.internal.j;

final class EnableLauncherAction extends j implements f.p.c.b_2<c.a.a.c_2, l> {
    final c.a.a.c_2 dialog;
    final MainActivity activity;

    EnableLauncherAction(c.a.a.c_2 dialog, MainActivity activity) {
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public l a(c.a.a.c_2 clickedDialog) {
        enableLauncher(clickedDialog);
        return l.a;
    }

    /**
     * State 1 forces MainActivity enabled regardless of its manifest default. This runs whenever
     * the negative button is pressed, even if nothing was disabled before.
     */
    public final void enableLauncher(c.a.a.c_2 clickedDialog) {
        // enable the MainActivity component without killing the app
        this.activity.getPackageManager().setComponentEnabledSetting(new ComponentName(this.dialog.getContext(), MainActivity.class), 1, 1);
    }
}
