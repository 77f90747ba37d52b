// Stand-in for Firebase Remote Config's ConfigFetchHandler (not the real library): only the
// FetchResponse type the app's code names. No config is fetched.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {

    private ConfigFetchHandler() {
    }

    /** The outcome of one fetch; without a backend none is ever produced. */
    public static class FetchResponse {
        private FetchResponse() {
        }
    }
}
