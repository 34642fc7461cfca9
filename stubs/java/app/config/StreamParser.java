// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the parser of an ad response (VAST): each MediaFile URL becomes a media item of the result's ad.
package app.config;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import android.util.Xml;

import app.response.AdHolder;

public final class StreamParser implements ConfigParser {
    public final ConfigHolder holder;
    public final ParseResult result;

    public StreamParser(ConfigHolder holder, ParseResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public Response parse(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        List<MediaItem> items = new ArrayList<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "MediaFile".equals(parser.getName())) {
                items.add(new MediaItem(parser.nextText().trim()));
            }
        }
        if (!items.isEmpty()) {
            result.data = new AdHolder(items.toArray(new MediaItem[0]));
        }
        return result;
    }
}
