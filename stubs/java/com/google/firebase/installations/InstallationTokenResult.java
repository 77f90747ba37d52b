// Stand-in for Firebase Installations' InstallationTokenResult (not served): the auth token a
// finished token task carries.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
