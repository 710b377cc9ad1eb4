/*
 * Displays Pixabay image results loaded with Glide into rows inflated from a caller-chosen layout.
 * setImages replaces and addImages appends. Both then rebuild imageUris in the background through
 * loadUris, and uriLoadId keeps only the newest build. A tap opens FullScreenImageActivity with
 * the whole URI list and a start index from uriIndexOf. In pick mode it instead returns the tapped
 * image's URL as the "url" result and finishes the activity. Rows without a webformat URL get no
 * click listener.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.ui.activity.FullScreenImageActivity;
import com.bumptech.glide.Glide;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.basetools.model.ImagePixaBay;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;
import java.util.List;

import com.evmetro.constant.PreferenceKey;

public class ImageSearchAdapter extends RecyclerView.Adapter<ImageSearchAdapter.ImageViewHolder> {

    /**
     * After setImages this is the caller's own list, so addImages appends into that list.
     */
    private List<ImagePixaBay> images = new ArrayList<>();
    private Activity activity;
    /**
     * Layout inflated for every row. It must contain the image_view and progress_bar ids that the
     * holder looks up.
     */
    int itemLayoutRes;
    /**
     * Replaced, never edited, by loadUris. It stays empty until the first background build
     * delivers, so an early tap sends an empty list.
     */
    private ArrayList<Uri> imageUris = new ArrayList<>();
    /**
     * Stamp of the latest URI build. If builds 1 and 2 start and build 1 finishes last, its id 1
     * no longer equals 2 and its result is dropped.
     */
    private int uriLoadId = 0;
    private boolean pickMode = false;

    public ImageSearchAdapter(Activity activity, int itemLayout, boolean pickMode) {
        this.activity = activity;
        this.itemLayoutRes = itemLayout;
        this.pickMode = pickMode;
    }

    /**
     * A new URI list is built inside the lambda passed to Single.fromCallable from a copy of the
     * images, and replaces imageUris on the main thread if no newer load has started. Images
     * that are null or have no webformat URL are skipped, so an index in imageUris can differ from
     * the adapter position.
     */
    private void loadUris(List<ImagePixaBay> images) {
        // The copy is taken on the calling thread, so the io thread iterates a list that addImages
        // can no longer change underneath it.
        final List<ImagePixaBay> snapshot = images != null ? new ArrayList<>(images) : null;
        // Incremented before the work starts, so any earlier build still running is already
        // outdated.
        final int loadId = ++uriLoadId;
        Single.fromCallable(() -> {
            ArrayList<Uri> uris = new ArrayList<>();
            if (snapshot != null) {
                for (ImagePixaBay imagePixaBay : snapshot) {
                    if (imagePixaBay != null && imagePixaBay.getWebformatURL() != null) {
                        uris.add(Uri.parse(imagePixaBay.getWebformatURL()));
                    }
                }
            }
            return uris;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (loadId == uriLoadId) {
                        imageUris = result;
                    }
                });
    }

    /**
     * Counts images before position that have a webformat URL, giving that image's slot in
     * imageUris. For [A(url), B(no url), C(url)], position 2 gives 1, matching C in [A, C].
     */
    private int uriIndexOf(int position) {
        int index = 0;
        for (int i = 0; i < position && i < images.size(); i++) {
            ImagePixaBay image = images.get(i);
            if (image != null && image.getWebformatURL() != null) {
                index++;
            }
        }
        return index;
    }

    @Override
    public int getItemCount() {
        // setImages can store null, and loadUris also tolerates it, so a null list counts as zero
        // rows.
        return images != null ? images.size() : 0;
    }

    public void addImages(List<ImagePixaBay> newImages) {
        // No notification is sent here, so new rows appear only once the caller notifies the
        // adapter.
        images.addAll(newImages);
        loadUris(images);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.bind(images.get(position), position);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(itemLayoutRes,
                parent,
                false);
        return new ImageViewHolder(view);
    }

    public void setImages(List<ImagePixaBay> images) {
        this.images = images;
        loadUris(this.images);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ProgressBar progressBar;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }

        public void bind(ImagePixaBay image, int position) {
            // The progress bar is hidden on every bind, whatever the image state.
            progressBar.setVisibility(View.GONE);
            // Only images with a URL get a Glide load and a click handler.
            if (image != null && image.getWebformatURL() != null) {
                Glide.with(activity).load(image.getWebformatURL())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_image_illustration)
                                .error(R.drawable.ic_image_illustration)
                                .centerCrop()
                                .dontAnimate())
                        .thumbnail(0.3f)
                        .into(imageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    /*
                     *  open image gallery when clicking on the iamge
                     */
                    @Override
                    public void onClick(View v) {
                        if (!pickMode) {
                            Intent intent = new Intent(itemView.getContext(),
                                    FullScreenImageActivity.class);
                            // The gallery receives the full URI list plus the tapped image's
                            // index in that list as its starting index.
                            intent.putParcelableArrayListExtra(PreferenceKey.FILE_LIST
                                            .name(),
                                    imageUris);
                            intent.putExtra(PreferenceKey.CURRENT_POSITION
                                    .name(), uriIndexOf(position));
                            // setFlags on the next line replaces all flags, leaving only
                            // FLAG_ACTIVITY_NEW_TASK, the same value addFlags set.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            itemView.getContext().startActivity(intent);
                        } else {
                            // Pick mode hands the URL back to the caller under the key "url" with
                            // RESULT_OK and closes the host activity.
                            Intent intent = new Intent();
                            intent.putExtra("url",
                                    image.getWebformatURL());
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                });
            } else {
                // Clears any listener left from an earlier item, so a recycled row without a URL
                // does nothing when tapped.
                itemView.setOnClickListener(null);
            }
        }
    }
}
