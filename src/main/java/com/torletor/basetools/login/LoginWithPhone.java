package com.torletor.basetools.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.torletor.basetools.R;

public final class LoginWithPhone extends AppCompatActivity {
	private TextInputEditText countryCodeField;
	private TextInputEditText phoneField;
	private AppCompatButton continueButton;

	/**
	 * Static accessors let the anonymous click listener reach these fields through the outer
	 * instance.
	 */
	public static final TextInputEditText getCountryCodeEditText(LoginWithPhone loginWithPhone) {
		return loginWithPhone.countryCodeField;
	}

	public static final TextInputEditText getPhoneEditText(LoginWithPhone loginWithPhone) {
		return loginWithPhone.phoneField;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_phone);
        View findViewById = findViewById(R.id.editTextCountryCode);
        countryCodeField = (TextInputEditText) findViewById;
        View findViewById2 = findViewById(R.id.editTextPhone);
        phoneField = (TextInputEditText) findViewById2;
        View findViewById3 = findViewById(R.id.buttonContinue);
        AppCompatButton appCompatButton = (AppCompatButton) findViewById3;
        continueButton = appCompatButton;
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // trim leading and trailing whitespace of the country code
                String valueOf = String.valueOf(LoginWithPhone.getCountryCodeEditText(LoginWithPhone.this).getText());
                int i2 = 0;
                int length = valueOf.length() - 1;
                boolean z = false;
                while (i2 <= length) {
                    // Characters at or below ' ' count as blank, as in String.trim. Once z is set,
                    // the scan moves inward from the end instead of the start.
                    boolean z2 = valueOf.charAt(!z ? i2 : length) <= ' ';
                    if (!z) {
                        if (!z2) {
                            z = true;
                        } else {
                            i2++;
                        }
                    } else if (!z2) {
                        break;
                    } else {
                        length--;
                    }
                }
                // For input "  12 ", i2 stops at 2 and length at 3, giving "12". When the input is
                // all blank, i2 passes length and the result is empty.
                String obj = valueOf.subSequence(i2, length + 1).toString();
                // trim leading and trailing whitespace of the phone number
                String valueOf2 = String.valueOf(LoginWithPhone.getPhoneEditText(LoginWithPhone.this).getText());
                int i3 = 0;
                int length2 = valueOf2.length() - 1;
                boolean z3 = false;
                while (i3 <= length2) {
                    boolean z4 = valueOf2.charAt(!z3 ? i3 : length2) <= ' ';
                    if (!z3) {
                        if (!z4) {
                            z3 = true;
                        } else {
                            i3++;
                        }
                    } else if (!z4) {
                        break;
                    } else {
                        length2--;
                    }
                }
                String obj2 = valueOf2.subSequence(i3, length2 + 1).toString();
                // Any trimmed number shorter than 10 characters is rejected. Only the length is
                // checked, not the characters.
                if ((obj2.length() == 0) || obj2.length() < 10) {
                    LoginWithPhone.getPhoneEditText(LoginWithPhone.this).setError("Valid number is required");
                    LoginWithPhone.getPhoneEditText(LoginWithPhone.this).requestFocus();
                    return;
                }
                // The parts are joined with no separator, so "+91" and "9876543210" give
                // "+919876543210". Any leading plus must already be in the country code field.
                String str = obj + obj2;
                Intent intent = new Intent(LoginWithPhone.this, VerifyCodeActivity.class);
                // VerifyCodeActivity reads the number back under this same key.
                intent.putExtra("phoneNumber", str);
                LoginWithPhone.this.startActivity(intent);
            }
        });
    }
}
