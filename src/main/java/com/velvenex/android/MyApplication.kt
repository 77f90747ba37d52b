/*
 * Starts the app process: onCreate publishes the application through AppContext, starts one global
 * Koin container with an Android logger and the app modules, rebuilds notification channels on
 * Android O and later, and then sets up Google Analytics and Adjust. The class registers itself
 * for activity callbacks, so the static currentActivity holds whichever activity was most recently
 * created, started or resumed. getTracker builds one Analytics tracker on demand from the
 * analytics field that onCreate assigns, so it returns null until onCreate has run. onTrimMemory
 * clears Glide's in-memory cache while the app is still running under memory pressure.
 */
package com.velvenex.android

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import appstate.AppContext
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDex
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bumptech.glide.Glide
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.internal.gtm.zzfq
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.injection.AppModule
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.registry.InstanceRegistry
import org.koin.dsl.module

class MyApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * MultiDex.install runs here, before onCreate and any other app code, so that classes in
     * secondary dex files can be loaded; on platforms with built-in multidex support it does
     * nothing.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Assigned in onCreate; getTracker reads it and yields no tracker while it is still null.
     */
    var analytics: GoogleAnalytics? = null
    /**
     * The cached tracker, written only inside the synchronized getTracker.
     */
    private var tracker: Tracker? = null
    companion object {
        @JvmField var currentActivity: Activity? = null
    }

    /**
     * The tracker is built at most once per successful attempt: if analytics is still null,
     * tracker stays null, and the next call tries again.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
            val analytics = analytics
            val newTracker: Tracker?
            if (analytics != null) {
                // The analytics object is also locked while the tracker is created and configured
                // from it.
                synchronized(analytics) {
                    newTracker = Tracker(analytics.zzb(), null, null)
                    val resourceId = R.xml.global_tracker
                    val configParser = zzfq(analytics.zzb())
                    // The configuration is parsed from R.xml.global_tracker, and it is applied
                    // only when parsing returns a non-null result.
                    val trackerConfig = configParser.zza(resourceId)
                    if (trackerConfig != null) {
                        newTracker.zza(trackerConfig)
                    }
                    newTracker.zzX()
                }
            } else {
                newTracker = null
            }
            tracker = newTracker
        }
        return tracker
    }

    private val tagManagerLazy: Lazy<AppUpdateManager> = lazy {
        AppUpdateManagerFactory.create(this)
    }

    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        super.onCreate()
        // AppContext is filled first because later code reads it, for example
        // DatabaseManager.getDatabase, which takes its Context from AppContext.context.
        AppContext.application = this
        AppContext.context = this

        // Koin setup: logger, Android context and the app modules
        val koinDeclaration: (KoinApplication) -> Unit = { koinApplication ->
            val level = Level.INFO
            val koin = koinApplication.koin
            koin.setupLogger(AndroidLogger(level))
            val application = this@MyApplication
            if ((koinApplication.koin.logger as Logger).isAt(level)) {
                (koinApplication.koin.logger as Logger).info("[init] declare Android Context")
            }
            koinApplication.koin.loadModules(listOf(module(false, app.koin.AppModule(application))), true)
            val modules = listOf(AppModule.module)
            if ((koinApplication.koin.logger as Logger).isAt(level)) {
                // Module loading is timed and logged only when the logger accepts INFO; otherwise
                // the else branch loads the same modules without timing.
                val loadModules = { koinApplication.koin.loadModules(modules, true) }
                val timeMark = TimeSource.Monotonic.markNow()
                loadModules()
                val duration = timeMark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
                // The count covers every instance in the registry, including those from the module
                // loaded just above, not only AppModule.module.
                val size = (koinApplication.koin.instanceRegistry as InstanceRegistry).instances.size
                (koinApplication.koin.logger as Logger).info("loaded $size definitions - $duration ms")
            } else {
                koinApplication.koin.loadModules(modules, true)
            }
        }
        // Lock and null check together make a second start throw KoinAppAlreadyStartedException
        // instead of replacing the running container; modules are loaded only after the
        // application is registered globally.
        synchronized(GlobalContext) {
            val koinApplication = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(koinApplication)
            koinDeclaration(koinApplication)
        }

        val appContext = applicationContext
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerCompat.deleteNotificationChannel("fcm_fallback_notification_channel")
        }
        // The three lists are parallel: entry i of each gives one channel's id, name and
        // description. With one entry each, exactly one channel is created, with an empty
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = arrayListOf(
                getString(R.string.default_notification_channel_id)
            )
            val channelName = arrayListOf(
                getString(R.string.default_notification_channel_id)
            )
            val channelDescription = arrayListOf("")
            if (channelId.size > 0) {
                var i = 0
                val len = channelId.size
                while (i < len) {
                    val notificationChannel = NotificationChannel(
                        channelId[i], channelName[i], NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.description = channelDescription[i]
                    val notificationManager = appContext.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    notificationManager.createNotificationChannel(notificationChannel)
                    i++
                }
            }
        }
        // This registration drives currentActivity; the Adjust callbacks are registered separately
        // at the end of onCreate.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Once analytics is assigned, getTracker can build a tracker.
        analytics = GoogleAnalytics.getInstance(this)

        val googleAnalytics = GoogleAnalytics.getInstance(this)
        googleAnalytics.appOptOut = false
        if (googleAnalytics.appOptOut) {
            googleAnalytics.zzb().zzf().zzg()
        }

        // Adjust is configured with Adjust.onCreate before its lifecycle callbacks are registered,
        // so resume and pause events reach an SDK that is already set up.
        initAF()
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private fun initAF() {
        val afKey = "YOUR_ADJUST_APP_TOKEN"
        val adjConfig = AdjustConfig(this, afKey, AdjustConfig.ENVIRONMENT_PRODUCTION)
        adjConfig.setLogLevel(LogLevel.SUPRESS)
        adjConfig.setOnEventTrackingSucceededListener { }
        adjConfig.setOnEventTrackingFailedListener { }
        adjConfig.setOnSessionTrackingSucceededListener { }
        adjConfig.setOnSessionTrackingFailedListener { }
        // Returning true lets the SDK open the deferred deep link it received.
        adjConfig.setOnDeeplinkResponseListener { true }
        // Lets the SDK keep sending tracked data while the app is in the background.
        adjConfig.setSendInBackground(true)
        Adjust.onCreate(adjConfig)
    }

    /**
     * Only resume and pause are forwarded to Adjust; the other callbacks do nothing.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    override fun onTrimMemory(trimLvl: Int) {
        super.onTrimMemory(trimLvl)
        // Only the three TRIM_MEMORY_RUNNING_* levels, sent while the app is still running, clear
        // Glide's memory cache; every other level, such as TRIM_MEMORY_UI_HIDDEN, goes only to
        // super.
        if (trimLvl == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE || trimLvl == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || trimLvl == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            Glide.get(this).clearMemory()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
}
