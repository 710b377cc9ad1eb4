/*
 * Builds a vertical feed that mixes videos, images and quote entries, each wrapped in a FeedItem
 * of type 2, 1 or 0. onCreateView binds the views and starts a chain: loadTrendingVideos queries
 * videos for a fixed keyword, its reply or failure triggers loadCategoryImages, and that step's
 * non-empty reply or failure appends a block of quotes through loadQuotes. All three hand their
 * items to one adapter through addItems. The load-more button repeats only the image step, for the
 * argument category at the current page.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.ui.adapter.TrendingFeedAdapter;
import com.torletor.basetools.api.ApiInterfaceForPixabay;
import com.torletor.basetools.model.ImageModelResponse;
import com.torletor.basetools.model.ImagePixaBay;
import com.torletor.basetools.model.VideoModelResponse;
import com.torletor.basetools.model.VideoPixaBay;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import com.evmetro.model.FeedItem;

import com.evmetro.ui.custom_view.EndlessScrollListener;

import com.evmetro.constant.BundleKey;

import com.torletor.basetools.api.RetrofitClient;

import app.util2.AppUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingPostsFragment extends Fragment {
    private RecyclerView recyclerView;
    private TrendingFeedAdapter adapter;
    private ProgressBar progressBar;
    private TextView messageText;
    private Button loadMoreButton;
    /**
     * Raised by the scroll listener and read only by the load-more handler; the first chain is
     * started with a literal 1 instead.
     */
    int page = 1;

    /**
     * The keyword parameter is captured by the callback, so image items are tagged with the
     * keyword as requested, which for the argument category is its URL-encoded form.
     */
    private void loadCategoryImages(String keyword, int page) {
        ApiInterfaceForPixabay api = RetrofitClient.getRetrofit().create(ApiInterfaceForPixabay.class);
        Call<ImageModelResponse> call = api.getCategoryImages(keyword, page);
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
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
                        ArrayList<FeedItem> orderedList = new ArrayList<>();
                        // Each image becomes one type-1 item tagged with the request keyword; e.g.
                        // 20 images give 20 items, with the 40 quotes appended right after.
                        for (int i = 0; i < imageModelList.size(); i++) {
                            FeedItem trendingFeedItem = new FeedItem();
                            trendingFeedItem.setType(1);
                            trendingFeedItem.setCategory(keyword);
                            trendingFeedItem.setImage(imageModelList.get(i));
                            orderedList.add(trendingFeedItem);
                        }
                        adapter.addItems(orderedList);
                        adapter.notifyDataSetChanged();
                        // Quotes follow only a non-empty image result or a failure; an empty list
                        // or a null body adds none.
                        loadQuotes();


                    } else {
                        Toast.makeText(getContext(), "No Result found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageModelResponse> call, Throwable t) {
                if (!isAdded()) return;
                Log.d("failure", String.valueOf(t.getMessage()));
                loadQuotes();
            }
        });
    }

    /**
     * The page argument is not part of the video request, which always uses the fixed keyword; it
     * is only passed on to the image step. Inside the callback, page means this parameter, not the
     * field, so the first chain asks for image page 1.
     */
    private void loadTrendingVideos(int page) {
        ApiInterfaceForPixabay api = RetrofitClient.getRetrofit().create(ApiInterfaceForPixabay.class);
        Call<VideoModelResponse> call = api.getVideoForTrending("travel");
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<VideoModelResponse>() {
            @Override
            public void onResponse(Call<VideoModelResponse> call, Response<VideoModelResponse> response) {
                if (!isAdded()) return;
                // Images are requested as well, whatever the video response holds
                loadCategoryImages("feelings", page);
                // The image request above is only queued; its items are appended in its own
                // callback, while the video items below are appended now.
                Log.d("category", response.raw().toString());
                if (response.body() != null) {
                    List<VideoPixaBay> imageModelList = response.body().getVideoPixaBayList();

                    if (imageModelList != null && imageModelList.size() > 0) {
                        progressBar.setVisibility(View.GONE);
                        messageText.setVisibility(View.GONE);
                        loadMoreButton.setVisibility(View.GONE);
                        ArrayList<FeedItem> orderedList = new ArrayList<>();
                        for (int i = 0; i < imageModelList.size(); i++) {
                            FeedItem trendingFeedItem = new FeedItem();
                            // Videos are type 2 and always tagged with the fixed keyword, not the
                            // argument category.
                            trendingFeedItem.setType(2);
                            trendingFeedItem.setVideo(imageModelList.get(i));
                            trendingFeedItem.setCategory("travel");

                            orderedList.add(trendingFeedItem);
                        }
                        adapter.addItems(orderedList);
                        adapter.notifyDataSetChanged();


                    } else {
                        Toast.makeText(getContext(), "No Result found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoModelResponse> call, Throwable t) {
                if (!isAdded()) return;
                Log.d("failure", String.valueOf(t.getMessage()));
                // Only when the video request fails is the argument category used for the first
                // images, in place of the fixed keyword used on success; it must be present, or
                // trim throws.
                String keyword = URLEncoder.encode(getArguments().getString(BundleKey.CATEGORY.toString()).trim());
                loadCategoryImages(keyword, page);
            }
        });
    }


    /**
     * Stores only the category; the video-failure path and the load-more button both read it back,
     * so the fragment must be built through this factory.
     */
    public static TrendingPostsFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString(BundleKey.CATEGORY.toString(), category);
        TrendingPostsFragment fragment = new TrendingPostsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Fills the feed with 40 quote items of type 0
    private void loadQuotes() {
        // Every quote item is identical, with the same title, image URL and app version, so each
        // call adds 40 equal entries; both callers reach it only after their isAdded check, so
        // getActivity has an activity to return.
        ArrayList<FeedItem> orderedList = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            FeedItem trendingFeedItem = new FeedItem();
            trendingFeedItem.setType(0);
            trendingFeedItem.setAppVersion(AppUtils.getAppVersion(getActivity()));
            trendingFeedItem.setTitle("Quote");
            trendingFeedItem.setImageUrl("https://www.forhub.io/blog/wp-content/uploads/2018/03/best-life-quotes-pics-images-photos-pictures-10-300x292.jpg");
            orderedList.add(trendingFeedItem);
        }
        adapter.addItems(orderedList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike CategoryImagesFragment, this one binds its views and starts loading here, so the
     * fields are set before any callback can touch them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_post, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        messageText = view.findViewById(R.id.pixabay_tv);
        messageText.setText(getString(R.string.preparing_best_trending_posts_for_you));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        loadMoreButton = view.findViewById(R.id.loadMoreButton);
        adapter = new TrendingFeedAdapter(new ArrayList<FeedItem>(), getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            // Both state overrides return a constant false and loadMoreItems only bumps page, so
            // scrolling alone never sends a request or shows the button.
            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            protected void loadMoreItems() {
                page++;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });
        loadTrendingVideos(1);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                // Each tap re-encodes the argument category and requests its images at the current
                // page; on success the button is hidden and another quote block is appended.
                String keyword = URLEncoder.encode(getArguments().getString(BundleKey.CATEGORY.toString()).trim());
                loadCategoryImages(keyword, page);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
