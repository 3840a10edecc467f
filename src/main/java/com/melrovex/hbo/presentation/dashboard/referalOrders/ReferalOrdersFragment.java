/*
 * Shows the referral orders list. setUpViews configures the list and, when the network is up, asks
 * the presenter for orders. The presenter then calls either setData, which fills a
 * ReferalOrderListAdapter or shows an empty-state text, or handleError, which shows a toast or
 * forwards authorization failures to the host activity. The static data, index and top fields are
 * shared by all instances and outlive any one fragment.
 */
package com.melrovex.hbo.presentation.dashboard.referalOrders;

import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.referalOrders.ReferalOrderResponseData;
import com.melrovex.hbo.data.util.ImageUtil;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.dashboard.referalOrders.adapter.ReferalOrderListAdapter;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.presentation.common.image.ImageLoader;

import java.util.ArrayList;

public class ReferalOrdersFragment extends BaseFragment<ReferalOrderPresenter>
        implements ReferalOrderContract.View, ReferalOrderListAdapter.OnItemClickListener {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so the last loaded orders list is shared across fragment instances; setUpViews
     * resets it to empty and setData replaces it.
     */
    public static ArrayList<ReferalOrderResponseData.Orders> data;
    /**
     * Row position to restore after data loads, and -1 means no restore; with top as the pixel
     * offset, index 3 and top 40 put row 3 forty pixels below the list's top edge.
     */
    public static int index = -1;
    public static int top = -1;
    String cId;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.mButtonBuyNow)
    Button mButtonBuyNow;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.txtNoProducts)
    TextView txtNoProducts;
    @BindView(R.id.imgBanner)
    ImageView imgBanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtInfoBar)
    CardView txtInfoBar;
    @BindView(R.id.laytoolBar)
    android.view.View laytoolBar;


    ImageLoader imageLoader;
    ImageUtil imageUtil;
    GridLayoutManager manager;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    boolean isMyCollection = false;
    boolean isFirstTime = false;


    ErrorListener errorListener;

    public ReferalOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    protected void setUpViews() {

        // The host activity must implement ErrorListener, otherwise this cast throws
        // ClassCastException; it receives authorization failures from handleError.
        errorListener = (ErrorListener) getActivity();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        laytoolBar.setVisibility(android.view.View.GONE);

        // Cleared before the request so a list left by an earlier instance is not held while
        // loading.
        data = new ArrayList<>();
        mButtonBuyNow.setVisibility(android.view.View.GONE);
        txtInfoBar.setVisibility(android.view.View.VISIBLE);

        // Without a network no request is made, so the list stays in its initial state.
        if (isNetworkAvailable(true)){
            getPresenter().getReferalOrders();
        }
    }

    /**
     * Returns the presenter instance to be used with the view.
     */
    @Override
    protected ReferalOrderPresenter createPresenter() {
        return new ReferalOrderPresenter();
    }

    /**
     * Returns the view of the fragment.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_collections_detail, container, false);
    }

    /**
     * Stores isMyCollection and param2 in the argument bundle so they survive fragment
     * re-creation; setUpViews does not read them.
     */
    public static ReferalOrdersFragment newInstance(boolean isMyCollection, String param2) {
        ReferalOrdersFragment fragment = new ReferalOrdersFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isMyCollection);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onItemClick(Product product) {

    }

    @Override
    public void setData(ReferalOrderResponseData refData) {

        // Relies on refData.getData() being non-null; a null orders list falls into the
        // empty-state branch below.
        data = refData.getData().getOrders();
        txtInfo.setText("Sold Products : ");
        if(data!=null && data.size()>0)
        {
            txtNoProducts.setVisibility(android.view.View.GONE);
            recyclerView.setVisibility(android.view.View.VISIBLE);

            // A new adapter is built for each response, so every call re-renders the whole list.
            adapter = new ReferalOrderListAdapter(data, this);
            recyclerView.setAdapter(adapter);
            // A one-column GridLayoutManager replaces the LinearLayoutManager set in setUpViews,
            // and the scroll below goes through this manager.
            manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);


            if (index != -1)
                manager.scrollToPositionWithOffset(index, top);

        }else
        {
            // Covers both a null and an empty orders list.
            txtNoProducts.setVisibility(android.view.View.VISIBLE);
            txtNoProducts.setText(R.string.no_orders_yet);
            recyclerView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void handleError(ErrorResponseData errorResponseData) {
        // Only RequestCode.AUTHORIZATION_FAIL goes to the activity's ErrorListener; every other
        // code gets a generic toast.
        if (errorResponseData.getResponseCode() != RequestCode.AUTHORIZATION_FAIL) {
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        } else {
            errorListener.onError(errorResponseData);
        }

    }

    @Override
    public void showMessage(String errorMsg) {
        ToastUtils.showToast(getActivity(), errorMsg);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showToast(getActivity(), resId);
    }

}
