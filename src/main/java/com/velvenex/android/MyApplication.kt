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
import b0.r_2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.bumptech.glide.Glide
import com.google.android.gms.internal.gtm.zzfq
import app.injection.AppModule
import j5.c_2
import j5.j_2
import java.io.File
import java.util.concurrent.TimeUnit
import app.auth2.ga_2
import n8.o_2
import o6.y4_2
import org.koin.core.error.KoinAppAlreadyStartedException

class MyApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The install only runs while f1.a_2.b is false, so a later call after a successful
        // install does nothing here.
        if (!f1.a_2.b) {
            try {
                var applicationInfo: ApplicationInfo? = null
                // Reading applicationInfo can throw at this early stage; a null result skips the
                // install instead of failing startup.
                try {
                    applicationInfo = this.applicationInfo
                } catch (e: RuntimeException) {
                    // Ignored: applicationInfo stays null and installation is skipped
                }

                if (applicationInfo != null) {
                    f1.a_2.c(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir), "secondary-dexes", "", true)
                }
            } catch (e: Exception) {
                // Any failure during the install is rethrown unchecked with its message, so the
                // process stops at attachBaseContext.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
        }
    }

    var analytics: c_2? = null
    private var tracker: j_2? = null
    companion object {
        var currentActivity: Activity? = null
    }

    /**
     * Synchronized so that two callers cannot both see a null tracker and each build one.
     */
    @Synchronized
    fun getTracker(): j_2? {
        if (tracker == null) {
            val analytics = analytics
            val newTracker: j_2?
            if (analytics != null) {
                // Locks on the analytics instance so tracker setup does not interleave with other
                // work holding the same lock.
                synchronized(analytics) {
                    newTracker = j_2(analytics.d, null, null)
                    val resourceId = R.xml.global_tracker
                    val configParser = zzfq(analytics.d)
                    val trackerConfig = configParser.zza(resourceId)
                    // The tracker config is optional; without it the tracker keeps its defaults
                    // and is still started.
                    if (trackerConfig != null) {
                        newTracker.s(trackerConfig)
                    }
                    newTracker.zzX()
                }
            } else {
                // With no analytics yet, null is stored and returned, so a later call retries once
                // analytics is set in onCreate.
                newTracker = null
            }
            tracker = newTracker
        }
        return tracker
    }

    /**
     * Built on first access only; the shared component in h8.d_2.a is created once under the class
     * lock and reused afterwards.
     */
    private val tagManagerLazy: Lazy<h8.b_2> = lazy {
        val context: Context = this
        val component: ga_2
        synchronized(h8.d_2::class.java) {
            if (h8.d_2.a == null) {
                val appContext = context.applicationContext
                val module = h8.i_2(appContext ?: context, 0)
                y4_2.D(module, h8.i_2::class.java)
                h8.d_2.a = ga_2(module)
            }
            component = h8.d_2.a
        }
        (component.x as o_2).zza() as h8.b_2
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so code that reads AppContext, such as DatabaseManager, sees a context during
        // the rest of startup.
        AppContext.instance.setContext(this)

        // Koin setup: logger, Android context and the app modules
        val koinDeclaration: (km.b_2) -> Unit = { koinApplication ->
            val level = pm.b_2.INFO
            val koin = koinApplication.a
            koin.u = fm.a_2(level)
            val application = this@MyApplication
            if ((koinApplication.a.u as pm.c_2).d(level)) {
                (koinApplication.a.u as pm.c_2).c("[init] declare Android Context")
            }
            koinApplication.a.q(listOf(aj.f_2.u(false, em.b_2(application), 1)), true)
            val modules = listOf(AppModule.module)
            if ((koinApplication.a.u as pm.c_2).d(level)) {
                // Loading is timed only when INFO logging is enabled; otherwise modules load
                // directly without the timing overhead.
                val loadModules = km.a_2(koinApplication, modules)
                val timeMark = sk.e_2.b.a()
                loadModules.b()
                val duration = sk.b_2.l(timeMark.a(), TimeUnit.MILLISECONDS)
                val size = (koinApplication.a.s as tm.a_2).b.size
                (koinApplication.a.u as pm.c_2).c("loaded $size definitions - $duration ms")
            } else {
                koinApplication.a.q(modules, koinApplication.b)
            }
        }
        // Starting twice throws KoinAppAlreadyStartedException; the check and the assignment share
        // the lock so only one start can win.
        synchronized(mm.a_2.a) {
            val koinApplication = km.b_2(null)
            if (mm.a_2.b != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            mm.a_2.b = koinApplication.a
            koinDeclaration(koinApplication)
        }

        val appContext = applicationContext
        val notificationManagerCompat = r_2(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, hence both version checks.
            notificationManagerCompat.b.deleteNotificationChannel("fcm_fallback_notification_channel")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = arrayListOf(
                getString(R.string.default_notification_channel_id)
            )
            val channelName = arrayListOf(
                getString(R.string.default_notification_channel_id)
            )
            val channelDescription = arrayListOf("")
            // Channel id, name and description lists are read by the same index, so they must stay
            // the same length.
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
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Must run before any getTracker call, which returns null while analytics is null.
        analytics = c_2.a(this)

        val googleAnalytics = c_2.a(this)
        // The flag is cleared just before it is tested, so the branch below never runs as written.
        googleAnalytics.j = false
        if (googleAnalytics.j) {
            googleAnalytics.d.zzf().zzg()
        }

        // Adjust is configured before its lifecycle callbacks are registered, so the first resume
        // reaches a configured SDK.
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
        // Returning true lets the SDK go on to open the deferred deep link itself.
        adjConfig.setOnDeeplinkResponseListener { true }
        adjConfig.setSendInBackground(true)
        Adjust.onCreate(adjConfig)
    }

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
        // Only the RUNNING_* levels clear the Glide memory cache; other trim levels leave it
        // alone.
        if (trimLvl == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE || trimLvl == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || trimLvl == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            Glide.get(this).clearMemory()
        }
    }

    /**
     * currentActivity follows the most recent created, started or resumed activity and is not
     * cleared on pause or destroy.
     */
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
