/*
 * Shows the home screen as a list of widget rows, with each row's kind chosen from the widget's
 * type string. getItemViewType maps that string to one of seven view-type codes or -1.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back and calls a Bind method. Each Bind method fills the views, starts a left-to-right
 * entrance animation on the card and wires its clicks. All taps go to one ClickListener: the
 * earnings and payment cards report the widget list with a type tag, and collection entries report
 * the tapped entry. The widget list is held by reference, so the three RecyclerView methods always
 * read the same list.
 */
package com.melrovex.hbo.presentation.dashboard.homeScreen;

import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.homepage.HomepageResponseData;
import com.melrovex.hbo.presentation.dashboard.homeScreen.Adapter.HomeScreenCollectionOrderListAdapter;
import com.melrovex.hbo.presentation.dashboard.homeScreen.Adapter.ViewpagerAdapterHomeScreen;
import com.melrovex.hbo.util.ViewPagerHandledException;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HomeScreenAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct from each other and from -1, which selects the
     * blank row.
     */
    private final static int IMAGE = 0;
    private final static int COLLECTIONS = 1;
    private final static int TRACK_ORDER = 2;
    private final static int INITIATE_PAYMENT = 3;
    private final static int VIDEOS = 4;
    private final static int CARASOUL = 5;
    private final static int MY_EARNINGS = 6;
    boolean isMyCollection;
    boolean isSelectable;
    boolean isSellable;
    ClickListener listner;
    Product product;
    /**
     * Target of every click handler in the rows. Each typed holder constructor writes its callback
     * argument back into this field, and onCreateViewHolder always passes this same field, so its
     * value does not change.
     */
    private ClickListener mCallback;
    private final LifecycleRegistry lifecycle;
    private Context ctx;
    /**
     * Widgets shown, one row per entry; the position given by RecyclerView indexes this list
     * directly.
     */
    private ArrayList<HomepageResponseData.Widgets> dataSet;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Holds the animation loaded most recently; each bind loads a new instance before starting it,
     * so two rows never share one Animation object.
     */
    private Animation animLeftToRight, animShake;
    YouTubePlayer youtubePlayer;

    /**
     * Stores every argument as given; the list is kept by reference and not copied.
     */
    public HomeScreenAdapter(ClickListener callback, LifecycleRegistry lifecycle, Context ctx, ArrayList<HomepageResponseData.Widgets> dataSet, boolean isMyCollection,
                             boolean isSelectable, boolean isSellable, ClickListener listner) {
        this.mCallback = callback;
        this.lifecycle = lifecycle;
        this.ctx = ctx;
        this.dataSet = dataSet;
        this.isMyCollection = isMyCollection;
        this.isSelectable = isSelectable;
        this.isSellable = isSellable;
        this.listner = listner;
    }

    /**
     * Reads straight from the list, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public HomepageResponseData.Widgets getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == IMAGE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homescreen_header_layout, parent, false);
            return new ImageViewHolder(v);
        } else if (viewType == COLLECTIONS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_collection_home_screen, parent, false);
            return new MyCollectionViewHolder(v);
        } else if (viewType == TRACK_ORDER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homescreen_track_order, parent, false);
            return new TrackOrderViewHolder(v, mCallback);
        } else if (viewType == INITIATE_PAYMENT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homescreen_inhitiate_payment, parent, false);
            return new InitiatePaymentViewHolder(v, mCallback);
        } else if (viewType == VIDEOS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homescreen_video_youtube, parent, false);
            return new VideosViewHolder(v, mCallback);
        } else if (viewType == CARASOUL) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homescreen_carasoul, parent, false);
            return new CarasoulViewHolder(v, mCallback);
        } else if (viewType == MY_EARNINGS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homescreen_earning, parent, false);
            return new MyEarningViewHolder(v, mCallback);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homescreen_blanck, parent, false);
            return new BlanckViewHolder(v);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomepageResponseData.Widgets data = dataSet.get(position);
        // A null widget skips binding, so a reused holder keeps whatever it showed for its
        // previous position.
        if (data != null) {
            // Switches on the same view type that made the holder, so each cast matches it and the
            // type string is read ignoring case, as getItemViewType reads it. The blank row binds
            // nothing.
            switch (getItemViewType(position)) {
                case IMAGE:
                    BingImages((ImageViewHolder) holder, data);
                    break;
                case COLLECTIONS:
                    // Repeats the checks getItemViewType made, so a COLLECTIONS holder only ever
                    // gets a non-empty list here.
                    if (data.getCollections() != null && data.getCollections().size() > 0)
                        BindCollections((MyCollectionViewHolder) holder, data.getCollections(), position);
                    break;
                case TRACK_ORDER:
                    if (data.getOrderData() != null && data.getOrderData().getOrderId() != null)
                        BindTrackOrder((TrackOrderViewHolder) holder, data);
                    break;
                case INITIATE_PAYMENT:
                    BindPaymentSection((InitiatePaymentViewHolder) holder, data.getPaymentData());
                    break;
                case MY_EARNINGS:
                    BindEarningtSection((MyEarningViewHolder) holder, data.getEarningData());
                    break;
                case VIDEOS:
                    BindVideotSection((VideosViewHolder) holder, data.getVideoData());
                    break;
                case CARASOUL:
                    BindCarasoulSection((CarasoulViewHolder) holder, data.getCarasoulData());
                    break;
            }
        }
    }

    /**
     * Collects each entry's image URL in order (three entries give a three-page pager). It builds
     * a new pager adapter from that list and links the dot indicator to the pager. A reused holder
     * gets a fresh pager adapter on every bind.
     */
    private void BindCarasoulSection(CarasoulViewHolder holder, ArrayList<HomepageResponseData.CarasoulData> carasoulData) {
        animLeftToRight = AnimationUtils.loadAnimation(ctx,R.anim.left_to_right);
        holder.carausal_view.startAnimation(animLeftToRight);
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < carasoulData.size(); i++) {
            datas.add(i, carasoulData.get(i).getImage());
        }
        ViewpagerAdapterHomeScreen adapter = new ViewpagerAdapterHomeScreen(ctx, datas);
        holder.viewPager.setAdapter(adapter);
        holder.indicator.setViewPager(holder.viewPager);
    }

    /**
     * Sets the title and description, then initializes the card's YouTube player view. The
     * listener is added only once initialization succeeds, and the video is loaded only when the
     * player reports ready.
     */
    private void BindVideotSection(VideosViewHolder holder, HomepageResponseData.VideoData videodata) {
        animLeftToRight = AnimationUtils.loadAnimation(ctx,R.anim.left_to_right);
        holder.video_view.startAnimation(animLeftToRight);
        holder.video_title.setText(videodata.getVideoTitle());
        holder.video_des.setText(videodata.getVideoDescription());
        holder.youtube_layout.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // The widget's link is passed unchanged as the video id; loading from 0
                        // seconds and then pausing at once leaves the video loaded but not
                        // playing.
                        String videoId = videodata.getVideoLink();
                        initializedYouTubePlayer.loadVideo(videoId, 0);
                        initializedYouTubePlayer.pause();
                    }
                });
            }
        }, true);

    }



    /**
     * Fills the earnings card with a fixed title. The amount text is the currency symbol string
     * resource, then the amount, then "/-", so an amount of 1500 shows the symbol followed by
     * 1500/-. Only the inner clickable layout takes the tap, not the whole card.
     */
    private void BindEarningtSection(HomeScreenAdapter.MyEarningViewHolder holder, HomepageResponseData.EarningData earningdata) {
        animLeftToRight = AnimationUtils.loadAnimation(ctx,R.anim.left_to_right);
        holder.earning_view.startAnimation(animLeftToRight);
        holder.earning_text.setText("Earnings");
        holder.earning_desc.setText(holder.earning_desc.getContext().getString(R.string.rupee_symbol) + earningdata.getAmount() + "/-");
        holder.clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the whole widget list with the tag "earning"; index and resource id are
                // both sent as 0.
                mCallback.onClick(0, dataSet, "earning", 0);
            }
        });
    }

    /**
     * Same pattern as the earnings card, except that the whole card is the click target and the
     * tag sent is "payment".
     */
    private void BindPaymentSection(InitiatePaymentViewHolder holder, HomepageResponseData.PaymentData paymentdata) {
        animLeftToRight = AnimationUtils.loadAnimation(ctx,R.anim.left_to_right);
        holder.payment_view.startAnimation(animLeftToRight);
        holder.payment_text.setText("Payments");
        holder.payment_desc.setText(holder.payment_desc.getContext().getString(R.string.rupee_symbol)+paymentdata.getPaymentAmount()+"/-");
        holder.payment_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onClick(0, dataSet, "payment", 0);
            }
        });
    }

    /**
     * Fills the order's name, id and description, then draws a four-step bar: requested, approved,
     * shipped, delivered. Steps are cumulative. For "shipped", the requested, approved and shipped
     * circles turn green along with the four segments joining them, while only the shipped tracker
     * icon is shown. A status matching none of the four leaves the bar in its reset grey state.
     */
    private void BindTrackOrder(TrackOrderViewHolder holder, HomepageResponseData.Widgets trackorder) {
       try {
           animLeftToRight = AnimationUtils.loadAnimation(ctx,R.anim.left_to_right);
           holder.tracking_view.startAnimation(animLeftToRight);
           holder.order_name.setText(trackorder.getOrderData().getOrderName());
           // For an order id of 42 this shows "Order id 42".
           holder.order_id.setText("Order id " + trackorder.getOrderData().getOrderId());
           holder.order_des.setText(trackorder.getOrderData().getOrderDescription());
           // The image is loaded only for a non-empty URL; otherwise the placeholder shows.
           if (!TextUtils.isEmpty(trackorder.getOrderData().getImageUrl()))
               Picasso.with(holder.order_image.getContext()).load(trackorder.getOrderData().getImageUrl()).into(holder.order_image);
           else
               holder.order_image.setImageDrawable(ContextCompat.getDrawable(holder.order_image.getContext(), R.drawable.ic_placeholder));
           // Holders are reused, so every step is first set back to the layout's grey, unmarked
           // state.
           for (ImageView tracker : new ImageView[]{holder.tracker_requested, holder.tracker_approved, holder.tracker_shipped, holder.tracker_delivered})
               tracker.setVisibility(View.INVISIBLE);
           for (ImageView circle : new ImageView[]{holder.image_circle_requested, holder.image_circle_approved, holder.image_circle_shipped, holder.image_circle_delivered})
               circle.setImageDrawable(ContextCompat.getDrawable(circle.getContext(), R.drawable.circle_grey));
           for (View segment : new View[]{holder.view_requested_right, holder.view_approved_left, holder.view_approved_right, holder.view_shipped_left, holder.view_shipped_right, holder.view_delivered_left})
               segment.setBackground(ContextCompat.getDrawable(segment.getContext(), R.color.dash_track_grey));
           // Compared ignoring case, so "Shipped" and "SHIPPED" both match the third branch.
           if (trackorder.getOrderData().getOrderStatus().equalsIgnoreCase("requested")) {
               holder.tracker_requested.setVisibility(View.VISIBLE);
               holder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_requested.getContext(), R.drawable.circle_green));
           } else if (trackorder.getOrderData().getOrderStatus().equalsIgnoreCase("approved")) {
               holder.tracker_approved.setVisibility(View.VISIBLE);
               holder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_requested.getContext(), R.drawable.circle_green));
               holder.view_requested_right.setBackground(ContextCompat.getDrawable(holder.view_requested_right.getContext(), R.color.green_400));
               holder.view_approved_left.setBackground(ContextCompat.getDrawable(holder.view_approved_left.getContext(), R.color.green_400));
               holder.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_approved.getContext(), R.drawable.circle_green));
           } else if (trackorder.getOrderData().getOrderStatus().equalsIgnoreCase("shipped")) {
               holder.tracker_shipped.setVisibility(View.VISIBLE);
               holder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_requested.getContext(), R.drawable.circle_green));
               holder.view_requested_right.setBackground(ContextCompat.getDrawable(holder.view_requested_right.getContext(), R.color.green_400));
               holder.view_approved_left.setBackground(ContextCompat.getDrawable(holder.view_approved_left.getContext(), R.color.green_400));
               holder.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_approved.getContext(), R.drawable.circle_green));
               holder.view_approved_right.setBackground(ContextCompat.getDrawable(holder.view_approved_right.getContext(), R.color.green_400));
               holder.view_shipped_left.setBackground(ContextCompat.getDrawable(holder.view_shipped_left.getContext(), R.color.green_400));
               holder.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_shipped.getContext(), R.drawable.circle_green));
           } else if (trackorder.getOrderData().getOrderStatus().equalsIgnoreCase("delivered")) {
               holder.tracker_delivered.setVisibility(View.VISIBLE);
               holder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_requested.getContext(), R.drawable.circle_green));
               holder.view_requested_right.setBackground(ContextCompat.getDrawable(holder.view_requested_right.getContext(), R.color.green_400));
               holder.view_approved_left.setBackground(ContextCompat.getDrawable(holder.view_approved_left.getContext(), R.color.green_400));
               holder.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_approved.getContext(), R.drawable.circle_green));
               holder.view_approved_right.setBackground(ContextCompat.getDrawable(holder.view_approved_right.getContext(), R.color.green_400));
               holder.view_shipped_left.setBackground(ContextCompat.getDrawable(holder.view_shipped_left.getContext(), R.color.green_400));
               holder.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_shipped.getContext(), R.drawable.circle_green));
               holder.view_shipped_right.setBackground(ContextCompat.getDrawable(holder.view_shipped_right.getContext(), R.color.green_400));
               holder.view_delivered_left.setBackground(ContextCompat.getDrawable(holder.view_delivered_left.getContext(), R.color.green_400));
               holder.image_circle_delivered.setImageDrawable(ContextCompat.getDrawable(holder.image_circle_delivered.getContext(), R.drawable.circle_green));
           }
       }
       catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Sets the caption text and loads the banner from the widget's URL with Picasso. The holder
     * hides the caption when it is created, so this text is set but stays hidden.
     */
    void BingImages(ImageViewHolder holder, HomepageResponseData.Widgets data) {
        animLeftToRight = AnimationUtils.loadAnimation(ctx,R.anim.left_to_right);
        holder.img_view.startAnimation(animLeftToRight);
        holder.txtInfo.setText(data.getImageName());
        Picasso.with(holder.imgBanner.getContext()).load(data.getImageUrl()).into(holder.imgBanner);
    }

    /**
     * Builds a vertical list inside the row from the widget's collection entries. The parameter
     * dataSet shadows the adapter's field, so here it means the collections, not the widgets. A
     * new layout manager and adapter are set on every bind, and a tapped entry is passed to the
     * one-argument onClick.
     */
    void BindCollections(MyCollectionViewHolder holder, ArrayList<HomepageResponseData.collections> dataSet, int position) {
        animLeftToRight = AnimationUtils.loadAnimation(ctx,R.anim.left_to_right);
        holder.collection_view.startAnimation(animLeftToRight);
        RecyclerView rv = holder.recyclerView;
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));

        if (dataSet != null && dataSet.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            rv.setAdapter(new HomeScreenCollectionOrderListAdapter(dataSet, new HomeScreenCollectionOrderListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(HomepageResponseData.collections data, int position) {
                    mCallback.onClick(data);
                }
            }));
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Returns the list itself, not a copy; changes made through it reach the rows only after one
     * of RecyclerView's notify calls.
     */
    public ArrayList<HomepageResponseData.Widgets> getData() {
        return dataSet;
    }


    @Override
    public int getItemViewType(int position) {
        if (dataSet.get(position).getType().equalsIgnoreCase("image")) {
            return IMAGE;
        } else if (dataSet.get(position).getType().equalsIgnoreCase("collections") && dataSet.get(position).getCollections() != null && dataSet.get(position).getCollections().size() > 0) {
            return COLLECTIONS;
        } else if (dataSet.get(position).getType().equalsIgnoreCase("Track Order") && dataSet.get(position).getOrderData() != null && dataSet.get(position).getOrderData().getOrderId() != null) {
            return TRACK_ORDER;
        } else if (dataSet.get(position).getType().equalsIgnoreCase("Initiate Payment")) {
            return INITIATE_PAYMENT;
        } else if (dataSet.get(position).getType().equalsIgnoreCase("Videos")) {
            return VIDEOS;
        } else if (dataSet.get(position).getType().equalsIgnoreCase("Carasoul")) {
            return CARASOUL;
        } else if (dataSet.get(position).getType().equalsIgnoreCase("My Earning")) {
            return MY_EARNINGS;
        } else {
            return -1;
        }
    }

    /**
     * Holds the banner row's views; the caption is hidden here and no bind step makes it visible.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView txtInfo;
        ImageView imgBanner;
        LinearLayout img_view;

        public ImageViewHolder(View v) {
            super(v);
            txtInfo = v.findViewById(R.id.txtInfo);
            imgBanner = v.findViewById(R.id.imgBanner);
            txtInfo.setVisibility(View.GONE);
            img_view=v.findViewById(R.id.img_view);
        }
    }

    /**
     * Static and takes no callback; taps in its inner list are wired when BindCollections creates
     * the inner adapter.
     */
    public static class MyCollectionViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
CardView collection_view;
        public MyCollectionViewHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.collectionlist);
            collection_view=v.findViewById(R.id.collection_view);
        }
    }


    /**
     * Receives every tap from the home rows. The four-argument form is called by the earnings and
     * payment cards with index 0, the full widget list, a type tag and resource id 0. The
     * one-argument form receives a tapped collection entry.
     */
    public interface ClickListener {

        void onClick(int index, ArrayList<HomepageResponseData.Widgets> widgets, String type, int resource_id);

        //short press on my collection item
        void onClick(HomepageResponseData.collections data);
    }

    public class InitiatePaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView payment_text;
        public TextView payment_desc;
        public TextView payment;
        CardView payment_view;


        public InitiatePaymentViewHolder(View v, final ClickListener mCallback) {
            super(v);
            // Writes the constructor's callback into the adapter field; onCreateViewHolder passes
            // that same field, so the assignment leaves it as it was.
            HomeScreenAdapter.this.mCallback = mCallback;
            payment_text = v.findViewById(R.id.payment_title);
            payment_desc = v.findViewById(R.id.payment_desc);
            payment = v.findViewById(R.id.goto_payment);
            payment_view=v.findViewById(R.id.payment_view);

        }
    }

    public class MyEarningViewHolder extends RecyclerView.ViewHolder {
        public TextView earning_text;
        public TextView earning_desc;
        public TextView earning;
        CardView earning_view;
        /**
         * Layout that receives the earnings tap in place of the card.
         */
        RelativeLayout clickable;

        public MyEarningViewHolder(View v, final ClickListener mCallback) {
            super(v);
            HomeScreenAdapter.this.mCallback = mCallback;
            earning_text = v.findViewById(R.id.earning_title);
            earning_desc = v.findViewById(R.id.earning_desc);
            earning = v.findViewById(R.id.goto_earning);
            earning_view=v.findViewById(R.id.earning_view);
            clickable=v.findViewById(R.id.clickable);

        }
    }

    public class VideosViewHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public TextView video_des;
        /**
         * Player view that BindVideotSection initializes each time the row is bound.
         */
        public YouTubePlayerView youtube_layout;
        CardView video_view;

        public VideosViewHolder(View v, final ClickListener mCallback) {
            super(v);
            HomeScreenAdapter.this.mCallback = mCallback;
            video_title = v.findViewById(R.id.video_title);
            video_des = v.findViewById(R.id.video_des);
            youtube_layout = v.findViewById(R.id.youtube_layout);
            video_view=v.findViewById(R.id.video_view);
        }
    }

    /**
     * Holds the order's text and image and the four-step bar. Each step has a tracker icon, shown
     * only for the current step, and a circle that turns green once the step is reached. Segments
     * join each step to the next.
     */
    public class TrackOrderViewHolder extends RecyclerView.ViewHolder {

        TextView order_name;
        TextView order_id;
        TextView order_des;
        ImageView tracker_requested;
        ImageView tracker_approved;
        ImageView tracker_shipped;
        ImageView tracker_delivered;
        ImageView order_image;
        ImageView image_circle_requested;
        ImageView image_circle_approved;
        ImageView image_circle_shipped;
        ImageView image_circle_delivered;
        View view_requested_right;
        View view_approved_left;
        View view_approved_right;
        View view_shipped_left;
        View view_shipped_right;
        View view_delivered_left;
        CardView tracking_view;


        public TrackOrderViewHolder(View v, final ClickListener mCallback) {
            super(v);
            HomeScreenAdapter.this.mCallback = mCallback;
            order_name = v.findViewById(R.id.order_name);
            order_id = v.findViewById(R.id.order_id);
            order_des = v.findViewById(R.id.order_description);
            tracker_requested = v.findViewById(R.id.tracker_requested);
            tracker_approved = v.findViewById(R.id.tracker_approved);
            tracker_shipped = v.findViewById(R.id.tracker_shipped);
            tracker_delivered = v.findViewById(R.id.tracker_delivered);
            order_image = v.findViewById(R.id.order_image);
            image_circle_requested = v.findViewById(R.id.image_circle_requested);
            image_circle_approved = v.findViewById(R.id.image_circle_approved);
            image_circle_shipped = v.findViewById(R.id.image_circle_shipped);
            image_circle_delivered = v.findViewById(R.id.image_circle_delivered);
            // These views get a green background as the order moves forward; BindTrackOrder sets
            // them back to grey first.
            view_requested_right = v.findViewById(R.id.view_requested_right);
            view_approved_left = v.findViewById(R.id.view_approved_left);
            view_approved_right = v.findViewById(R.id.view_approved_right);
            view_shipped_left = v.findViewById(R.id.view_shipped_left);
            view_shipped_right = v.findViewById(R.id.view_shipped_right);
            view_delivered_left = v.findViewById(R.id.view_delivered_left);
            tracking_view=v.findViewById(R.id.tracking_view);
        }
    }

    public class CarasoulViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cast from the image_gallery view, so the layout must use this ViewPager subclass or the
         * cast throws ClassCastException.
         */
        ViewPagerHandledException viewPager;
        CircleIndicator indicator;
        CardView carausal_view;

        public CarasoulViewHolder(View v, ClickListener mCallback) {
            super(v);
            HomeScreenAdapter.this.mCallback = mCallback;

            viewPager = (ViewPagerHandledException) v.findViewById(R.id.image_gallery);
            indicator = (CircleIndicator) v.findViewById(R.id.indicator);
            carausal_view=v.findViewById(R.id.carausal_view);
        }
    }

    /**
     * Row for a widget whose type matches none of the known kinds or lacks its required data; it
     * has no views to bind.
     */
    public class BlanckViewHolder extends RecyclerView.ViewHolder {

        public BlanckViewHolder(View v) {
            super(v);

        }
    }
}
