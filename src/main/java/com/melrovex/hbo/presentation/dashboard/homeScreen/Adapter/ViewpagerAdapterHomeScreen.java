/*
 * Pages through a list of image URLs in a ViewPager, one page per string. instantiateItem inflates
 * a page, loads its URL into the page's image with Picasso and adds the page to the container.
 * destroyItem removes it again, and isViewFromObject matches by identity because the page view
 * itself is the key object.
 */
package com.melrovex.hbo.presentation.dashboard.homeScreen.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrovex.hbo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewpagerAdapterHomeScreen extends PagerAdapter {
    private static final String TAG = "ViewpagerAdapterHomeScreen";
    private List<String> data;
    private final Context context;
    /**
     * Refers to the image of the most recently created page only.
     */
    AppCompatImageView slider;

    public ViewpagerAdapterHomeScreen(Context context, List<String> images) {
        this.data = images;
        this.context = context;
       // Reading the size here means a null list throws at construction.
       Log.i(TAG," list size : "+images.size());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the same count as getCount.
     */
    public int getRealCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.row_item_pdp_imageslider, container, false);
        slider = (AppCompatImageView) viewGroup.
                findViewById(R.id.mImageViewPdpSlider);
        AppCompatImageView tag=(AppCompatImageView)viewGroup.
                findViewById(R.id.tag_product);

        // A null or empty URL leaves the image as the layout defines it.
        if (!TextUtils.isEmpty(data.get(position)))
            Picasso.with(context).load(data.get(position)).
                    into(slider);


        container.addView(viewGroup);
        return viewGroup;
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
