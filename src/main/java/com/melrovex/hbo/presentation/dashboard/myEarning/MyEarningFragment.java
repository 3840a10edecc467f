/*
 * Shows the user's earnings as a paged list with a total, loading more pages as the user scrolls
 * to the end. setUpViews asks the presenter for the page at offset. Each successful reply arrives
 * in showEarning, which appends the page's entries, updates the total and advances offset by one.
 * A scroll listener requests the next page when the last row becomes visible while isLoad is set,
 * and an empty page clears isLoad. Authorization failures go to the hosting activity, which must
 * implement ErrorListener; other errors show a toast.
 */
package com.melrovex.hbo.presentation.dashboard.myEarning;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.earning.MyEarningData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.myEarning.adapter.MyEarningAdapter;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.LogUtils;
import com.melrovex.hbo.util.Utilitis;

import java.util.ArrayList;

public class MyEarningFragment extends BaseFragment<MyEarningPresenter> implements MyEarningContract.View {


    /**
     * The hosting activity, cast in setUpViews.
     */
    ErrorListener errorListener;

    @BindView(R.id.earningList)
    RecyclerView earningList;
    private LinearLayoutManager manager;
     private MyEarningAdapter adapter;
     @BindView(R.id.total_earning)
     TextView total_earning;

    @BindView(R.id.loading_back)
    RelativeLayout loading_back;

    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;

    /**
     * Rows shown by the adapter; pages are appended in the order they are accepted.
     */
    ArrayList<MyEarningData.Data.EarningList> data;
    /**
     * Page number to request next, as text. It advances only when a reply's offset equals it, so a
     * reply for any other page changes nothing in the list.
     */
    private String offset = "1";

    /**
     * Set after a non-empty page and cleared after an empty one; the scroll listener fetches only
     * while it is true.
     */
    boolean isLoad = false;
    int lastpos = 0;

    public static MyEarningFragment newInstance() {
        MyEarningFragment fragment = new MyEarningFragment();
        Bundle args = new Bundle();
        args.putBoolean("", false);
        args.putString("","");
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setUpViews() {

        // Throws ClassCastException unless the activity implements ErrorListener.
        errorListener= (ErrorListener) getActivity();

        loading_back.setVisibility(View.GONE);
        animation_view.playAnimation();
        getPresenter().getEarning(offset);

        data = new ArrayList<>();
        adapter=  new MyEarningAdapter(data);
        manager = new LinearLayoutManager(getActivity());
        earningList.setLayoutManager(manager);
        earningList.setAdapter(adapter);
    }

    @Override
    protected MyEarningPresenter createPresenter() {
        return new MyEarningPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showEarning(MyEarningData myEarningData) {
        // A page with no entries ends paging by clearing isLoad; the total is still refreshed
        // below.
        if(myEarningData.getData().getEarningList().size()>0) {
            isLoad = true;
            if(offset.equalsIgnoreCase(myEarningData.data.getOffset())) {
                // For example, with offset "1" and a reply for page "1", offset becomes "2" for
                // the next request.
                offset = String.valueOf(Integer.parseInt(myEarningData.data.getOffset()) + 1);
                total_earning.setText(Utilitis.getAmountString(String.valueOf(myEarningData.getData().getTotalEarning())));
                // The last fully visible row before appending is scrolled back to after
                // notifyDataSetChanged, keeping the user's place in the list.
                lastpos =manager.findLastCompletelyVisibleItemPosition();
                data.addAll(myEarningData.getData().getEarningList());
                LogUtils.logD(myEarningData.toString());
                adapter.notifyDataSetChanged();
                earningList.scrollToPosition(lastpos);
                // Each accepted page registers a listener. A listener fetches the page at the
                // current offset once the last visible row is the last loaded entry and isLoad is
                // set; for example, with 20 rows loaded, showing row 19 requests the next page.
                earningList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        LogUtils.logD("scroller data size " +data.size());
                        int lastVisiblePosition = manager.findLastVisibleItemPosition();
                        LogUtils.logD("scroller CompletelyVisibleItemPosition " +lastVisiblePosition);
                        LogUtils.logD("scroller manager.getItemCount " +manager.getItemCount());
                        if (manager.findLastVisibleItemPosition() == data.size()-1) {
                            if(isLoad) {
                                getPresenter().getEarning(offset);
                            }
                        }

                    }
                });
            }
        }
        else
        {
            isLoad=false;
        }

        // Runs for every reply, including empty pages; any exception here is printed and ignored.
        try{
            total_earning.setText(Utilitis.getAmountString (String.valueOf(myEarningData.getData().getTotalEarning() )));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void handleError(ErrorResponseData errorResponse) {
        // Only an authorization failure reaches the activity's ErrorListener; every other code
        // shows the generic error text.
        if (errorResponse.getResponseCode() != RequestCode.AUTHORIZATION_FAIL) {
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        }
        else
        {
            errorListener.onError(errorResponse);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    /**
     * Does nothing, so the presenter's network-failure message is not shown on this screen.
     */
    @Override
    public void showMessage(int messageResId) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
    
        return inflater.inflate(R.layout.fragment_my_earning_view, container, false);
    }

    @Override
    public void hideAnimation() {
        // Hides the overlay that showAnimation made visible; the presenter calls this on every
        // outcome of a request.
        loading_back.setVisibility(View.GONE);

    }

    @Override
    public void showAnimation() {
        loading_back.setVisibility(View.VISIBLE);

    }
}
