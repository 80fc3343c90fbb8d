// Stand-in for androidx.lifecycle's Lifecycle: holds observers and calls their @OnLifecycleEvent methods for an event.
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Lifecycle {

    /**
     * The real Lifecycle.Event also has ON_CREATE, ON_RESUME, ON_PAUSE, ON_DESTROY and ON_ANY;
     * this stub has only these two.
     */
    public enum Event {
        ON_START,
        ON_STOP
    }

    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

    /** An observer already added is not added again. */
    public void addObserver(LifecycleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    void dispatch(Event event) {
        for (LifecycleObserver observer : observers) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation != null && annotation.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
