/*
 * Scans the device's installed non-system apps, matches their package names against
 * ChineseAppList.appList, and either lists the matches with uninstall actions or shows a final
 * success screen. Each scan first puts the views in a progress state through startScanOfApps, then
 * filterChineseApps builds the match list off the main thread and picks the screen. A scan starts
 * from the scan button or after an uninstall click. The uninstall path uses the rescanOnResume
 * flag that onResume reads. The CompositeDisposable holds at most one scan subscription at a time
 * and is disposed in onDestroy.
 */
package com.evmetro.bycottchinaapps

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat

import com.evmetro.analytics.AnalyticsReport
import com.evmetro.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import java.io.File

class RemoveChinaAppActivity : AppCompatActivity() {
    /**
     * Each view is looked up on first access, so none may be touched before setContentView in
     * onCreate; otherwise findViewById returns null and the !! throws.
     */
    private val successLottie by lazy { findViewById<View>(R.id.successLottie)!! }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBar)!! }
    private val supportIndia by lazy { findViewById<View>(R.id.supportIndia)!! }
    private val scanNowButton by lazy { findViewById<View>(R.id.scanNowButton)!! }
    private val instructionTextView by lazy { findViewById<TextView>(R.id.instructionTextView)!! }
    private val appListRecyclerView by lazy { findViewById<RecyclerView>(R.id.appListRecyclerView)!! }
    private val scanAppLayout by lazy { findViewById<View>(R.id.scanAppLayout)!! }
    private val successScreenFinal by lazy { findViewById<View>(R.id.successScreenFinal)!! }
    private val shareButton by lazy { findViewById<View>(R.id.shareButton)!! }
    private val rateUsButton by lazy { findViewById<View>(R.id.rateUsButton)!! }
    private val donateButton by lazy { findViewById<View>(R.id.donateButton)!! }
    private val disposables = CompositeDisposable()
    /**
     * Set by an uninstall click and consumed by the next onResume, so leaving for the system
     * uninstall dialog and coming back triggers exactly one extra scan.
     */
    private var rescanOnResume = false

    private fun filterChineseApps() {
        AnalyticsReport.addEvent(this, "scan_chinese_app", null)
        // The scan runs on the io scheduler because listing packages and loading labels and icons
        // is slow. Results come back on the main thread, where the views are updated. An older scan
        // still running is dropped, so it cannot overwrite the newer result.
        disposables.clear()
        disposables.add(Observable.fromCallable {
            // Keyed by package name; a null name is stored under the empty-string key, and a later
            // entry with the same key replaces an earlier one.
            val packageList: HashMap<String, AppInfo> = HashMap()
            scanAllInstalledApps().forEach {
                packageList[it.packageName ?: ""] = it
            }

            val appList: ArrayList<AppInfo> = arrayListOf()
            // The result follows the order of ChineseAppList.appList, not install order, and a
            // name repeated there adds the same app twice.
            ChineseAppList.appList.forEach {
                if (packageList.containsKey(it)) {
                    appList.add(packageList[it]!!)
                }
            }
            appList
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An empty result means no listed app is installed, so the success screen
                    // replaces the scan layout.
                    if (it.size > 0) {
                        showChineseAppScreen(it.size)
                        showChineseAppsList(it)
                    } else {
                        showCongratulationScreen()
                    }
                })
    }

    private fun isItASystemPackage(packageInfo: PackageInfo): Boolean {
        // Kotlin's infix and binds tighter than !=, so this reads as (flags and FLAG_SYSTEM) != 0,
        // true when the system bit is set.
        return packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    private fun rateUs() {
        AnalyticsReport.addEvent(this, "rate_from_remove_china", null)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        startActivity(intent)
    }

    private fun scanAllInstalledApps(): List<AppInfo> {
        val list = arrayListOf<AppInfo>()
        val pm = packageManager
        val installedPackages = pm.getInstalledPackages(0)
        for (installedPackage in installedPackages) {
            if (!isItASystemPackage(installedPackage)) {
                val appInfo = AppInfo()
                // Labels and icons are loaded per package, which is the slow part that
                // filterChineseApps keeps off the main thread.
                appInfo.appName = installedPackage.applicationInfo!!.loadLabel(packageManager).toString()
                appInfo.packageName = installedPackage.packageName
                appInfo.versionName = installedPackage.versionName
                appInfo.versionCode = installedPackage.versionCode
                appInfo.icon = installedPackage.applicationInfo!!.loadIcon(packageManager)
                // Integer division by 1,048,576 truncates, so a 5,500,000-byte APK shows "5 MB"
                // and anything under one megabyte shows "0 MB"; only the file at publicSourceDir
                // is measured.
                appInfo.size = "${File(installedPackage.applicationInfo!!.publicSourceDir).length() / (1024 * 1024)} MB"
                list.add(appInfo)
            }
        }
        return list
    }

    private fun shareApp() {
        AnalyticsReport.addEvent(this, "share_from_remove_china", null)
        shareWithOtherChannel(this, "" +
                " I used this app to remove all Chinese apps. Its very simple and have many tools. Download from this link https://play.google.com/store/apps/details?id=$packageName")
    }

    private fun shareWithOtherChannel(context: Activity?, textToShare: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow file:// URIs to be shared without a FileUriExposedException
            try {
                val method = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                method.invoke(null)
            } catch (e: Exception) {
                // A failed reflective call is only printed, and the share still proceeds.
                e.printStackTrace()
            }
        }
        // Throws if context is null; the chooser carries plain text only.
        ShareCompat.IntentBuilder.from(context!!).setText(textToShare).setType("text/plain").setChooserTitle("Share with")
                .startChooser()
    }

    private fun showChineseAppScreen(sizeOfApps: Int) {
        successLottie.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        supportIndia.visibility = View.GONE
        scanNowButton.visibility = View.GONE
        // The count is shown without plural handling, so 3 matches reads "3 Chinese app found".
        instructionTextView.text = "" + sizeOfApps + " Chinese app found"
        appListRecyclerView.visibility = View.VISIBLE
    }

    private fun showChineseAppsList(appList: List<AppInfo>) {
        // A new adapter is built on every scan, so the list always shows just the latest result.
        val adapter = AppUninstallAdapter(appList)
        appListRecyclerView.adapter = adapter
        adapter.setOnUninstallClicked {
            // After an uninstall click, it waits 2000 ms and then runs the same rescan as the scan
            // button. The rescan runs again when the activity resumes from the system dialog.
            rescanOnResume = true
            // The delayed runnable runs on the main thread. If onResume has already rescanned,
            // this second scan's disposables.clear() drops the earlier one.
            scanAppLayout.postDelayed({
                startScanOfApps()
                filterChineseApps()
            }, 2000)
        }
    }

    private fun showCongratulationScreen() {

        // Hiding the whole scan layout also hides the progress bar that startScanOfApps showed.
        successScreenFinal.visibility = View.VISIBLE
        scanAppLayout.visibility = View.GONE
    }

    /**
     * Sets the in-progress state; showChineseAppScreen or showCongratulationScreen undoes it when
     * the result arrives.
     */
    private fun startScanOfApps() {
        progressBar.visibility = View.VISIBLE
        scanNowButton.visibility = View.GONE
        instructionTextView.text = ""
        appListRecyclerView.visibility = View.VISIBLE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_china_app)

        supportActionBar?.title = "Remove Chinese app"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        scanNowButton.setOnClickListener {
            startScanOfApps()
            filterChineseApps()
        }

        shareButton.setOnClickListener {
            shareApp()
        }

        rateUsButton.setOnClickListener {
            rateUs()
        }
        donateButton.setOnClickListener {
        }

    }

    override fun onResume() {
        super.onResume()
        if (rescanOnResume) {
            // Cleared before scanning so that later resumes do not rescan until another uninstall
            // click sets it again.
            rescanOnResume = false
            startScanOfApps()
            filterChineseApps()
        }
    }

    override fun onDestroy() {
        // Disposing drops any scan still in flight, so its result never reaches the views of a
        // destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow closes this screen instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun shareWithOtherChannel(context: Activity?, textToShare: String?, uri: Uri?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow file:// URIs to be shared without a FileUriExposedException
            try {
                val method = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                method.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ShareCompat.IntentBuilder.from(context!!).setText(textToShare).setType("image/*").setStream(uri)
                .setChooserTitle("Share with").startChooser()
    }

}
