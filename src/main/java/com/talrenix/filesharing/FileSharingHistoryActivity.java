/*
 * Screen listing the signed-in user's past file shares. onCreate stores the Realtime Database root
 * in database and fills the header. If the user has an id, it reads the last 20 entries under
 * file_sharing_history/<userId> into a HistoryAdapter; otherwise it shows a fixed caption.
 * openSharingFromCallback fetches one talrenix_sharing record and hands it back to the caller as
 * this activity's result. showLoading and hideLoading share the caption and progress bar, and
 * every view lookup goes through findCachedView.
 */
package com.talrenix.filesharing;

import com.torletor.basetools.settings.SettingKey;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;
import com.torletor.basetools.ui.activity.BaseActivity;
import app.util2.AppUtils;
import com.talrenix.filesharing.model.FileSharingHistory;
import com.talrenix.filesharing.model.TalreNixSharing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FileSharingHistoryActivity extends BaseActivity {
    /**
     * Root reference, set in onCreate. loadHistory and loadSharingDetails throw
     * UninitializedPropertyAccessException if it is still unset when they run.
     */
    private DatabaseReference database;
    /**
     * Created on first use by findCachedView and maps a boxed view id to the View found for it.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_sharing_history);
        Firebase firebase = Firebase.INSTANCE;
        AuthKt.getAuth(firebase);
        DatabaseReference reference = DatabaseKt.getDatabase(firebase).getReference();
        Intrinsics.checkNotNullExpressionValue(reference, "Firebase.database.reference");
        database = reference;
        onColorModeChanged(android.R.color.black);
        TextView titleText = (TextView) findCachedView(R.id.name_text_view);
        Intrinsics.checkNotNullExpressionValue(titleText, "name_text_view");
        titleText.setText("Shared File History");
        TextView subtitleText = (TextView) findCachedView(R.id.timeSentTextView);
        Intrinsics.checkNotNullExpressionValue(subtitleText, "timeSentTextView");
        subtitleText.setText("select to use again");
        ImageView back = (ImageView) findCachedView(R.id.backButton);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        // A null or empty user id skips the database query entirely, so the loading state is never
        // shown in that branch.
        String user_id = AppUtils.getCurrentUser(activity).getUser_id();
        if (user_id != null && user_id.length() != 0) {
            String user_id1 = AppUtils.getCurrentUser(activity).getUser_id();
            loadHistory(user_id1 != null ? user_id1 : "");
        } else {
            TextView textView = (TextView) findCachedView(R.id.caption);
            Intrinsics.checkNotNullExpressionValue(textView, "caption");
            textView.setText("No file shared so far");
        }
    }

    /**
     * Calls findViewById only when the cache has no non-null entry for id. A lookup that returned
     * null is stored as null, so an id missing from the layout is searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Shows the loading caption, then makes one single-value read of the last 20 children under
     * file_sharing_history/userId. This is not a live subscription, so later changes are not
     * picked up, and both callbacks clear the loading state first.
     */
    private void loadHistory(String userId) {
        this.showLoading("Loading...Please wait");
        ValueEventListener historyListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Intrinsics.checkNotNullParameter(databaseError, "databaseError");
                // hideLoading blanks the caption, so the error text has to be set after it or it
                // would be wiped immediately.
                hideLoadingFromCallback(FileSharingHistoryActivity.this);
                ((TextView) findCachedView(R.id.caption)).setText("Could not load history: " + databaseError.getMessage());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                hideLoadingFromCallback(FileSharingHistoryActivity.this);
                ArrayList<FileSharingHistory> historyList = new ArrayList<>();
                Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                Intrinsics.checkNotNullExpressionValue(children, "dataSnapshot.children");
                Iterator<DataSnapshot> iterator = children.iterator();

                // Each child snapshot is mapped to a FileSharingHistory in the snapshot's
                // iteration order and appended to historyList.
                while (iterator.hasNext()) {
                    DataSnapshot it = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    it.getKey();
                    FileSharingHistory history = it.getValue(FileSharingHistory.class);
                    historyList.add(history);
                }

                Activity currentActivity = activity;
                Intrinsics.checkNotNullExpressionValue(currentActivity, "mActivity");
                // The adapter gets a listener bound to this activity, and the activity is also
                // passed as the adapter's context.
                HistoryActivityListener listener = new HistoryActivityListener(FileSharingHistoryActivity.this);
                HistoryAdapter adapter = new HistoryAdapter(currentActivity, historyList, listener);
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.filesRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "filesRecyclerView");
                // Each successful load builds and attaches a new adapter, replacing any earlier
                // one.
                recyclerView.setAdapter(adapter);
            }
        };
        DatabaseReference ref = this.database;
        // An unset database throws UninitializedPropertyAccessException instead of querying.
        if (ref != null) {
            ref.child("file_sharing_history").child(userId).limitToLast(20).addListenerForSingleValueEvent(historyListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("database");
        }
    }

    /**
     * Static bridge that lets the anonymous listeners call hideLoading on the activity passed in.
     */
    public static final void hideLoadingFromCallback(FileSharingHistoryActivity activity) {
        activity.hideLoading();
    }

    /**
     * Also blanks the caption, so any caption set before this call is lost.
     */
    @Override
    public void hideLoading() {
        TextView captionText = (TextView) this.findCachedView(R.id.caption);
        Intrinsics.checkNotNullExpressionValue(captionText, "caption");
        captionText.setText("");
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // INVISIBLE keeps the progress bar's space in the layout, unlike GONE.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the given caption with a visible progress bar. hideLoading is its counterpart.
     */
    @Override
    public void showLoading(String caption) {
        TextView captionText = (TextView) this.findCachedView(R.id.caption);
        Intrinsics.checkNotNullExpressionValue(captionText, "caption");
        captionText.setText(caption);
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Public static entry point that runs loadSharingDetails on the given activity for sharingId.
     */
    public static final void openSharingFromCallback(FileSharingHistoryActivity activity, String sharingId) {
        activity.loadSharingDetails(sharingId);
    }

    /**
     * Loads one sharing and finishes with RESULT_OK. The result carries the data, its id, and
     * IS_SENDING_FILE_DIRECTLY set to false.
     */
    private void loadSharingDetails(final String sharingId) {
        // The success path never calls hideLoading because the activity finishes right after
        // setting its result. A cancelled read hides the loading state, keeps the screen open and
        // shows no message.
        this.showLoading("Loading file data. Please wait");
        ValueEventListener sharingListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Intrinsics.checkNotNullParameter(databaseError, "databaseError");
                hideLoadingFromCallback(FileSharingHistoryActivity.this);
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                // getValue gives null when talrenix_sharing/sharingId does not exist, and that
                // null is still placed in the TALRENIX_SHARING_INFO extra.
                TalreNixSharing sharingData = dataSnapshot.getValue(TalreNixSharing.class);
                // The intent names FileSharingSuccessActivity but is used only as result data;
                // nothing here starts it.
                Intent intent = new Intent(activity, FileSharingSuccessActivity.class);
                intent.putExtra(SettingKey.TALRENIX_SHARING_INFO.name(), sharingData);
                intent.putExtra(SettingKey.SHARING_ID.name(), sharingId);
                intent.putExtra(SettingKey.IS_SENDING_FILE_DIRECTLY.name(), false);

                // setResult has to come before finish so the caller receives RESULT_OK together
                // with these extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };
        DatabaseReference ref = this.database;
        if (ref != null) {
            // One single-value read of talrenix_sharing/sharingId. The same id is also returned to
            // the caller as the SHARING_ID extra.
            DatabaseReference sharingRef = ref.child("talrenix_sharing").child(sharingId);
            sharingRef.addListenerForSingleValueEvent(sharingListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("database");
        }
    }
}
