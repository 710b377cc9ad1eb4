/*
 * Shows the signed-in reseller's profile and keys, fetching both from Firestore through the lazily
 * built AuthRepository. onCreate wires the collapsing header and the contact, video and guideline
 * links. It then starts the profile fetch, shows the progress bar and calls ensureLoggedIn, which
 * loads keys only when the network is connected. loadResellerKeys fills featuredKeys and allKeys,
 * counts the keys, and only then creates the adapter, so the filter buttons act through a nullable
 * adapter that stays null until a non-empty result arrives.
 */
package com.torletor.basetools.refer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.torletor.basetools.model.ResellerApply
import com.torletor.basetools.model.ResellerKeyDetails
import com.torletor.basetools.ui.activity.BaseActivity
import app.adapter.ResellerKeysAdapter
import app.auth.AuthRepository
import app.binding.ReSellerBinding
import app.feedback.DialogCallback
import app.feedback.IdRes
import app.util2.AppUtils
import app.util2.DialogHelper
import app.util2.PreferenceUtils

class ReSellerActivity : BaseActivity() {

    lateinit var binding: ReSellerBinding
    /**
     * Stays null until loadResellerKeys gets at least one document, so the filter buttons' safe
     * calls do nothing before then.
     */
    var adapter: ResellerKeysAdapter?=null
    val viewModel: AuthRepository by lazy { AuthRepository() }
    /**
     * Holds at most the first three converted documents, while allKeys holds every document that
     * converted to a model.
     */
    val featuredKeys = ArrayList<ResellerKeyDetails>()
    val allKeys = ArrayList<ResellerKeyDetails>()
    val logTag: String = "ResellerActivity"
    private var helpButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReSellerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looked up by id rather than through the binding, so it is nullable and the listener
        // below is attached only when the view exists.
        helpButton = findViewById(IdRes.joinReseller)

        // Shrink the avatar and hide the header details while the app bar is fully collapsed
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isCollapsed = (verticalOffset + appBarLayout.totalScrollRange == 0)
            // The offset is 0 when fully expanded and falls to minus the scroll range, so with a
            // range of 300 an offset of -300 sums to 0 and counts as collapsed.
            if (isCollapsed) {
                setIconSize(binding.resImg, 42f)
                binding.headerInfo.visibility = View.GONE
            } else {
                setIconSize(binding.resImg, 64f)
                binding.headerInfo.visibility = View.VISIBLE
            }
        })

        // Opens a WhatsApp chat with a prefilled message carrying the current user's uid; with no
        // user the text shows "null".
        helpButton?.setOnClickListener {
            AppUtils.openWhatsAppChatLink(activity,
                "+910000000000",
                "👋 Hi Acme App I Want to Join the Reseller program. \n---\n Reseller id: ${viewModel.auth.currentUser?.uid}",
                false
            )
        }

        // The non-null assertion throws if videoCard is absent from the layout.
        findViewById<CardView>(IdRes.videoCard)!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/VIDEO_ID"))
            startActivity(intent)
        }

        // The guideline URL is read from preferences, with an empty default, at click time, so it
        // reflects whatever is stored when tapped.
        binding.guidelineButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(PreferenceUtils.getString(applicationContext, PreferenceUtils.AppPrefKey.GuidLine.name, ""))))
        }

        // Both lists are emptied once here, before any load, because loadResellerKeys only appends
        // to them. The profile document id is the current uid; with no signed-in user it becomes
        // the text "null".
        allKeys.clear()
        featuredKeys.clear()
        viewModel.firestore.collection("reseller")
            .document(viewModel.auth.currentUser?.uid.toString()).get()
            .addOnSuccessListener { reSeller ->
                if (reSeller.exists()) {
                    // toObject may yield null, so each field uses a safe call and setText receives
                    // null for missing values.
                    val apply = reSeller.toObject(ResellerApply::class.java)
                    binding.nameText.setText(apply?.name)
                    binding.emailText.setText(apply?.email)
                    binding.approveStatusText.setText(apply?.approve)
                    // The photo comes from AuthRepository.firebaseUser, not from the reseller
                    // document.
                    Glide.with(this@ReSellerActivity).load(AuthRepository.firebaseUser?.photoUrl).into(binding.resImg)
                }
            }

        binding.backButton.setOnClickListener { onBackPressed() }

        binding.backIcon.setOnClickListener { onBackPressed() }

        // Hidden again in loadResellerKeys' success and failure listeners.
        binding.progressBar.setVisibility(View.VISIBLE)
        ensureLoggedIn()

        // The adapter receives 1 from the active button, 0 from the inactive button and 2 from
        // show all.
        binding.filterActiveButton.setOnClickListener { adapter?.filterByActive(1) }
        binding.filterInactiveButton.setOnClickListener { adapter?.filterByActive(0) }
        // The show-all button hides itself once pressed.
        binding.showAllButton.setOnClickListener { binding.showAllButton.setVisibility(View.GONE); adapter?.filterByActive(2) }
    }

    private fun loadResellerKeys() {
        viewModel.getReferralHistory().get()
            .addOnSuccessListener { snapshot ->
                Log.d(logTag, "onCreate reseller: ${snapshot.documents.isNullOrEmpty()}")
                if (snapshot.isEmpty) {
                    binding.emptyView.setVisibility(View.VISIBLE)
                    binding.keysLayout.setVisibility(View.GONE)
                } else {
                    binding.emptyView.setVisibility(View.GONE)
                    binding.keysLayout.setVisibility(View.VISIBLE)
                    // Shown only for 4 or more documents: 3 gives 3 > 3, false; 4 gives 4 > 3,
                    // true.
                    if (snapshot.documents.size > 3) binding.showAllButton.setVisibility(View.VISIBLE)
                    else binding.showAllButton.setVisibility(View.GONE)

                    var redeemed = 0
                    // Only the first three documents go to the featured list
                    snapshot.documents.forEachIndexed { index, doc ->
                        val model = doc.toObject(ResellerKeyDetails::class.java)
                        // Index counts documents, not converted models, so a document that fails
                        // to convert among the first three leaves fewer than three featured keys.
                        if (index < 3) {
                            model?.let { featuredKeys.add(it) }
                        }
                        if (model != null) {
                            // A model with active 0 counts as redeemed; documents that failed to
                            // convert are never counted as redeemed.
                            if (model.active == 0) redeemed++
                            allKeys.add(model)
                        }
                    }
                    binding.redeemedCountText.setText(redeemed.toString())
                    // Free keys are all documents minus redeemed ones, so 5 documents with two at
                    // active 0 give 2 redeemed and 3 free; unconverted documents fall into the
                    // free count.
                    val freeKeys = snapshot.documents.size - redeemed
                    binding.freeKeysCountText.setText(freeKeys.toString())

                    Log.d(logTag, "onCreate list: $allKeys")
                    // The adapter gets both lists, featured first, and is created only on a
                    // non-empty result.
                    val adp = ResellerKeysAdapter(this, featuredKeys, allKeys)
                    adapter = adp
                    binding.keysRecycler.setAdapter(adapter)
                }
                // Runs after either branch, so the spinner clears on empty and non-empty results
                // alike.
                binding.progressBar.setVisibility(View.GONE)
            }
            .addOnFailureListener { e ->
                Log.d(logTag, "onCreate reseller failure exception: ${e.message}")
                binding.progressBar.setVisibility(View.GONE)
                binding.emptyView.setVisibility(View.VISIBLE)
                binding.keysLayout.setVisibility(View.GONE)
            }
    }

    /**
     * Converts dp to pixels with the screen density, e.g. 64 dp at density 2.0 gives 128 px,
     * truncated by toInt; requestLayout makes the changed params take effect.
     */
    fun setIconSize(iv: ImageView, sizeDp: Float) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, resources.displayMetrics).toInt()
        iv.layoutParams.height = px
        iv.layoutParams.width = px
        iv.requestLayout()
    }

    /**
     * Checks only network connectivity; offline it shows a retry dialog whose retry repeats this
     * check, and the progress bar stays visible until a load finishes.
     */
    private fun ensureLoggedIn() {
        if (AppUtils.isNetworkConnected(mContext)) {
            loadResellerKeys()
        } else {
            DialogHelper.showCallbackDialog(mContext, object : DialogCallback {
                override fun onRetry() { ensureLoggedIn() }
            })
        }
    }
}
