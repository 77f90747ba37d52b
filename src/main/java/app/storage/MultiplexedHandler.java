/*
 * Packs many library callbacks into one class with the same type-switch pattern: cursor and
 * database functions for the transport event store, Crashlytics JSON parsers, a device form-factor
 * extractor, and window-inset, LiveData, activity-result, tab and Adjust listeners. Each instance
 * carries a fixed int type and each interface method may branch on it, so the constant chosen
 * decides the behaviour for every interface it is passed to. Several methods ignore the type
 * altogether, and several only cast or null-check their argument.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvenex.android.MyApplication;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.user.MemberModel;
import com.velvenex.android.module.ads.flashSale.FlashSaleActivity;
import com.velvenex.android.module.main.MainActivity;
import com.velvenex.android.module.main.coupon.NewCouponActivity;
import com.velvenex.android.module.splashScreen.SplashScreenActivity;

import app.base.BaseActivity;
import app.dialog.CommentDialogFragment;
import app.prefs.SecurePrefs;
import article.ArticleTabsFragment;

import androidx.arch.core.util.Function;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import text.UrlBuilder;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.Transformer;

import values.ValueSource;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class MultiplexedHandler implements Function, TransportScheduleCallback, SQLiteEventStore.Function,
        LibraryVersionComponent.VersionExtractor, Deferred.DeferredHandler, CrashlyticsReportJsonTransform.ObjectParser,
        Transformer, OnEventTrackingSucceededListener, OnSessionTrackingFailedListener,
        Observer, TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener,
        ActivityResultCallback {
    /**
     * Shared instances keyed by type; type 2 has no shared instance here.
     */
    public static final MultiplexedHandler SESSION_HANDLER = new MultiplexedHandler(0);
    public static final MultiplexedHandler CONFIG_HANDLER = new MultiplexedHandler(1);
    public static final MultiplexedHandler FILE_HANDLER = new MultiplexedHandler(3);
    public static final MultiplexedHandler LIST_HANDLER = new MultiplexedHandler(4);
    public static final MultiplexedHandler TRACKING_HANDLER = new MultiplexedHandler(5);
    public static final MultiplexedHandler DEVICE_HANDLER = new MultiplexedHandler(6);
    public static final MultiplexedHandler SPLASH_HANDLER = new MultiplexedHandler(7);
    public static final MultiplexedHandler MAIN_HANDLER = new MultiplexedHandler(8);
    public static final MultiplexedHandler COUPON_HANDLER = new MultiplexedHandler(9);
    public static final MultiplexedHandler MEMBER_HANDLER = new MultiplexedHandler(10);
    public static final MultiplexedHandler TRANSFORM_HANDLER = new MultiplexedHandler(11);
    public static final MultiplexedHandler CURSOR_HANDLER = new MultiplexedHandler(12);
    public static final MultiplexedHandler RESULT_HANDLER = new MultiplexedHandler(13);
    public static final MultiplexedHandler FLASH_SALE_HANDLER = new MultiplexedHandler(14);
    public static final MultiplexedHandler ERROR_HANDLER = new MultiplexedHandler(15);
    public static final MultiplexedHandler LAUNCH_HANDLER = new MultiplexedHandler(16);
    public static final MultiplexedHandler EXCEPTION_HANDLER = new MultiplexedHandler(17);
    public static final MultiplexedHandler ACTIVITY_HANDLER = new MultiplexedHandler(18);
    public static final MultiplexedHandler VIEW_HANDLER = new MultiplexedHandler(19);
    public static final MultiplexedHandler SYSTEM_HANDLER = new MultiplexedHandler(20);
    public static final MultiplexedHandler PREFS_HANDLER = new MultiplexedHandler(21);
    public static final MultiplexedHandler DATA_HANDLER = new MultiplexedHandler(22);
    public static final MultiplexedHandler RESULT_LAUNCHER = new MultiplexedHandler(23);
    // selects which of the merged callbacks this instance performs
    public final int type;

    @Override
    public Object apply(Object obj) {
        // Type 0 reports whether the database is open, 1 returns the row id from executeInsert, 4,
        // 5, 6 and 12 read cursors, and every other type returns the ValueSource's value.
        switch (this.type) {
            case 0:
                return ((SupportSQLiteDatabase) obj).isOpen();
            case 1:
                return ((SupportSQLiteStatement) obj).executeInsert();
            case 4:
                Cursor cursor = (Cursor) obj;
                Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // Moves to the next row and returns its column 0, or 0 when no row remains, so an
                // empty result reads as zero.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            case 5:
                Cursor idCursor = (Cursor) obj;
                Encoding idEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // Unlike type 4, an empty cursor yields null here, letting callers tell "no row"
                // apart from a stored 0.
                if (!idCursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(idCursor.getLong(0));
            case 6:
                Cursor blobCursor = (Cursor) obj;
                Encoding blobEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                ArrayList arrayList = new ArrayList();
                int total = 0;
                // The first pass collects every row's blob and sums their lengths, so the output
                // array can be sized exactly once.
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    arrayList.add(blob);
                    total += blob.length;
                }
                byte[] bytes = new byte[total];
                int offset = 0;
                // The second pass copies blobs end to end in row order; for example blobs of 3 and
                // 2 bytes give a 5-byte array with the second starting at offset 3.
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            case 12:
                // Reads the current row without moving the cursor, so the caller must position it
                // first.
                return ((Cursor) obj).getLong(0);
            default:
                return ((ValueSource) obj).getValue();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The cast and null check are the only work, so a null or non-ActivityResult argument
        // throws and anything else is accepted with no further effect.
        ActivityResult result = (ActivityResult) obj;
        int i = NewCouponActivity.defaultValue;
        Objects.requireNonNull(result);
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Type 9 parses a custom attribute, type 10 a file entry, and every other type an event
        // frame.
        switch (this.type) {
            case 9:
                return CrashlyticsReportJsonTransform.parseCustomAttribute(jsonReader);
            case 10:
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    if (nextName.equals("filename")) {
                        filename = jsonReader.nextString();
                        Objects.requireNonNull(filename, "Null filename");
                    } else if (nextName.equals("contents")) {
                        // Contents arrive as Base64 text decoded with flag 2 (NO_WRAP); malformed
                        // text makes decode throw IllegalArgumentException.
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        Objects.requireNonNull(contents, "Null contents");
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Both fields are required; for example an object with only contents fails with a
                // message naming filename, while unknown keys are skipped rather than rejected.
                String missing = "";
                if (filename == null) {
                    missing = missing + " filename";
                }
                if (contents == null) {
                    missing = UrlBuilder.concat(missing, " contents");
                }
                if (missing.isEmpty()) {
                    return new CrashlyticsReport.FilesPayload.File(filename, contents);
                }
                throw new IllegalStateException(UrlBuilder.concat("Missing required properties:", missing));
            default:
                return CrashlyticsReportJsonTransform.parseEventFrame(jsonReader);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        // Only type 18 reads FlashSaleActivity.Companion; no type alters the tab.
        switch (this.type) {
            case 18:
                FlashSaleActivity.Companion companion = FlashSaleActivity.Companion;
                return;
            default:
                return;
        }
    }

    @Override
    public String extract(Object obj) {
        String str;
        // Features are checked in a fixed order and the first match wins, so a device declaring
        // both television and watch features reports "tv".
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            str = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            str = "watch";
        } else if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            str = "auto";
        } else if (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            str = "";
        } else {
            str = "embedded";
        }
        return str;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.type) {
            // Type 19 and all other types write the same status-bar keys.
            case 19:
                // Each edge of the type-1 insets is saved under its own SecurePrefs key along with
                // whether a display cutout exists, and the insets are returned unconsumed.
                int top = insets.getInsets(1).top;
                SecurePrefs securePrefs = SecurePrefs.INSTANCE;
                securePrefs.putInt("status_bar_top", top);
                securePrefs.putInt("status_bar_bottom", insets.getInsets(1).bottom);
                securePrefs.putInt("status_bar_left", insets.getInsets(1).left);
                securePrefs.putInt("status_bar_right", insets.getInsets(1).right);
                securePrefs.putBoolean("notch", insets.getDisplayCutout() != null);
                return insets;
            default:
                int splashTop = insets.getInsets(1).top;
                SecurePrefs splashPrefs = SecurePrefs.INSTANCE;
                splashPrefs.putInt("status_bar_top", splashTop);
                splashPrefs.putInt("status_bar_bottom", insets.getInsets(1).bottom);
                splashPrefs.putInt("status_bar_left", insets.getInsets(1).left);
                splashPrefs.putInt("status_bar_right", insets.getInsets(1).right);
                splashPrefs.putBoolean("notch", insets.getDisplayCutout() != null);
                return insets;
        }
    }

    @Override
    public void onChanged(Object obj) {
        int i = this.type;
        // Type 17 treats the value as a MemberModel and every other type as an ErrorModel; the
        // cast is the only effect, so a value of the other class throws ClassCastException.
        if (i != 17) {
            ErrorModel errorModel = (ErrorModel) obj;
            return;
        }
        MemberModel memberModel = (MemberModel) obj;
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
        Activity activity = MyApplication.currentActivity;
        Objects.toString(adjustEventSuccess);
    }

    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
        Activity activity = MyApplication.currentActivity;
        Objects.toString(adjustSessionFailure);
    }

    public MultiplexedHandler(int i) {
        this.type = i;
    }

    @Override
    public void handle(Provider provider) {
    }

    @Override
    public void onSchedule(Exception exc) {
    }
}
