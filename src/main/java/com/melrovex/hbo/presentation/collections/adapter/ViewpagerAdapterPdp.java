/*
 * Shows one image per string in data as a ViewPager page. Each call to instantiateItem inflates a
 * page layout, forces its image view to the width and height given at construction, loads the
 * image from URLConstants.IMAGE_SMALL_URL_4_3 plus the entry via Picasso, and adds the page to the
 * container. destroyItem removes that same layout, and isViewFromObject matches a page by identity
 * with the layout returned.
 */
package com.melrovex.hbo.presentation.collections.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.melrovex.hbo.util.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewpagerAdapterPdp extends PagerAdapter {

    private static final String TAG = "ViewpagerAdapterPdp";
    private List<String> data;
    private final Context context;
    /**
     * Holds only the image view of the most recently created page, since every instantiateItem
     * call overwrites it.
     */
    AppCompatImageView slider;
    int width, height;
    private int dimensionInPixel;

    /**
     * width and height are the pixel width and height given to every page's image. data must be
     * non-null because its size is read here.
     */
    public ViewpagerAdapterPdp(final int width, final int height, final Context context, final List<String> data) {

        this.data = data;
        this.context = context;

        Log.i(TAG, " list size : " + data.size());

        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the same value as getCount.
     */
    public int getRealCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        /* layout */
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_item_pdp_imageslider, container, false);
        slider = layout.findViewById(R.id.mImageViewPdpSlider);
        // Size is forced before loading so each page lays out at width × height.
        slider.getLayoutParams().width = width;
        slider.getLayoutParams().height = height;
        slider.requestLayout();

        AppCompatImageView tagProduct = layout.findViewById(R.id.tag_product);

        // A null or empty entry still produces a page, just with no image loaded.
        if (!TextUtils.isEmpty(data.get(position))) {

            Picasso.with(context).load(URLConstants.IMAGE_SMALL_URL_4_3 + data.get(position)).into(slider);
            LogUtils.logD(URLConstants.IMAGE_SMALL_URL_4_3 + data.get(position));
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The object is the layout returned by instantiateItem, so it is the same view added to
        // the container.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
