/*
 * Shows a three-column grid of images fetched page by page from an image search API for the
 * category passed in its arguments. onViewCreated binds the views, builds the grid and its scroll
 * listener, and sends the first request. Later pages are requested only when the user taps the
 * load-more button, which the scroll listener reveals at the end of the list. The shared page
 * field starts at 1 and only grows, and each non-empty result is handed to the adapter through
 * addImages.
 */
package app.trending;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.api.ApiInterfaceForPixabay;
import com.torletor.basetools.model.ImageModelResponse;
import com.torletor.basetools.model.ImagePixaBay;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import app.adapters2.ImageSearchAdapter;

import app.feedback.BaseFragment;

import app.util2.DialogHelper;

import com.evmetro.ui.custom_view.EndlessScrollListener;

import com.evmetro.ui.custom_view.GridSpacingItemDecoration;

import com.evmetro.constant.BundleKey;

import com.torletor.basetools.api.RetrofitClient;

import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryImagesFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ImageSearchAdapter adapter;
    private ProgressBar progressBar;
    private Button loadMoreButton;
    private TextView messageText;
    /**
     * Read by the click handler and raised only by the scroll listener; nothing resets it, so it
     * keeps counting for the life of the fragment instance.
     */
    int page = 1;

    /**
     * Only inflates the layout; the view fields stay null until onViewCreated, so loadImages must
     * not run before that point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_post, container, false);
        return view;
    }

    /**
     * The page parameter shadows the field, so the request uses the value the caller passed.
     * Spinner and message text go up before the call is queued; a non-empty result hides both plus
     * the button, while an empty list only raises a toast and leaves the adapter as it was.
     */
    private void loadImages(String keyword, int page) {
        ApiInterfaceForPixabay api = RetrofitClient.getRetrofit().create(ApiInterfaceForPixabay.class);
        Call<ImageModelResponse> call = api.getCategoryImages(keyword, page);
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ImageModelResponse>() {
            @Override
            public void onResponse(Call<ImageModelResponse> call, Response<ImageModelResponse> response) {
                // A reply that arrives after the user has left the fragment has no screen to show on.
                if (!isAdded()) return;

                Log.d("category", response.raw().toString());
                if (response.body() != null) {
                    List<ImagePixaBay> imageModelList = response.body().getImageModelList();

                    if (imageModelList != null && imageModelList.size() > 0) {
                        progressBar.setVisibility(View.GONE);
                        messageText.setVisibility(View.GONE);
                        loadMoreButton.setVisibility(View.GONE);
                        adapter.addImages(imageModelList);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.no_result_found), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageModelResponse> call, Throwable t) {
                // The spinner stops, and the load-more button asks for the same page again.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                loadMoreButton.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A load-more tap: the button goes until the next scroll to the end shows it again. */
    private void onLoadMoreRequested() {
        loadMoreButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the category and the boolean under BundleKey names; onViewCreated reads both back, so
     * a fragment built without these arguments fails there when getArguments() or the category is
     * null.
     */
    public static CategoryImagesFragment newInstance(String category, boolean getImageForHashtag) {
        Bundle args = new Bundle();
        args.putString(BundleKey.CATEGORY.toString(), category);
        args.putBoolean(BundleKey.get_image_for_status.toString(), getImageForHashtag);
        CategoryImagesFragment fragment = new CategoryImagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        messageText = view.findViewById(R.id.pixabay_tv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DialogHelper.dpToPx(3), false));
        loadMoreButton = view.findViewById(R.id.loadMoreButton);
        // The boolean from the arguments goes straight to the adapter's constructor as its third
        // argument; this fragment does nothing else with it.
        adapter = new ImageSearchAdapter(getActivity(), R.layout.view_image_details, getArguments().getBoolean(BundleKey.get_image_for_status.toString()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            // Both state overrides return a constant false, so the listener is never told that a
            // request is running or that results have run out.
            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            protected void loadMoreItems() {
                // Reaching the end only advances the page and reveals the button; no request is
                // sent until the tap. Example: after page 1 loads, a scroll to the end makes page
                // 2, and the tap then calls loadImages(keyword, 2).
                page++;
                loadMoreButton.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
        // The category is trimmed and URL-encoded with the one-argument encoder, e.g. " funny cats
        // " becomes "funny+cats"; a null category throws here.
        String keyword = URLEncoder.encode(getArguments().getString(BundleKey.CATEGORY.toString()).trim());
        loadImages(keyword, page);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoadMoreRequested();
                progressBar.setVisibility(View.VISIBLE);
                String keyword = URLEncoder.encode(getArguments().getString(BundleKey.CATEGORY.toString()).trim());
                loadImages(keyword, page);
            }
        });
    }
}
