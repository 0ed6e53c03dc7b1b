/*
 * Caches the icon, name and card views of one list row so ItemAdapter can rebind a recycled row
 * without looking them up again.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder
{
	ImageView icon;
	TextView name;
	CardView cardView;
}
