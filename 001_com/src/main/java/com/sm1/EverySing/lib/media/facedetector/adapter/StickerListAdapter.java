/*
 * Shows sticker items in a RecyclerView. setData copies the given list into the adapter's own list
 * and refreshes the view. Each row loads its thumbnail with Glide and shows a download-status
 * label. A tap on the thumbnail reports the row's position and item to the Listener. Holders keep
 * the item and position from their last bind, and binding reads the shared mItems list, so the
 * list and the bound rows are replaced together by the next setData.
 */
package com.sm1.EverySing.lib.media.facedetector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.media.facedetector.model.ItemModel;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.ViewHolder> {

    private static final String TAG = "StickerListAdapter";

    /**
     * Optional; when it is null, thumbnail taps do nothing.
     */
    private Listener mListener;

    /**
     * Callback for a tap on a row's thumbnail; position is the adapter index from the row's most
     * recent bind.
     */
    public interface Listener {
        void onStickerSelected(int position, ItemModel itemModel);
    }

    /**
     * The adapter's own copy of the items; setData replaces its contents and bind indexes into it.
     */
    private List<ItemModel> mItems = new ArrayList<>();
    private Context mContext;

    public StickerListAdapter(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Replaces all items, and a null list leaves the adapter empty. Item references are copied
     * into mItems, so later additions or removals in the RealmList show only after another call.
     */
    public void setData(RealmList<ItemModel> stickers) {
        mItems.clear();
        if (null != stickers) {
            mItems.addAll(stickers);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker, parent, false);
        return new StickerViewHolder(view);
    }

    /**
     * There is one view type only, so onCreateViewHolder always builds a StickerViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Base holder so onBindViewHolder can hand off to bind without knowing the concrete row type.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
        abstract void bind(int position);
    }

    public class StickerViewHolder extends ViewHolder implements View.OnClickListener {
        public ImageView mImageViewItemThumbnail = null;
        public TextView mTextViewTitle = null;
        public TextView mTextViewItemStatus = null;

        public ItemModel mItem;
        public int position;

        public StickerViewHolder(View v) {
            super(v);
            mImageViewItemThumbnail = (ImageView) v.findViewById(R.id.imageViewItemThumbnail);
            mTextViewTitle = (TextView) v.findViewById(R.id.textViewTitle);
            mTextViewItemStatus = (TextView) v.findViewById(R.id.textViewItemStatus);
        }

        @Override
        void bind(int position) {
            // Kept on the holder so onClick reports the item this row shows now, not the one it
            // held before being recycled.
            mItem = mItems.get(position);
            this.position = position;
            // Only the thumbnail is clickable, not the whole row.
            mImageViewItemThumbnail.setOnClickListener(this);

            // The Glide cache key pairs the thumbnail URL with updated_at, so a newer updated_at
            // forces a reload. Example: updated_at 1500 gives the key "<url>:1500" on every bind,
            // which hits the cache. An updated_at of 0 falls back to the current time, so the key
            // changes on each bind and misses the cache.
            long cacheBuster = mItem.realmGet$updated_at() > 0 ? mItem.realmGet$updated_at() : System.currentTimeMillis();
            String signature = mItem.realmGet$thumbnail() + ":" + cacheBuster;
            Glide.with(mContext).
                    load(mItem.realmGet$thumbnail()).
                    signature(new StringSignature(String.valueOf(signature))).
                    fitCenter().
                    into(mImageViewItemThumbnail);

            // Only the exact string "ok" counts as downloaded; null or any other value shows the
            // blue label.
            if (TextUtils.equals(mItem.realmGet$downloadStatus(), "ok")) {
                mTextViewItemStatus.setText("STATUS_OK");
                mTextViewItemStatus.setTextColor(Color.WHITE);
            } else {
                mTextViewItemStatus.setText("STATUS_DN");
                mTextViewItemStatus.setTextColor(Color.BLUE);
            }

            Log.d(TAG, "sticker " + position + " " + signature + " " + mItem);
        }

        /**
         * Uses the position and item saved by the last bind.
         */
        @Override
        public void onClick(View v) {
            if(mListener!=null) {
                mListener.onStickerSelected(this.position, mItem);
            }
        }
    }
}
