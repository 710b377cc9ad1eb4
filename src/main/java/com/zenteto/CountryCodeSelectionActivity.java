/*
 * Lets the user pick a country from a searchable list built from bundled JSON, or type a dial code
 * by hand. onCreate creates the adapter before it calls loadCountries, which parses the JSON into
 * Country objects and hands them to that adapter. Search text is passed to the adapter's filter on
 * every change, and losing focus resets the filter. A code typed by hand is returned to the caller
 * under the "code" extra with result code 100, and the dialog starts from the code saved in
 * preferences.
 */
package com.zenteto;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.constants.ScreenExtra;
import com.zenteto.model.Country;
import com.zenteto.notify.PreferenceStore;
import app.campaign.WhatsAppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodeSelectionActivity extends DirectChatBaseActivity {
    private CountryCodeAdapter adapter;
    private String selectedCountryCode;

    /**
     * Filled once by loadCountries during onCreate and then handed to the adapter as a whole.
     */
    ArrayList<Country> countries = new ArrayList<>();

    /**
     * Reads each JSON array element as one country. A failure on one field is logged and leaves
     * only that field unset, a failure on a whole element skips that country, and invalid JSON
     * overall leaves the list empty, yet the adapter is still refreshed in every case.
     */
    private void loadCountries() throws Exception {
        try {
            JSONArray areas = new JSONArray(WhatsAppUtils.readCountryCodesJson());
            for (int i = 0; i < areas.length(); i++) {

                try {
                    JSONObject location = areas.getJSONObject(i);
                    Country country = new Country();
                    // Each key is read in its own try block, so a country with no "flag" value,
                    // for example, is still added with its name, code and dial code.
                    try {
                        country.setCountryDialCode(location.getString("dial_code"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    try {
                        country.setCountryName(location.getString("name"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    try {
                        country.setCountryNameCode(location.getString("code"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    try {
                        country.setCountryFlag(location.getString("flag"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    countries.add(country);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter must already exist at this point; onCreate assigns it before calling this
        // method.
        adapter.addCountries(countries);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the dialog's entry field in code, with phone-style input and a limit of four
     * characters.
     */
    protected void showCountryCodeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout linearLayout = new LinearLayout(CountryCodeSelectionActivity.this);
        final EditText et = new EditText(CountryCodeSelectionActivity.this);
        int dp16 = (int) getResources().getDimension(R.dimen.margin_16);
        et.setPadding(dp16,dp16,dp16,dp16);
        et.setInputType(InputType.TYPE_CLASS_PHONE);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et.setHint(getResources().getString(R.string.enter_country_code));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp16,dp16,dp16,dp16);
        et.setLayoutParams(layoutParams);
        // Starts from the code stored in preferences when there is one; otherwise the field shows
        // only its hint.
        if (!TextUtils.isEmpty(selectedCountryCode)) {
            et.setText(selectedCountryCode);
        }
        linearLayout.addView(et);
        builder.setView(linearLayout);
        builder.setTitle(getString(R.string.set_country_code));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // An empty entry returns no result, and the dialog simply closes when OK is
                // pressed.
                if(et.getText()!=null&&et.getText().toString().length()>0) {
                    selectedCountryCode=et.getText().toString();
                    Intent countryCode = new Intent();
                    countryCode.putExtra("code",selectedCountryCode);
                    // The result code is 100 rather than RESULT_OK, so the caller has to check for
                    // 100 before it reads the "code" extra.
                    activity.setResult(100,countryCode);
                    activity.finish();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setTitle(getString(R.string.select_country));
        setStatusBarColor(R.color.colorPrimaryDark);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new CountryCodeAdapter(this);
        recyclerView.setAdapter(adapter);


        SearchView searchView = findViewById(R.id.search_view);
        findViewById(R.id.setCountryCodeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored code is read again on every tap, so the dialog always opens with the
                // latest saved value or, if none is stored, with a null value.
                selectedCountryCode = PreferenceStore.getString(activity, ScreenExtra.COUNTRY_CODE.name(), null);
                showCountryCodeDialog();
            }
        });
        searchView.setSearchableInfo(((SearchManager) getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_country));
        TextView searchTextView = searchView.findViewById(R.id.search_src_text);
        // Hide the cursor drawable of the search field
        try{
            // Any reflection failure is swallowed, so the search field keeps its normal cursor and
            // the screen still works.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView,0);
        }catch (Exception e){}
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When the search field loses focus the filter is reset with an empty query, which
                // goes back to showing the full list.
                if (!b) {
                    adapter.filter("");
                }

            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, since
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (adapter != null)
                    adapter.filter(query);
                return false;
            }
        });

        // Any failure is only logged, so the screen still opens, possibly with an empty list.
        try {
            loadCountries();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
