/*
 * Supplies swatch rows from the skin_layout layout, each colored from a ten-entry hex table at the
 * row's index. The images array sets the row count, and a tap sends the position and stored mode
 * to adapt on a JacketActivity.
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

class skinjacket extends BaseAdapter {

    Activity activity;
    /**
     * Only its length is read. It must not exceed 10, the size of colors, or getView indexes out
     * of range.
     */
    String[] images;
    /**
     * Each adapter keeps the inflater of its own activity, which it does not outlive.
     */
    private LayoutInflater inflater=null;
    public skinjacket(Activity activity, String[] images, int mode) {
        this.images = images;
        this.activity = activity;
        adaptMode=mode;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Always overwritten by the mode argument, since the initializer runs before the constructor
     * body.
     */
    int adaptMode=-1;
    public static class ViewHolder{
        public ImageView image;
    }

    public int getCount() {
        return images.length;
    }
    /**
     * Ten six-digit hex values, parsed with a # prefix; valid positions are 0 to 9.
     */
    String[] colors={
            "EBC1A5",
            "E7B28E",
            "ECB1A7",
            "D48886",
            "9F705D",
            "EBD5C5",
            "E6C1BF",
            "965A29",
            "733A1B",
            "460F09"

    };

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        // Every row reports id 0, so callers must use the position.
        return 0;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a new skin_layout row on each call and ignores the recycled view.
        View rowView = inflater.inflate(R.layout.skin_layout, viewGroup, false);

        ViewHolder viewHolder=new ViewHolder();
        viewHolder.image=rowView.findViewById(R.id.spinnerImage);
        // Position 9 yields "#460F09"; position 10 or higher throws
        // ArrayIndexOutOfBoundsException.
        viewHolder.image.setBackgroundColor(Color.parseColor("#"+colors[position]));
        rowView.setTag(viewHolder);

        // The cast throws ClassCastException unless the adapter was built with a JacketActivity.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((JacketActivity)activity).adapt(position, adaptMode);
            }
        });

        return rowView;
    }
}
