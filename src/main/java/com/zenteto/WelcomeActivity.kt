/*
 * Runs a reward checklist screen. onCreate builds four lists of three tasks, and loadList reads
 * the flags listOne to listFour from the key-value DAO to show the first list not yet completed,
 * in a ViewPager2 paged by a TabLayout. Selecting a tab calls openItem, which reads a per-task
 * flag on an IO thread and then either marks the task done through onRewardUnlocked or shows a Try
 * Now button that launchCurrentItem follows. onRestart credits some tasks when the user comes back
 * and re-checks the current one. When every task of the shown list is done, checkAllCompleted sets
 * that list's flag and shows a dialog whose OK button grants or extends a one-day ad-free period,
 * with state shared through allItems, currentPosition, rewardStep and completed.
 */
package com.zenteto

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.zenteto.db.GroupDatabase
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ads.AdState
import analytics.AnalyticsLogger
import app.ui.binding.TabPagerBinding
import app.campaign.RatingManager
import app.ui.AnimResources
import app.ui.AnimateButtonCallback
import app.ui.CampaignIcons
import app.ui.ColorIds
import app.ui.LayoutIds
import ui.StringIds
import app.ui.ViewIds
import app.util2.AppUtils
import app.share.SocialAppLauncher
import app.util2.NetworkUtils
import app.util2.PermissionUtils

class WelcomeActivity : AppCompatActivity() {
    /**
     * The animations are loaded once in onCreate and reused on every refresh. A property changed
     * on one of them, such as the duration set in showTryNowOnUi, stays changed for every later
     * start.
     */
    private var fadeOutAnimation: Animation? = null
    private var fadeInAnimation: Animation? = null
    private var animationListener: Animation.AnimationListener? = null
    private var zoomAnimation: Animation? = null

    lateinit var viewPager: ViewPager2

    /**
     * Replaced each time loadList picks a list; it always wraps the same list object that was
     * copied into allItems.
     */
    lateinit var adapter: WelcomeAdapter
    lateinit var tabLayout: TabLayout

    // Moves to the next page and wraps around after the third one
    private fun onNextClicked() {
        Log.d("TAG", "onCreate: " + viewPager.currentItem)
        // The bound 2 assumes three pages, which matches each list built in onCreate. With a
        // longer list, pages after the third could not be reached by clicking the content.
        if (viewPager.currentItem >= 2) {
            viewPager.setCurrentItem(0)
        } else {
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        }
    }
    /**
     * Assigned first thing in onCreate. Every view update below goes through it, so none of them
     * may run before setContentView.
     */
    lateinit var binding: TabPagerBinding

    /**
     * Switches to the done state. It fades the retry button out and brings the subtitle and
     * content back with a fade-in, undoing what showTryNowOnUi hid.
     */
    fun refreshRewardViews() {
        binding.retryButton.startAnimation(fadeOutAnimation)

        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.startAnimation(fadeInAnimation)
        binding.contentLayout.visibility = View.VISIBLE
        binding.contentLayout.startAnimation(fadeInAnimation)
    }

    /**
     * Called from database callbacks on IO threads, so all view work is posted to the UI thread.
     * The retry button is hidden and the task's position is recorded in completed. The footer and
     * progress bar then show the count: two of three done gives "2/3 Complete" and progress 2 of
     * max 3.
     */
    private fun onRewardUnlocked(position: Int) {
        runOnUiThread {
            binding.retryButton.setText("Completed")
            binding.retryButton.visibility = View.GONE
            refreshRewardViews()
            // A position is stored at most once, because a task can be credited twice in a row,
            // for example by onRestart and then by the openItem call that follows it.
            val newlyCompleted = !completed.contains(position)
            if (newlyCompleted) {
                completed.add(position)
            }
            binding.footerText.text = "${completed.size}/${allItems.size} Complete"
            binding.progressBar.progress = completed.size
            // Checking only on a new entry keeps a revisit to a finished tab from showing the
            // completion dialog again.
            if (newlyCompleted) {
                checkAllCompleted()
            }
        }
    }

    /**
     * openItem's subscribers run on Schedulers.io(), so the view changes are handed to the UI
     * thread here.
     */
    private fun showTryNow() {
        runOnUiThread(Runnable { this.showTryNowOnUi() })
    }

    private fun showTryNowOnUi() {
        // A duration of 0 makes the content and subtitle vanish at once. Because the animation
        // object is shared, the fade-out that refreshRewardViews uses later also runs with zero
        // duration.
        fadeOutAnimation?.setDuration(0)
        binding.contentLayout.startAnimation(fadeOutAnimation)
        binding.subtitleText.startAnimation(fadeOutAnimation)
        binding.contentLayout.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        binding.retryButton.startAnimation(zoomAnimation)
        binding.retryButton.text = "Try Now"
        binding.retryButton.visibility = View.VISIBLE
    }


    /**
     * Runs from the completion dialog's OK button. Ads are switched off first, then the
     * unlockFreeAdTime flag and value are read on an IO thread. A period that is still in the
     * future is extended by a day. A flag that is off, an expired time or text that does not parse
     * as a number instead starts a new day from now in dismissAndFinish.
     */
    private fun unlockFreeTime(
        alertDialog: AlertDialog,
    ) {
        AdState.instance.setAdFree(true)
        groupDatabase.keyValueDao().isEnabled("unlockFreeAdTime")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    if (it) {
                        val unlockFreeAdTime = groupDatabase.keyValueDao()
                            .getValue("unlockFreeAdTime")
                            .blockingGet()
                        // blockingGet can be used here because the subscriber already runs on an
                        // IO thread. Unparsable text becomes 0, which is never later than now and
                        // so falls through to a fresh grant. A null value returns without saving
                        // anything or dismissing the dialog.
                        val adTime = unlockFreeAdTime?.let { it.toLongOrNull() ?: 0L } ?: return@subscribe

                        // A still running free period is extended by one more day (in milliseconds)
                        if (adTime > System.currentTimeMillis()) {
                            // Example: with a stored end one hour ahead (now + 3,600,000), the new
                            // end is now + 3,600,000 + 86,400,000, so the remaining hour is kept
                            // rather than reset.
                            val mTimeStamp = adTime + 86400000
                            RatingManager().saveKeyValue(
                                applicationContext,
                                "unlockFreeAdTime", mTimeStamp.toString()
                            )
                            runOnUiThread { dismissOrFinish(alertDialog) }
                            return@subscribe
                        }
                    }
                    // Reached when the flag is off or the stored end has already passed.
                    grantFreeTime(alertDialog)
                }, {

                })
    }

    /**
     * Closes the dialog and the activity after an extension; the caller has already saved the new
     * timestamp.
     */
    private fun dismissOrFinish(alertDialog: AlertDialog) {
        alertDialog.dismiss()
        finish()
    }

    /**
     * Posts to the UI thread because unlockFreeTime calls this from its IO subscriber. As a
     * result, the save in dismissAndFinish runs on the main thread.
     */
    private fun grantFreeTime(alertDialog: AlertDialog) {
        runOnUiThread { dismissAndFinish(alertDialog) }
    }

    // Starts a free period of one day (in milliseconds) from now
    private fun dismissAndFinish(alertDialog: AlertDialog) {
        // Unlike the extension path, this ignores any earlier end time. Both paths finish the
        // activity after closing the dialog.
        val mTimeStamp = System.currentTimeMillis() + 86400000
        RatingManager().saveKeyValue(
            applicationContext,
            "unlockFreeAdTime", mTimeStamp.toString()
        )
        alertDialog.dismiss()
        finish()
    }


    /**
     * Holds the items of the list currently shown, copied from one of list1 to list4 by loadList,
     * so a tab position is also an index here. It stays empty until loadList's first callback,
     * which onRestart guards against.
     */
    val allItems = ArrayList<WelcomeItem>()


    // Shows the item as done if its task was already completed, otherwise offers to try it
    private fun openItem(position: Int) {
        // Each branch maps a task to its own flag key through a substring of className, for
        // instance DirectChatActivity to directChat and CampaignStartActivity to bulkMsgKey. An
        // item that matches no branch does nothing. Subscribers run on an IO thread and database
        // errors are dropped, so after a failure the screen keeps its previous state.
        when {
            allItems[position].className
                ?.contains("WhatsAppStatusSaverActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("statusKey").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({

                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }
                    }, {

                    })


            }


            allItems[position].className
                ?.contains("DirectChatActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("directChat").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })
            }

            allItems[position].className
                ?.contains("WhatsWebViewActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("multipleWAKey")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })
            }

            allItems[position].className
                ?.contains("VideoSelectionActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("videoSplitKey").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })

            }

            allItems[position].className
                ?.contains("CampaignStartActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("bulkMsgKey").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })


            }

            allItems[position].className
                ?.contains("ShareApp") == true -> {
                groupDatabase.keyValueDao().isEnabled("shareApp").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })


            }

            // This branch tests for equality, since a contains check for Instagram would also
            // catch the Instagram Download item and read the wrong key.
            allItems[position].className == "Instagram" -> {
                groupDatabase.keyValueDao().isEnabled("instagram").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })

            }

            allItems[position].className
                ?.contains("FunnyTextMessagesActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("funnyText").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })


            }

            allItems[position].className
                ?.contains("QuickReplyActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("quickReply").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })

            }

            allItems[position].className
                ?.contains("Instagram Download") == true -> {
                groupDatabase.keyValueDao().isEnabled("instaDownload").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })


            }
            allItems[position].className
                ?.contains("MoreApp") == true -> {
                groupDatabase.keyValueDao().isEnabled("MoreApp").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })


            }
            allItems[position].className
                ?.contains("PrineNorActivity") == true -> {
                groupDatabase.keyValueDao().isEnabled("PrineNor").subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        if (it) {
                            onRewardUnlocked(position)
                        } else {
                            showTryNow()
                        }

                    }, {

                    })

            }
        }

    }


    /**
     * Builds the UI, loads the animations, fills the four task lists and starts the asynchronous
     * choice of list in loadList. The listeners set afterwards drive all further work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabPagerBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        AnalyticsLogger.logEvent(eventName = "RewardActivityViewed")

        // The pager and tabs are looked up by id alongside the binding; the !! makes a missing
        // view fail here at startup.
        viewPager = findViewById<ViewPager2>(ViewIds.viewPager)!!
        tabLayout = findViewById<TabLayout>(ViewIds.tabLayout)!!
        zoomAnimation = AnimationUtils.loadAnimation(this, AnimResources.zoomIn)
        fadeInAnimation = AnimationUtils.loadAnimation(this, AnimResources.fadeIn)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, AnimResources.fadeOut)
        animationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.retryButton.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }

        list1.clear()

        // Each item's className is either a fully qualified activity class, which
        // launchCurrentItem starts by reflection, or a tag such as ShareApp, Instagram, Instagram
        // Download or MoreApp that has its own branch. Every list gets exactly three items, which
        // onNextClicked and the footer rely on.
        var welcomeItem = WelcomeItem()
        welcomeItem.className = "com.evmetro.statussaver.WhatsAppStatusSaverActivity"
        welcomeItem.title = "Share & Save anyone's WhatsApp Status"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/StatusSaverGIF.gif"
        list1.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "com.zenteto.DirectChatActivity"
        welcomeItem.title = "Chat on WhatsApp without saving number"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/DirectChatGIF.gif"
        list1.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "ShareApp"
        welcomeItem.title = "Share the App"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/ShareAppGIF.gif"
        list1.add(welcomeItem)

        //2nd
        welcomeItem = WelcomeItem()
        welcomeItem.className = "com.evmetro.downloadablefonts.FunnyTextMessagesActivity"
        welcomeItem.title = "Have Fun! Send Empty Message To Your Friend on WhatsApp"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/empty_msgGIF.gif"
        list2.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "com.evmetro.whatsweb.WhatsWebViewActivity"
        welcomeItem.title = "Use Multiple WhatsApp Account with WhatsWeb"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/WhatsWebGIF.gif"
        list2.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "com.zenteto.CampaignStartActivity"
        welcomeItem.title = "Bulk Send your promotion on WhatsApp and Grow your business"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/BulkMsgGIF.gif"
        list2.add(welcomeItem)

        //3rd

        welcomeItem = WelcomeItem()
        welcomeItem.className = "com.zenteto.QuickReplyActivity"
        welcomeItem.title = "Save Important and Repeated Message to Share quickly"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/QuickReplyGIF.gif"
        list3.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "com.evmetro.ui.activity.VideoSelectionActivity"
        welcomeItem.title = "Post long Video in WhatsApp Status by Splitting"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/SplitVideoGIF.gif"
        list3.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "Instagram"
        welcomeItem.title = "Follow Us in Instagram to get new update"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/FollowOnInstaGIF.gif"
        list3.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "com.evmetro.ui.activity.PrineNorActivity"
        welcomeItem.title = "Want to know how much you chat with your friend and loved ones"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/ChatReportGIF.gif"
        list4.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "Instagram Download"
        welcomeItem.title = "Download Instagram Video, Zoom any insta Profile"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/gif/WhatsWeb.gif"
        list4.add(welcomeItem)

        welcomeItem = WelcomeItem()
        welcomeItem.className = "MoreApp"
        welcomeItem.title = "We have create Investment tools for you, Just check them out"
        welcomeItem.gifUrl =
            "https://raw.githubusercontent.com/example-org/example-assets/master/prod/home/app/newgif/FinanceAppsGIF.gif"
        list4.add(welcomeItem)

        // loadList finishes later on the main thread, so allItems is still empty when the next
        // lines run. The footer and progress max therefore use list1's size, which equals that of
        // every other list.
        loadList()

        binding.footerText.text = "${completed.size}/${list1.size} Complete"

        // Selecting a tab records the position that launchCurrentItem and onRestart use, then
        // checks that task's state.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    currentPosition = tab.position
                    openItem(currentPosition)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.progressBar.max = list1.size

        // The retry button starts the current task; a click on the content moves to the next page.
        binding.retryButton.setOnClickListener {
            launchCurrentItem()
        }
        binding.contentLayout.setOnClickListener {
            onNextClicked()
        }

    }

    /**
     * Dispatches on the current item's className. Tagged items share the app, open an Instagram
     * profile, open the developer page or open a store listing. Every other item must name a fully
     * qualified activity class that Class.forName can resolve. Completion is not recorded here;
     * onRestart and openItem pick it up when the user comes back.
     */
    private fun launchCurrentItem() {
        when {
            allItems[currentPosition].className == "ShareApp" -> {
                shareApp()
            }

            allItems[currentPosition].className == "Instagram" -> {
                SocialAppLauncher.openInstagramProfile(this@WelcomeActivity, "example_profile")
            }

            allItems[currentPosition].className == "MoreApp" -> {
                AppUtils.openUrl(this@WelcomeActivity, shareUrl)
            }

            // Opens a store listing through the market scheme. When no app handles that scheme,
            // the ActivityNotFoundException is caught and nothing happens, although the click
            // event has already been sent.
            allItems[currentPosition].className == "Instagram Download" -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=igtool.toolsforinstagram.instagramphotodownloader.instagramvideodownloader.repost")
                )
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                try {
                    AnalyticsLogger.sendEvent(
                        applicationContext, "TalreNixImClicked", null
                    )
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            else -> {
                // Only the WhatsWebViewActivity item gets the scheduleTime extra set to true. Both
                // intents target the class named by className, so that name must be loadable at
                // runtime.
                startActivity(
                    if (allItems[currentPosition].className
                            ?.contains(
                                "WhatsWebViewActivity"
                            ) == true
                    ) Intent(
                        applicationContext,
                        Class.forName(allItems[currentPosition].className.toString())
                    ).putExtra("scheduleTime", true) else Intent(
                        applicationContext,
                        Class.forName(allItems[currentPosition].className.toString())
                    )
                )

            }
        }

    }


    /**
     * Runs when the user comes back to this activity, for example from a launched task. ShareApp,
     * Instagram and MoreApp are credited at once by saving their flag and unlocking. Instagram
     * Download only saves its flag and relies on the openItem call at the end to read it back.
     */
    override fun onRestart() {
        Log.d("TAG", "onRestart openActivity: " + allItems.getOrNull(currentPosition)?.className)
        super.onRestart()
        // currentPosition can point past allItems while loadList has not filled it yet, so the
        // method stops there.
        if (currentPosition !in allItems.indices) return
        Log.d("TAG", "onRestart openActivity: " + allItems[currentPosition].className)
        when {
            allItems[currentPosition].className == "ShareApp" -> {
                RatingManager().saveKeyValue(applicationContext, "shareApp", "true")
                onRewardUnlocked(currentPosition)
            }
            allItems[currentPosition].className == "Instagram" -> {
                RatingManager().saveKeyValue(applicationContext, "instagram", "true")
                onRewardUnlocked(currentPosition)
            }
            allItems[currentPosition].className == "MoreApp" -> {
                RatingManager().saveKeyValue(applicationContext, "MoreApp", "true")
                onRewardUnlocked(currentPosition)
            }
            allItems[currentPosition].className == "Instagram Download" -> {
                RatingManager().saveKeyValue(applicationContext, "instaDownload", "true")
            }
        }

        // Re-reads the task's flag so that a task finished in another screen shows as done. For
        // tasks credited just above, the completed check absorbs the repeated unlock.
        openItem(currentPosition)
    }


    // Shows the first reward list that has not been completed yet
    fun loadList() {
        // Tries the flags in the order listOne, listTwo, listThree, listFour and shows the first
        // one that is false, setting rewardStep to its number. Example: listOne true and listTwo
        // false gives list2 and rewardStep 2. If all four are true, no adapter is set and the
        // pager stays empty. Results are observed on the main thread, so the adapter and tabs can
        // be set directly; errors are only logged.
        groupDatabase.keyValueDao().isEnabled("listOne").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it) {
                    allItems.clear()
                    rewardStep = 1
                    allItems.addAll(list1)
                    // The adapter's callback checks the current task once its animation ends.
                    adapter = WelcomeAdapter(
                        list1,
                        this, object : AnimateButtonCallback {
                            override fun onAnimationFinished() {
                                openItem(currentPosition)
                            }
                        })

                    viewPager.setAdapter(adapter)
                    setupTabs()
                } else {
                    groupDatabase.keyValueDao().isEnabled("listTwo").subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (!it) {
                                rewardStep = 2
                                allItems.clear()
                                allItems.addAll(list2)
                                adapter = WelcomeAdapter(
                                    list2,
                                    this, object : AnimateButtonCallback {
                                        override fun onAnimationFinished() {
                                            openItem(currentPosition)
                                        }
                                    })

                                viewPager.setAdapter(adapter)
                                setupTabs()
                            } else {
                                groupDatabase.keyValueDao().isEnabled("listThree").subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        if (!it) {
                                            rewardStep = 3
                                            allItems.clear()
                                            allItems.addAll(list3)
                                            adapter = WelcomeAdapter(
                                                list3,
                                                this, object : AnimateButtonCallback {
                                                    override fun onAnimationFinished() {
                                                        openItem(currentPosition)
                                                    }
                                                })

                                            viewPager.setAdapter(adapter)
                                            setupTabs()
                                        } else {
                                            groupDatabase.keyValueDao().isEnabled("listFour").subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    if (!it) {
                                                        rewardStep = 4
                                                        allItems.clear()
                                                        allItems.addAll(list4)
                                                        adapter = WelcomeAdapter(
                                                            list4,
                                                            this, object : AnimateButtonCallback {
                                                                override fun onAnimationFinished() {
                                                                    openItem(currentPosition)
                                                                }
                                                            })

                                                        viewPager.setAdapter(adapter)
                                                        setupTabs()
                                                    }
                                                }, {
                                                    Log.d(
                                                        TAG,
                                                        "setList: ${it.message}"
                                                    )
                                                })
                                        }
                                    }, {
                                        Log.d(
                                            TAG,
                                            "setList: ${it.message}"
                                        )
                                    })
                            }
                        }, {
                            Log.d(
                                TAG,
                                "setList: ${it.message}"
                            )
                        })
                }

            }, {
                Log.d(
                    TAG,
                    "setList: ${it.message}"
                )
            })
    }


    // Once every item of the shown list is done, marks that list as completed
    private fun checkAllCompleted() {

        // Runs once the last open task of the shown list is credited, for example 3 of 3. The
        // dialog opens right away, while the list flag is written in the background by walking the
        // same flag chain as loadList.
        if (completed.size == allItems.size) {
            val timeStamp = System.currentTimeMillis()
            showCompletionDialog()
            groupDatabase.keyValueDao().isEnabled("listOne").subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    if (!it) {

                        // The rewardStep check ensures that the flag written belongs to the list
                        // actually on screen, not merely to the first unset flag.
                        if (rewardStep == 1) {
                            RatingManager().saveKeyValue(applicationContext, "listOne", "true")
                            AnalyticsLogger.logEvent(
                                applicationContext, "Reward_1st_Completed"
                            )
                        }
                    } else {
                        groupDatabase.keyValueDao().isEnabled("listTwo").subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe({
                                if (!it) {
                                    if (rewardStep == 2) {
                                        RatingManager().saveKeyValue(applicationContext, "listTwo", "true")
                                        AnalyticsLogger.logEvent(
                                            applicationContext, "Reward_2nd_Completed"
                                        )
                                    }
                                } else {
                                    // The third level is handed to ThreeRewardObserver together
                                    // with this activity; no branch in this method writes
                                    // listFour.
                                    groupDatabase.keyValueDao().isEnabled("listThree").subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .subscribe(ThreeRewardObserver<Any>(this), SilentErrorConsumer.INSTANCE)
                                }
                            }, {
                            })

                    }
                }, {

                })

        }

    }

    /**
     * Builds a dialog sized to the whole visible window area. Its OK button is the only caller of
     * unlockFreeTime, which normally closes both the dialog and the activity.
     */
    fun showCompletionDialog() {
        val r = Rect()
        val window = window
        window.decorView.getWindowVisibleDisplayFrame(r)
        val builder = AlertDialog.Builder(this@WelcomeActivity, ColorIds.dialogTheme)

        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        val dialogView = LayoutInflater.from(applicationContext)
            .inflate(LayoutIds.completionDialog, viewGroup, false)
        // Multiplying by 1f keeps the full width and height of the frame measured above as the
        // view's minimum size.
        dialogView.minimumWidth = (r.width() * 1f).toInt()
        dialogView.minimumHeight = (r.height() * 1f).toInt()
        builder.setView(dialogView)
        val alertDialog = builder.create()
        var listener: View
        listener = dialogView.findViewById<View>(ViewIds.okButton)!!


        // OK button
        val okBtn = listener as Button
        okBtn.setOnClickListener { unlockFreeTime(alertDialog) }

        alertDialog.show()
    }

    /**
     * Opened by launchCurrentItem for the MoreApp item.
     */
    private val shareUrl =
        "https://play.google.com/store/apps/developer?id=Example+Developer"
    /**
     * Each list is filled once in onCreate with three items. loadList copies one of them into
     * allItems and hands the same list to the adapter.
     */
    val list1 = ArrayList<WelcomeItem>()
    val list2 = ArrayList<WelcomeItem>()
    val list3 = ArrayList<WelcomeItem>()
    val list4 = ArrayList<WelcomeItem>()

    /**
     * Index of the selected tab, shared with launchCurrentItem, onRestart and the adapter
     * callbacks. It starts at 0 and changes only on tab selection.
     */
    var currentPosition = 0
    val TAG = "WelcomeActivity"
    /**
     * Stays 0 until loadList picks a list, then holds 1 to 4. checkAllCompleted compares it with
     * the first unset flag.
     */
    var rewardStep = 0
    /**
     * Opened on first use; every flag read above goes through its keyValueDao.
     */
    val groupDatabase: GroupDatabase by lazy { GroupDatabase.getInstance(this) }
    /**
     * Positions in allItems that have already been credited. Its size feeds the footer, the
     * progress bar and the completion check. It is never cleared, which fits the single list
     * loaded per activity instance.
     */
    private val completed: MutableList<Int> = ArrayList<Int>()

    /**
     * Chooses between image-plus-text and text-only sharing. The network type is only queried
     * below Android Q; otherwise, and also when the query throws, it keeps its WIFI default. The
     * permission request is evaluated first, so it runs whatever the network. Example: on API 28
     * with permission granted and 3G reported, the text-only share is used.
     */
    private fun shareApp() {
        var networkType: String? = "WIFI"
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val networkUtils = NetworkUtils.instance
                networkType = networkUtils.getNetworkType(this)
            }
        } catch (e: Exception) {
        }

        // requestPermissions gets request code 12. Image sharing needs its true result plus a 4G
        // or WIFI network.
        if (PermissionUtils.requestPermissions(
                this, 12,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) && (networkType == "4G" || networkType == "WIFI")
        ) {
            AppUtils.shareTextWithImage(
                this@WelcomeActivity,
                application.resources.getString(StringIds.shareMessage),
                AppUtils.getDrawableUri(
                    this@WelcomeActivity,
                    CampaignIcons.shareBanner
                )
            )
        } else {
            AppUtils.shareText(
                this@WelcomeActivity,
                application.resources.getString(StringIds.shareMessage)
            )
        }
    }

    /**
     * The mediator's configure block is empty, so there is one tab per page but no text or icon on
     * it. Attaching the mediator keeps tab selection and pager page in step, so a swipe also fires
     * onTabSelected and openItem.
     */
    fun setupTabs() {

        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position -> }.attach()
    }

    /**
     * Mutable holder for one task. className serves as the lookup key in openItem,
     * launchCurrentItem and onRestart.
     */
    class WelcomeItem(var className: String? = null, var title: String? = null, var gifUrl: String? = null)
}
