// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not the real library): a
// started service that hands each delivered intent, on a background thread, to onNewToken (a token
// just made by the FirebaseMessaging stand-in) or else to onMessageReceived as a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    private ExecutorService worker;

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        worker = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Bundle extras = intent == null ? null : intent.getExtras();
                String newToken = extras == null ? null : extras.getString(FirebaseMessaging.EXTRA_NEW_TOKEN);
                if (newToken != null) {
                    onNewToken(newToken);
                } else if (extras != null) {
                    onMessageReceived(new RemoteMessage(extras));
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }
}
