/*
 * Builds image rows from the im2 layout without painting any background, so each row keeps
 * whatever look the layout defines. The images array passed in sets the row count. Tapping a row's
 * image calls adapt on the owning activity with the row position and the stored mode, which
 * requires a MainActivity. Rows are inflated fresh on each request and expose no item objects or
 * distinct ids.
 */
package evrotor.com.dresscolorselection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class myspinnertransparent extends BaseAdapter {

    Activity activity;
    /**
     * Its length is the row count. Since getView here never indexes colors, that length is not
     * limited by the table.
     */
    String[] images;
    /**
     * Each adapter keeps the inflater of its own activity, which it does not outlive.
     */
    private LayoutInflater inflater=null;
    /**
     * The mode is kept and returned with each tapped position to the MainActivity given here.
     */
    public myspinnertransparent(Activity activity, String[] images, int mode) {
        this.images = images;
        this.activity = activity;
        adaptMode=mode;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
/**
 * Replaced by the mode argument during construction, because field initializers run before the
 * constructor body.
 */
int adaptMode=-1;
    public static class ViewHolder{
        public ImageView image;
    }

    public int getCount() {
        // Three images give rows 0 to 2, each a plain im2 row.
        return images.length;
    }
    /**
     * getView in this class does not index this table, so rows here take no color from it.
     */
    String[] colors={
            "DC143C",
            "F59029",
            "7FFFD4",
            "FCCC1F",
            "00FFFF",
            "DDA0DD",
            "D8BFD8",
            "FFD700",
            "FF0000",
            "8B0000",
            "A0522D",
            "DAA520",
            "BDB76B",
            "D2B48C",
            "C71585",
            "FF69B4",
            "FFF0F5",
            "FFF5EE",
            "FFFFF0",
            "FFFFF0",
            "E0FFFF",
            "F0FFFF",
            "F5FFFA",
            "DA70D6",
            "9370DB",
            "8B008B",
            "483D8B",
            "7B68EE",
            "00FA9A",
            "2F4F4F",
            "000000",
            "696969",
            "A9A9A9",
            "778899",
            "000080",
            "6495ED",
            "1E90FF",
            "00BFFF",
            "87CEFA",
            "87CEEB",
            "B0C4DE",
            "4682B4",
            "5F9EA0",
            "40E0D0",

            "AFEEEE",
            "7FFFD4",
            "E97E9B",
            "EA273B",
            "272D43",
            "BC2E46",
            "768E74",
            "D23A35",
            "22924B",
            "FBC436",
            "112D3C",
            "281A39",
            "29B139",
            "C29336",
            "23344B",
            "6D8868",
            "2C201A",
            "173942",
            "38484C",
            "6886B9",
            "ABABBE",
            "FBFBE7",
            "FBFC00",
            "80000C",
            "BA2427",
            "3E4767",
            "ADBEF2",
            "1A728C",
            "26315C",
            "D8617D",
            "653C24",
            "C19530",
            "D4CDE2",
            "D30049",
            "254E8F",
            "4441AC",
            "ED773B",
            "C3D1DC",
            "1B5261",
            "2141B6",
            "5A6072",
            "176649",
            "C29C7D",
            "242670",
            "DB9999",
            "9589C6",
            "111014",
            "1B3990",
            "97A87A",
            "4D423E",
            "819241",
            "E8E9E8",
            "683135",
            "23234E",
            "EE8028",
            "B8A8DD",
            "CB001B",
            "F2C59B",
            "760D25",
            "A17E78",
            "2193F5",
            "57D72C",
            "C86F9C",
            "FDDF29",
            "ED4463",
            "1E0ED7",
            "F64847",
            "FAB024",
            "2EC633",
            "F79A28",
            "7242FB",
            "F14160",
            "FFFFFF",
            "000000"
    };

    /**
     * No item object, so the position is the only handle on a row.
     */
    public Object getItem(int i) {
        return null;
    }

    /**
     * All rows report id 0.
     */
    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a new im2 row each time without reusing the view argument, and leaves
        // attachment to the adapter view.
        View rowView = inflater.inflate(R.layout.im2, viewGroup, false);

        ViewHolder viewHolder=new ViewHolder();
        viewHolder.image=rowView.findViewById(R.id.spinnerImage);
        // No setBackgroundColor call comes before this, so the image shows only what im2 gives it.
        rowView.setTag(viewHolder);

        // The captured final position identifies the row. The cast throws ClassCastException
        // unless the activity is a MainActivity.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)activity).adapt(position, adaptMode);
            }
        });

        return rowView;
    }
}
