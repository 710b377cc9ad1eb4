/*
 * Shows a bottom sheet that lists the signed-in user's past purchases, taken from one of two
 * sources. It first reads the user's PremiumUser document from Firestore. When that document's
 * razor flag is set, rows are built from its stored purchase list and Play Billing is never
 * contacted. In every other case it connects a BillingClient, asks for details of a fixed set of
 * in-app product ids, then queries owned in-app purchases and pairs them with those products
 * before handing the rows to PlanAdapter. Each step is started from the previous step's callback,
 * so the order is always: Firestore read, billing connection, product details, purchases.
 */
package app.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PlanAdapter
import app.binding.ContactInGroupDao
import app.feedback.IdRes
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.torletor.basetools.model.PremiumUser
import com.torletor.basetools.model.RazorPaymentData
import com.torletor.basetools.model.SkuPurchaseModel
import com.torletor.basetools.ui.activity.PremiumActivity
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

class PurchaseHistorySheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads titleText and upgradeLayout
     * from it.
     */
    lateinit var binding: ContactInGroupDao
    /**
     * Stays null until initBillingClient builds it. It also stays null if the fragment has no
     * activity at that moment, and every later billing call is skipped through the safe calls.
     */
    var billingClient: BillingClient? = null
        private set
    private var hostActivity: Activity? = null
    private var progressBar: ProgressBar? = null
    var recyclerView: RecyclerView? = null
        private set
    var emptyText: TextView? = null
        private set
    var emptyLayout: LinearLayout? = null
        private set
    private var auth: FirebaseAuth? = null
    private var databaseRef: DatabaseReference? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the returned root to the dialog
        // framework.
        binding = ContactInGroupDao.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity = requireActivity()

        progressBar = view.findViewById(IdRes.progressBar)
        recyclerView = view.findViewById(IdRes.recyclerView)
        emptyText = view.findViewById(IdRes.emptyText)
        binding.titleText.text = "Purchase history"
        emptyLayout = binding.upgradeLayout
       auth = Firebase.auth
        databaseRef = Firebase.database.reference

        // Tapping the empty layout is the route to the upgrade screen.
        emptyLayout?.setOnClickListener { onUpgradeClick(it) }
        progressBar?.visibility = View.VISIBLE

        progressBar?.visibility = View.GONE

        val skuPurchaseModelList = ArrayList<RazorPaymentData>()

        // The user's document is keyed by their auth uid in the PremiumUser collection.
        val premiumUserDetails = FirebaseFirestore.getInstance().collection("PremiumUser")
        var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        var userDoc: DocumentReference = premiumUserDetails.document(currentUser?.uid.toString())

        userDoc.get().addOnSuccessListener {
            Log.d("TAG", "onViewCreated: DocumentSnapShot= ${it.exists()}")
            if (it.exists()){
                val purchaseUserModel = it.toObject(PremiumUser::class.java)
                Log.d("TAG", "onViewCreated: $purchaseUserModel")
                if (purchaseUserModel != null){
                    if (purchaseUserModel.razor){
                        Log.d("TAG", "onViewCreated: Razor ${purchaseUserModel.purchaseList}")
                        emptyText?.visibility = View.GONE
                        emptyLayout?.visibility = View.GONE
                        // Clearing first means the list holds only this document's entries, even
                        // though it is declared outside the callback.
                        skuPurchaseModelList.clear()
                        purchaseUserModel.purchaseList?.forEach {
                            val skuPurchaseModel = RazorPaymentData()
                            skuPurchaseModel.plan = it.plan
                            // Each entry's own price is used when present; otherwise the
                            // document-level price fills in. For example, an entry with no price
                            // under a user whose price is 499 shows 499.
                            skuPurchaseModel.price = if (it.price == null) purchaseUserModel.price else it.price
                            skuPurchaseModel.purchaseDate = it.purchaseDate
                            skuPurchaseModel.sku = it.sku
                            skuPurchaseModelList.add(skuPurchaseModel)
                        }

                        Log.d("TAG", "onViewCreated: skuPurchaseModelList= ${skuPurchaseModelList.toString()} ")
                        // The adapter receives billingClient as it is now; this branch returns
                        // before initBillingClient is ever called.
                        val purchaseHistoryAdapter = PlanAdapter(activity,skuPurchaseModelList, billingClient)
                        recyclerView?.adapter = purchaseHistoryAdapter
                        // Razorpay users are listed from Firestore only; billing is not queried
                        return@addOnSuccessListener
                    } else {
                        // With the flag off, the empty views are left as they are and control
                        // falls through to the billing query below.
                        Log.d("TAG", "onViewCreated: Razor false")
                    }
                }else{
                    emptyText?.visibility = View.VISIBLE
                    emptyLayout?.visibility = View.VISIBLE
                }
            }
            else{
                emptyText?.visibility = View.VISIBLE
                emptyLayout?.visibility = View.VISIBLE
            }
            // Reached for a missing document, a document that does not map to PremiumUser, or a
            // non-razor user. The billing results then decide what is shown.
            initBillingClient()
        }
    }

    private fun initBillingClient() {
        try {
            // The client is built only while the fragment is attached to an activity.
            billingClient = activity?.let {
                BillingClient.newBuilder(it)
                    .setListener { billingResult, list ->
                        // Purchase updates are not handled here
                    }
                    .enablePendingPurchases()
                    .build()
            }

            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Product details are requested whatever response code setup reports. A failed
                    // setup therefore shows up later as an empty details list.
                    queryInAppProducts()
                }

                override fun onBillingServiceDisconnected() {}
            })

        } catch (e: Exception) {
            e.printStackTrace()
            // Hides the spinner so a failure while building or connecting does not leave it
            // running.
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * Builds one in-app product entry for each of the eleven ids below and sends them in a single
     * details request.
     */
    private fun queryInAppProducts() {
        val productList: MutableList<String> = ArrayList()
        val queryInAppSKUModels = ArrayList<QueryProductDetailsParams.Product>()

            productList.add("unlock_all_whatstools_pro_features")
            productList.add("forward_automatically_to_all_contacts_500")
            productList.add("automatic_forwarding")
            productList.add("advance_chat_report")
            productList.add("ad_removal_for_talrenix")
            productList.add("advance_chat_report_remove_ads")

            productList.add("premium_talrenix_plan")
            productList.add("upgrade_to_premium")

            productList.add("essential_talrenix_plan")
            productList.add("upgrade_to_essential")

            productList.add("basic_talrenix_plan")

        productList.forEach { product ->
            queryInAppSKUModels.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(product).setProductType("inapp").build()
            )
        }

        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(queryInAppSKUModels).build()

         // The callback hands this sheet to the companion handler, which reads its views and
         // billing client directly.
         billingClient?.queryProductDetailsAsync(queryParams) { billingResult, skuDetailsList ->
            onInAppSkuDetails(this, billingResult, skuDetailsList)
        }
    }

    companion object {
        private fun onInAppSkuDetails(
            purchaseManager: PurchaseHistorySheet,
            billingResult: BillingResult,
            skuDetailsList: MutableList<ProductDetails>
        ) {

           // With details present, purchases are fetched next. With none, only the spinner is
           // hidden and the empty views keep their current state.
           when {
                skuDetailsList.isNotEmpty() -> {
                    Log.d("TAG", "checkInAppList : ${skuDetailsList.size}")
                    purchaseManager.progressBar?.visibility = View.GONE
                    purchaseManager.billingClient?.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                    ) { billingResult, list ->
                        matchPurchasesToSkus(
                            skuDetailsList = skuDetailsList,
                            thisSheet = purchaseManager,
                            d = billingResult,
                            list = list
                        )
                    }
                }

               else -> {
                   purchaseManager.progressBar?.visibility = View.GONE
                   Log.d("TAG", "checkInAppList else: ${skuDetailsList.size}")
               }
           }
        }

        /**
         * Pairs every product detail with every purchase in a nested loop, adding one row per
         * match. Example: three details and two purchases, each for a different listed product,
         * give two rows. A purchase whose first product is not among the details adds no row. Two
         * purchases of the same product add two rows. The purchase BillingResult d is not read.
         */
        private fun matchPurchasesToSkus(
            skuDetailsList: MutableList<ProductDetails>,
            thisSheet: PurchaseHistorySheet,
            d: BillingResult,
            list: MutableList<Purchase>
        ) {
            val skuPurchaseModelList = ArrayList<RazorPaymentData>()
            for (i in skuDetailsList.indices) {
                // The model wraps the matched details; only its skuDetails and the purchase are
                // copied into each row.
                val skuPurchaseModel = SkuPurchaseModel(skuDetailsList[i] as ProductDetails)
                for (j in list.indices) {
                    val sku1 = (skuDetailsList[i] as ProductDetails).productId
                    val sku2 = (list[j] as Purchase).products
                    // A purchase matches only on the first product of its product list, so any
                    // further products in the same purchase are never compared.
                    if (sku1 == sku2.firstOrNull()) {
                        if (list[j] != null) {
                            skuPurchaseModel.purchase = list[j] as Purchase

                            val razorpayModel = RazorPaymentData()
                            razorpayModel.skuDetails = skuPurchaseModel.skuDetails
                            razorpayModel.purchase = list[j] as Purchase
                            skuPurchaseModelList.add(razorpayModel)
                       }
                    }
                }
            }
            // Views are updated only while the host activity is still alive, because this runs
            // from an asynchronous billing callback that can arrive after the sheet is gone.
            if (thisSheet.activity != null && thisSheet.activity?.isDestroyed == false && thisSheet.activity?.isFinishing == false) {
                if (skuPurchaseModelList.size > 0) {
                    thisSheet.emptyText?.visibility = View.GONE
                    thisSheet.emptyLayout?.visibility = View.GONE
                    // If billingClient is null here, the adapter is null and the RecyclerView is
                    // left with no adapter.
                    val purchaseHistoryAdapter = thisSheet.billingClient?.let {
                        PlanAdapter(thisSheet.activity, skuPurchaseModelList,
                            it
                        )
                    }
                    thisSheet.recyclerView?.adapter = purchaseHistoryAdapter
                } else {
                    thisSheet.emptyText?.visibility = View.VISIBLE
                    thisSheet.emptyLayout?.visibility = View.VISIBLE
                }
            }

        }

        /**
         * Returns a fresh sheet with an empty arguments bundle; nothing is read from it.
         */
        fun newInstance(): PurchaseHistorySheet {
            val args = Bundle()
            val fragment = PurchaseHistorySheet()
            fragment.arguments = args
            return fragment
        }

    }


    /**
     * Dismisses the sheet before starting PremiumActivity, using the fragment's host activity as
     * the Intent context.
     */
    private fun onUpgradeClick(it: View){
        dismiss()
        startActivity(Intent(activity, PremiumActivity::class.java))
    }


}
