/*
 * Feeds a RecyclerView of sticker thumbnails and passes taps to a PositionClickListener. The list
 * is kept by reference, so changes to it show after a notify call on this adapter.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Sticker strip adapter. Every item must be a StickerItem whose value is a drawable id; a tap on a
 * row reports the row and its position to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    private final Context context;
    /**
     * Raw list, kept as it was passed in.
     */
    private final List items;
    private final PositionClickListener listener;

    public StickerAdapter(Context context, List items, PositionClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(this.context).inflate(R.layout.row_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(final StickerHolder holder, int position) {
        // The cast runs on each bind, so a wrong item type fails only when its row is shown.
        holder.image.setImageResource(((StickerItem) this.items.get(position)).getValue());
        // The click listener is replaced on every bind, so a recycled row reports its current
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it stays right after inserts or
                // removals; it can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the ImageView found once per row, so binds need no lookup.
     */
    static class StickerHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        StickerHolder(View row) {
            super(row);
            // row_sticker must contain a view with the id ivSticker.
            this.image = (ImageView) row.findViewById(R.id.ivSticker);
        }
    }
}
