/*
 * Adapter that shows each entry of an array of drawable resource ids as an image. Tapping an image
 * calls MainActivity.adapt with the item's position and the adapter's adaptMode. getView inflates
 * a new imagelayout view on every call. The activity passed in must be a MainActivity, or the cast
 * in the click handler fails.
 */
package evrotor.com.dresscolorselection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class MySpinnerAdapter extends BaseAdapter {
    Activity activity;
    int images[];
    int adaptMode;

    /**
     * Each adapter keeps the inflater of its own activity, which it does not outlive.
     */
    private LayoutInflater inflater = null;

    public MySpinnerAdapter(Activity activity, int[] images, int adaptMode) {

        this.images = images;
        this.activity = activity;
        this.adaptMode = adaptMode;

        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // The row count follows images, while getItem returns null and getItemId returns 0 for
        // every row, so only position identifies an item.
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
        // images holds resource ids passed to setImageResource, and position must fall within the
        // array.
        holder.image.setImageResource(images[position]);
        vi.setTag(holder);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).adapt(position,adaptMode);

            }
        });
            return vi;
    }

    public static class ViewHolder {
        public ImageView image;
    }
}
