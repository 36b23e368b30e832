// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.stats.event;

/** A record of an ad event for the statistics (here: a load error). */
public class AdEventRecord<T> {
    public int adType;
    public String codeId;
    public String requestId;
    public int errorCode;
    public String errorMessage;

    @Override
    public String toString() {
        return "type " + adType + " slot " + codeId + " request " + requestId + ": " + errorCode + " " + errorMessage;
    }
}
