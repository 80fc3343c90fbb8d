// Stand-in for the SDK's event: a payload published on the event bus.
package events;

public class Event<T> {
    private final T payload;

    public Event(T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }
}
