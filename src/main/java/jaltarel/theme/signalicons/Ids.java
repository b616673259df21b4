package jaltarel.theme.signalicons;

/**
 * The ids of the views in activity_launch_fullscreen that LaunchFullscreen looks up.
 */
public final class Ids {
    public static final int imageWifi = R.id.imageWifi;
    public static final int imageSignal = R.id.imageSignal;
    public static final int launch_text = R.id.launch_text;
    public static final int oxygenos_text = R.id.oxygenos_text;
    public static final int optimized = R.id.optimized;
    public static final int bottom_view = R.id.bottom_view;
}
