// Stand-in for the SDK's app: the default app owns the event bus and publishes a DataCollectionDefaultChange on it
// when its data-collection default changes.
package core;

import events.EventBus;

public class AppInstance {
    private static final AppInstance DEFAULT = new AppInstance();

    private final EventBus eventBus = new EventBus();
    private volatile boolean dataCollectionDefaultEnabled = true;

    public static AppInstance getInstance() {
        return DEFAULT;
    }

    public boolean isDefaultApp() {
        return this == DEFAULT;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }

    public synchronized void setDataCollectionDefaultEnabled(boolean enabled) {
        if (dataCollectionDefaultEnabled != enabled) {
            dataCollectionDefaultEnabled = enabled;
            eventBus.publish(new DataCollectionDefaultChange(enabled));
        }
    }
}
