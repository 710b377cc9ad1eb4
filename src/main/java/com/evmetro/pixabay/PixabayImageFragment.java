/*
 * Shows a three-column grid of images for one category, fetched page by page from the Pixabay API
 * through Retrofit. newInstance stores the category and a status flag in the fragment arguments.
 * onViewCreated reads them back, builds the grid, adapter and listeners, then requests the first
 * page. loadImages shows the progress views and enqueues an asynchronous call whose response goes
 * to ImageCategoryCallback. The scroll listener and the load-more click listener are each handed
 * this fragment.
 */
package com.evmetro.pixabay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.constant.BundleKey;
import com.evmetro.ui.adapter.ImageGridAdapter;
import com.evmetro.ui.custom_view.GridSpacingItemDecoration;
import com.torletor.basetools.api.ApiInterfaceForPixabay;
import com.torletor.basetools.api.PixabayApiClient;
import com.torletor.basetools.model.ImageModelResponse;
import app.util2.AppUtils;

import java.net.URLEncoder;

import retrofit2.Call;

public class PixabayImageFragment extends BaseAdFragment {

    ProgressBar progressBar;
    TextView pixabayText;
    ImageGridAdapter adapter;
    Button loadMoreButton;
    /**
     * Page number for requests; starts at 1, which is the page onViewCreated asks for first.
     */
    int page = 1;

    /**
     * Must run after onViewCreated has assigned progressBar and pixabayText, otherwise the
     * visibility calls throw NullPointerException; the request itself is asynchronous and this
     * method returns before any response arrives.
     */
    final void loadImages(String category, int page) {

        ApiInterfaceForPixabay uploadImage = PixabayApiClient.getRetrofit().create(ApiInterfaceForPixabay.class);

        Call<ImageModelResponse> fileUpload = uploadImage.getCategoryImages(category, page);
        progressBar.setVisibility(View.VISIBLE);
        pixabayText.setVisibility(View.VISIBLE);
        fileUpload.enqueue(new ImageCategoryCallback(this));
    }

    /**
     * Values go into the arguments Bundle rather than fields so they survive when the system
     * recreates the fragment.
     */
    public static PixabayImageFragment newInstance(String category, boolean getImageForStatus) {
        Bundle args = new Bundle();
        args.putString(BundleKey.CATEGORY.toString(), category);
        args.putBoolean(BundleKey.get_image_for_status.toString(), getImageForStatus);
        PixabayImageFragment pixabayImageFragment = new PixabayImageFragment();
        pixabayImageFragment.setArguments(args);
        return pixabayImageFragment;
    }

    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_post, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.recycler_view);

        progressBar = view.findViewById(R.id.progress_bar);
        pixabayText = view.findViewById(R.id.pixabay_tv);

        // The span of 3 here matches the 3 given to the spacing decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);

        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(3, AppUtils.dpToPx(3), false);
        recyclerView.k(spacingItemDecoration);

        loadMoreButton = view.findViewById(R.id.loadMoreButton);
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        adapter = new ImageGridAdapter(getActivity(), R.layout.view_image_details, getArguments().getBoolean(BundleKey.get_image_for_status.toString()));
        recyclerView.setAdapter(adapter);

        recyclerView.n(new ImageScrollListener(this, layoutManager));
        // The category is trimmed, then URL-encoded with the platform default charset, so "nature
        // animals" is sent as "nature+animals"; a missing CATEGORY argument makes trim() throw.
        loadImages(URLEncoder.encode(getArguments().getString(BundleKey.CATEGORY.toString()).trim()), page);
        // Clicks go to ImageLoadMoreClickListener, which receives this fragment.
        loadMoreButton.setOnClickListener(new ImageLoadMoreClickListener(this));
    }
}
