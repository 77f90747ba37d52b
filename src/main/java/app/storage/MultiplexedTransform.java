/*
 * Bundles transport-event-store database and cursor functions, a Crashlytics binary-image parser,
 * a minimum-SDK extractor, a Remote Config success continuation, a string consumer and an Adjust
 * listener in one class. As in the sibling classes, the int type fixed at construction selects the
 * branch inside apply, while the other methods behave the same for every type.
 * ROW_ADVANCE_TRANSFORM is the row mapper into which MultiplexedCallback's transport-context query
 * feeds its cursor.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.velvenex.android.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import androidx.arch.core.util.Function;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.firestore.util.Consumer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import text.UrlBuilder;

import com.google.android.datatransport.Encoding;

import com.google.android.datatransport.runtime.TransportContext;

public final class MultiplexedTransform implements Function, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor,
        CrashlyticsReportJsonTransform.ObjectParser, Consumer, SuccessContinuation,
        OnSessionTrackingSucceededListener {
    /**
     * Shared instances for types 0 to 13; only the type value, not the constant's name, decides
     * what an instance does.
     */
    public static final MultiplexedTransform SESSION_TRANSFORM = new MultiplexedTransform(0);
    public static final MultiplexedTransform DB_OPEN_TRANSFORM = new MultiplexedTransform(1);
    public static final MultiplexedTransform TRANSPORT_LIST_TRANSFORM = new MultiplexedTransform(2);
    public static final MultiplexedTransform ROW_ADVANCE_TRANSFORM = new MultiplexedTransform(3);
    public static final MultiplexedTransform ID_TRANSFORM = new MultiplexedTransform(4);
    public static final MultiplexedTransform LONG_TRANSFORM = new MultiplexedTransform(5);
    public static final MultiplexedTransform MIN_SDK_TRANSFORM = new MultiplexedTransform(6);
    public static final MultiplexedTransform SIZE_TRANSFORM = new MultiplexedTransform(7);
    public static final MultiplexedTransform NAME_TRANSFORM = new MultiplexedTransform(8);
    public static final MultiplexedTransform CONFIG_TRANSFORM = new MultiplexedTransform(9);
    public static final MultiplexedTransform INSTANCE_TRANSFORM = new MultiplexedTransform(10);
    public static final MultiplexedTransform CURSOR_TRANSFORM = new MultiplexedTransform(11);
    public static final MultiplexedTransform LOOKUP_TRANSFORM = new MultiplexedTransform(12);
    public static final MultiplexedTransform ROW_TRANSFORM = new MultiplexedTransform(13);
    // selects which of the merged callbacks this instance performs
    public final int type;

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getPageSize();
            case 1:
                return ((SupportSQLiteDatabase) obj).getVersion();
            case 2:
                Throwable cause = (Throwable) obj;
                Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // Wraps the cause of a failed database open; this branch never returns normally.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            case 3:
                Cursor cursor = (Cursor) obj;
                Encoding listEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                ArrayList arrayList = new ArrayList();
                // Reads every remaining row; column 0, the id, is not read, only backend name,
                // priority and extras at indexes 1 to 3.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // The stored int priority is mapped back to its enum value through
                    // PriorityMapping.valueOf.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text decoded with the default flag 0; a null
                    // column gives null extras rather than an empty array.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    TransportContext.Builder contextBuilder = builder;
                    contextBuilder.setExtras(extras);
                    arrayList.add(contextBuilder.build());
                }
                return arrayList;
            case 4:
                // Returns whether a next row exists, moving the cursor onto it as a side effect.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 9:
                return Long.valueOf(((Cursor) obj).getLong(0));
            default:
                Cursor rowCursor = (Cursor) obj;
                // Type 9 and the default both read column 0 of the current row, so the cursor must
                // already be positioned on a row.
                return rowCursor.getLong(0);
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Every type parses one binary-image object, reading keys in any order and skipping
        // unknown ones.
        switch (this.type) {
            default:
                jsonReader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "size":
                            size = Long.valueOf(jsonReader.nextLong());
                            break;
                        case "uuid":
                            // The uuid arrives as Base64 with flag 2 (NO_WRAP) and is decoded into
                            // UTF-8 text.
                            byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                            uuid = new String(bytes, CrashlyticsReport.UTF_8);
                            break;
                        case "baseAddress":
                            baseAddress = Long.valueOf(jsonReader.nextLong());
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Only baseAddress, size and name are required and uuid may stay null; for example
                // an object with just name and uuid fails with a message naming baseAddress and
                // then size.
                String missing = "";
                if (baseAddress == null) {
                    missing = missing + " baseAddress";
                }
                if (size == null) {
                    missing = UrlBuilder.concat(missing, " size");
                }
                if (name == null) {
                    missing = UrlBuilder.concat(missing, " name");
                }
                if (missing.isEmpty()) {
                    return new Execution.BinaryImage(baseAddress, size, name, uuid);
                }
                throw new IllegalStateException(UrlBuilder.concat("Missing required properties:", missing));
        }
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists from API 24, so older devices, like a missing
        // application info, give an empty string.
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public Task then(Object obj) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        // Every call yields an already completed task with a null result, whatever the fetch
        // response holds; a non-FetchResponse argument throws ClassCastException.
        return Tasks.forResult(null);
    }

    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
        Activity activity = MyApplication.currentActivity;
        Objects.toString(adjustSessionSuccess);
    }

    public MultiplexedTransform(int i) {
        this.type = i;
    }

    public void accept(Object obj) {
        // The cast rejects non-string values with ClassCastException; nothing else is done.
        String str = (String) obj;
    }
}
