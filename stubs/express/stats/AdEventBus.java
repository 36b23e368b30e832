// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.stats;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import express.stats.event.AdEventRecord;
import express.util.AdLog;

/** Collects the SDK's event records (there is no statistics server to send them to). */
public final class AdEventBus {

    private static final AdEventBus INSTANCE = new AdEventBus();

    public final List<AdEventRecord<?>> records = new CopyOnWriteArrayList<>();

    private AdEventBus() {
    }

    public static AdEventBus getInstance() {
        return INSTANCE;
    }

    public void report(AdEventRecord<?> record) {
        records.add(record);
        AdLog.i("AdEventBus", record.toString());
    }
}
