/*
 * Screen for entering or updating a user's UPI id and bank account, stored in Firebase Realtime
 * Database under bank/<user id>. onCreate loads the stored record once. populateFields copies it
 * into the form and switches the labels to update mode. The continue card checks the input, builds
 * a new BankAccountDetail and passes it to saveDetail. saveDetail writes the record and closes the
 * screen with RESULT_OK on success. Views are found through a lazy id-to-view map that is filled
 * on first lookup.
 */
package com.torletor.basetools.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;
import com.torletor.basetools.R;
import com.torletor.basetools.login.User;
import com.torletor.basetools.model.BankAccountDetail;
import app.util2.AppUtils;
import app.util2.ProgressDialogUtils;

import java.util.HashMap;

public final class BankAccountDetailActivity extends BaseActivity {

    /**
     * Root reference of the app's database, set in onCreate; the load and save paths both need it
     * set first.
     */
    private DatabaseReference database;
    private HashMap viewCache;

    /**
     * Static entry points that let the anonymous listeners below call the private save and
     * populate methods.
     */
    public static final void saveBankDetail(final BankAccountDetailActivity activity, User user, BankAccountDetail bankAccountDetail) {
        activity.saveDetail(user, bankAccountDetail);
    }

    public static final void onBankDetailLoaded(final BankAccountDetailActivity activity, BankAccountDetail response) {
        activity.populateFields(response);
    }


    /**
     * Reads the node once rather than subscribing, so later remote changes do not refill the form
     * while the user is typing.
     */
    private final void loadBankDetail(String id) {
        ProgressDialogUtils.showProgressWithMessage(activity, "loading bankDetail detail");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The progress dialog is hidden on both the cancel and the data path, so a failed
                // read does not leave it showing.
                ProgressDialogUtils.hideProgress();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ProgressDialogUtils.hideProgress();
                // When bank/<id> does not exist, getValue returns null, and populateFields then
                // leaves the form empty in add mode.
                BankAccountDetail bankDetail = dataSnapshot.getValue(BankAccountDetail.class);
                BankAccountDetailActivity.onBankDetailLoaded(BankAccountDetailActivity.this, bankDetail);
            }
        };

        database.child("bank").child(id).addListenerForSingleValueEvent(valueEventListener);
    }

    /**
     * Replaces the whole node with bankAccountDetail, so fields not set on the object are not
     * kept. On failure it shows a toast and the screen stays open. On success it shows a toast, sets
     * result -1 and closes.
     */
    private final void saveDetail(User user, BankAccountDetail bankAccountDetail) {
        database.child("bank")
                .child(user != null && user.getUser_id() != null ? user.getUser_id() : "")
                .setValue(bankAccountDetail)
                .addOnFailureListener(NoOpFailureListener.INSTANCE)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception e) {
                        AppUtils.showToast(activity, "Bank Detail not saved");
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public final void onSuccess(Void it) {
                        AppUtils.showToast(activity, "Bank Detail saved");
                        BankAccountDetailActivity.this.setResult(RESULT_OK);
                        BankAccountDetailActivity.this.finish();
                    }
                });
    }

    /**
     * Each value is checked for null separately, so a record that has only a UPI fills just that
     * field and still switches to update mode.
     */
    private final void populateFields(BankAccountDetail response) {
        if ((response != null ? response.getUpi() : null) != null) {
            ((EditText)findCachedViewById(R.id.upiEditText)).setText(response != null ? response.getUpi() : null);
            this.showUpdateMode();
        }

        if ((response != null ? response.getBankAccountNumber() : null) != null) {
            int chars = 0;
            if (response != null && response.getBankAccountNumber() != null) {
                chars = response.getBankAccountNumber().length();
            }

            // Bank fields are filled only when the stored number has more than 5 characters. For
            // example, "12345" is skipped and "123456" fills the form.
            if (chars > 5) {
                ((EditText)findCachedViewById(R.id.accountNumberEditText)).setText(response != null ? response.getBankAccountNumber() : null);
                // The confirm field gets the same number and is then hidden, so the equality check
                // in the click handler passes unless the user edits the account number.
                EditText confirmAccountNumberEditText = (EditText)findCachedViewById(R.id.confirmAccountNumberEditText);
                confirmAccountNumberEditText.setText(response != null ? response.getBankAccountNumber() : null);
                confirmAccountNumberEditText.setVisibility(View.GONE);
                ((EditText)findCachedViewById(R.id.bankNameEditText)).setText(response != null ? response.getBankName() : null);
                ((EditText)findCachedViewById(R.id.accountNumberEditText)).setText(response != null ? response.getBankAccountNumber() : null);
                ((EditText)findCachedViewById(R.id.ifscCodeEditText)).setText(response != null ? response.getBankIFSC() : null);
                ((EditText)findCachedViewById(R.id.nameEditText)).setText(AppUtils.getCurrentUser(activity).getName());
                this.showUpdateMode();
            }
        }

    }

    /**
     * Called by populateFields after data is loaded; it changes only the labels, and saving uses
     * the same path in both modes.
     */
    private final void showUpdateMode() {
        TextView actionButtonText = (TextView)findCachedViewById(R.id.actionButtonText);
        actionButtonText.setText("Update");
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(Html.fromHtml("<small>Update UPI or Bank Detail</small>"));
        }

    }

    /**
     * The view is looked up once per id and then served from the map. A missing view is stored as
     * null, so the next call looks it up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedViewById call, or the lookups return null.
        this.setContentView(R.layout.activity_bank_upi_detail);
        Firebase firebase = Firebase.INSTANCE;
        AuthKt.getAuth(firebase);
        this.database = DatabaseKt.getDatabase(firebase).getReference();
        this.setSupportActionBar((Toolbar)this.findCachedViewById(R.id.toolbar));
        this.onColorModeChanged(android.R.color.black);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The starting title is "Add"; showUpdateMode replaces it once a stored record has been
        // loaded.
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(Html.fromHtml("<small>Add UPI or Bank Detail</small>"));
        }

        ((Toolbar)this.findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BankAccountDetailActivity.this.onBackPressed();
            }
        });
        User currentUser = AppUtils.getCurrentUser(this.activity);
        // The screen starts loading as soon as it is created. A missing user id becomes the empty
        // key, as in saveDetail.
        this.loadBankDetail(currentUser.getUser_id() != null ? currentUser.getUser_id() : "");
        ((CardView)this.findCachedViewById(R.id.continueView)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A new object is built on every click, so only the fields read from the form are
                // saved.
                BankAccountDetail requestBody = new BankAccountDetail();
                if ((EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.upiEditText) != null) {
                    EditText upiEditText = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.upiEditText);
                    Editable upiText = upiEditText.getText();
                    // The UPI field is required and must contain "@". Input such as "name" fails
                    // with "Invalid UPI" even when the bank fields are filled.
                    if (upiText.toString().contains("@")) {
                        requestBody.setUpi(upiEditText.getText().toString());
                        if ((EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.accountNumberEditText) != null) {
                            EditText editText = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.accountNumberEditText);
                            String accountNumber = editText.getText().toString();
                            EditText confirmEditText = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.confirmAccountNumberEditText);
                            String confirmAccountNumber = confirmEditText.getText().toString();
                            // Plain string equality decides the match, so two empty fields match
                            // and are saved as empty strings. For example, UPI "a@b" with "111" in
                            // both fields saves all five values.
                            if (accountNumber.equals(confirmAccountNumber)) {
                                editText = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.accountNumberEditText);
                                requestBody.setBankAccountNumber(editText.getText().toString());
                                editText = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.bankNameEditText);
                                requestBody.setBankName(editText.getText().toString());
                                editText = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.ifscCodeEditText);
                                requestBody.setBankIFSC(editText.getText().toString());
                                editText = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.nameEditText);
                                requestBody.setBankAccountHolderName(editText.getText().toString());
                                BankAccountDetailActivity.saveBankDetail(BankAccountDetailActivity.this, currentUser, requestBody);
                                return;
                            }
                        }

                        // Reached when the UPI is valid but the two account numbers differ. The
                        // error is shown on the confirm field and nothing is saved.
                        EditText confirmField = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.confirmAccountNumberEditText);
                        confirmField.setError("Account Number Not Matching");
                        return;
                    }
                }

                EditText upiField = (EditText)BankAccountDetailActivity.this.findCachedViewById(R.id.upiEditText);
                upiField.setError("Invalid UPI");
            }
        });
    }
}
