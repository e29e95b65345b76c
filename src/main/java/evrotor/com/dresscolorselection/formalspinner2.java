/*
 * Colour-swatch adapter for FormalActivity. The number of rows comes from images.length and the
 * swatch colour from colors at the same position. Each swatch is an imagelayout view inflated anew
 * on every getView call, with its background set to the parsed colour. A tap reports the position
 * and adaptMode to FormalActivity.adapt.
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

class formalspinner2 extends BaseAdapter {
    Activity activity;
    String images[];
    int adaptMode;
    /**
     * Same hex RGB strings, in the same order, as Spinnerjacket's colors; each is stored without
     * "#" and indexed by row position, so images must not be longer than this array.
     */
    String colors[] = {
            "DC143C","F59029","7FFFD4","FCCC1F","00FFFF","DDA0DD","D8BFD8","FFD700","FF0000","8B0000","A0522D","DAA520","BDB76B","D2B48C","C71585","FF69B4","FFF0F5","FFF5EE","FFFFF0","FFFFF0","E0FFFF","F0FFFF","F5FFFA","DA70D6","9370DB","8B008B","483D8B","7B68EE","00FA9A","2F4F4F","000000","696969","A9A9A9","778899","000080","6495ED","1E90FF","00BFFF","87CEFA","87CEEB","B0C4DE","4682B4","5F9EA0","40E0D0","AFEEEE","7FFFD4","E97E9B","EA273B","272D43","BC2E46","768E74","D23A35","22924B","FBC436","112D3C","281A39","29B139","C29336","23344B","6D8868","2C201A","173942","38484C","6886B9","ABABBE","FBFBE7","FBFC00","80000C","BA2427","3E4767","ADBEF2","1A728C","26315C","D8617D","653C24","C19530","D4CDE2","D30049","254E8F","4441AC","ED773B","C3D1DC","1B5261","2141B6","5A6072","176649","C29C7D","242670","DB9999","9589C6","111014","1B3990","97A87A","4D423E","819241","E8E9E8","683135","23234E","EE8028","B8A8DD","CB001B","F2C59B","760D25","A17E78","2193F5","57D72C","C86F9C","FDDF29","ED4463","1E0ED7","F64847","FAB024","2EC633","F79A28","7242FB","F14160","FFFFFF","000000"
    };
    private LayoutInflater inflater = null;
    public formalspinner2(Activity activity, String[] images, int adaptMode) {
        this.images = images;
        this.activity = activity;
        this.adaptMode = adaptMode;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Only the length of images is used; its strings never reach the view.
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
        // Uses the same imagelayout as MySpinnerAdapter but sets a background colour instead of an
        // image resource, and ignores convertView.
        View vi = inflater.inflate(R.layout.imagelayout, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.image = vi.findViewById(R.id.spinnerImage);
       // Example: position 1 builds "#F59029", and Color.parseColor returns the matching opaque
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
