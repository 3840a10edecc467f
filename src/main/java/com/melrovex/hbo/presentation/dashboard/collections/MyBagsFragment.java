/*
 * Shows a list of bag collections in a RecyclerView and opens CollectionsDetailActivity for the
 * tapped row. newInstance stores an isMyCollection flag and a mode string in the arguments, and
 * onCreate copies them into fields. setUpViews uses the mode to choose which collections to ask
 * the CollectionPresenter for, and whether to show the custom bag card. Results arrive through the
 * contract callbacks loadCollections and handleError. The mode also sets isSellable, which
 * onItemClick forwards to the detail screen along with the row's ids.
 */
package com.melrovex.hbo.presentation.dashboard.collections;

import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.collections.CollectionContract;
import com.melrovex.hbo.presentation.collections.CollectionPresenter;
import com.melrovex.hbo.presentation.collections.CollectionsDetailActivity;
import com.melrovex.hbo.presentation.collections.adapter.CollectionsListAdapter;
import com.melrovex.hbo.presentation.collections.customBag.CreateCustomBagActivity;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

import java.util.ArrayList;

public class MyBagsFragment extends BaseFragment<CollectionPresenter>  implements CollectionContract.View, CollectionsListAdapter.OnItemClickListener {
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";
    private boolean isMyCollection;
    /**
     * Mode string read from the arguments in onCreate and compared against "Order Bag" in
     * setUpViews.
     */
    private String  mParam2;
    /**
     * Static, so one list is shared by every instance of this class; setUpViews resets it and
     * loadCollections replaces it with the response list.
     */
    public static ArrayList<CollectionsResponseData.collections> data;
    ErrorListener errorListener;
    private RecyclerView recyclerView;
    /**
     * Set to true only in the "Order Bag" branch of setUpViews, otherwise it keeps its default
     * false. onItemClick sends it as isSellable and its negation as isAssigned.
     */
    private boolean isSellable;

    @BindView(R.id.error_segment)
    RelativeLayout error_segment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgBanner_main)
    ImageView imgBanner_main;
    @BindView(R.id.retry)
    Button retry;
    @BindView(R.id.txtNoProducts)
    TextView txtNoProducts;
    @BindView(R.id.txtCustomBag)
    TextView txtCustomBag;
    @BindView(R.id.forward)
    ImageView forward;

    @BindView(R.id.customBagLayout)
    CardView CustomBagLayout;

    @BindView(R.id.customBagLayout_2)
    RelativeLayout innerLayoutCustomBag;

    String userTypeForPDP="hbo";

    /**
     * Puts both values in the argument Bundle rather than in fields, so onCreate can read them
     * back when the framework recreates the fragment.
     */
    public static MyBagsFragment newInstance(boolean isMyCollection, String param2) {
        MyBagsFragment fragment = new MyBagsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isMyCollection);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setUpViews() {
        // The host activity must implement ErrorListener or this cast throws ClassCastException;
        // handleError uses it for authorization failures.
        errorListener = (ErrorListener) getActivity();
        // Setup RecyclerView
        recyclerView = getView().findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Starts from an empty list on every call, including re-runs from the retry button.
        data = new ArrayList();

        // With no network the request is skipped, error_segment is shown, and retry re-runs this
        // whole method, so the RecyclerView setup above is repeated too.
        if (isNetworkAvailable(true)) {
            // "Order Bag" mode requests the user's collections with "new" as the second argument
            // and marks rows as sellable for the detail screen.
            if(mParam2.equals("Order Bag")){

                isSellable=true;
                getPresenter().getMyCollections(SessionManager.getInstance().getmUser().getUserType(),"new");
                // A prime value of 1 reveals the custom bag card and routes taps on its inner
                // layout to gotoCreateCustomBag; any other value keeps the card hidden.
                if(SessionManager.getInstance().getConfigData().getData().getIsPrime() == 1){
                    txtCustomBag.setVisibility(View.GONE);
                    CustomBagLayout.setVisibility(View.VISIBLE);
                    innerLayoutCustomBag.setOnClickListener(v -> gotoCreateCustomBag());
                }else {
                    txtCustomBag.setVisibility(View.GONE);
                    CustomBagLayout.setVisibility(View.GONE);
                    error_segment.setVisibility(View.VISIBLE);
                }
            }else {
                // Every other mode hides the custom bag views and sends an empty second argument;
                // isSellable is not touched here.
                txtCustomBag.setVisibility(View.GONE);
                CustomBagLayout.setVisibility(View.GONE);
                getPresenter().getMyCollections(SessionManager.getInstance().getmUser().getUserType(),"");
            }
            // Hides the error segment once a request has been issued, which also clears it after a
            // successful retry.
            error_segment.setVisibility(View.GONE);

        } else {
            error_segment.setVisibility(View.VISIBLE);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setUpViews();
                }
            });
        }

    }

    void gotoCreateCustomBag() {
        startActivity(new Intent(getActivity(), CreateCustomBagActivity.class));
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }


    @Override
    public void loadCollections(CollectionsResponseData data) {
        // A non-empty response replaces the static list shared by all instances and installs a
        // fresh CollectionsListAdapter with this fragment as click listener. For example, three
        // collections give three rows and hide txtNoProducts, while an empty response shows the
        // no_bags_found text instead.
        if (data.getData().getCollections().size() > 0) {
            this.data = data.getData().getCollections();
            if (this.data != null && this.data.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new CollectionsListAdapter(this.data, this);
                recyclerView.setAdapter(adapter);
                txtNoProducts.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                txtNoProducts.setVisibility(View.VISIBLE);
                txtNoProducts.setText(getString(R.string.no_bags_found));
            }
        } else {
            txtNoProducts.setVisibility(View.VISIBLE);
            txtNoProducts.setText(getString(R.string.no_bags_found));
        }
    }


    @Override
    public void loadCollectionDetails(CollectionsDetailResponseData data) {

    }

    @Override
    public void handleError(ErrorResponseData data) {
        // Only RequestCode.AUTHORIZATION_FAIL is passed up to the host activity through
        // errorListener; every other code shows the generic something-wrong toast.
        if (data.getResponseCode() != RequestCode.AUTHORIZATION_FAIL)
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        else
            errorListener.onError(data);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);

    }

    @Override
    public void showMessage(int messageResId) {
        ToastUtils.showToast(getActivity(), messageResId);
    }

    /**
     * This and the following contract callbacks have no effect on this screen, and neither does
     * loadCollectionDetails above.
     */
    @Override
    public void setBarCodeResult(ProductResult productResult) {

    }

    @Override
    public void setData(ProductDetail productDetail) {

    }

    @Override
    public void showSearchResult(CollectionsDetailResponseData data) {

    }

    @Override
    public void showCherpId(WhatsappResponseData data) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isMyCollection = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_collection, container, false);
    }

    @Override
    public void onItemClick(CollectionsResponseData.collections collections) {
        // A missing user collection id is sent as "-1". isAssigned is the inverse of isSellable:
        // in "Order Bag" mode the detail screen gets isSellable true and isAssigned false, and in
        // other modes the reverse.
        startActivity(new Intent(getActivity(), CollectionsDetailActivity.class)
                .putExtra("cId", collections.getCollectionId())
                .putExtra("userCid", collections.getUserCollectionsId() == null ? "-1" : collections.getUserCollectionsId())
                .putExtra("isMyCollection", isMyCollection)
                .putExtra("isSellable", isSellable)
                .putExtra("isSold", collections.getSold())
                .putExtra("isAssigned", !isSellable)
                .putExtra("userType", "hbo")
                .putExtra("userTypeForPDP",userTypeForPDP)
        );

        // Passing 0 for both animations turns off the transition for the activity just started; it
        // has to follow startActivity to apply to it.
        getActivity().overridePendingTransition(0, 0);
    }
}
