package sweeptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.evmetro.model.SkuPurchaseModel;
import com.evmetro.ui.adapter.ProFeaturePurchaseAdapter;
import com.evmetro.ui.fragment.ProFeatureBottomSheetFragment;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pro features sheet asks the store for its products; each product row offers Buy, a bought one shows its date. */
@RunWith(RobolectricTestRunner.class)
public class ProFeaturesTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sheetListsProductsAndPurchases() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProFeatureBottomSheetFragment sheet = ProFeatureBottomSheetFragment.newInstance();
        sheet.show(host.getSupportFragmentManager(), "pro");
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in store sells nothing: the sheet keeps waiting, no rows
        RecyclerView list = sheet.requireView().findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.progress_bar).getVisibility());
        assertNull(list.getAdapter());

        SkuPurchaseModel report = new SkuPurchaseModel(new SkuDetails(
                "{\"productId\":\"advance_chat_report\",\"title\":\"Chat report (WhatsTools)\",\"price\":\"$1.99\"}"));
        report.setPurchase(new Purchase("{\"productId\":\"advance_chat_report\",\"purchaseTime\":1700000000000}", ""));
        SkuPurchaseModel pro = new SkuPurchaseModel(new SkuDetails(
                "{\"productId\":\"unlock_all_whatstools_pro_features\",\"title\":\"All Pro features\",\"price\":\"$9.99\"}"));
        RecyclerView.Adapter adapter = new ProFeaturePurchaseAdapter(host, Arrays.asList(report, pro), sheet.mBillingClient);
        RecyclerView.ViewHolder bought = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(bought, 0);
        assertEquals("Chat report ", ((TextView) bought.itemView.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, bought.itemView.findViewById(R.id.buyButton).getVisibility());
        assertEquals(View.VISIBLE, bought.itemView.findViewById(R.id.dateTextView).getVisibility());

        RecyclerView.ViewHolder offered = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(offered, 1);
        assertEquals(View.VISIBLE, offered.itemView.findViewById(R.id.buyButton).getVisibility());
        assertEquals("save 30%", ((TextView) offered.itemView.findViewById(R.id.txt_saving)).getText().toString());
        assertEquals(View.VISIBLE, offered.itemView.findViewById(R.id.bestSellerTextView).getVisibility());
    }
}
