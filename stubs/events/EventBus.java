// Stand-in for the SDK's event bus: each published payload goes, on its executor, to every handler subscribed to
// its class.
package events;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class EventBus implements Subscriber {
    private final Map<Class<?>, List<Consumer<Object>>> subscriptions = new ConcurrentHashMap<>();

    @Override
    public <T> void subscribe(Class<T> type, Executor executor, Consumer<Event<T>> handler) {
        subscriptions.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>())
                .add(payload -> executor.execute(() -> handler.accept(new Event<>(type.cast(payload)))));
    }

    public void publish(Object payload) {
        for (Consumer<Object> subscription : subscriptions.getOrDefault(payload.getClass(), Collections.emptyList())) {
            subscription.accept(payload);
        }
    }
}
