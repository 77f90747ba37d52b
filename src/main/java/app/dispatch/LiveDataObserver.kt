/*
 * Bundles many unrelated single-method callback interfaces into one class so that a single object
 * type can be handed to data transport, Firestore, Crashlytics, Tasks, LiveData and tab layout
 * APIs. Each public constructor pairs a target of one type with a fixed kind number. Every
 * interface method branches on that kind and casts the target to the type its constructor
 * accepted. Both fields are set once at construction and never change. A method called on an
 * instance whose kind none of its branches names runs that method's else branch, which casts the
 * target to that branch's type.
 */
package app.dispatch

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import article.ArticleTabsFragment
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.auth.internal.InternalAuthProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.encoders.EncodingException
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.android.R
import com.velvenex.android.manager.database.entity.ReferCodeEntity
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.promotion.comment.PromotionCommentList
import com.velvenex.android.model.user.point.MemberPoint
import com.velvenex.android.module.ads.SearchAdsActivity
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.online.MyCouponDetailOnlineActivity
import com.velvenex.android.module.reward.RewardActivity
import com.velvenex.android.module.setting.SettingActivity
import com.velvenex.android.module.test.MainTestActivity
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import app.glide.formatDate
import app.address.ui.ListDiffCallback
import app.ui.widget.hide
import app.ui.widget.show
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.encoders.DataEncoder
import kotlinx.coroutines.launch
import app.ads.ObjectType
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.LocalViewChanges
import com.google.android.datatransport.runtime.logging.Logging
import app.base.SessionState
import app.ext.showToast
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager
import app.dialog.CommentDialogFragment
import app.dialog.SelectProductDialog
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.crashlytics.internal.persistence.SessionFilter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import app.prefs.SecurePrefs
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.local.SQLiteMutationQueue
import com.google.firebase.firestore.local.SQLiteTargetCache
import app.prefs.DefaultPrefs
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.analytics.AnalyticsTracker
import com.google.firebase.firestore.util.Consumer
import com.google.firebase.firestore.util.Supplier
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback object: [kind] selects which behaviour runs against the wrapped [target].
 */
class LiveDataObserver private constructor(@JvmField val target: Any?, @JvmField val kind: Int) :
    SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?>, SQLiteEventStore.Producer<Any?>,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Consumer<Any?>, Supplier<Any?>, LocalStore.Callback,
    SuccessContinuation<Any?, Any?>, Observer<Any?>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Every public constructor fixes the kind for its argument type, and the primary constructor
     * is private. A target therefore always reaches the branches with the kind that matches its
     * type, which the casts inside each method rely on.
     */
    constructor(database: SQLiteDatabase) : this(database, 5)

    constructor(observer: Observer<*>) : this(observer, 23)

    constructor(workInitializer: WorkInitializer) : this(workInitializer, 3)

    constructor(metricsStore: ClientHealthMetricsStore) : this(metricsStore, 2)

    constructor(eventStore: EventStore) : this(eventStore, 1)

    constructor(schemaManager: SchemaManager) : this(schemaManager, 4)

    constructor(fetchResponse: com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) : this(fetchResponse, 15)

    constructor(activity: SearchAdsActivity) : this(activity, 16)

    constructor(activity: MyCouponDetailOnlineActivity) : this(activity, 19)

    constructor(activity: RewardActivity) : this(activity, 20)

    constructor(activity: SettingActivity) : this(activity, 21)

    constructor(activity: MainTestActivity) : this(activity, 22)

    constructor(metadataIndex: MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>) : this(metadataIndex, 6)

    constructor(latch: CountDownLatch) : this(latch, 9)

    constructor(credentialsProvider: FirebaseAuthCredentialsProvider) : this(credentialsProvider, 10)

    constructor(garbageCollector: LruGarbageCollector) : this(garbageCollector, 11)

    constructor(mutationQueue: SQLiteMutationQueue) : this(mutationQueue, 12)

    constructor(targetCache: SQLiteTargetCache) : this(targetCache, 13)

    constructor(backend: CctTransportBackend) : this(backend, 0)

    constructor(proxy: CrashlyticsNativeComponentDeferredProxy) : this(proxy, 7)

    constructor(fragment: ArticleTabsFragment) : this(fragment, 18)

    constructor(coordinator: SessionReportingCoordinator) : this(coordinator, 8)

    constructor(changes: LocalViewChanges) : this(changes, 14)

    constructor(fragment: CommentDialogFragment) : this(fragment, 24)

    constructor(fragment: SelectProductDialog) : this(fragment, 25)

    constructor(titles: Array<String>) : this(titles, 17)

    /**
     * Serves as the SQLiteEventStore.Function callback. Kind 0 sends an HTTP request, kinds 6, 12
     * and 13 read cursor rows, and any other kind falls into the final branch.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            0 -> {
                // The input must be the backend's HttpRequest, and the result is always an
                // HttpResponse carrying a status code, an optional redirect URL and a wait time in
                // milliseconds.
                val backend = target as CctTransportBackend
                val request = input as CctTransportBackend.HttpRequest
                Logging.d("CctTransportBackend", "Making request to: %s", request.url)
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend instance.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically, so a 301, 302 or 307 comes back as a
                // status plus a Location that the caller must handle itself.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // The body is gzip-compressed while it is written, matching the Content-Encoding
                // header set above, and the streams close before the response code is read.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            val writer = BufferedWriter(OutputStreamWriter(stream))
                            (backend.dataEncoder as DataEncoder).encode(request.requestBody, writer)
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.tag("CctTransportBackend")
                    // Failures while sending map to synthetic statuses: connection and
                    // unknown-host errors give 500, and encoding or other I/O errors give 400.
                    // Each returns a null URL and a zero wait time.
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.tag("CctTransportBackend")
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.tag("CctTransportBackend")
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.tag("CctTransportBackend")
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }
                val responseCode = connection.responseCode
                Logging.tag("CctTransportBackend")
                connection.getHeaderField("Content-Type")
                Logging.tag("CctTransportBackend")
                connection.getHeaderField("Content-Encoding")
                Logging.tag("CctTransportBackend")
                // 301, 302 and 307 are redirects: hand back the new location instead
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    // Any status other than 200 or a redirect is returned as is, with no body
                    // parsed and a zero wait time.
                    if (responseCode != 200) {
                        return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        // Only the next-request wait time is taken from the parsed LogResponse.
                        // For example, a 200 reply whose JSON gives 5000 returns HttpResponse(200,
                        // null, 5000).
                        stream.use { responseStream ->
                            val nextRequestMillis = (LogResponse.fromJson(
                                BufferedReader(InputStreamReader(responseStream))
                            ) as LogResponse).nextRequestWaitMillis
                            return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                        }
                    }
                }
                // Only redirect statuses reach this point. A missing Location header makes the URL
                // constructor throw rather than return.
                val location = connection.getHeaderField("Location")
                return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
            }

            // Groups metadata rows by the backend number in column 0, creating each set on first
            // sight. For example, rows (1,a,b), (1,c,d) and (2,e,f) produce key 1 with two entries
            // and key 2 with one. The map is filled in place and null is returned.
            6 -> {
                val target = target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val backendNum = cursor.getLong(0)
                    var set: MutableSet<SQLiteEventStore.Metadata>? = target[backendNum]
                    if (set == null) {
                        set = HashSet<SQLiteEventStore.Metadata>()
                        target[backendNum] = set
                    }
                    set.add(
                        SQLiteEventStore.Metadata(
                            cursor.getString(1), cursor.getString(2)
                        )
                    )
                }
                return null
            }

            // Decodes the current row only, with no cursor movement, from an int in column 0 and a
            // blob in column 1.
            12 -> {
                val target = target as SQLiteMutationQueue
                val cursor = input as Cursor
                return target.decodeBatch(cursor.getInt(0), cursor.getBlob(1))
            }

            else -> {
                // Any kind not named above lands here, so the target must be an SQLiteTargetCache.
                // The blob in column 0 of the current row is decoded.
                val target = target as SQLiteTargetCache
                val cursor = input as Cursor
                return target.decode(cursor.getBlob(0))
            }
        }
    }

    /**
     * Runs once the deferred dependency becomes available. Kind 7 sets the Crashlytics native
     * component, and any other kind wires up the auth provider.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            7 -> {
                val target = target as CrashlyticsNativeComponentDeferredProxy
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                target.availableNativeComponent.set(provider.get() as CrashlyticsNativeComponent)
            }
            else -> {
                val target = target as FirebaseAuthCredentialsProvider
                // The auth provider is assigned, the token change handled and the listener
                // registered under one lock on the credentials provider. Code that synchronizes on
                // the same object never sees these steps half done.
                synchronized(target) {
                    target.internalAuthProvider = provider.get() as InternalAuthProvider
                    target.onIdTokenChanged()
                    target.internalAuthProvider.addIdTokenListener(target.idTokenListener)
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Returns true only when the task succeeded, after deleting every file for that
            // report's session id. A failed task deletes nothing and returns false.
            8 -> {
                val target = target as SessionReportingCoordinator

                // delete the report's files once it was enqueued, so it is not sent again
                var reportFound = false
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    report.sessionId
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
                    val reportStore = target.reportPersistence
                    val reportFilter = SessionFilter(report.sessionId)
                    // Files matching the session are collected from the native, sessions and
                    // priority directories and combined into one list before deletion.
                    val filesToDelete = arrayOfNulls<List<File>>(3)
                    filesToDelete[0] = CrashlyticsReportPersistence.filesIn(reportStore.nativeDir, reportFilter)
                    val sessionFiles = CrashlyticsReportPersistence.filesIn(reportStore.sessionsDir, reportFilter)
                    reportFound = true
                    filesToDelete[1] = sessionFiles
                    filesToDelete[2] = CrashlyticsReportPersistence.filesIn(reportStore.priorityDir, reportFilter)
                    for (f in CrashlyticsReportPersistence.combine(filesToDelete) as ArrayList<File>) {
                        f.delete()
                    }
                } else {
                    task.exception
                }
                return reportFound
            }
            else -> {
                // The latch is counted down whether the task succeeded or failed, so a waiting
                // thread is released in both cases and gets null back.
                val target = target as CountDownLatch
                target.countDown()
                return null
            }
        }
    }

    /**
     * The position must be below the number of titles, or the array access throws. Position 0 gets
     * titles[0].
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val titles = target as Array<String>
        tab.text = titles[position]
    }

    /**
     * Returns a fresh LruGarbageCollector.Results(true, 0, 0) whatever the kind or target.
     */
    override fun get(): Any? {
        return LruGarbageCollector.Results(true, 0, 0)
    }

    /**
     * Ignores the incoming result and completes immediately with the wrapped target as the task's
     * value.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(target)
    }

    /**
     * Runs inside a synchronization guard's critical section. Kind 1 cleans the event store, kind
     * 2 resets client metrics, and other kinds reschedule work.
     */
    override fun execute(): Any? {
        when (kind) {
            1 -> {
                return (target as EventStore).cleanUp()
            }
            2 -> {
                return (target as ClientHealthMetricsStore).resetClientMetrics()
            }
            else -> {
                val target = target as WorkInitializer
                for (context in target.store.loadActiveContexts()) {
                    // Every active transport context loaded from the store is scheduled again,
                    // with 1 passed as the second argument.
                    target.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    override fun onChanged(t: Any?) {
        when (kind) {
            // Handles a page of search ads. Empty since and after cursors mean a first page, which
            // replaces the list; otherwise the new ads are appended without duplicates.
            16 -> {
                val target = target as SearchAdsActivity
                val model = t as AdsListModel
                target.apply {
                    adsListModel = model
                    binding.loading.hide()
                    showLoadingBottom()
                    if (nextPage.since.isNullOrEmpty() && nextPage.after.isNullOrEmpty()) {
                        val listAdapter = adapter!!
                        val data = model.data!!
                        listAdapter.data.clear()
                        // Index 0 always holds the type-100 header with the result label and
                        // keyword, and the ads follow as type-200 rows. For example, three ads
                        // give an adapter size of 4.
                        listAdapter.data.add(
                            0,
                            ObjectType(100, resources.getString(R.string.result_search_ads) + "" + keyword)
                        )
                        var indexCount = 1
                        data.forEach { itemListAds ->
                            listAdapter.data.add(indexCount, ObjectType(200, itemListAds))
                            indexCount++
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        // The appending path assumes index 0 is the header and every later entry
                        // wraps an AdsListResponse, because the sublist from 1 is cast item by
                        // item.
                        val listAdapter = adapter!!
                        val data = model.data!!
                        val lastIndex: Int = listAdapter.data.size
                        var indexAppend = listAdapter.data.size
                        val listFirstFilter: MutableList<AdsListResponse> = mutableListOf()

                        if (data.isNotEmpty()) {
                            val filterDuplicateAds = listAdapter.data.subList(1, lastIndex).map {
                                it.any as AdsListResponse
                            }.map {
                                it.id
                            }
                            data.forEach {
                                // An incoming ad is skipped if its id is already shown or was
                                // already accepted earlier in this same page. For example, with
                                // ids 1 and 2 shown and incoming 2, 3, 3, 4, only 3 and 4 are
                                // added.
                                if (!filterDuplicateAds.contains(it.id) && !listFirstFilter.map { model -> model.id }.contains(it.id)) {
                                    listFirstFilter.add(it)
                                }
                            }

                            listFirstFilter.forEach {
                                listAdapter.data.add(indexAppend, ObjectType(200, it))
                                indexAppend++
                            }
                            // Only the appended range is announced. In the example above, with
                            // size 3 before the append, this is notifyItemRangeInserted(3, 2).
                            listAdapter.notifyItemRangeInserted(lastIndex, listAdapter.data.size - lastIndex)
                        }
                    }
                    // A count of one or less means only the header, or nothing at all, so the
                    // empty label replaces the list.
                    if (adapter!!.itemCount <= 1) {
                        binding.noPostLabel.show()
                        binding.recyclerView.hide()
                    } else {
                        binding.noPostLabel.hide()
                        binding.recyclerView.show()
                    }
                    if (model.data.isNullOrEmpty()) {
                        showLoadingBottom()
                    }
                }
            }
            // Maps the current pager index to a tracking screen name, sends a tap-top event, then
            // expands the app bar. Index 6 and above all map to the last name.
            18 -> {
                val target = target as ArticleTabsFragment
                (target.binding.viewpager as ViewPager2).currentItem
                val currentFragment = (target.binding.viewpager as ViewPager2).currentItem
                val eventScreen = when (currentFragment) {
                    0 -> {
                        "page_all"
                    }
                    1 -> {
                        "page_pro_chic"
                    }
                    2 -> {
                        ""
                    }
                    3 -> {
                        "page_pro_travel"
                    }
                    4 -> {
                        "page_pro_smart"
                    }
                    5 -> {
                        "page_pro_trendy"
                    }
                    else -> {
                        "page_pro_talking"
                    }
                }
                target.tabViewModel.apply {
                    trackingHelper.trackTapTopButton(eventScreen)
                }
                (target.binding.appBar as AppBarLayout).setExpanded(true)
            }
            19 -> {
                val target = target as MyCouponDetailOnlineActivity
                target.getString(R.string.save_img_done).showToast()
            }
            // Whatever the observed value, this opens NewCouponActivity from the reward screen.
            20 -> {
                val target = target as RewardActivity
                if (target.intent.getBooleanExtra("from_intent", false)) {
                    target.startActivity(Intent(target, NewCouponActivity::class.java))
                } else {
                    target.startActivity(Intent(target, NewCouponActivity::class.java))
                }
            }
            // Signs the user out everywhere. It cancels notifications, signs out of the Facebook,
            // Google and Firebase sessions, clears both preference stores and the in-memory
            // session, resets analytics, removes the local database, deletes the messaging token
            // and returns to login.
            21 -> {
                val target = target as SettingActivity
                val notificationManager = target.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()
                com.facebook.login.LoginManager.getInstance().logOut()
                target.googleSignInClient?.signOut()
                target.firebaseAuth?.signOut()
                DefaultPrefs.prefs.edit().clear().apply()
                SecurePrefs.prefs.edit().clear().apply()
                SessionState.currentMember = null
                SessionState.currentPoint = MemberPoint()
                AnalyticsTracker.resetUser()
                // The database removal is launched in the view model's scope and is not awaited,
                // so it may still be running when the login screen opens.
                target.reportViewModel.apply {
                    scope.launch {
                        repository.removeDatabase()
                    }
                }
                try {
                    FirebaseMessaging.getInstance().deleteToken()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

                val intent = Intent(target, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return
                // to screens from the signed-out session.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                target.startActivity(intent)
            }
            // Lists each refer code as id, source and campaign joined with no separator, then " |
            // " and the modified time as day-month-year hours:minutes, with a blank line between
            // entries. A null list leaves the text empty.
            22 -> {
                val target = target as MainTestActivity
                var disPlay = ""
                (t as List<ReferCodeEntity>?)?.toMutableList()?.forEach {
                    val timeFormatDate = Date(it.last_modified_time!!).formatDate("dd-MM-yyyy HH:mm")
                    disPlay += "${it.id}${it.utm_source}${it.utm_campaign} | $timeFormatDate\n\n"
                }
                target.binding.refCode.text = disPlay
            }
            // Forwards the value unchanged to the wrapped observer.
            23 -> {
                val target = target as Observer<Any?>
                target.onChanged(t)
            }
            // Handles a page of comments. Both loading indicators are hidden and the list stored;
            // a first page replaces the adapter items, while a later page is merged in.
            24 -> {
                val target = target as CommentDialogFragment
                val list = t as PromotionCommentList
                target.binding.loading.hide()
                target.binding.loadingBottom.hide()
                target.commentList = list
                if (target.nextPage.since.isNullOrEmpty() && target.nextPage.after.isNullOrEmpty()) {
                    target.adapter!!.updateItems(list.data!!)
                } else {
                    val adapter = target.adapter!!
                    // The combined list holds the current adapter items first and the incoming
                    // ones after them. A null page adds nothing, so with 10 items shown and 5
                    // received the new list has 15 entries.
                    val HL = (list.data ?: arrayListOf()).toMutableList()
                    HL.addAll(0, adapter.items)
                    // A diff between the combined list and the current items is computed before
                    // the items are replaced, so the adapter gets granular change events rather
                    // than a full refresh.
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(HL, adapter.items, 5))
                    adapter.items = ArrayList(HL.map { it.copy() })
                    diffResult.dispatchUpdatesTo(adapter)
                }
            }
            else -> {
                // The observed value must be a Boolean. The callback runs only for true, and a
                // null callback is skipped.
                val target = target as SelectProductDialog
                val result = t as Boolean
                target.apply {
                    if (result) {
                        callback?.invoke()
                    }
                }
            }
        }
    }
}
