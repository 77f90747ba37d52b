// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not the real library): lists
// the third-party libraries named in the raw resource "third_party_license_metadata" (lines of
// "<offset>:<length> <name>") and shows the licence text of the one tapped, read at that offset
// and length from the raw resource "third_party_licenses". Without those resources the list is
// empty.
package com.google.android.gms.oss.licenses;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {

    private final List<String> names = new ArrayList<>();
    private final List<long[]> ranges = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is always this text; the library lets a caller change it through the static
        // setActivityTitle, which this stub does not have.
        setTitle("Open source licenses");
        readMetadata();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The licence text opens in a dialog over the list, whereas the library opens a
                // separate licence activity for it.
                new AlertDialog.Builder(OssLicensesMenuActivity.this)
                        .setTitle(names.get(position))
                        .setMessage(readLicense(ranges.get(position)))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
        setContentView(list);
    }

    private void readMetadata() {
        String metadata = readRaw("third_party_license_metadata");
        if (metadata == null) {
            return;
        }
        for (String line : metadata.split("\n")) {
            int space = line.indexOf(' ');
            int colon = line.indexOf(':');
            if (space < 0 || colon < 0 || colon > space) {
                continue;
            }
            try {
                long offset = Long.parseLong(line.substring(0, colon));
                long length = Long.parseLong(line.substring(colon + 1, space));
                names.add(line.substring(space + 1).trim());
                ranges.add(new long[]{offset, length});
            } catch (NumberFormatException malformedLine) {
                // not a metadata line
            }
        }
    }

    private String readLicense(long[] range) {
        String all = readRaw("third_party_licenses");
        if (all == null) {
            return "";
        }
        byte[] bytes = all.getBytes(StandardCharsets.UTF_8);
        int start = (int) Math.min(range[0], bytes.length);
        int end = (int) Math.min(range[0] + range[1], bytes.length);
        return new String(bytes, start, end - start, StandardCharsets.UTF_8);
    }

    private String readRaw(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) {
            return null;
        }
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException | Resources.NotFoundException e) {
            return null;
        }
    }
}
