/*
 * Shows one data-bound row per video URL, titled with the URL's file name minus its extension. A
 * tap on a row opens the activity that player() names, with the URL in the IntentString.VIDEO
 * extra. The list is the caller's own, so clear() empties it for the caller too.
 */
package com.obrilia.bojpurihdvideosongs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrilia.bojpurihdvideosongs.databinding.RowDashlistadapter1Binding;

import java.util.ArrayList;

/**
 * One row_dashlistadapter1 row a video URL, named after the URL's file; a tap plays the URL in
 * player().
 */
public class DashStatusListingAdapter extends RecyclerView.Adapter<DashStatusListingAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> videoUrls;

    public DashStatusListingAdapter(Context context, ArrayList<String> videoUrls, boolean isTrending) {
        this.context = context;
        this.videoUrls = videoUrls;
    }

    protected Class<?> player() {
        return VideoPlayerActivity.class;
    }

    public void clear() {
        videoUrls.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowDashlistadapter1Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String url = videoUrls.get(position);
        // Example: ".../songs/Raja Ji.mp4" gives "Raja Ji.mp4" and then "Raja Ji". A URL with no
        // '/' keeps all of it, because lastIndexOf returns -1 and substring then starts at 0.
        String name = url.substring(url.lastIndexOf('/') + 1);
        // Only the last dot is cut, so "a.b.mp4" becomes "a.b"; a name with no dot stays whole.
        holder.binding.setSongname(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        // Rows shown in any other activity get no handler.
        if (context instanceof SecondActivity) {
            holder.binding.setHandler(((SecondActivity) context).new HandlerCreateVideo());
        }
        // Applies the new name now rather than on the next frame, so a reused row does not briefly
        // show its old name.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, player()).putExtra(IntentString.VIDEO, url));
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowDashlistadapter1Binding binding;

        ViewHolder(RowDashlistadapter1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
