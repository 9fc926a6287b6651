/*
 * Binds a list of VideoItem entries to grid cells that show a thumbnail and a title, and opens
 * DetailActivity for a tapped cell. The adapter is declared with the raw holder type, so
 * onCreateViewHolder and onBindViewHolder delegate to typed helpers and cast.
 */
package com.fenbevex.desivideos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {

    private ArrayList<VideoItem> items;
    Context context;

    /**
     * Caches the two child views of one cell so that binding does not look them up again.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnailView;
        private TextView titleView;

        public VideoViewHolder(View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.thumb);
            titleView = view.findViewById(R.id.title);
        }
    }

    public VideoAdapter(ArrayList<VideoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }


    public VideoViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list, null);
        return new VideoViewHolder(view);
    }

    public void bindItem(VideoViewHolder holder, final int position) {
        // Only the first row is marked selected. Setting the flag on every bind also clears it on
        // recycled views.
        holder.itemView.setSelected(0 == position);

        final VideoItem item = items.get(position);

        Picasso.with(context).load(item.getThumbnailUrl()).into(holder.thumbnailView);
        holder.titleView.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).onVideoClicked();
                Intent intent = new Intent(context, DetailActivity.class);
                // The item is looked up again at tap time, using the position captured at bind
                // time. The three extra keys are the ones DetailActivity reads.
                final VideoItem videoItem = items.get(position);
                intent.putExtra("judul", videoItem.getTitle());
                intent.putExtra("thumb", videoItem.getThumbnailUrl());
                intent.putExtra("vidio", videoItem.getVideoUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
