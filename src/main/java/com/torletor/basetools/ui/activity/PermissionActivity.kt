/*
 * Walks the user through granting contacts, notification, storage or media access, a
 * battery-optimization exemption and, on devices whose manufacturer string matches, a vendor
 * permission screen, then returns RESULT_OK or RESULT_CANCELED to the caller. onCreate themes the
 * views, marks cards whose permissions are already held and asks for contacts. The contacts result
 * (code 30) then triggers the storage or media request (code 32). Each card click sends its own
 * request, and results come back through onRequestPermissionsResult, which swaps the card icons.
 * On every onResume, checkAllPermissionsWithShowcase either highlights the first card still
 * missing or finishes the activity.
 */
package com.torletor.basetools.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import databinding.ActivityPermissionBinding
import com.torletor.basetools.R
import pub.devrel.easypermissions.EasyPermissions
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import utils.ViewUtils

class PermissionActivity :
    AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Inflated in onCreate before anything else touches views; every icon and card change goes
     * through it.
     */
    lateinit var binding: ActivityPermissionBinding

    /**
     * Requested together under code 30. updatePermissionViews requires both to be held, but
     * checkAllPermissionsWithShowcase looks only at READ_CONTACTS.
     */
    private val contactPermissions = arrayOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    /**
     * Used below API 33 only. On 33 and above the media permissions take its place.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Assigned only on API 33 and above. Every read sits behind the same SDK check, because
     * reading this lateinit property unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaPermissions33: Array<String>

    private var allPermissions: Array<String> = arrayOf()
    /**
     * Becomes true once showMiuiPermission runs, and the showcase treats that card as done from
     * then on. This is a plain field, so a new activity instance starts again at false.
     */
    private var miuiPermissionOpened = false
    /**
     * Goes up by one for each handled result with code 30, 31 or 32, granted or denied.
     * finishIfAllGranted compares it against 3.
     */
    private var resultCount = 0

    /**
     * Both EasyPermissions callbacks are empty; icon updates happen in onRequestPermissionsResult
     * instead.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and reports RESULT_CANCELED. The skip button and
        // the all-granted path report RESULT_OK instead.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before mediaPermissions33 is assigned, which is fine because it never reads it.
        initPermissionLists()

        // Must be assigned before updatePermissionViews and the onResume check, since both read it
        // on API 33 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermissions33 = arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }

        // Title, subtitle, skip text and back-icon tint follow the current night-mode setting.
        if (ViewUtils.isNightMode(resources)) {
            binding.tvTitle.setTextColor(getColor(R.color.night_text))
            binding.tvSubtitle.setTextColor(getColor(R.color.night_text))
            ImageViewCompat.setImageTintList(
                binding.ivBack,
                ColorStateList.valueOf(Color.WHITE)
            )
            binding.skip.setTextColor(getColor(R.color.night_text))
        } else {
            ImageViewCompat.setImageTintList(
                binding.ivBack,
                ColorStateList.valueOf(Color.BLACK)
            )
            binding.tvSubtitle.setTextColor(getColor(R.color.day_text))
            binding.tvTitle.setTextColor(getColor(R.color.day_text))
            binding.skip.setTextColor(getColor(R.color.day_text))
        }

        // Skip returns RESULT_OK without checking any permission.
        binding.skip.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        //--------for show permission aready granted-----------
        updatePermissionViews()
        // Listeners are bound after the icons reflect what is already granted.
        bindClickListeners()

        // The automatic sequence starts with contacts. Its result chains to the storage or media
        // request, while notifications and battery are left to card clicks.
        requestContactPermission(applicationContext, binding.skip)
    }

    /**
     * Only ever switches cards to their done icon; it never reverts one. The battery card is
     * handled separately in onResume and onWindowFocusChanged.
     */
    private fun updatePermissionViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The notification card is shown only on API 33 and above and hidden on 30 to 32.
                // Below 30 this block is skipped, leaving the layout's own visibility.
                binding.cvNotificationAccess.visibility = View.VISIBLE
            } else {
                binding.cvNotificationAccess.visibility = View.GONE
            }
            if (EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                binding.ivNotificationDone.visibility = View.VISIBLE
                binding.ivNotificationPer.visibility = View.GONE
            }
        }
        // On API 33 and above all three media permissions must be held; below that,
        // READ_EXTERNAL_STORAGE alone decides.
        val hasStoragePermission: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            EasyPermissions.hasPermissions(
                applicationContext,
                *mediaPermissions33.copyOf()
            )
        } else {
            EasyPermissions.hasPermissions(
                this,
                *storagePermissions.copyOf()
            )
        }
        if (hasStoragePermission) {
            binding.ivManageExternalDone.visibility = View.VISIBLE
            binding.ivManageExternalPer.visibility = View.GONE
        }
        // Case-insensitive match on Build.MANUFACTURER. Only a matching device shows the vendor
        // permission card.
        if (android.os.Build.MANUFACTURER.equals(
                "xiaomi",
                ignoreCase = true
            )
        ) {
            binding.cvMiui.visibility = View.VISIBLE
        } else {
            binding.cvMiui.visibility = View.GONE
        }
        if (EasyPermissions.hasPermissions(
                this,
                *contactPermissions.copyOf()
            )
        ) {
            binding.ivContactDone.visibility = View.VISIBLE
            binding.ivContactPer.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("onRequestPermission", "grantResults: ${grantResults.size}")
        // An empty result array, which the platform delivers when the request was interrupted,
        // returns before anything is forwarded or counted.
        if (grantResults.isEmpty()) return

        // Forwarded so EasyPermissions can run its callbacks, which are empty here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        Log.e("onRequestPermission", "requestCode: $requestCode, ${allPermissions.toList()}")
        // The request codes map to cards: 30 is contacts, 31 is notifications, 32 is storage or
        // media. Any other code changes nothing.
        when (requestCode) {
            30 -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    resultCount++
                    binding.ivContactDone.visibility = View.VISIBLE
                    binding.ivContactPer.visibility = View.GONE
                    // The storage or media request follows whether contacts was granted or denied.
                    // It returns early if that access is already held.
                    requestManageExternalPermission(applicationContext, binding.ivContactPer)
                } else {
                    resultCount++
                    binding.ivContactDone.visibility = View.GONE
                    binding.ivContactPer.visibility = View.VISIBLE
                    requestManageExternalPermission(applicationContext, binding.ivContactPer)
                }
            }

            32 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Indexes 0 to 2 follow the order of mediaPermissions33, and all three must be
                    // granted for the done icon. For example, granted, denied, granted shows the
                    // pending icon.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        resultCount++
                        binding.ivManageExternalDone.visibility = View.VISIBLE
                        binding.ivManageExternalPer.visibility = View.GONE
                        Log.e("onRequestPermission", "onRequestPermissionsResult: if__")
                    } else {
                        resultCount++
                        binding.ivManageExternalDone.visibility = View.GONE
                        binding.ivManageExternalPer.visibility = View.VISIBLE
                        Log.e("onRequestPermission", "onRequestPermissionsResult: else__")
                    }
                } else {
                    // Below API 33 the request holds only READ_EXTERNAL_STORAGE, so index 0 is the
                    // only result.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        resultCount++
                        binding.ivManageExternalDone.visibility = View.VISIBLE
                        binding.ivManageExternalPer.visibility = View.GONE
                    } else {
                        resultCount++
                        binding.ivManageExternalDone.visibility = View.GONE
                        binding.ivManageExternalPer.visibility = View.VISIBLE
                    }
                }
            }

            // Code 31 is sent only by requestNotificationPermission, which itself runs on API 33
            // and above only.
            31 -> {
                if (
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    resultCount++
                    binding.ivNotificationDone.visibility = View.VISIBLE
                    binding.ivNotificationPer.visibility = View.GONE
                } else {
                    resultCount++
                    binding.ivNotificationDone.visibility = View.GONE
                    binding.ivNotificationPer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs when the user comes back from the system battery screen, so the card
        // is hidden as soon as the exemption is granted.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            binding.cvBatteryOptimization.visibility = View.GONE
        }
        Log.e("onRequestPermission", "onResume: __onresume")
        // Runs on every resume, so once everything is held the activity closes as soon as it
        // returns to the foreground.
        checkAllPermissionsWithShowcase("onResume")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Window focus changes when a system dialog closes, so the battery icons are swapped here
        // as well as in onResume.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            binding.ivBatteryPer.visibility = View.GONE
            binding.ivBatteryDone.visibility = View.VISIBLE
        }
    }

    //INIT
    private fun initPermissionLists() {
        // Three SDK bands: 33 and above uses notification, contacts and two media permissions; 30
        // to 32 and below 30 both use contacts plus read and write storage.
        allPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS
            )
        }
    }

    //HANDLER
    private fun handleBackClick(context: Context, view: View) {
        // The context and view arguments are ignored; this only goes through the back handling.
        onBackPressed()
    }

    private fun requestContactPermission(context: Context, view: View) {
        // Nothing happens when both contact permissions are already held, including the first call
        // from onCreate.
        if (EasyPermissions.hasPermissions(context, *contactPermissions.copyOf())) return
        requestPermissionsWithRationale(contactPermissions, 30)
    }

    private fun checkBatteryOptimization(context: Context, view: View) {
        try {
            val packageName = packageName
            // A safe cast, so a missing PowerManager is logged and ends the method instead of
            // throwing.
            val powerManager = getSystemService(POWER_SERVICE) as? PowerManager
            if (powerManager == null) {
                Log.e("CHECK_BATTERY", "PowerManager service is null")
                return
            }

            // The exemption request opens only when the app is not exempt yet; otherwise a toast
            // says it already is.
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                requestIgnoreBatteryOptimization()
            } else {
                Log.e("CHECK_BATTERY", "Battery optimization is already ignored for $packageName")
                Toast.makeText(
                    this,
                    "Battery optimization is already ignored",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Any exception from the service or settings launch is logged, not rethrown.
            Log.e("CHECK_BATTERY", "Error occurred: ${e.message}")
        }
    }

    private fun requestManageExternalPermission(context: Context, view: View) {
        // Below API 33 a local single-entry array is used, holding the same permission as
        // storagePermissions.
        val fastScanPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Returns early when all three media permissions are held, so a click on a finished
            // card does nothing.
            if (EasyPermissions.hasPermissions(context, *mediaPermissions33.copyOf())) return
            requestPermissionsWithRationale(mediaPermissions33, 32)
        } else {
            if (EasyPermissions.hasPermissions(context, *fastScanPermissions.copyOf())) return
            requestPermissionsWithRationale(fastScanPermissions, 32)
        }
    }

    private fun requestPermissionsWithRationale(perms: Array<String>, requestCode: Int) {
        // The rationale text comes from resources, and EasyPermissions shows it when the platform
        // says a rationale is due.
        val rationale = resources.getString(R.string.permission_rationale)
        EasyPermissions.requestPermissions(this, rationale, requestCode, *perms.copyOf())
    }

    private fun requestNotificationPermission(context: Context, view: View) {
        // Below API 33 this does nothing, matching the card being hidden there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val postNotification = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        if (EasyPermissions.hasPermissions(context, *postNotification.copyOf())) return
        requestPermissionsWithRationale(postNotification, 31)
    }

    private fun handleMiuiClick(context: Context, view: View) {
        showMiuiPermission()
    }

    private fun finishIfAllGranted(context: Context, view: View) {
        // The showcase check runs first and may already finish the activity with RESULT_OK.
        checkAllPermissionsWithShowcase("425")
        // Example: contacts denied, media granted and notifications denied give three results, so
        // resultCount is 3 and the activity finishes even though permissions are missing.
        if (resultCount >= 3) {
            finish()
        }
    }

    private fun requestIgnoreBatteryOptimization() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The package: URI names this app, so the system dialog asks about exempting this
            // package only.
            intent.data = Uri.parse("package:" + packageName)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("CHECK_BATTERY", "Error requesting battery optimization exclusion: ${e.message}")
        }
    }

    //VALIDATOR
    private fun areAllGranted(activity: ComponentActivity, perms: List<String>): Boolean {
        // all() returns true for an empty list, so calling this with no permissions counts as
        // granted.
        return perms.all {
            ContextCompat.checkSelfPermission(
                activity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    //DESCRIPTION CASE
    private fun bindClickListeners() {
        // Each card starts its own request. The applicationContext passed in is used only for the
        // hasPermissions checks.
        binding.cvContcats.setOnClickListener { v -> requestContactPermission(applicationContext, v) }
        binding.cvBatteryOptimization.setOnClickListener { v -> checkBatteryOptimization(applicationContext, v) }
        binding.cvManageExternal.setOnClickListener { v -> requestManageExternalPermission(applicationContext, v) }
        binding.cvNotificationAccess.setOnClickListener { v -> requestNotificationPermission(applicationContext, v) }
        binding.cvMiui.setOnClickListener { v -> handleMiuiClick(applicationContext, v) }
        binding.btnContinue.setOnClickListener { v -> finishIfAllGranted(applicationContext, v) }
        binding.ivBack.setOnClickListener { v -> handleBackClick(applicationContext, v) }
    }

    // Points the user at the first permission card still missing, or finishes with RESULT_OK once all are granted
    private fun checkAllPermissionsWithShowcase(caller: String) {
        Log.i(
            "TAG",
            "checkAllPermissionWithShowCase: CallingBy line no:-$caller\ncontactPerms:-${contactPermissions.toList()}"
        )
        // Only READ_CONTACTS gates the rest of the chain. If it is missing, the contacts card is
        // highlighted and nothing else is checked.
        if (areAllGranted(this, listOf(Manifest.permission.READ_CONTACTS))) {
            binding.ivContactDone.visibility = View.VISIBLE
            binding.ivContactPer.visibility = View.GONE
            Log.i("TAG", "checkAllPermissionWithShowCase: contactPermission done")
            // On API 33 and above the order is notifications, battery, then media. Below that it
            // is storage, then battery. The first missing item gets the guide and the method
            // returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!EasyPermissions.hasPermissions(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    showDescriptionCase(
                        binding.cvNotificationAccess,
                        "checkAllPermissionWithShowCase cvNotificationAccess"
                    )
                    return
                }
                if (!(getSystemService(POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(
                        packageName
                    )
                ) {
                    showDescriptionCase(
                        binding.cvBatteryOptimization,
                        "checkAllPermissionWithShowCase cvBatteryOptimization"
                    )
                    return
                }
                if (!EasyPermissions.hasPermissions(
                        applicationContext,
                        *mediaPermissions33.copyOf()
                    )
                ) {
                    showDescriptionCase(binding.cvManageExternal, "checkAllPermissionWithShowCase cvManageExternal")
                    return
                }
            } else {
                if (!EasyPermissions.hasPermissions(
                        applicationContext,
                        *storagePermissions.copyOf()
                    )
                ) {
                    showDescriptionCase(binding.cvManageExternal, "checkAllPermissionWithShowCase cvManageExternal")
                    return
                }
                if (!(getSystemService(POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(
                        packageName
                    )
                ) {
                    showDescriptionCase(
                        binding.cvBatteryOptimization,
                        "checkAllPermissionWithShowCase cvBatteryOptimization"
                    )
                    return
                }
            }
            // On a matching device the vendor card must have been opened once; whether anything
            // was granted there is never checked.
            if (android.os.Build.MANUFACTURER.equals(
                    "xiaomi",
                    ignoreCase = true
                )
            ) {
                if (!miuiPermissionOpened) {
                    showDescriptionCase(
                        binding.cvMiui,
                        "checkAllPermissionWithShowCase xiaomi"
                    )
                    return
                }
            }
            // Reached only when every earlier check passed.
            setResult(RESULT_OK)
            finish()
        } else {
            Log.i("TAG", "checkAllPermissionWithShowCase: contactPermission not done")
            showDescriptionCase(binding.cvContcats, "checkAllPermissionWithShowCase contact permission")
            return
        }
        return
    }

    private fun showDescriptionCase(view: View, from: String) {
        Log.i("TAG", "showDescCaseView: $from")
        // Only one guide is built per call, and a tap outside dismisses it. The title and text are
        // the same for every card.
        GuideView.Builder(this)
            .setTitle("Allow Permission")
            .setContentText("Please allow remaining permission first")
            .setTargetView(view)
            .setDismissType(DismissType.outside)
            .build()
            .show()
    }

    private fun showMiuiPermission() {
        // The flag and done icon are set before launching, so the card counts as done even if
        // neither screen opens.
        miuiPermissionOpened = true
        binding.ivMiuiDone.visibility = View.VISIBLE
        binding.ivMiuiPer.visibility = View.GONE
        // The two launches are attempted one after the other. The second runs whether or not the
        // first succeeded; the first failure is dropped silently, the second is logged.
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", packageName)
            startActivity(intent)
        } catch (e: Exception) {
        }
        try {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", packageName)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            Log.i("PermissionActivity", "showMiPermission: " + e.message)
        }
    }

}
