// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (not served): the JSON readers the app's
// merged parsers call (private in the library). Required properties that are absent are named in
// the error, as the library's builders do.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame;
import com.google.firebase.crashlytics.internal.model.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CrashlyticsReportJsonTransform {

    public interface ObjectParser<T> {
        T parse(JsonReader jsonReader) throws IOException;
    }

    public static <T> ImmutableList<T> parseArray(JsonReader jsonReader, ObjectParser<T> objectParser) throws IOException {
        List<T> objects = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            objects.add(objectParser.parse(jsonReader));
        }
        jsonReader.endArray();
        return ImmutableList.from(objects);
    }

    public static CrashlyticsReport.CustomAttribute parseCustomAttribute(JsonReader jsonReader) throws IOException {
        String key = null;
        String value = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name.equals("key")) {
                key = jsonReader.nextString();
            } else if (name.equals("value")) {
                value = jsonReader.nextString();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        String missing = "";
        if (key == null) {
            missing += " key";
        }
        if (value == null) {
            missing += " value";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new CrashlyticsReport.CustomAttribute(key, value);
    }

    public static Frame parseEventFrame(JsonReader jsonReader) throws IOException {
        Long pc = null;
        String symbol = null;
        String file = null;
        Long offset = null;
        Integer importance = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                case "file":
                    file = jsonReader.nextString();
                    break;
                case "offset":
                    offset = jsonReader.nextLong();
                    break;
                case "pc":
                    pc = jsonReader.nextLong();
                    break;
                case "symbol":
                    symbol = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        String missing = "";
        if (pc == null) {
            missing += " pc";
        }
        if (symbol == null) {
            missing += " symbol";
        }
        if (offset == null) {
            missing += " offset";
        }
        if (importance == null) {
            missing += " importance";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Frame(pc, symbol, file, offset, importance);
    }
}
