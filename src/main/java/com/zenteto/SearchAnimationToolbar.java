package com.zenteto;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar with a search box that replaces the title while a search is open. The screens that
 * use it hear the search through {@link SearchQueryListener}.
 */
public class SearchAnimationToolbar extends Toolbar {

    /** Callbacks of the search box; the screens override the ones they need. */
    public interface SearchQueryListener {
        default void onSearchOpened() {
        }

        void onSearchClosed();

        void onSearchQueryChanged(@NonNull String query);

        default void onSearchQuerySubmitted(@NonNull String query) {
        }

        default void refreshSelectionCount() {
        }

        default void onSelectAllMenuClicked(@NonNull MenuItem item) {
        }
    }

    private final EditText searchBox;
    private SearchQueryListener listener;
    private boolean searchOpen;
    private CharSequence savedTitle;

    public SearchAnimationToolbar(@NonNull Context context) {
        this(context, null);
    }

    public SearchAnimationToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        searchBox = new EditText(context);
        searchBox.setId(R.id.search_src_text);
        searchBox.setSingleLine(true);
        searchBox.setHint(android.R.string.search_go);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBox.setVisibility(View.GONE);
        addView(searchBox, new Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchOpen && listener != null) listener.onSearchQueryChanged(s.toString());
            }
        });
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) listener.onSearchQuerySubmitted(searchBox.getText().toString());
            hideKeyboard();
            return true;
        });
    }

    public void setSupportActionBar(AppCompatActivity activity) {
        activity.setSupportActionBar(this);
    }

    public void setOnSearchQueryChangedListener(SearchQueryListener listener) {
        this.listener = listener;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /** Shows the search box in place of the title and focuses it. */
    public void openSearch() {
        if (searchOpen) return;
        searchOpen = true;
        savedTitle = getTitle();
        setTitle(null);
        searchBox.setText("");
        searchBox.setVisibility(View.VISIBLE);
        searchBox.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(searchBox, 0);
        if (listener != null) listener.onSearchOpened();
    }

    /** Closes an open search; answers false when no search was open. */
    public boolean closeSearch() {
        if (!searchOpen) return false;
        searchOpen = false;
        hideKeyboard();
        searchBox.setText("");
        searchBox.setVisibility(View.GONE);
        setTitle(savedTitle);
        if (listener != null) {
            listener.onSearchQueryChanged("");
            listener.onSearchClosed();
            listener.refreshSelectionCount();
        }
        return true;
    }

    /** Back press: closes an open search and answers true, else false (the screen handles it). */
    public boolean handleBackPressed() {
        return closeSearch();
    }

    public boolean onBackPressed() {
        return closeSearch();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }
}
