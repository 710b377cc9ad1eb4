/*
 * Collects a country code and a phone number, trims both, checks the phone length and opens
 * VerifyCodeActivity with the two joined into one number. onCreate binds the three views and
 * installs the button listener. The listener reads the fields through the static getters,
 * validates, then starts the next screen with the number as an intent extra. Only the phone part
 * is checked; the country code may be empty or any text.
 */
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
	 * Static accessors let the anonymous click listener reach the private fields.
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
        // The casts assume the layout declares these ids with these widget types.
        countryCodeField = (TextInputEditText) findViewById(R.id.editTextCountryCode);
        phoneField = (TextInputEditText) findViewById(R.id.editTextPhone);
        continueButton = (AppCompatButton) findViewById(R.id.buttonContinue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // trim leading and trailing whitespace of the country code
                String countryCodeText = String.valueOf(LoginWithPhone.getCountryCodeEditText(LoginWithPhone.this).getText());
                int start = 0;
                int end = countryCodeText.length() - 1;
                boolean startFound = false;
                while (start <= end) {
                    // Characters at or below ' ' count as blank, as in String.trim. Once startFound is set,
                    // the scan moves inward from the end instead of the start.
                    boolean isBlank = countryCodeText.charAt(!startFound ? start : end) <= ' ';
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
                // For input "  12 ", start stops at 2 and end at 3, giving "12". When the input is
                // all blank, start passes end and the result is empty.
                String countryCode = countryCodeText.subSequence(start, end + 1).toString();
                // trim leading and trailing whitespace of the phone number
                String phoneText = String.valueOf(LoginWithPhone.getPhoneEditText(LoginWithPhone.this).getText());
                int phoneStart = 0;
                int phoneEnd = phoneText.length() - 1;
                boolean phoneStartFound = false;
                // Same inward scan as for the country code: leading blanks first, then trailing
                // ones.
                while (phoneStart <= phoneEnd) {
                    boolean isPhoneBlank = phoneText.charAt(!phoneStartFound ? phoneStart : phoneEnd) <= ' ';
                    if (!phoneStartFound) {
                        if (!isPhoneBlank) {
                            phoneStartFound = true;
                        } else {
                            phoneStart++;
                        }
                    } else if (!isPhoneBlank) {
                        break;
                    } else {
                        phoneEnd--;
                    }
                }
                String phone = phoneText.subSequence(phoneStart, phoneEnd + 1).toString();
                // Length counts characters, not digits, after trimming. For example, "555 1234"
                // has 8 characters and is rejected, while "555-123-45" has 10 and passes. The
                // first test is already covered by the second.
                if ((phone.length() == 0) || phone.length() < 10) {
                    LoginWithPhone.getPhoneEditText(LoginWithPhone.this).setError("Valid number is required");
                    LoginWithPhone.getPhoneEditText(LoginWithPhone.this).requestFocus();
                    return;
                }
                // Joined with no separator, so "+44" and "7700900123" become "+447700900123". An
                // empty country code leaves just the phone digits.
                String phoneNumber = countryCode + phone;
                Intent intent = new Intent(LoginWithPhone.this, VerifyCodeActivity.class);
                // VerifyCodeActivity reads this same key in onCreate to start verification.
                intent.putExtra("phoneNumber", phoneNumber);
                LoginWithPhone.this.startActivity(intent);
            }
        });
    }
}
