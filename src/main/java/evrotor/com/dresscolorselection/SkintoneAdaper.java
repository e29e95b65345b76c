package evrotor.com.dresscolorselection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Skin tone swatch adapter for FormalActivity; only the colors table decides what is drawn.
 */
class SkintoneAdaper extends BaseAdapter {
    Activity activity;
    String arr31_images1[];
    int rff;
    /**
     * getView indexes this table by position, so getCount (the length of the passed array) must
     * not exceed its 10 entries or getView throws.
     */
    String colors[] = {
            "EBC1A5","E7B28E","ECB1A7","D48886","9F705D","EBD5C5","E6C1BF","965A29","733A1B","460F09"
    };
    private LayoutInflater inflater = null;
    public SkintoneAdaper(Activity mainActivity, String[] im2, int rff) {
        arr31_images1 = im2;
        activity = mainActivity;
        this.rff = rff;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arr31_images1.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Each swatch is a solid background color, not an image; convertView is not reused.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = inflater.inflate(R.layout.skin_layout, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) vi.findViewById(R.id.spinnerImage);
        // The entries are RRGGBB, so the "#" prefix gives the #RRGGBB form Color.parseColor
        // accepts.
        holder.image.setBackgroundColor(Color.parseColor("#" + colors[position]));
        vi.setTag(holder);
        ViewHolder holder1 = (ViewHolder) vi.getTag();
        holder1.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FormalActivity) activity).adapt(position,rff);
            }
        });
        return vi;
    }
    public static class ViewHolder {
        public ImageView image;
    }
}
