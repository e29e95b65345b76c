/*
 * Draws one solid-colour swatch per row, taking its colour from colors at the row's position. A
 * tap calls FormalActivity.adapt with that position and adaptMode. The images array sets only the
 * row count; its contents are never read.
 */
package evrotor.com.dresscolorselection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class SkintoneAdaper extends BaseAdapter {
    Activity activity;
    String images[];
    int adaptMode;
    /**
     * Ten six-digit hex RGB strings without "#"; images may hold at most ten entries, or getView
     * indexes past this array.
     */
    String colors[] = {
            "EBC1A5","E7B28E","ECB1A7","D48886","9F705D","EBD5C5","E6C1BF","965A29","733A1B","460F09"
    };
    private LayoutInflater inflater = null;
    public SkintoneAdaper(Activity activity, String[] images, int adaptMode) {
        this.images = images;
        this.activity = activity;
        this.adaptMode = adaptMode;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Uses skin_layout rather than the other adapters' layouts, and a new view is inflated on
        // each call regardless of convertView.
        View vi = inflater.inflate(R.layout.skin_layout, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.image = vi.findViewById(R.id.spinnerImage);
        // Example: position 0 becomes "#EBC1A5", which Color.parseColor turns into an opaque
        // colour int for the background.
        holder.image.setBackgroundColor(Color.parseColor("#" + colors[position]));
        vi.setTag(holder);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FormalActivity) activity).adapt(position,adaptMode);
            }
        });
        return vi;
    }
    public static class ViewHolder {
        public ImageView image;
    }
}
