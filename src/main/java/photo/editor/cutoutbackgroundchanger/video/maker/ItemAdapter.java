/*
 * List adapter for the exit screen's app suggestions: each row is inflated once, its views cached
 * in a holder kept in the row tag, then filled from the AppInfo at its position. The current
 * holder is also written into the exit activity's adapterItem field, which every getView call
 * overwrites.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppInfo;

class ItemAdapter extends ArrayAdapter {
    ArrayList items = new ArrayList();
    int layoutId; Context context;
    final Activity_Exit exitActivity;

    public ItemAdapter(Activity_Exit activity, Context context, int layoutResourceId, ArrayList listObj) {
        super(context, layoutResourceId, listObj);
        this.exitActivity = activity;
        this.layoutId = layoutResourceId;
        this.context = context;
        this.items = listObj;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params while the list adds it itself.
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, parent, false);
            this.exitActivity.adapterItem = new ItemViewHolder();
            this.exitActivity.adapterItem.icon = (ImageView) row.findViewById(R.id.bottom_icon);
            this.exitActivity.adapterItem.name = (TextView) row.findViewById(R.id.bottom_name);
            this.exitActivity.adapterItem.cardView = (CardView) row.findViewById(R.id.card_view);
            row.setTag(this.exitActivity.adapterItem);
        } else {
            this.exitActivity.adapterItem = (ItemViewHolder) row.getTag();
        }
        AppInfo data = (AppInfo) this.items.get(position);
        // Glide shows the placeholder until the remote icon loads and skips its transition
        // animation.
        Glide.with(this.exitActivity).load(data.getIconUrl()).centerCrop().placeholder(R.drawable.icon128).dontAnimate().into(this.exitActivity.adapterItem.icon);
        this.exitActivity.adapterItem.name.setText(data.getAppName());
        this.exitActivity.adapterItem.name.setSelected(true);
        // A new listener per bind ties the card to this position, so a recycled row never keeps
        // its previous item's listener.
        this.exitActivity.adapterItem.cardView.setOnClickListener(new ItemClickListener(this, position));

        return row;
    }
}
