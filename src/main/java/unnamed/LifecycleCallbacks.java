package unnamed;

/**
 * One method per lifecycle event, each given the host that raised it.
 */
public interface LifecycleCallbacks extends LifecycleListener {
    void onCreate(LifecycleHost owner);
    void onStart(LifecycleHost owner);
    void onResume(LifecycleHost owner);
    void onPause(LifecycleHost owner);
    void onStop(LifecycleHost owner);
    void onDestroy(LifecycleHost owner);
}
