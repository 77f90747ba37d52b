// Stand-in for transport-backend-cct's CctTransportBackend (not served): the request/response
// holders and the two settings the app's merged callback reads (private in the library).
package com.google.android.datatransport.cct;

import androidx.annotation.Nullable;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * Keeps the encoder and read timeout as public fields, plus plain request and response holders;
 * unlike the library class, this stub has no method that sends anything.
 */
public final class CctTransportBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        @Nullable
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, @Nullable String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        @Nullable
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, @Nullable URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
