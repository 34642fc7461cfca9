// Stand-in for Crashlytics' report JSON transform (firebase-crashlytics is not served): its JSON encoder and the object parser of a report item.
package json;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportJson {
    public static final DataEncoder ENCODER = new JsonDataEncoderBuilder().ignoreNullValues(true).build();

    private ReportJson() {
    }

    /** Reads an array with the parser of its items. */
    public static List<Object> parseArray(JsonReader reader, JsonObjectParser parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.readFromJson(reader));
        }
        reader.endArray();
        return items;
    }

    /** A report's record, event and stack frame: their named values. */
    public static Map<String, String> parseRecord(JsonReader reader) throws IOException {
        return parseItem(reader);
    }

    public static Map<String, String> parseEvent(JsonReader reader) throws IOException {
        return parseItem(reader);
    }

    public static Map<String, String> parseFrame(JsonReader reader) throws IOException {
        return parseItem(reader);
    }

    /** Reads an object of named values (a custom attribute's key and value) into a map. */
    public static Map<String, String> parseItem(JsonReader reader) throws IOException {
        Map<String, String> item = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            item.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return item;
    }
}
