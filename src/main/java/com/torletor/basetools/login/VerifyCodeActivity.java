/*
 * Runs phone-number sign-in with Firebase Auth for the number passed in the "phoneNumber" extra.
 * onCreate starts verification, stores the number in preferences and wires the sign-in button. The
 * callbacks record the verification id when a code is sent, or fill in and submit the code when it
 * is retrieved automatically. Both manual and automatic codes go through signInWithCode, which
 * needs that id, and then through signInWithCredential. On success, signInWithCredential replaces
 * the task with OptionActivity.
 */
package com.torletor.basetools.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.torletor.basetools.R;
import com.torletor.basetools.utils.PreferenceHelper;

import java.util.concurrent.TimeUnit;

public final class VerifyCodeActivity extends AppCompatActivity {
    private FirebaseAuth auth;
    private TextInputEditText codeField;
    private final String logTag = "VerifyCode";
    private AppCompatButton signInButton;
    /**
     * Holds the id from onCodeSent. A code submitted while it is still empty is not sent for
     * sign-in.
     */
    private String verificationId = "";
    /**
     * The same callback object is passed to every verification request this activity makes. Its
     * methods reach activity state through the static helpers below.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(verificationId, forceResendingToken);
            VerifyCodeActivity.setVerificationId(VerifyCodeActivity.this, verificationId);
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // getSmsCode can be null, for example when the number is verified without an SMS.
            // Nothing is filled in or submitted in that case.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                VerifyCodeActivity.getCodeEditText(VerifyCodeActivity.this).setText(code);
                // An auto-retrieved code goes straight to sign-in and skips the six-character
                // check used by the button.
                VerifyCodeActivity.submitCode(VerifyCodeActivity.this, code);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Failures are logged and shown on the code field. The user can retry only by
            // reopening the screen.
            Log.d(VerifyCodeActivity.getLogTag(VerifyCodeActivity.this), "onVerificationFailed: " + e.getMessage());
            VerifyCodeActivity.getCodeEditText(VerifyCodeActivity.this).setError("Verification failed");
        }
    };

    /**
     * Static accessors used by the anonymous callback and listener classes to reach private
     * members.
     */
    public static final TextInputEditText getCodeEditText(VerifyCodeActivity verifyCodeActivity) {
        return verifyCodeActivity.codeField;
    }

    public static final String getLogTag(VerifyCodeActivity verifyCodeActivity) {
        return verifyCodeActivity.logTag;
    }

    public static final void setVerificationId(VerifyCodeActivity verifyCodeActivity, String verificationId) {
        verifyCodeActivity.verificationId = verificationId;
    }

    public static final void submitCode(VerifyCodeActivity verifyCodeActivity, String code) {
        verifyCodeActivity.signInWithCode(code);
    }

    /**
     * A null number builds no options, so no request is made. verificationId then stays empty, and
     * every submit shows "Code not sent yet".
     */
    private final void startPhoneVerification(String phoneNumber) {
        PhoneAuthOptions options = null;
        if (phoneNumber != null) {
            PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(this.auth);
            builder.setPhoneNumber(phoneNumber);
            // Sixty seconds is the window given to Firebase for this verification attempt.
            builder.setTimeout(60L, TimeUnit.SECONDS);
            builder.setActivity(this);
            builder.setCallbacks(this.verificationCallbacks);
            options = builder.build();
        }
        if (options != null) {
            PhoneAuthProvider.verifyPhoneNumber(options);
        }
    }

    private final void signInWithCode(String code) {
        // Guards against a submit before onCodeSent has run. Without it, getCredential would get
        // an empty id.
        if (this.verificationId == null || this.verificationId.length() == 0) {
            this.codeField.setError("Code not sent yet");
            return;
        }
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(this.verificationId, code);
        signInWithCredential(credential);
    }

    private final void signInWithCredential(PhoneAuthCredential credential) {
        this.auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public final void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Intent intent = new Intent(VerifyCodeActivity.this, OptionActivity.class);
                    // CLEAR_TASK with NEW_TASK removes the login screens from the back stack, so
                    // Back does not return to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    VerifyCodeActivity.this.startActivity(intent);
                } else {
                    String tag = VerifyCodeActivity.getLogTag(VerifyCodeActivity.this);
                    StringBuilder builder = new StringBuilder().append("TaskFailed: ");
                    Exception e = task.getException();
                    // When the task carries no exception, the log reads "TaskFailed: null". The
                    // user sees no message on failure.
                    Log.d(tag, builder.append(e != null ? e.getMessage() : null).toString());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        this.auth = FirebaseAuth.getInstance();
        this.codeField = (TextInputEditText) findViewById(R.id.editTextCode);
        this.signInButton = (AppCompatButton) findViewById(R.id.buttonSignIn);
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        startPhoneVerification(phoneNumber);
        // Saved as soon as the screen opens, before verification succeeds. The same happens when
        // the extra is null.
        PreferenceHelper.saveString(this, PreferenceHelper.PrefKey.savePhoneNumber.name(), phoneNumber);
        this.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // trim leading and trailing whitespace of the entered code
                String code = String.valueOf(VerifyCodeActivity.getCodeEditText(VerifyCodeActivity.this).getText());
                int start = 0;
                int end = code.length() - 1;
                boolean startFound = false;
                // Trims the code by moving inward from each end past characters at or below ' '.
                while (start <= end) {
                    boolean isBlank = code.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                }
                String trimmedCode = code.subSequence(start, end + 1).toString();
                // Trimmed codes under six characters are rejected. For example, " 12345 " trims to
                // "12345", length 5, which shows the error and keeps focus on the field.
                if ((trimmedCode.length() == 0) || trimmedCode.length() < 6) {
                    VerifyCodeActivity.getCodeEditText(VerifyCodeActivity.this).setError("Enter code...");
                    VerifyCodeActivity.getCodeEditText(VerifyCodeActivity.this).requestFocus();
                    return;
                }
                VerifyCodeActivity.submitCode(VerifyCodeActivity.this, trimmedCode);
            }
        });
    }
}
