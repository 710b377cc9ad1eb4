/*
 * Shows the signed-in user's credited total, wallet balance and payment history. onCreate fills
 * the two totals from AuthRepository.Companion.getUser() and then calls checkNetworkAndLoad. That
 * method either fetches history from Firestore or shows a no-internet dialog whose retry runs the
 * same check again. The Firestore success listener fills allPayments, copies the first five
 * entries into recentPayments and displays recentPayments; the view-more button switches the list
 * to allPayments. Views come from findCachedView, which keeps findViewById results keyed by id.
 */
package com.torletor.basetools.refer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.f0;
import com.torletor.basetools.R;
import com.torletor.basetools.SimpleCallback;
import com.torletor.basetools.auth.AuthCompanion;
import app.auth.AuthRepository;
import com.torletor.basetools.login.User;
import com.torletor.basetools.model.PaymentHistory;
import com.torletor.basetools.refer.adapter.PaymentHistoryAdapter;
import com.torletor.basetools.ui.activity.BaseActivity;
import app.util2.AppUtils;

import i.d0.d.d0;
import i.d0.d.n;
import i.d0.d.w;

import java.util.ArrayList;
import java.util.HashMap;

public final class PaymentDetailsActivity extends BaseActivity
{
  /**
   * Filled by the static block with one entry, which getAuthRepository reads at index 0.
   */
  static final i.i0.k_2[] propertyDelegates;
  private HashMap viewCache;
  /**
   * getAuthRepository() reads the repository from this holder's getValue(), built by
   * PaymentDetailsRepositoryFactory.
   */
  private final i.h_2 authRepository = i.i_2.a(PaymentDetailsRepositoryFactory.INSTANCE);
  private final String logTag = "PaymentDetailsActivity";
  private final ArrayList<String> pendingIds = new ArrayList();
  /**
   * Holds up to five entries, the ones shown first; only the Firestore success listener adds to
   * it.
   */
  private ArrayList<PaymentHistory> recentPayments = new ArrayList();
  /**
   * Holds every converted history entry in the order the query returned them, newest first, until
   * the view-more handler passes it to its comparator.
   */
  private final ArrayList<PaymentHistory> allPayments = new ArrayList();

  static
  {
    i.i0.k_2[] properties = new i.i0.k_2[1];
    w authRepositoryProperty = new w(d0.b(PaymentDetailsActivity.class), "authRepository", "getAuthRepository()Lapp/auth/AuthRepository;");
    d0.g(authRepositoryProperty);
    properties[0] = authRepositoryProperty;
    propertyDelegates = properties;
  }

  /**
   * Each retry from the dialog runs this check again, so a new dialog appears while still offline,
   * and the fetch starts only once a network is reported.
   */
  private final void checkNetworkAndLoad()
  {
    if (AppUtils.isNetworkAvailable(getApplicationContext()))
    {
      fetchPaymentHistory();
      return;
    }
    AppUtils.Helper localHelper = AppUtils.helper;
    Context localContext = getApplicationContext();
    n.b(localContext, "applicationContext");
    localHelper.showNoInternetDialog(localContext, new SimpleCallback()
    {
      @Override
      public void onRetry()
      {
        PaymentDetailsActivity.this.checkNetworkAndLoad();
      }
    });
  }

  private final void fetchPaymentHistory()
  {
    // The query reads the history subcollection under a paymentHistory document named from the
    // current user, ordered by date with the newest first.
    com.google.firebase.firestore.b historyCollection = getAuthRepository().getFirestore().a("paymentHistory");
    com.google.firebase.auth.w currentUser = getAuthRepository().getFirebaseAuth().f();
    historyCollection.v(String.valueOf(currentUser != null ? currentUser.M1() : null)).c("history").m("date", f0.DESCENDING).c()
      .h(new com.google.android.gms.tasks.h_2<com.google.firebase.firestore.i0>()
    {
      @Override
      public final void onSuccess(com.google.firebase.firestore.i0 query)
      {
        n.b(query, "query");
        // An empty result changes no views, so neither the list nor the no-history message is
        // shown.
        if (!query.isEmpty())
        {
          Iterable localIterable = query.d();
          n.b(localIterable, "query.documents");
          // Only the first five entries are shown until "view more" is tapped
          int addedCount = 0;
          // A document that converts to null is skipped and counts toward neither list. Because
          // results arrive newest first, recentPayments receives the five most recent usable
          // entries.
          for (com.google.firebase.firestore.i_2 document : (Iterable<com.google.firebase.firestore.i_2>)localIterable)
          {
            PaymentHistory localPaymentHistory = document.s(PaymentHistory.class);
            if (localPaymentHistory != null)
            {
              PaymentDetailsActivity.this.getAllPayments().add(localPaymentHistory);
              if (addedCount < 5)
              {
                addedCount++;
                PaymentDetailsActivity.this.getRecentPayments().add(localPaymentHistory);
              }
            }
          }
          Log.d(PaymentDetailsActivity.this.getLogTag(), "onCreate list: " + PaymentDetailsActivity.this.getAllPayments());
          // allPayments is still empty at this point if every document converted to null, and that
          // case takes the no-history branch.
          if (PaymentDetailsActivity.this.getAllPayments().size() > 0)
          {
            RecyclerView localRecyclerView2 = (RecyclerView)PaymentDetailsActivity.this.findCachedView(R.id.paymentDetailsRv);
            n.b(localRecyclerView2, "paymentDetailsRv");
            localRecyclerView2.setVisibility(0);
            TextView localTextView1 = (TextView)PaymentDetailsActivity.this.findCachedView(R.id.noPaymentHistoryTv);
            n.b(localTextView1, "noPaymentHistoryTv");
            localTextView1.setVisibility(8);
            TextView localTextView2 = (TextView)PaymentDetailsActivity.this.findCachedView(R.id.shareTxt);
            n.b(localTextView2, "shareTxt");
            localTextView2.setVisibility(8);
            ImageView localImageView = (ImageView)PaymentDetailsActivity.this.findCachedView(R.id.shareImg);
            n.b(localImageView, "shareImg");
            localImageView.setVisibility(8);
            // The button shows when there are at least five payments: with 5 entries, 5 - 1 = 4,
            // which is greater than 3; with 4 entries, 3 is not.
            if (-1 + PaymentDetailsActivity.this.getAllPayments().size() > 3)
            {
              TextView localTextView4 = (TextView)PaymentDetailsActivity.this.findCachedView(R.id.viewMoreBtn);
              n.b(localTextView4, "viewMoreBtn");
              localTextView4.setVisibility(0);
            }
            else
            {
              TextView localTextView3 = (TextView)PaymentDetailsActivity.this.findCachedView(R.id.viewMoreBtn);
              n.b(localTextView3, "viewMoreBtn");
              localTextView3.setVisibility(8);
            }
            ArrayList localArrayList = PaymentDetailsActivity.this.getRecentPayments();
            // A list of zero or one entries skips the comparator call.
            if (localArrayList.size() > 1)
              i.y.m_2.t(localArrayList, new PaymentHistoryDescComparator<>());
            RecyclerView localRecyclerView3 = (RecyclerView)PaymentDetailsActivity.this.findCachedView(R.id.paymentDetailsRv);
            n.b(localRecyclerView3, "paymentDetailsRv");
            Context localContext = PaymentDetailsActivity.this.getApplicationContext();
            n.b(localContext, "applicationContext");
            ArrayList<PaymentHistory> localArrayList2 = PaymentDetailsActivity.this.getRecentPayments();
            // The adapter receives the recentPayments list object itself.
            localRecyclerView3.setAdapter(new PaymentHistoryAdapter(localContext, localArrayList2));
          }
          else
          {
            // With no usable entries, the no-history text and the share prompt are shown, and the
            // list keeps its layout visibility.
            TextView localTextView5 = (TextView)PaymentDetailsActivity.this.findCachedView(R.id.noPaymentHistoryTv);
            n.b(localTextView5, "noPaymentHistoryTv");
            localTextView5.setVisibility(0);
            TextView localTextView6 = (TextView)PaymentDetailsActivity.this.findCachedView(R.id.shareTxt);
            n.b(localTextView6, "shareTxt");
            localTextView6.setVisibility(0);
            ImageView localImageView2 = (ImageView)PaymentDetailsActivity.this.findCachedView(R.id.shareImg);
            n.b(localImageView2, "shareImg");
            localImageView2.setVisibility(0);
          }
        }
      }
    });
  }

  /**
   * Returns the cached view for an id and calls findViewById only on a miss; a lookup that finds
   * nothing is stored as null, so that id is searched again on every later call.
   */
  public View findCachedView(int paramInt)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View localView1 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View localView2 = localView1;
    if (localView1 == null)
    {
      localView2 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView2);
    }
    return localView2;
  }

  /**
   * fetchPaymentHistory reaches both Firestore and FirebaseAuth through this getter.
   */
  public final AuthRepository getAuthRepository()
  {
    i.h_2 localLazy = this.authRepository;
    i.i0.k_2 localProperty = propertyDelegates[0];
    return (AuthRepository)localLazy.getValue();
  }

  public final ArrayList<PaymentHistory> getRecentPayments()
  {
    return this.recentPayments;
  }

  public final ArrayList<PaymentHistory> getAllPayments()
  {
    return this.allPayments;
  }

  public final String getLogTag()
  {
    return this.logTag;
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_payment_details);
    Window localWindow = getWindow();
    n.b(localWindow, "window");
    localWindow.clearFlags(67108864);
    localWindow.addFlags(-2147483648);
    // The status bar colour comes from colorPrimaryDark, resolved against the application.
    localWindow.setStatusBarColor(androidx.core.content.b.d(getApplication(), R.color.colorPrimaryDark));
    ((ImageView)findCachedView(R.id.paymentDetailsBack)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramView)
      {
        PaymentDetailsActivity.this.onBackPressed();
      }
    });
    this.allPayments.clear();
    this.recentPayments.clear();
    this.pendingIds.clear();
    TextView localTextView1 = (TextView)findCachedView(R.id.totalCreditedTv);
    n.b(localTextView1, "totalCreditedTv");
    StringBuilder localStringBuilder1 = new StringBuilder().append('₹');
    AuthCompanion localCompanion = AuthRepository.Companion;
    User localUser1 = localCompanion.getUser();
    // If there is no user or no total, the value falls back to 0; for example, a total_credited of
    // 250 shows as "₹250".
    int totalCredited = 0;
    Integer localInteger2;
    if (localUser1 != null && (localInteger2 = localUser1.getTotal_credited()) != null)
      totalCredited = localInteger2.intValue();
    localTextView1.setText(localStringBuilder1.append(totalCredited).toString());
    TextView localTextView2 = (TextView)findCachedView(R.id.totalBalance);
    n.b(localTextView2, "totalBalance");
    StringBuilder localStringBuilder2 = new StringBuilder().append('₹');
    User localUser2 = localCompanion.getUser();
    // The wallet balance uses the same fallback, so a null user or a null balance shows "₹0".
    int walletBalance = 0;
    if (localUser2 != null)
    {
      Integer localInteger1 = localUser2.getWallet_balance();
      if (localInteger1 != null)
        walletBalance = localInteger1.intValue();
    }
    localTextView2.setText(localStringBuilder2.append(walletBalance).toString());
    // History loading starts only after both totals have been written.
    checkNetworkAndLoad();
    ((TextView)findCachedView(R.id.viewMoreBtn)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramView)
      {
        // The full list goes to PaymentHistoryDateComparator only when it has more than one entry,
        // and is then shown in a new adapter. Nothing here hides the button, so another tap
        // repeats the same steps on the same list.
        ArrayList localArrayList = PaymentDetailsActivity.this.getAllPayments();
        if (localArrayList.size() > 1)
          i.y.m_2.t(localArrayList, new PaymentHistoryDateComparator<>());
        RecyclerView localRecyclerView2 = (RecyclerView)PaymentDetailsActivity.this.findCachedView(R.id.paymentDetailsRv);
        n.b(localRecyclerView2, "paymentDetailsRv");
        Context localContext = PaymentDetailsActivity.this.getApplicationContext();
        n.b(localContext, "applicationContext");
        ArrayList<PaymentHistory> localArrayList2 = PaymentDetailsActivity.this.getAllPayments();
        localRecyclerView2.setAdapter(new PaymentHistoryAdapter(localContext, localArrayList2));
        RecyclerView localRecyclerView3 = (RecyclerView)PaymentDetailsActivity.this.findCachedView(R.id.paymentDetailsRv);
        n.b(localRecyclerView3, "paymentDetailsRv");
        RecyclerView.Adapter localAdapter = localRecyclerView3.getAdapter();
        if (localAdapter != null)
          localAdapter.notifyDataSetChanged();
      }
    });
  }
}
