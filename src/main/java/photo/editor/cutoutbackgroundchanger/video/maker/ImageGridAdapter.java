/*
 * Adapter that fills grid cells from a list of CreationItem objects, showing each item's name and
 * loading its image path with Glide. A cell is inflated once and its views are looked up once. A
 * GridViewHolder kept in the cell's tag lets later calls with a recycled convertView skip
 * findViewById.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.CreationItem;

public class ImageGridAdapter extends ArrayAdapter {
    /**
     * The constructor overwrites this initial list with the caller's list, the same object it
     * passes to the superclass.
     */
    private ArrayList data = new ArrayList();
    private Context context;
    private int layoutResourceId;

    public ImageGridAdapter(Context context, int layoutResourceId, ArrayList data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View inflater = convertView;
        GridViewHolder holder;
        if (convertView == null) {
            // The context must be an Activity, or this cast throws ClassCastException. Passing
            // false for attachToRoot leaves attaching the cell to the grid.
            inflater = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResourceId, parent, false);
            holder = new GridViewHolder();
            holder.textView = (TextView) inflater.findViewById(R.id.text);
            holder.imageView = (ImageView) inflater.findViewById(R.id.mywork_grid_image);
            holder.itemLayout = (RelativeLayout) inflater.findViewById(R.id.layout_grid_item);
            inflater.setTag(holder);
        } else {
            holder = (GridViewHolder) inflater.getTag();
        }
        // Every position the grid requests must hold a CreationItem, or the cast fails.
        CreationItem item = (CreationItem) this.data.get(position);
        holder.textView.setText(item.getName());
        // Glide cancels any earlier load into a recycled image view, so a reused cell does not
        // show a stale picture.
        Glide.with(this.context).load(item.getImagePath()).into(holder.imageView);
        return inflater;
    }
}
