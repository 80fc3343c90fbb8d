// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: the lifecycle of the whole running application, ON_START
// when its first activity has started and ON_STOP when its last has stopped. It hooks itself to the running
// Application on first use, as no manifest provider starts it here.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;

    private final Application application;
    private final Lifecycle lifecycle = new Lifecycle();
    private int startedCount;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** A new running application (a new process) gets a lifecycle of its own. */
    public static synchronized ProcessLifecycleOwner get() {
        Application current = currentApplication();
        if (instance == null || instance.application != current) {
            instance = new ProcessLifecycleOwner(current);
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    // The post callbacks come after every activity's own onActivityStarted/onActivityStopped callbacks.
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (startedCount++ == 0) {
            lifecycle.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        // ON_STOP fires at once when the count reaches zero; the library waits briefly first, so
        // an activity recreated for a configuration change does not stop the process.
        if (--startedCount == 0) {
            lifecycle.dispatch(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
