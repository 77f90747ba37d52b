// Stand-in for Google Analytics' internal tracker-configuration parser (not the real library):
// reads a tracker XML resource of <string|bool name="ga_...">value</...> entries.
package com.google.android.gms.internal.gtm;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class zzfq {

    private final zzbx analyticsContext;

    public zzfq(zzbx analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    /** The configuration in the XML resource, or null when it is missing or unreadable. */
    public zzfp zza(int xmlResId) {
        String trackingId = null;
        Boolean anonymizeIp = null;
        String sampleRate = null;
        try (XmlResourceParser parser = analyticsContext.getContext().getResources().getXml(xmlResId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getAttributeValue(null, "name");
                if (name == null) {
                    continue;
                }
                String value = parser.nextText().trim();
                // Only these three tracker keys are read; the other documented Google Analytics
                // tracker settings, such as ga_sessionTimeout and ga_autoActivityTracking, fall to
                // the default case and are skipped in this stub.
                switch (name) {
                    case "ga_trackingId":
                        trackingId = value;
                        break;
                    case "ga_anonymizeIp":
                        anonymizeIp = Boolean.parseBoolean(value);
                        break;
                    case "ga_sampleFrequency":
                        sampleRate = value;
                        break;
                    default:
                        break;
                }
            }
        } catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
            return null;
        }
        return new zzfp(trackingId, anonymizeIp, sampleRate);
    }
}
