package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.constants.ScreenExtra;
import com.zenteto.model.Country;
import com.zenteto.notify.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Countries of CountryCodeSelectionActivity. A tap stores the dial code and returns it like the
 * manual dialog: result code 100 with the "code" extra.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryHolder> {
    private final Activity activity;
    private final List<Country> allCountries = new ArrayList<>();
    private final List<Country> shownCountries = new ArrayList<>();

    public CountryCodeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addCountries(List<Country> countries) {
        allCountries.addAll(countries);
        shownCountries.clear();
        shownCountries.addAll(allCountries);
    }

    /** Countries whose name, ISO code or dial code holds the query. */
    public void filter(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shownCountries.clear();
        for (Country country : allCountries) {
            if (q.isEmpty() || contains(country.getCountryName(), q) || contains(country.getCountryNameCode(), q)
                    || contains(country.getCountryDialCode(), q)) {
                shownCountries.add(country);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean contains(String text, String q) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(q);
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
        Country country = shownCountries.get(position);
        holder.flagText.setText(country.getCountryFlag());
        holder.nameText.setText(country.getCountryName());
        holder.dialCodeText.setText(country.getCountryDialCode());
        holder.itemView.setOnClickListener(v -> {
            PreferenceStore.putString(activity, ScreenExtra.COUNTRY_CODE.name(), country.getCountryDialCode());
            Intent data = new Intent();
            data.putExtra("code", country.getCountryDialCode());
            activity.setResult(100, data);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return shownCountries.size();
    }

    static class CountryHolder extends RecyclerView.ViewHolder {
        final TextView flagText;
        final TextView nameText;
        final TextView dialCodeText;

        CountryHolder(View itemView) {
            super(itemView);
            flagText = itemView.findViewById(R.id.countryFlagText);
            nameText = itemView.findViewById(R.id.countryNameText);
            dialCodeText = itemView.findViewById(R.id.countryDialCodeText);
        }
    }
}
