/*
 * Packs many unrelated library callbacks into one class: database and cursor functions for the
 * transport event store, Firestore and installation-token task continuations, Crashlytics JSON
 * parsers, version extractors, window-inset and Adjust listeners, and a tab strategy. Each
 * instance is built with an int type, and each interface method switches on that type to choose
 * its branch, so one shared instance answers differently depending on which interface calls it.
 * The parsers and cursor functions hand work to each other and to MultiplexedTransform through the
 * shared static instances. Instances hold no state beyond the type, which is fixed at
 * construction.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.JsonReader;
import android.view.View;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.velvenex.android.MyApplication;
import com.velvenex.android.module.auth.login.LoginActivity;
import com.velvenex.android.module.reward.RewardActivity;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.prefs.DefaultPrefs;
import app.prefs.SecurePrefs;

import androidx.arch.core.util.Function;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution;
import com.google.firebase.crashlytics.internal.model.ImmutableList;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.firestore.util.Util;

import text.UrlBuilder;

import com.google.android.datatransport.Encoding;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class MultiplexedCallback implements Function, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor,
        CrashlyticsReportJsonTransform.ObjectParser, Continuation,
        OnEventTrackingFailedListener, OnDeeplinkResponseListener, OnApplyWindowInsetsListener,
        TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Shared instances keyed by type; types 1 and 15 have no shared instance here and can be made
     * only through the public constructor.
     */
    public static final MultiplexedCallback NULL_CALLBACK = new MultiplexedCallback(0);
    public static final MultiplexedCallback CURSOR_CALLBACK = new MultiplexedCallback(2);
    public static final MultiplexedCallback TRANSPORT_CALLBACK = new MultiplexedCallback(3);
    public static final MultiplexedCallback EVENT_CALLBACK = new MultiplexedCallback(4);
    public static final MultiplexedCallback TIMEOUT_CALLBACK = new MultiplexedCallback(5);
    public static final MultiplexedCallback APP_TARGET_CALLBACK = new MultiplexedCallback(6);
    public static final MultiplexedCallback FIRESTORE_CALLBACK = new MultiplexedCallback(7);
    public static final MultiplexedCallback STATUS_CALLBACK = new MultiplexedCallback(8);
    public static final MultiplexedCallback REWARD_CALLBACK = new MultiplexedCallback(9);
    public static final MultiplexedCallback PARSE_CALLBACK = new MultiplexedCallback(10);
    public static final MultiplexedCallback BYTES_CALLBACK = new MultiplexedCallback(11);
    public static final MultiplexedCallback DEFAULT_CURSOR_CALLBACK = new MultiplexedCallback(12);
    public static final MultiplexedCallback NOTCH_CALLBACK = new MultiplexedCallback(13);
    public static final MultiplexedCallback INSTALLER_CALLBACK = new MultiplexedCallback(14);
    public static final MultiplexedCallback SECONDARY_CALLBACK = new MultiplexedCallback(16);
    public static final MultiplexedCallback TERTIARY_CALLBACK = new MultiplexedCallback(17);
    public static final MultiplexedCallback QUATERNARY_CALLBACK = new MultiplexedCallback(18);
    public static final MultiplexedCallback QUINARY_CALLBACK = new MultiplexedCallback(19);
    // selects which of the merged callbacks this instance performs
    public final int type;

    /**
     * Type picks the branch: 0 returns null, 1 the read-only flag, 2 the executeUpdateDelete row
     * count, 3 a list of transport contexts, 4 always throws, 5 whether the cursor has rows, and
     * every other type reads column 0 of the cursor's current row as a Long.
     */
    @Override
    public Object apply(Object obj) {
        boolean hasRows = false;
        switch (this.type) {
            case 0:
                // The cast still runs, so a non-database argument throws ClassCastException even
                // though nothing is returned.
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                return null;
            case 1:
                return ((SupportSQLiteDatabase) obj).isReadOnly();
            case 2:
                return ((SupportSQLiteStatement) obj).executeUpdateDelete();
            case 3:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // Joins events to their contexts so only contexts with at least one stored event
                // are listed, each once thanks to distinct; the column order _id, backend_name,
                // priority, extras is what MultiplexedTransform.ROW_ADVANCE_TRANSFORM reads by
                // indexes 1 to 3.
                return (List) SQLiteEventStore.tryWithCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), MultiplexedTransform.ROW_ADVANCE_TRANSFORM);
            case 4:
                Throwable cause = (Throwable) obj;
                Encoding lockEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // Turns a lock-acquisition failure into a SynchronizationException carrying the
                // original cause; this branch never returns.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            case 5:
                Cursor cursor = (Cursor) obj;
                Encoding countEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // Example: a cursor with 0 rows gives false and one with 3 rows gives true; the
                // cursor position is not moved.
                if (cursor.getCount() > 0) {
                    hasRows = true;
                }
                return hasRows;
            default:
                // The caller must have moved the cursor onto a row already, since getLong on a
                // cursor before its first row throws.
                Cursor rowCursor = (Cursor) obj;
                return rowCursor.getLong(0);
        }
    }

    @Override
    public Object then(Task task) {
        try {
            switch (this.type) {
                case 13:
                    // Type 13 maps a finished installation-token task to a new completed task
                    // holding just the token string, or to a failed task carrying the same
                    // exception.
                    return task.isSuccessful() ? Tasks.forResult(((InstallationTokenResult) task.getResult()).getToken()) : Tasks.forException(task.getException());
                default:
                    Comparator comparator = Util.COMPARATOR;
                    // Every other type: success returns the result as Void; on failure, gRPC
                    // status exceptions are first turned into Firestore exceptions through
                    // Util.exceptionFromStatus.
                    if (task.isSuccessful()) {
                        return (Void) task.getResult();
                    }
                    Exception exception = task.getException();
                    if (exception instanceof StatusException) {
                        exception = Util.exceptionFromStatus(((StatusException) exception).getStatus());
                    } else if (exception instanceof StatusRuntimeException) {
                        exception = Util.exceptionFromStatus(((StatusRuntimeException) exception).getStatus());
                    }
                    // An exception already of the Firestore type is rethrown as is; anything else
                    // is wrapped with code UNKNOWN, keeping its message and the original as cause.
                    if (exception instanceof FirebaseFirestoreException) {
                        throw ((FirebaseFirestoreException) exception);
                    }
                    throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception);
            }
        } catch (Throwable thrown) {
            // Lets checked and unchecked throwables leave unchanged, with no extra wrapping around
            // them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        int kind = type;
        // Type 8 parses a custom attribute, type 9 a thread object, and every other type,
        // including PARSE_CALLBACK with type 10, an event frame.
        if (kind == 8) {
            return CrashlyticsReportJsonTransform.parseCustomAttribute(jsonReader);
        } else if (kind != 9) {
            return CrashlyticsReportJsonTransform.parseEventFrame(jsonReader);
        } else {
            jsonReader.beginObject();
            Integer importance = null;
            ImmutableList frames = null;
            String name = null;
            // Keys are read in any order; unknown keys are skipped with skipValue so the reader
            // stays aligned on the next name.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                Objects.requireNonNull(nextName);
                switch (nextName) {
                    case "importance":
                        importance = Integer.valueOf(jsonReader.nextInt());
                        break;
                    case "name":
                        name = jsonReader.nextString();
                        Objects.requireNonNull(name, "Null name");
                        break;
                    case "frames":
                        // Each array element is parsed by PARSE_CALLBACK, whose type 10 falls into
                        // the event-frame branch above.
                        frames = CrashlyticsReportJsonTransform.parseArray(jsonReader, PARSE_CALLBACK);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Absent fields are collected in the order name, importance, frames; for example an
            // object holding only importance fails with a message naming name and then frames.
            String missing = "";
            if (name == null) {
                missing = missing + " name";
            }
            if (importance == null) {
                missing = UrlBuilder.concat(missing, " importance");
            }
            if (frames == null) {
                missing = UrlBuilder.concat(missing, " frames");
            }
            if (missing.isEmpty()) {
                return new Execution.Thread(name, importance, frames);
            }
            throw new IllegalStateException(UrlBuilder.concat("Missing required properties:", missing));
        }
    }

    @Override
    public String extract(Object obj) {
        int i = this.type;
        String str = "";
        switch (i) {
            case 6:
                // Type 6 returns the target SDK level as a decimal string, or an empty string when
                // no application info is available.
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : str;
            default:
                Context context = (Context) obj;
                // Other types return the installer package name with spaces and slashes turned
                // into underscores, so "a b/c" becomes "a_b_c"; a null name gives an empty string.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : str;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = LoginActivity.STABLE_FLAGS;
        // Stores each edge of the insets for type mask 1 in SecurePrefs under its own key, plus
        // whether the display has a cutout.
        int top = insets.getInsets(1).top;
        SecurePrefs securePrefs = SecurePrefs.INSTANCE;
        securePrefs.putInt("status_bar_top", top);
        securePrefs.putInt("status_bar_bottom", insets.getInsets(1).bottom);
        securePrefs.putInt("status_bar_left", insets.getInsets(1).left);
        securePrefs.putInt("status_bar_right", insets.getInsets(1).right);
        securePrefs.putBoolean("notch", insets.getDisplayCutout() != null);
        // The insets are returned unchanged, so they are passed on rather than consumed.
        return insets;
    }

    @Override
    public boolean launchReceivedDeeplink(Uri uri) {
        Activity activity = MyApplication.currentActivity;
        Objects.toString(uri);
        // A null uri throws here, because toString is called on it directly.
        String link = uri.toString();
        Intrinsics.checkNotNullParameter("key_deep_link", "key");
        SharedPreferences sharedPreferences = DefaultPrefs.prefs;
        // The link and its timestamp go through two separate edits, each saved asynchronously with
        // apply, so they are not written as one atomic change.
        sharedPreferences.edit().putString("key_deep_link", link).apply();
        // The timestamp is milliseconds since the epoch, taken when the link arrives.
        long time = new Date().getTime();
        Intrinsics.checkNotNullParameter("key_deep_link_date", "key");
        PreferenceWriter.putLong(sharedPreferences, "key_deep_link_date", time);
        // Returns true for every link that gets this far.
        return true;
    }

    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
        Activity activity = MyApplication.currentActivity;
        Objects.toString(adjustEventFailure);
    }

    public MultiplexedCallback(int i) {
        this.type = i;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        int flag = RewardActivity.INITIAL_STATE;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
