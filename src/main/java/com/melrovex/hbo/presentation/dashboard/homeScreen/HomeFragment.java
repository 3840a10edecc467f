/*
 * Shows the home widgets as a vertical list. setUpViews checks the network and then asks
 * HomePresenter for the signed-in user's widgets. The presenter answers through showHomeData or
 * handleError. HomeScreenAdapter reports taps back through the two onClick methods, which open
 * other screens. Authorization failures go up to the host activity instead of being shown here.
 */
package com.melrovex.hbo.presentation.dashboard.homeScreen;

import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.homepage.HomepageResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.collectionShipment.CollectionShipmentDetailsActivity;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.dashboard.saleReportListing.SaleReportActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

import java.util.ArrayList;

/**
 * The home feed: one row per widget the server sends for the user's type. The earning and
 * payment cards and the bag rows open their screens.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, HomeScreenAdapter.ClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.error_segment)
    RelativeLayout error_segment;
    @BindView(R.id.txtNoProducts)
    TextView txtNoProducts;

    /**
     * Looked up by id in setUpViews rather than bound, so it can only be used after that call.
     */
    private RecyclerView recyclerView;
    /**
     * The host activity, which must implement ErrorListener; set in setUpViews.
     */
    ErrorListener errorListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void setUpViews() {
        // Casting here makes a host that does not implement ErrorListener fail as soon as views
        // are set up, not on the first error.
        errorListener = (ErrorListener) getActivity();
        recyclerView = getView().findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When offline the list is not requested, and the error segment stays up until retry calls
        // setUpViews again, which re-runs the whole setup including this check.
        if (isNetworkAvailable(true)) {
            error_segment.setVisibility(View.GONE);
            // Needs a logged-in user in SessionManager; the user type selects the server's widget
            // set.
            getPresenter().getHomeData(SessionManager.getInstance().getmUser().getUserType());
        } else {
            error_segment.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.retry).setOnClickListener(v -> setUpViews());
        }
    }

    @Override
    public void showHomeData(HomepageResponseData data) {
        // A reply without a data block is handled like an empty widget list, so both cases show
        // the no-products text.
        ArrayList<HomepageResponseData.Widgets> widgets = data.getData() == null ? null : data.getData().getWidgets();
        if (widgets == null || widgets.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            txtNoProducts.setVisibility(View.VISIBLE);
        } else {
            txtNoProducts.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The pager rows cast their images to AppCompatImageView, so they need the activity.
            recyclerView.setAdapter(new HomeScreenAdapter(this, new LifecycleRegistry(this), getActivity(),
                    widgets, false, false, false, this));
        }
    }

    @Override
    public void handleError(ErrorResponseData data) {
        // Only AUTHORIZATION_FAIL goes to the activity's listener; any other response code becomes
        // a generic toast.
        if (data.getResponseCode() != RequestCode.AUTHORIZATION_FAIL)
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        else
            errorListener.onError(data);
    }

    @Override
    public void onClick(int index, ArrayList<HomepageResponseData.Widgets> widgets, String type, int resource_id) {
        // Only the type string decides the action: "earning" switches the dashboard to its My
        // Earning screen, "payment" opens the sales report, and other types do nothing. The host
        // must be DashboardContainerBottomNavActivity.
        if ("earning".equals(type))
            ((DashboardContainerBottomNavActivity) getActivity()).openScreen("My Earning");
        else if ("payment".equals(type))
            startActivity(new Intent(getActivity(), SaleReportActivity.class));
    }

    @Override
    public void onClick(HomepageResponseData.collections data) {
        // Passes both collection ids so the details screen can load that bag.
        startActivity(new Intent(getActivity(), CollectionShipmentDetailsActivity.class)
                .putExtra("user_collection_id", data.getUserCollectionsId())
                .putExtra("collection_id", data.getCollectionId()));
    }
}
