package evrotor.com.dresscolorselection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Same as MySpinnerAdapter, except clicks are sent to MainActivityBlazer, so the activity must be
 * one.
 */
class MySpinnerAdapterBlaze extends BaseAdapter {
    Activity activity;
    int arr31_images1[];
    int rff;

    /**
     * Each adapter keeps the inflater of its own activity, which it does not outlive.
     */
    private LayoutInflater inflater = null;

    public MySpinnerAdapterBlaze(Activity mainActivity, int[] arr31_images,int rff) {

        arr31_images1 = arr31_images;
        activity = mainActivity;
        this.rff=rff;

        this.inflater = (LayoutInflater) activity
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
     * Inflates a fresh row on every call; convertView is not reused.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = inflater.inflate(R.layout.imagelayout, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) vi.findViewById(R.id.spinnerImage);
        holder.image.setImageResource(arr31_images1[position]);
        vi.setTag(holder);
        ViewHolder holder1 = (ViewHolder) vi.getTag();
        holder1.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityBlazer) activity).adapt(position,rff);

            }
        });
            return vi;
    }

    public static class ViewHolder {
        public ImageView image;
    }
}
