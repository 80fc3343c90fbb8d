// Stand-in for androidx.lifecycle's LifecycleObserver: marks a class whose @OnLifecycleEvent methods get events.
package androidx.lifecycle;

public interface LifecycleObserver {
}
