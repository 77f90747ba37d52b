/*
 * Hosts the five-page main screen: a ViewPager with swiping turned off, moved between pages by
 * selectTab, which also sets the bottom navigation item and shows the matching large menu view.
 * onCreate registers LiveData observers on the auth, inbox and chat view models. It then either
 * builds the views at once or shows a loading view while the member is requested, and may post a
 * stored deep link. Subscriptions to two shared stores are chained into cleanupAction, which
 * onDestroy runs. The companion asks the sex, age and brand tag questions, each at most twice, all
 * gated by one shared key_tag_date timestamp that must be at least 7 whole days old.
 */
package com.velvenex.android.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.SessionState
import base.UpdateSuccessListener
import com.velvenex.android.R
import com.velvenex.android.model.taguser.CheckTagUserModel
import com.velvenex.android.model.view.RadioButtonModel
import databinding.ActivityMainBinding
import dialog.EventListFragment
import app.main.listeners.HistoryPagerAdapter
import mainscreen.ListenerFactory
import app.main.listeners.MainActivityObserver
import app.main.listeners.MyEventViewModel
import app.main.listeners.NavItemClickListener
import app.main.listeners.PendingDeepLinkAction
import mainscreen.TagOldListener
import mainscreen.TagSexListener
import app.prefs.DefaultPrefs
import app.prefs.SecurePrefs
import appstate.UserSession
import descriptors.SerializerRegistry
import app.util.Clock
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import kotlinx.coroutines.launch
import app.ui.widget.ViewUtils
import app.viewmodel.AuthViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.sendFirebaseToken
import java.util.Date
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    /**
     * Inflated on first access; onCreate passes its root to setContentView before any other view
     * use.
     */
    val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Keyed "MainActivity" and built by its own factory, so it is a different instance from an
     * unkeyed AuthViewModel in the same store.
     */
    private val mainViewModelHolder = lazy {
        ViewModelProvider(
            this,
            AuthViewModel.AuthViewModelFactory(application)
        )["MainActivity", AuthViewModel::class.java]
    }

    private val inboxViewModelHolder = lazy {
        ViewModelProvider(this)[MyEventViewModel::class.java]
    }

    /**
     * Keyed separately from the auth model, so the two factories never share a store entry.
     */
    private val chatViewModelHolder = lazy {
        ViewModelProvider(
            this,
            ChatViewModel.ChatViewModelFactory(application)
        )["MainActivity_chat", ChatViewModel::class.java]
    }

    var isFirstLoad = true

    val mainViewModel: AuthViewModel by mainViewModelHolder

    val inboxViewModel: MyEventViewModel
        get() = inboxViewModelHolder.value

    val chatViewModel: ChatViewModel
        get() = chatViewModelHolder.value

    /**
     * Holds every unsubscribe function gathered so far, composed in order; onDestroy calls it
     * once.
     */
    var cleanupAction: (() -> Unit)? = null

    /**
     * Clears the page request of the main store, so a page opened earlier is not opened again.
     */
    fun cleanup() {
        // Called at the start of onCreate and before every tab switch in selectTab.
        SerializerRegistry.storeFour.state.page = null
    }

    fun selectTab(itemId: Int) {
        // All five large menu views are hidden first, so at most one is visible afterwards; an id
        // matching no branch leaves all hidden and the pager where it was.
        binding.bottomNavigation.selectedItemId = itemId
        ViewUtils.hide(binding.menuBigHome)
        ViewUtils.hide(binding.menuBigEvent)
        ViewUtils.hide(binding.menuBigProAff)
        ViewUtils.hide(binding.menuBigArticle)
        ViewUtils.hide(binding.menuBigAccount)
        when (itemId) {
            R.id.action_home -> {
                cleanup()
                // Pages are indexed 0 to 4 in the same order as the five branches; false switches
                // without a scroll animation.
                binding.viewpager.setCurrentItem(0, false)
                ViewUtils.show(binding.menuBigHome)
            }

            R.id.action_event -> {
                cleanup()
                binding.viewpager.setCurrentItem(1, false)
                ViewUtils.show(binding.menuBigEvent)
            }

            R.id.action_pro_aff -> {
                cleanup()
                binding.viewpager.setCurrentItem(2, false)
                ViewUtils.show(binding.menuBigProAff)
            }

            R.id.action_article -> {
                cleanup()
                binding.viewpager.setCurrentItem(3, false)
                ViewUtils.show(binding.menuBigArticle)
            }

            R.id.action_account -> {
                cleanup()
                binding.viewpager.setCurrentItem(4, false)
                ViewUtils.show(binding.menuBigAccount)
            }
        }
    }

    fun setupViews() {
        // Swiping is disabled, and a limit of 4 with five pages keeps every page alive while
        // another is shown.
        binding.viewpager.adapter = HistoryPagerAdapter(supportFragmentManager, lifecycle, 0)
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.offscreenPageLimit = 4
        val bottomNav = binding.bottomNavigation
        // Walks the navigation's child views to restyle each item's small and large label: both
        // get zero padding and the same font, small labels the unselected color and large labels
        // the red color.
        for (i in 0 until bottomNav.childCount) {
            val v = bottomNav.getChildAt(i)
            if (v is BottomNavigationMenuView) {
                val v1 = v
                for (j in 0 until v1.childCount) {
                    val v2 = v1.getChildAt(j)
                    // Get all views for both small and large items
                    val smallView =
                        v2.findViewById<TextView>(R.id.navigation_bar_item_small_label_view)
                    if (smallView is TextView) {
                        val tv = smallView
                        tv.setPadding(0, 0, 0, 0)
                        tv.setTextColor(
                            ContextCompat.getColor(
                                tv.getContext(),
                                R.color.bottom_bar_unselect
                            )
                        )
                        ViewUtils.setFontFromResource(tv, R.font.kanit_medium)
                    }
                    val largeView =
                        v2.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)
                    if (largeView is TextView) {
                        val tv = largeView
                        tv.setPadding(0, 0, 0, 0)
                        tv.setTextColor(
                            ContextCompat.getColor(
                                tv.getContext(),
                                R.color.velvenex_red_main
                            )
                        )
                        ViewUtils.setFontFromResource(tv, R.font.kanit_medium)
                    }
                }
            }
        }
        // A null tint list lets the menu icons show their own drawable colors.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnNavigationItemSelectedListener(
            MainActivityObserver(this, 8)
        )
        binding.menuBigHome.setOnClickListener(NavItemClickListener(this, 0))
        binding.menuBigEvent.setOnClickListener(NavItemClickListener(this, 1))
        binding.menuBigProAff.setOnClickListener(NavItemClickListener(this, 2))
        binding.menuBigArticle.setOnClickListener(NavItemClickListener(this, 3))
        binding.menuBigAccount.setOnClickListener(NavItemClickListener(this, 4))
        // Keeps any unsubscribe stored earlier and adds the storeFour one, so both run on destroy;
        // each call of setupViews adds another link to the chain.
        val earlierCleanup = cleanupAction
        val storeFourCleanup = SerializerRegistry.storeFour.subscribe(
            ListenerFactory(this)
        )
        cleanupAction = { earlierCleanup?.invoke(); storeFourCleanup?.invoke() }
        // The page_id extra comes from start(); without it the home tab opens.
        selectTab(
            intent.getIntExtra(
                "page_id",
                R.id.action_home
            )
        )
        val token = SecurePrefs.getString("token")
        // Only signed-in, non-anonymous users are checked. TimeUnit.convert truncates: 6 days 23
        // hours gives 6, so no check. A missing key_tag_date reads 0, so the difference is the
        // whole current time and the check runs.
        if (!token.isNullOrEmpty() && SecurePrefs.getString("user_type") != "type_anonymous") {
            val currentTime = Clock.now()
            val prevTime = DefaultPrefs.prefs.getLong("key_tag_date", 0L)
            val diff = currentTime - prevTime
            val inDays =
                TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
            if (inDays >= 7) mainViewModel.checkTagUser()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any page request left in the store before the screen is built.
        cleanup()
        setContentView(binding.root)
        getAppUpdateManager()
            .appUpdateInfo
            .addOnSuccessListener(UpdateSuccessListener(this, 1))
        // Passes the insets through unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
        // Each observer gets a distinct index and is tied to this activity's lifecycle, so updates
        // stop once it is destroyed.
        mainViewModel.repository.firebaseToken.observe(
            this,
            MainActivityObserver(this, 0)
        )
        mainViewModel.repository.member.observe(
            this,
            MainActivityObserver(this, 1)
        )
        inboxViewModel.hasNewMessage.observe(
            this,
            MainActivityObserver(this, 2)
        )
        inboxViewModel.pageChange.observe(
            this,
            MainActivityObserver(this, 3)
        )
        mainViewModel.repository.tagUser.observe(
            this,
            MainActivityObserver(this, 4)
        )
        mainViewModel.repository.tagBrandList.observe(
            this,
            MainActivityObserver(this, 5)
        )
        chatViewModel.repository.chatList.observe(
            this,
            MainActivityObserver(this, 6)
        )
        chatViewModel.repository.errorMessage.observe(
            this,
            MainActivityObserver(this, 7)
        )
        if (UserSession.isLoggedIn() && !UserSession.getFirebaseSend()!!) {
            mainViewModel.fetchPushToken()
        }
        if (UserSession.isLoggedIn()) {
            if (!UserSession.getFirebaseSend()!!) {
                mainViewModel.fetchPushToken()
            }
            // With a cached member the views are built now; otherwise setupViews is not called on
            // this path, and the loading view stays while the member is requested.
            if (SessionState.currentMember != null) {
                setupViews()
            } else {
                ViewUtils.show(binding.loading)
                mainViewModel.getMember()
            }
        } else {
            // Signed-out users get the views straight away.
            setupViews()
        }
        try {
            val token = SecurePrefs.getString("token")
            if (!token.isNullOrEmpty() && SecurePrefs.getString("user_type") != "type_anonymous") {
                // A stored deep link is only opened if it was saved within the last day
                val deepLink =
                    DefaultPrefs.prefs.getString("key_deep_link", "")
                var openDeepLink: String? = null
                if (!deepLink.isNullOrEmpty()) {
                    // If no save time is stored (0), linkDate stays at now, the difference is 0
                    // and the link is opened.
                    var linkDate = Date().time
                    val currentDate = Date().time
                    val prevTime: Long = DefaultPrefs.prefs.getLong(
                        "key_deep_link_date",
                        0L
                    )
                    if (prevTime != 0L) linkDate = prevTime
                    // A save time in the future leaves openDeepLink null.
                    if (linkDate <= currentDate) {
                        val diff = currentDate - linkDate
                        // convert truncates, so a link saved 47 hours ago gives 1 and is opened,
                        // while one saved 48 hours ago gives 2 and is not.
                        val s =
                            TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                        if (s <= 1) openDeepLink =
                            DefaultPrefs.prefs.getString("key_deep_link", "")
                    } else openDeepLink = null
                }
                if (!openDeepLink.isNullOrEmpty()) {
                    // Posted on the main looper one second later, after the views set up above.
                    Handler(Looper.getMainLooper()).postDelayed(PendingDeepLinkAction(this), 1000L)
                }
            }
        } catch (e: Exception) {
            // On any failure while reading the link, the stored link is cleared and its date set
            // to now.
            DefaultPrefs.prefs.edit().putString("key_deep_link", null).apply()
            DefaultPrefs.prefs.edit().putLong(
                "key_deep_link_date",
                Date().time
            ).apply()
        }
        // This keeps the app-store unsubscribe that setupViews may have stored, so onDestroy
        // ends both subscriptions.
        val previousCleanup = cleanupAction
        // Replaces cleanupAction with the storeOne unsubscribe; previousCleanup already holds the
        // older chain, which is restored below.
        cleanupAction = SerializerRegistry.storeOne.subscribe {
            var totalNewMsg = 0
            for (chatModel in SerializerRegistry.storeOne.state.chatList) {
                // A chat with no buyer, or a buyer whose newMsg is null, adds 0. For example,
                // newMsg values 2, null and 0 sum to 2, so hasNewMessage becomes true.
                totalNewMsg += ((if (chatModel.buyer != null) chatModel.buyer!!.newMsg else 0) ?: 0)
            }
            try {
                // setValue runs on the calling thread; any exception is printed and the subscriber
                // keeps running.
                inboxViewModel.hasNewMessage.setValue(
                    totalNewMsg > 0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val chatCleanup = cleanupAction
        // Unsubscribes run in order: the older chain first, then the storeOne one.
        cleanupAction = { previousCleanup?.invoke(); chatCleanup?.invoke() }
        val token = SecurePrefs.getString("token")
        if (!token.isNullOrEmpty() && SecurePrefs.getString("user_type") != "type_anonymous") {
            // The chat list is fetched only for signed-in, non-anonymous users.
            lifecycleScope.launch { chatViewModel.repository.getChatList() }
        }
    }

    override fun onDestroy() {
        try {
            // Exceptions are discarded so super.onDestroy still runs.
            cleanupAction?.invoke()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    companion object {
        private fun handleBrands(
            activity: MainActivity,
            data: CheckTagUserModel
        ) {
            val brands = data.brands
            // Only an explicit false continues; a null or true brands value ends here.
            if (brands != false) return
            val _gender = data.gender ?: false
            val age = data.age ?: false
            // A sex or age answer still missing (false or null) blocks the brand question until
            // that question has been shown twice.
            if (!_gender) {
                if ((DefaultPrefs.getInt("key_sex_count") ?: 0) < 2) return
            }
            if (!age) {
                if ((DefaultPrefs.getInt("key_old_count") ?: 0) < 2) return
            }
            val currentTime1: Long
            val prevTime1: Long? = DefaultPrefs.prefs.getLong("key_tag_date", 0L)
            val diff1: Long
            val inDays1: Long
            // With no stored date, this call only stamps the date and asks nothing, so the brand
            // fetch waits for a later call.
            if (prevTime1 != null && prevTime1 != 0L) {
                currentTime1 = Clock.now()
                diff1 = currentTime1 - prevTime1
                inDays1 = TimeUnit.DAYS.convert(diff1, TimeUnit.MILLISECONDS)
                // Needs at least 7 whole days since the last tag prompt and fewer than 2 brand
                // prompts counted; the fetch runs in the view model's scope.
                if (inDays1 >= 7) {
                    if ((DefaultPrefs.getInt("key_brand_count") ?: 0) < 2) {
                        activity.mainViewModel.scope.launch { activity.mainViewModel.repository.getBrand() }
                    }
                }
            } else {
                DefaultPrefs.prefs
                    .edit()
                    .putLong(
                        "key_tag_date",
                        Date().time
                    ).apply()
            }
        }

        // Each tag question is asked at most twice, and not within 7 days of the previous one
        @JvmStatic
        fun handleTagUserCheck(
            activity: MainActivity,
            data: CheckTagUserModel
        ) {
            var _prevTime: Long?
            var _currentTime: Long
            var _diff: Long
            var _inDays: Long
            var futures: ArrayList<RadioButtonModel>
            var _sex_text: Array<String>
            var _sex: IntArray
            var _s: String
            // Only an explicit false asks the sex question; null skips this block.
            if (data.gender == false) {
                _prevTime = DefaultPrefs.prefs.getLong("key_tag_date", 0L)
                // A missing date is stamped now instead, so the first question comes at least 7
                // days later.
                if (_prevTime != null && _prevTime != 0L) {
                    _currentTime = Clock.now()
                    _diff = _currentTime - _prevTime
                    _inDays = TimeUnit.DAYS.convert(_diff, TimeUnit.MILLISECONDS)
                    if (_inDays >= 7) {
                        if ((DefaultPrefs.getInt("key_sex_count") ?: 0) < 2) {
                            futures = ArrayList<RadioButtonModel>()
                            _sex_text = activity.resources.getStringArray(R.array.tag_user_sex_text)
                            _sex = activity.resources.getIntArray(R.array.tag_user_sex_key)
                            // The text and key arrays are paired by index, so the key array needs
                            // at least as many entries as the text array.
                            for (i in _sex_text.indices) {
                                futures.add(
                                    RadioButtonModel(
                                        _sex[i],
                                        _sex_text[i]
                                    )
                                )
                            }
                            _s = activity.getString(R.string.tag_user_sex)
                            EventListFragment.newInstance(_s, futures).apply {
                                listener = TagSexListener(this, activity)
                                show(
                                    activity.supportFragmentManager,
                                    "tag_sex"
                                )
                            }
                            // The date is reset when the dialog is shown, not when it is answered,
                            // which starts a new 7-day wait for every tag question.
                            DefaultPrefs.prefs.edit().putLong(
                                "key_tag_date",
                                Date().time
                            ).apply()
                            // Counts shows, not answers; at 2 this question stops and the age
                            // question becomes possible.
                            DefaultPrefs.putInt(
                                "key_sex_count",
                                (DefaultPrefs.getInt("key_sex_count") ?: 0) + 1
                            )
                        }
                    }
                } else {
                    DefaultPrefs.prefs
                        .edit()
                        .putLong(
                            "key_tag_date",
                            Date().time
                        ).apply()
                }
            }
            if (data.age == false) {
                // The age question waits until sex is known or has been asked twice. When the sex
                // dialog was just shown, key_tag_date was reset above, so the day count here is 0
                // and age is not asked on the same call.
                if (data.gender == true || (DefaultPrefs.getInt("key_sex_count") ?: 0) >= 2) {
                    _prevTime = DefaultPrefs.prefs.getLong("key_tag_date", 0L)
                    if (_prevTime != null && _prevTime != 0L) {
                        _currentTime = Clock.now()
                        _diff = _currentTime - _prevTime
                        _inDays = TimeUnit.DAYS.convert(_diff, TimeUnit.MILLISECONDS)
                        if (_inDays >= 7) {
                            if ((DefaultPrefs.getInt("key_old_count") ?: 0) < 2) {
                                futures = ArrayList()
                                _sex_text = activity.resources.getStringArray(R.array.tag_user_old_text)
                                _sex = activity.resources.getIntArray(R.array.tag_user_old_key)
                                for (i in _sex_text.indices) RadioButtonModel(
                                    _sex[i],
                                    _sex_text[i]
                                )
                                    .let { futures.add(it) }
                                _s = activity.getString(R.string.tag_user_old)
                                EventListFragment.newInstance(_s, futures).apply {
                                    listener = TagOldListener(this, activity)
                                    show(
                                        activity.supportFragmentManager,
                                        "tag_old"
                                    )
                                }
                                DefaultPrefs.prefs.edit().putLong(
                                    "key_tag_date",
                                    Date().time
                                ).apply()
                                DefaultPrefs.putInt(
                                    "key_old_count",
                                    (DefaultPrefs.getInt("key_old_count") ?: 0) + 1
                                )
                            }
                        }
                    } else {
                        DefaultPrefs.prefs
                            .edit()
                            .putLong(
                                "key_tag_date",
                                Date().time
                            ).apply()
                    }
                    // On this branch and on the fall-through below, handleBrands runs once.
                    return handleBrands(activity, data)
                }
            }
            handleBrands(activity, data)
        }

        fun start(
            context: Context,
            idValue: Int
        ) {
            val intent = Intent(context, MainActivity::class.java)
            // The flags are set as one raw value, replacing any flags already on the intent.
            intent.flags = 268468224
            // Read back by setupViews to pick the opening tab.
            intent.putExtra("page_id", idValue)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onFcmTokenChanged(
            activity: MainActivity,
            token: String
        ) {
            // Sends the value stored under firebase_token, or an empty string when none is stored.
            activity.mainViewModel.sendFirebaseToken(
                SecurePrefs.getString("firebase_token") ?: ""
            )
        }
    }
}
