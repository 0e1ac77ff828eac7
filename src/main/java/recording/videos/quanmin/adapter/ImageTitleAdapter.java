/*
 * Banner adapter that shows drawable resource ids as images. onCreateHolder inflates
 * banner_image_title and wraps it in BannerViewHolder. onBindView sets the Integer data item as
 * the image resource.
 */
package recording.videos.quanmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import kaiyun.hkaj.comg.R;

public class ImageTitleAdapter extends BannerAdapter<Integer, ImageTitleAdapter.BannerViewHolder> {
    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // The Integer is treated as a drawable resource id, not as a list position or a count.
        holder.image.setImageResource(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    /**
     * Hands null to the banner adapter as its initial data.
     */
    protected ImageTitleAdapter() {
        super(null);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. It looks up the
     * image view once per holder, so binding does not search the view tree again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.image = view.findViewById(R.id.img);
        }
    }
}
