// Stand-in for the SDK's event subscriber: handlers for the events of one payload type.
package events;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface Subscriber {
    <T> void subscribe(Class<T> type, Executor executor, Consumer<Event<T>> handler);
}
