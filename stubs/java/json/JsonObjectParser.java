// Stand-in for Crashlytics' report JSON ObjectParser (firebase-crashlytics is not served): reads one value from a JsonReader.
package json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonObjectParser {
    Object readFromJson(JsonReader reader) throws IOException;
}
