/*
 * One class fills several unrelated callback roles, and the int kind fixed at construction picks
 * the behavior in each method that switches on it. It can build a ConfigEntry and report its
 * ConfigType, encode a CrashReport as UTF-8 JSON bytes, null-check a playback listener, parse
 * report records from a JsonReader, and return a pending result for config inputs. readFromJson
 * carries most of the logic: each kind reads one JSON object shape, skips unknown keys and throws
 * when a required field is null or absent. Kind 4 creates a kind-6 instance of this same class to
 * parse each element of a nested frames array. The only state an instance holds is kind.
 */
package player.session;

import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.internal.ads.Yw;
import com.google.android.gms.internal.ads.cA;

import builders.FieldBuilder;
import common.Helpers;
import config.ConfigSnapshot;
import config.ConfigUpdate;
import detect.Category;
import detect.ConfigSource;
import detect.ConfigType;
import detect.Scope;
import entries.ConfigEntry;
import json.JsonObjectParser;
import json.ReportJson;
import report.CrashReport;
import report.ReportFile;
import report.RolloutVariant;
import tasks.PendingResult;
import tasks.ResponseCallback;
import transform.PayloadTransform;
import util.ListenerEvent;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class JsonTypeAdapter
        implements
        ListenerEvent,
        JsonObjectParser,
        PayloadTransform,
        ResponseCallback,
        ConfigSource
{

    /**
     * Kind picks the branch that every switch below takes; a kind that a method does not list
     * falls to that method's default.
     */
    public JsonTypeAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Always sets kind 1, so readFromJson parses an event; none of the arguments are stored.
     */
    public JsonTypeAdapter(PositionState positionState, long lo, int hi) {
        kind = 1;
    }

    /**
     * Always sets kind 0, so readFromJson parses a record and handleItem takes its first branch;
     * none of the arguments are stored.
     */
    public JsonTypeAdapter(PositionState positionState, int rollNumber, long timeStamp) {
        kind = 0;
    }

    /**
     * The one selector shared by all methods; it is final, so an instance keeps the same behavior
     * for its whole life.
     */
    public final int kind;

    /**
     * Maps kind to an entry's scope and category, all with a trailing 1: kinds 13 and 15 give
     * device FILE, 16 device SYSTEM, 17 device PROPERTY, 19 device BUILD, 20 and 21 app PACKAGE,
     * and any other kind device PROPERTY. Every case except 16 gets its third argument from
     * Helpers.decodeString; case 16 passes a literal instead.
     */
    public ConfigEntry buildConfig() {
        switch (kind) {
            case 13: return new ConfigEntry(Scope.DEVICE, Category.FILE, Helpers.decodeString("", new byte[]{}), 1);
            case 15: return new ConfigEntry(Scope.DEVICE, Category.FILE, Helpers.decodeString("", new byte[]{}), 1);
            case 16: return new ConfigEntry(Scope.DEVICE, Category.SYSTEM, "", 1);
            case 17: return new ConfigEntry(Scope.DEVICE, Category.PROPERTY, Helpers.decodeString("", new byte[]{}), 1);
            case 19: return new ConfigEntry(Scope.DEVICE, Category.BUILD, Helpers.decodeString("", new byte[]{}), 1);
            case 20: return new ConfigEntry(Scope.APP, Category.PACKAGE, Helpers.decodeString("", new byte[]{}), 1);
            case 21: return new ConfigEntry(Scope.APP, Category.PACKAGE, Helpers.decodeString("", new byte[]{}), 1);

            default: return new ConfigEntry(Scope.DEVICE, Category.PROPERTY, Helpers.decodeString("", new byte[]{}), 1);
        }
    }

    /**
     * Kinds 14, 18 and 22 report LIST, 24 MAP, 25 INTEGER, 26 and 28 BOOLEAN, and 27 BYTES. All
     * other kinds report STRING, including every kind that buildConfig handles (13, 15, 16, 17,
     * 19, 20, 21).
     */
    @Override
    public ConfigType getType() {
        switch (kind)
        {
            case 14:
                return ConfigType.LIST;
            case 18:
                return ConfigType.LIST;
            case 22:
                return ConfigType.LIST;
            case 24:
                return ConfigType.MAP;
            case 25:
                return ConfigType.INTEGER;
            case 26:
                return ConfigType.BOOLEAN;
            case 27:
                return ConfigType.BYTES;
            case 28:
                return ConfigType.BOOLEAN;
            default:
                return ConfigType.STRING;
        }
    }

    /**
     * Ignores kind. Only a CrashReport is accepted, since any other type throws
     * ClassCastException; it is encoded with the shared ReportJson encoder and the JSON text is
     * returned as UTF-8 bytes.
     */
    @Override
    public Object apply(Object o) {
        CrashReport report = (CrashReport) o;
        return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * The argument must be a PlaybackEventListener, or the cast throws ClassCastException; both
     * branches do the same null check.
     */
    @Override
    public void handleItem(Object ring) {
        int kind = this.kind;
        PlaybackEventListener listener = (PlaybackEventListener) ring;
        switch (kind) {
            case 0: {
                // Rejects a null listener.
                listener.getClass();
                return;
            }
            default: {
                listener.getClass();
                return;
            }
        }
    }

    /**
     * Reads one value whose shape depends on kind: 0 a record, 1 an event, 2 a report file, 3 a
     * rollout assignment, 4 a thread with frames, 5 a binary image, and 6 or any other kind a
     * frame. The reader must sit at the start of the value; each object case consumes it through
     * endObject.
     */
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        switch (kind) {
            case 0: return ReportJson.parseRecord(reader);
            case 1: return ReportJson.parseEvent(reader);
            case 2: {
                // Both fields start as null, so after the loop a field that never appeared can be
                // told apart from one that was read.
                byte contents[] = null;
                String filename = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    final String name = reader.nextName();
                    switch (name) {
                        // Keys can come in any order, and unrecognised keys are skipped by the
                        // default branch, so extra fields do not cause errors.
                        case "filename":
                            filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        case "contents":
                            // Contents arrive as Base64 without line wrapping; for example, "AQI="
                            // decodes to the two bytes 1 and 2.
                            contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Every missing name is collected before failing, so an object with neither key
                // throws "Missing required properties: filename contents".
                String missing = "";
                if (filename == null) {
                    missing = missing.concat(" filename");
                }
                if (contents == null) {
                    missing = missing.concat(" contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                return new ReportFile(filename, contents);
            }
            case 3: {
                // Builder slots are filled as follows: first is the rollout variant, second
                // parameterKey, third parameterValue and fourth templateVersion.
                // buildRolloutAssignment then produces the result.
                FieldBuilder builder = new FieldBuilder(27);
                reader.beginObject();
                while (reader.hasNext()) {
                    final String name = reader.nextName();
                    switch (name) {
                        case "parameterKey":
                            String key = reader.nextString();
                            if (key == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.second = key;
                            break;
                        case "templateVersion":
                            builder.fourth = reader.nextLong();
                            break;
                        // The variant is a nested object, parsed inline with the same skip-unknown
                        // and missing-field rules as the outer object.
                        case "rolloutVariant":
                            String rolloutId = null;
                            String variantId = null;
                            reader.beginObject();
                            while (reader.hasNext()) {
                                final String name_ = reader.nextName();
                                switch (name_) {
                                    case "rolloutId":
                                        rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    case "variantId":
                                        variantId = reader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            reader.endObject();
                            // Same check as the filename/contents case; for example, a variant
                            // with only variantId throws "Missing required properties: rolloutId".
                            String missing = "";
                            if (rolloutId == null) {
                                missing = missing.concat(" rolloutId");
                            }
                            if (variantId == null) {
                                missing = missing.concat(" variantId");
                            }
                            if (!missing.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:" + missing);
                            }
                            // Reached only when both ids were present, because the check above
                            // throws otherwise.
                            builder.first = new RolloutVariant(rolloutId, variantId);
                            break;
                        case "parameterValue":
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.third = value;
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.buildRolloutAssignment();
            }
            case 4: {
                cA builder = new cA(22);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames": {
                            // Each array element is parsed by a new kind-6 instance of this class,
                            // which routes to ReportJson.parseFrame.
                            List value = ReportJson.parseArray(reader, new JsonTypeAdapter(6));
                            if (value == null) {
                                throw new NullPointerException("Null frames");
                            }
                            builder.K = value;
                            break;
                        }
                        case "name": {
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.I = value;
                            break;
                        }
                        case "importance":
                            builder.J = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.g();
            }
            case 5: {
                // Builder slots are filled as follows: first is baseAddress, second size, third
                // name and fourth uuid. buildBinaryImage then produces the result.
                FieldBuilder builder = new FieldBuilder(25);
                reader.beginObject();
                while (reader.hasNext()) {
                    final String name = reader.nextName();
                    switch (name) {
                        case "baseAddress":
                            builder.first = reader.nextLong();
                            break;
                        case "size":
                            builder.second = reader.nextLong();
                            break;
                        case "name":
                            String value = reader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.third = value;
                            break;
                        case "uuid":
                            // The uuid is decoded from unwrapped Base64 to bytes and then read as
                            // text using CrashReport's UTF-8 charset; for example, "YWJj" becomes
                            // "abc".
                            builder.fourth = new String(Base64.decode(reader.nextString(), Base64.NO_WRAP), CrashReport.UTF_8);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.buildBinaryImage();
            }

            // Kind 6 is also the kind that case 4 uses for its frame elements.
            case 6: return ReportJson.parseFrame(reader);
            default: return ReportJson.parseFrame(reader);
        }
    }

    /**
     * Kind 9 casts the input to ConfigSnapshot and every other kind casts it to ConfigUpdate, so
     * an input of the wrong type throws ClassCastException. Both branches return Yw.p(null).
     */
    @Override
    public PendingResult prepare(Object source) {
        switch (kind) {
            case 9: {
                ConfigSnapshot snapshot = (ConfigSnapshot) source;
                return Yw.p(null);
            }
            default: {
                ConfigUpdate update = (ConfigUpdate) source;
                return Yw.p(null);
            }
        }
    }
}
