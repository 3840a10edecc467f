/*
 * Supplies a ViewPager with one image page per entry in a list of Integer values, each loaded
 * through Picasso into a freshly inflated slider layout stretched with FIT_XY. instantiateItem
 * adds each page to the container and destroyItem removes it again. The inflated view itself is
 * returned as the page key, which is why isViewFromObject compares by identity.
 */
package com.melrovex.hbo.presentation.Login.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melrovex.hbo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewpagerAdapterLogin extends PagerAdapter {
    private static final String TAG = ViewpagerAdapterLogin.class.getSimpleName();
    private final Context context;
    AppCompatImageView slider;
    private List<Integer> data;
    /**
     * data must be non-null, because its size is read at once for logging.
     */
    public ViewpagerAdapterLogin(Context context, List<Integer> data) {
        this.data = data;
        this.context = context;
        Log.i(TAG, " list size : " + data.size());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public int getRealCount() {
        return data.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup item =
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_item_pdp_imageslider, container, false);
        slider = (AppCompatImageView) item.findViewById(R.id.mImageViewPdpSlider);
        // Picasso's load(int) takes a drawable resource id, so each list entry is used as one; the
        // slider field is reassigned on every call and ends up holding the most recently built
        // page's image view.
        Picasso.with(context).load(data.get(position)).into(slider);
        slider.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(item);
        return item;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
