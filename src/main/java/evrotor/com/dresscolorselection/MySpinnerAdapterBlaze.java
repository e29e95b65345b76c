/*
 * Adapter that shows each drawable resource id in images as a tappable picture for
 * MainActivityBlazer. Each tap calls that activity's adapt with the row position and this
 * adapter's adaptMode. getView ignores convertView and inflates imagelayout on every call, tagging
 * the new view with a ViewHolder.
 */
package evrotor.com.dresscolorselection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class MySpinnerAdapterBlaze extends BaseAdapter {
    Activity activity;
    int images[];
    int adaptMode;

    /**
     * Each adapter keeps the inflater of its own activity, which it does not outlive.
     */
    private LayoutInflater inflater = null;

    public MySpinnerAdapterBlaze(Activity activity, int[] images, int adaptMode) {

        this.images = images;
        this.activity = activity;
        this.adaptMode = adaptMode;

        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // Rows match images one for one; getItem (null) and getItemId (0) carry no per-row data.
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
        View vi = inflater.inflate(R.layout.imagelayout, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.image = vi.findViewById(R.id.spinnerImage);
        // Each entry must be a valid drawable resource id, and position must stay within images.
        holder.image.setImageResource(images[position]);
        vi.setTag(holder);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityBlazer) activity).adapt(position,adaptMode);

            }
        });
            return vi;
    }

    public static class ViewHolder {
        public ImageView image;
    }
}
