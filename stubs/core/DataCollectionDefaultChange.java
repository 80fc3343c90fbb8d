// Stand-in for the SDK's event that the default app's data-collection default has changed.
package core;

public class DataCollectionDefaultChange {
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
