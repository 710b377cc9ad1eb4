/*
 * Shows one shared bundle opened from a deep link. onCreate and onNewIntent both set database and
 * pass the intent to handleIntent, which uses the last path segment of an ACTION_VIEW URI as the
 * sharing id. loadSharingById reads talrenix_sharing/<id> and lists its image, video, PDF and
 * audio URLs in a SharedMediaAdapter. If the record names a user, it then reads user/<userId> to
 * fill in the sender's photo, name and message box. The static FromCallback helpers let the
 * anonymous listeners reach private methods, and findCachedView caches view lookups.
 */
package com.talrenix.filesharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;
import com.torletor.basetools.login.User;
import com.torletor.basetools.ui.activity.BaseActivity;
import app.util2.AppUtils;
import com.talrenix.filesharing.model.TalreNixSharing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FileSharingPreviewActivity extends BaseActivity {
    /**
     * Root database reference, reassigned in both onCreate and onNewIntent. getDatabase throws if
     * it is read before being set.
     */
    private DatabaseReference database;
    /**
     * Created on first use by findCachedView and maps a boxed view id to its View.
     */
    private HashMap viewCache;

    /**
     * Acts only on ACTION_VIEW intents that carry a data URI. For example, a URI whose path ends
     * in /abc123 loads sharing abc123, while any other intent leaves the screen unloaded.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        final Uri sharingUri = intent.getData();
        // Objects.equals accepts a null action, which simply fails the test instead of throwing.
        if (Objects.equals(Intent.ACTION_VIEW, action) && sharingUri != null) {
            String sharingId = sharingUri.getLastPathSegment();
            // A URI with no path segments gives a null last segment, and nothing is loaded.
            if (sharingId != null) {
                Log.d("FileSharingPrev", "Deep link last path " + sharingId);
                Intrinsics.checkNotNullExpressionValue(sharingId, "sharingId");
                this.loadSharingById(sharingId);
            }
        }
    }

    /**
     * Hides the whole progress layout, not just a bar, and GONE also frees its space.
     */
    private void hideProgressBar() {
        LinearLayout progressLayout = (LinearLayout) this.findCachedView(R.id.progressBarLayout);
        Intrinsics.checkNotNullExpressionValue(progressLayout, "progressBarLayout");
        // GONE removes the progress layout from the layout entirely.
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one flat URL list in a fixed order: all images, then videos, PDFs and audio, skipping
     * null entries. For example, two images and one PDF give positions 0 and 1 for the images and
     * 2 for the PDF. A null sharing shows an empty list.
     */
    private void showSharingDetails(TalreNixSharing sharingData) {
        TextView timeSentText = (TextView) this.findCachedView(R.id.timeSentTextView);
        Intrinsics.checkNotNullExpressionValue(timeSentText, "timeSentTextView");
        // With no sharing data, the timestamp falls back to 0, which is still formatted through
        // getTimeAgo.
        long timestamp = sharingData != null ? sharingData.getTimestamp() : 0L;
        String sentAt = new StringBuilder().append("Sent at ").append(AppUtils.getTimeAgo(timestamp)).toString();
        timeSentText.setText(sentAt);
        ArrayList<String> mediaUrls = new ArrayList<>();
        if (sharingData != null) {
            Iterable images = sharingData.getImage();
            if (images != null) {
                for (String url : (Iterable<String>) images) {
                    if (url != null) {
                        mediaUrls.add(url);
                    }
                }
            }
        }

        if (sharingData != null) {
            Iterable videos = sharingData.getVideo();
            if (videos != null) {
                for (String url : (Iterable<String>) videos) {
                    if (url != null) {
                        mediaUrls.add(url);
                    }
                }
            }
        }

        if (sharingData != null) {
            Iterable pdfs = sharingData.getPdf();
            if (pdfs != null) {
                for (String url : (Iterable<String>) pdfs) {
                    if (url != null) {
                        mediaUrls.add(url);
                    }
                }
            }
        }

        if (sharingData != null) {
            Iterable audios = sharingData.getAudio();
            if (audios != null) {
                for (String url : (Iterable<String>) audios) {
                    if (url != null) {
                        mediaUrls.add(url);
                    }
                }
            }
        }

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
        Activity currentActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(currentActivity, "mActivity");
        // A new adapter is attached on every load. It receives only URL strings, so the media kind
        // of each entry is not passed along.
        SharedMediaAdapter adapter = new SharedMediaAdapter(currentActivity, mediaUrls);
        recyclerView.setAdapter(adapter);
    }

    public static final void showSharingFromCallback(FileSharingPreviewActivity activity, TalreNixSharing sharingData) {
        activity.showSharingDetails(sharingData);
    }

    /**
     * Gives the listeners the current database reference, throwing
     * UninitializedPropertyAccessException if it was never set.
     */
    public static final DatabaseReference getDatabase(FileSharingPreviewActivity activity) {
        DatabaseReference reference = activity.database;
        if (reference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("database");
        }

        return reference;
    }

    /**
     * Accepts null. A null user gets the placeholder icon and an empty name, and the message row
     * is hidden because there is no phone.
     */
    private void showUserDetails(final User user) {
        CharSequence pic = user != null ? user.getPic() : null;
        // Glide loads the picture only when pic is non-empty; otherwise the bundled
        // ic_person_rounded icon is set directly.
        if (pic != null && pic.length() != 0) {
            Intrinsics.checkNotNullExpressionValue(Glide.with(this.activity).load(user != null ? user.getPic() : null)
                            .into((ImageView) this.findCachedView(R.id.user_image_view)),
                    "Glide.with(mActivity)\n  \u2026   .into(user_image_view)");
        } else {
            ((ImageView) this.findCachedView(R.id.user_image_view)).setImageResource(R.drawable.ic_person_rounded);
        }

        TextView user_name = (TextView) this.findCachedView(R.id.name_text_view);
        Intrinsics.checkNotNullExpressionValue(user_name, "name_text_view");
        String name;
        if (user == null || (name = user.getName()) == null) {
            name = "";
        }
        user_name.setText(name);
        RelativeLayout sendLayout = (RelativeLayout) this.findCachedView(R.id.sendMessageLayout);
        Intrinsics.checkNotNullExpressionValue(sendLayout, "sendMessageLayout");
        CharSequence phone = user != null ? user.getPhone() : null;
        // A null or empty phone hides sendMessageLayout, and any other value shows it.
        boolean noPhone = phone == null || phone.length() == 0;

        sendLayout.setVisibility(noPhone ? View.GONE : View.VISIBLE);

        FloatingActionButton sendMsg = (FloatingActionButton) this.findCachedView(R.id.sendButton);
        // The click listener is attached even when the row is hidden, and repeated loads replace
        // it with one bound to the newest user.
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity mActivity = activity;
                // The recipient is getC_co() followed directly by getPhone() with no separator.
                // The message text is read when the button is clicked, not when the user is bound.
                String recipient = (user != null ? user.getC_co() : null) + (user != null ? user.getPhone() : null);
                EditText edtMessageText = (EditText) findCachedView(R.id.edtMessageText);
                Intrinsics.checkNotNullExpressionValue(edtMessageText, "edtMessageText");
                AppUtils.openWhatsAppMessage(mActivity, recipient, edtMessageText.getText().toString(), false);
            }
        });
    }

    private void showProgressBar() {
        LinearLayout progressLayout = (LinearLayout) this.findCachedView(R.id.progressBarLayout);
        Intrinsics.checkNotNullExpressionValue(progressLayout, "progressBarLayout");
        progressLayout.setVisibility(View.VISIBLE);
    }

    public static final void showUserFromCallback(FileSharingPreviewActivity activity, User user) {
        activity.showUserDetails(user);
    }

    public static final void hideProgressFromCallback(FileSharingPreviewActivity activity) {
        activity.hideProgressBar();
    }

    /**
     * Chains two one-shot reads: the sharing record first, then the user's record only if the
     * sharing names one. Progress is hidden once the sharing record arrives, or when either read
     * is cancelled.
     */
    private void loadSharingById(String sharingId) {
        this.showProgressBar();
        final DatabaseReference ref = this.database;
        if (ref != null) {
            // userListener is created first but registered only inside sharingListener's success
            // path, so the user read cannot start before the sharing has loaded.
            ValueEventListener userListener = new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Intrinsics.checkNotNullParameter(databaseError, "databaseError");
                    hideProgressFromCallback(FileSharingPreviewActivity.this);
                    Log.w("FileSharingPrev", "loadUser:onCancelled", databaseError.toException());
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                    // A missing user node gives null, which showUserDetails renders as
                    // placeholders.
                    User user = dataSnapshot.getValue(User.class);
                    Log.d("FileSharingPrev", "user detail " + (user != null ? user.getName() : null) + ' ');
                    hideProgressFromCallback(FileSharingPreviewActivity.this);
                    showUserFromCallback(FileSharingPreviewActivity.this, user);
                }
            };
            ValueEventListener sharingListener = new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Intrinsics.checkNotNullParameter(databaseError, "databaseError");
                    hideProgressFromCallback(FileSharingPreviewActivity.this);
                    Log.w("FileSharingPrev", "load File sharing :onCancelled", databaseError.toException());
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                    TalreNixSharing sharingData = dataSnapshot.getValue(TalreNixSharing.class);
                    Log.d("FileSharingPrev",
                            "sharing file user detail " +
                                    (sharingData != null ? sharingData.getUser_id() :
                                            null) + " , " +
                                    (sharingData != null ? (sharingData.getImage() != null ? sharingData.getImage().get(0) : null) :
                                            null));
                    // Media are shown before progress is hidden, and the user section fills in
                    // later from the second read.
                    FileSharingPreviewActivity.showSharingFromCallback(FileSharingPreviewActivity.this, sharingData);
                    FileSharingPreviewActivity.hideProgressFromCallback(FileSharingPreviewActivity.this);
                    String userId;
                    // With no sharing data, or a null or empty user id, the user section is reset
                    // to placeholders and the second read is skipped.
                    if (sharingData == null || (userId = sharingData.getUser_id()) == null || userId.isEmpty()) {
                        FileSharingPreviewActivity.showUserFromCallback(FileSharingPreviewActivity.this, null);
                        return;
                    }
                    // Goes through getDatabase rather than the captured ref, so it uses whatever
                    // reference the activity holds when the sharing arrives.
                    FileSharingPreviewActivity.getDatabase(FileSharingPreviewActivity.this).
                            child("user").
                            child(userId).
                            addListenerForSingleValueEvent(userListener);
                }
            };

            // This is the only read started directly here; everything else follows from its
            // callback.
            ref.child("talrenix_sharing").child(sharingId).addListenerForSingleValueEvent(sharingListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("database");
        }
    }

    /**
     * Calls findViewById only when the cache has no non-null entry. An id missing from the layout
     * is cached as null and searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_file_sharing_preview);
        // database has to be set before handleIntent runs, because loading reads it right away.
        DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        Intrinsics.checkNotNullExpressionValue(reference, "Firebase.database.reference");
        this.database = reference;
        this.onColorModeChanged(android.R.color.black);
        ((ImageView) this.findCachedView(R.id.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FileSharingPreviewActivity.this.onBackPressed();
            }
        });
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        this.handleIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a deep link delivered to an existing instance. It refreshes the reference and
        // loads the new id without clearing the current views, which are overwritten when the new
        // reads return.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        Intrinsics.checkNotNullExpressionValue(reference, "Firebase.database.reference");
        this.database = reference;
        this.handleIntent(intent);
    }
}
