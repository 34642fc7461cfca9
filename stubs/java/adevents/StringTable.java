// Stand-in for the in-app video-ad SDK (not served; its strings hidden): an ad's tracking URLs by event.
package adevents;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class StringTable {
    public Object initialUrls = new Vector();
    public Object startEvent = "start";
    public Object firstQuartileEvent = "firstQuartile";
    public Object midpointEvent = "midpoint";
    public Object thirdQuartileEvent = "thirdQuartile";
    public Object vastMap = new HashMap<String, Vector>();

    public Vector urlsFor(String event) {
        Vector urls = (Vector) ((Map) vastMap).get(event);
        return urls == null ? new Vector() : urls;
    }
}
