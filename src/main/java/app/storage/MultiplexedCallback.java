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

import ads.AdsListItem;

import app.prefs.DefaultPrefs;
import app.prefs.SecurePrefs;

import arch.Function;

import async.Continuation;
import async.Task;
import async.Tasks;

import crash.ReportJsonParser;

import encoders.DataEncoder;

import events.Dispatcher;

import installations.TokenResult;

import model.ActivityHistoryDetailBinding;
import model.ReportList;
import model.ThreadInfo;

import persistence.EventStore;

import platform.VersionComponent;

import serialization.ReportSerialization;

import sqlite.SupportDatabase;
import sqlite.SupportStatement;

import store.Mapper;
import store.StoreUtil;

import text.UrlBuilder;

import transport.Encoding;
import transport.Transformer;

import util.Checks;

import viewcompat.OnApplyInsetsListener;
import viewcompat.WindowInsetsWrapper;

public final class MultiplexedCallback implements Function, EventStore.Function, VersionComponent.VersionExtractor,
        ReportJsonParser.ObjectParser, Transformer, Dispatcher.Channel.Listener, Continuation, Mapper,
        OnEventTrackingFailedListener, OnDeeplinkResponseListener, OnApplyInsetsListener,
        com.google.android.material.tabs.c_2.b_2 {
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

    @Override
    public Object apply(Object obj) {
        boolean hasRows = false;
        switch (this.type) {
            case 0:
                SupportDatabase database = (SupportDatabase) obj;
                return null;
            case 1:
                return ((SupportDatabase) obj).isReadOnly();
            case 2:
                return ((SupportStatement) obj).executeUpdateDelete();
            case 3:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.ENCODING;
                // Each row of this join repeats a context once per matching event, so DISTINCT
                // keeps one row per context; only contexts that still have events are listed.
                return (List) EventStore.tryWithCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), MultiplexedTransform.ROW_ADVANCE_TRANSFORM);
            case 4:
                Throwable cause = (Throwable) obj;
                Encoding lockEncoding = EventStore.ENCODING;
                // Wraps the lock-timeout cause so callers see a SynchronizationException instead
                // of the raw throwable.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            case 5:
                Cursor cursor = (Cursor) obj;
                Encoding countEncoding = EventStore.ENCODING;
                // Any row at all counts as present; an empty cursor gives false.
                if (cursor.getCount() > 0) {
                    hasRows = true;
                }
                return hasRows;
            case 11:
                // The encoded JSON text becomes UTF-8 bytes, whatever the platform charset is.
                return ReportSerialization.JSON_ENCODER.encode((ActivityHistoryDetailBinding) obj).getBytes(Charset.forName("UTF-8"));
            default:
                // Every type not listed above, such as 12, reads column 0 of the current row as a
                // long; the cursor must already be on a row.
                Cursor rowCursor = (Cursor) obj;
                int i = AdsListItem.DEFAULT_ID;
                return rowCursor.getLong(0);
        }
    }

    @Override
    public Object then(Task task) {
        try {
            switch (this.type) {
                case 13:
                    // A failed token task is passed on as a failed task holding the same
                    // exception, and is never thrown here.
                    return task.isSuccessful() ? Tasks.forResult(((TokenResult) task.getResult()).getToken()) : Tasks.forException(task.getException());
                default:
                    Comparator comparator = StoreUtil.COMPARATOR;
                    if (task.isSuccessful()) {
                        return (Void) task.getResult();
                    }
                    Exception exception = task.getException();
                    // gRPC status errors, checked or unchecked, are turned into store exceptions
                    // first so the check below can pass them through as they are.
                    if (exception instanceof StatusException) {
                        exception = StoreUtil.exceptionFromStatus(((StatusException) exception).q);
                    } else if (exception instanceof StatusRuntimeException) {
                        exception = StoreUtil.exceptionFromStatus(((StatusRuntimeException) exception).q);
                    }
                    if (exception instanceof FirebaseFirestoreException) {
                        throw ((FirebaseFirestoreException) exception);
                    }
                    // Any other failure is wrapped with code UNKNOWN and keeps the original as its
                    // cause.
                    throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception);
            }
        } catch (Throwable thrown) {
            // A Firestore exception from inside the switch leaves here unchanged, although it is a
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        int kind = type;
        // Type 8 parses an entry and type 9 a thread object; every other type parses a frame.
        if (kind == 8) {
            return ReportJsonParser.parseEntry(jsonReader);
        } else if (kind != 9) {
            return ReportJsonParser.parseFrame(jsonReader);
        } else {
            DataEncoder encoder = ReportJsonParser.ENCODER;
            jsonReader.beginObject();
            Integer importance = null;
            ReportList frames = null;
            String name = null;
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
                        // Each frame in the array is parsed by PARSE_CALLBACK, which is type 10
                        // and so takes the frame branch.
                        frames = ReportJsonParser.parseArray(jsonReader, PARSE_CALLBACK);
                        break;
                    default:
                        // Unknown keys are skipped so that extra fields do not break parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // All missing fields are collected before throwing, so one error names every absent
            // property, for example " name frames".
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
                // Importance may be 0; only a missing key counts as absent.
                return new ThreadInfo(name, importance, frames, null);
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
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                // If there is no ApplicationInfo, the result is an empty string, not null.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : str;
            default:
                Context context = (Context) obj;
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // An app with no recorded installer yields an empty string.
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : str;
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        int i = LoginActivity.DEFAULT_FLAG;
        // Inset type 1 is read for each side, and all four sides and the notch flag go to
        // SecurePrefs under the status_bar_* keys.
        int top = insets.getInsets(1).top;
        SecurePrefs securePrefs = SecurePrefs.instance;
        securePrefs.putInt("status_bar_top", top);
        securePrefs.putInt("status_bar_bottom", insets.getInsets(1).bottom);
        securePrefs.putInt("status_bar_left", insets.getInsets(1).left);
        securePrefs.putInt("status_bar_right", insets.getInsets(1).right);
        // A notch is recorded whenever the insets report any display cutout.
        securePrefs.putBoolean("notch", insets.getDisplayCutout() != null);
        return insets;
    }

    @Override
    public boolean launchReceivedDeeplink(Uri uri) {
        Activity activity = MyApplication.currentActivity;
        Objects.toString(uri);
        String link = uri.toString();
        DefaultPrefs defaultPrefs = DefaultPrefs.instance;
        Checks.checkNotNullParameter("key_deep_link", "key");
        SharedPreferences sharedPreferences = DefaultPrefs.prefs;
        // The link is stored first, then its time; the date is read as epoch milliseconds.
        sharedPreferences.edit().putString("key_deep_link", link).apply();
        long time = new Date().getTime();
        Checks.checkNotNullParameter("key_deep_link_date", "key");
        PreferenceWriter.putLong(sharedPreferences, "key_deep_link_date", time);
        // Returning true lets the SDK go on to open the deep link itself.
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
    public void f(TabLayout.g_2 tab, int i) {
        int flag = RewardActivity.DEFAULT_FLAG;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases T, so a checked exception leaves without being declared; the
        // method never returns normally.
        throw (T) thrown;
    }
}
