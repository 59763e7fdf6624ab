/*
 * Binds a list of Images to tiles inflated from one item layout. Each holder looks up its three
 * views once and registers itself as its tile's click handler. On a tap the holder forwards its
 * current adapter position to whichever ClickListener was set last, so taps made before
 * setClickListener do nothing.
 */
package com.fenvolor.drawing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each tile's icon, its overlay above the icon, and its name, and passes taps on to the
 * ClickListener with the tile's position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    /**
     * Kept by reference. getItemCount and binding read it live, so later changes to the list need
     * RecyclerView's notify calls before they show.
     */
    private List<Images> imagesList;
    private Context context;
    private ClickListener clickListener;

    public ImageAdapter(List<Images> imagesList, Context context) {
        this.imagesList = imagesList;
        this.context = context;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        ImageView overlay;
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.image_icon);
            overlay = view.findViewById(R.id.image_overlay);
            name = view.findViewById(R.id.image_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition takes inserts and moves since binding into account, and it is
                // NO_POSITION while the holder is not bound to an item.
                clickListener.itemClicked(view, getAdapterPosition());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Images image = imagesList.get(position);
        holder.name.setText(image.getName());
        holder.icon.setImageResource(image.getIcon());
        // Both images are drawable resource ids taken straight from the tile's entry. The overlay
        // is set separately from the icon so it can change without touching it.
        holder.overlay.setImageResource(image.getOverlay());
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }
}
