/*
 * Shows the user's collection orders in a list and lets each row open its shipment details or
 * start a return-to-base. setUpViews requests the orders when the network is up; otherwise it
 * shows an error panel whose retry button runs setUpViews again. The contract's view callbacks do
 * the rest: showCollectionOrders fills the list, showReturnData opens a dialog of returnable
 * products, and showReturnStatus reloads the list after a return succeeds. The return path needs a
 * fixed order. onItemClick with "rtb" stores coll, and the dialog keeps modified_data current.
 * proceedReturnBag then reads both fields to build the JSON request body.
 */
package com.melrovex.hbo.presentation.dashboard.collectionOrders;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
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

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.InhitiateReturnData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionReturnData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionsHistoryResponseData;
import com.melrovex.hbo.data.util.ImageUtil;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.collectionOrders.adapter.CollectionForReturnAdapter;
import com.melrovex.hbo.presentation.dashboard.collectionOrders.adapter.CollectionOrderListAdapter;
import com.melrovex.hbo.presentation.dashboard.collectionShipment.CollectionShipmentDetailsActivity;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.presentation.common.image.ImageLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Serves as both the contract's view and the row-click listener passed to
 * CollectionOrderListAdapter, so the adapter reports row clicks straight back to this fragment.
 */
public class CollectionOrdersFragmnet extends BaseFragment<CollectionOrderPresenter> implements CollectionOrderContract.View, CollectionOrderListAdapter.OnItemClickListener {


    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";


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
    @BindView(R.id.error_segment)
    RelativeLayout error_segment;
    @BindView(R.id.retry)
    Button retry;


    private RecyclerView.LayoutManager layoutManager;

    /**
     * One per instance, so it goes with the fragment's view. setUpViews replaces data with an
     * empty list each time it runs.
     */
    private RecyclerView.Adapter adapter;
    public static ArrayList<CollectionsHistoryResponseData.collections> data;

    ImageLoader imageLoader;
    ImageUtil imageUtil;

    /**
     * Packs both arguments into the fragment's Bundle, because the framework recreates fragments
     * through the empty constructor and only the arguments survive that.
     */
    public static CollectionOrdersFragmnet newInstance(boolean param1, String param2) {
        CollectionOrdersFragmnet fragment = new CollectionOrdersFragmnet();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.laytoolBar)
    View laytoolBar;

    public CollectionOrdersFragmnet() {
        // Required empty public constructor
    }

    boolean isMyCollection = false;

    /**
     * Set to true once the first order request has been sent.
     */
    boolean isFirstTime = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_collections_detail, container, false);
    }

    @Override
    protected CollectionOrderPresenter createPresenter() {
        return new CollectionOrderPresenter();
    }

    /**
     * Rebuilds the list setup and either requests orders or shows the offline panel, hiding the
     * buy button in both cases.
     */
    @Override
    protected void setUpViews() {
        // The host activity must implement ErrorListener, or this cast throws ClassCastException.
        errorListener = (ErrorListener) getActivity();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        laytoolBar.setVisibility(View.GONE);

        // Starts from an empty list; showCollectionOrders later replaces it with the server's
        // collections.
        data = new ArrayList<>();

        if (isNetworkAvailable(true)) {
            getPresenter().getCollectionOrders();
            isFirstTime = true;
            error_segment.setVisibility(View.GONE);
        } else {
            error_segment.setVisibility(View.VISIBLE);
            // Retry runs the whole setup again, so the layout manager is rebuilt and the network
            // check repeats.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setUpViews();
                }
            });
        }
        mButtonBuyNow.setVisibility(View.GONE);
    }

    /**
     * Only HTTP 401 is passed to the activity's ErrorListener; every other response code shows the
     * same generic toast.
     */
    @Override
    public void handleError(ErrorResponseData error) {
        switch (error.getResponseCode()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                errorListener.onError(error);
                break;
            default:
                ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
                break;

        }
    }

    /**
     * Shows the message and reloads only when it equals this exact text, ignoring case. Any other
     * message is neither shown nor followed by a reload.
     */
    @Override
    public void showReturnStatus(InhitiateReturnData data) {
        if (data.getMessege().equalsIgnoreCase("User collection marked as returned")) {
            showMessage(data.getMessege());
            getPresenter().getCollectionOrders();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void showMessage(int message) {
        ToastUtils.showToast(getActivity(), message);
    }


    ErrorListener errorListener;


    /**
     * Type strings are compared ignoring case. "all_product" opens the details screen with both
     * ids as extras, "rtb" asks for the returnable products, and any other type does nothing.
     */
    @Override
    public void onItemClick(CollectionsHistoryResponseData.collections coll, String type) {
        if (type.equalsIgnoreCase("all_product")) {
            Intent intent = new Intent(getActivity(), CollectionShipmentDetailsActivity.class);
            intent.putExtra("user_collection_id", coll.getUserCollectionId());
            intent.putExtra("collection_id", coll.getCollectionId());
            startActivity(intent);
        } else if (type.equalsIgnoreCase("rtb")) {
            getPresenter().getRtbOrder(coll.getUserCollectionId());
            // Remembered for proceedReturnBag, which reads this collection's id when the user
            // confirms the return.
            this.coll = coll;
        }
    }


    /**
     * Each call builds a fresh adapter from the new list. A null or empty collection list hides
     * the RecyclerView and shows the no-collections text instead.
     */
    @Override
    public void showCollectionOrders(CollectionsHistoryResponseData data) {
        this.data = data.getData().getCollections();
        if (this.data != null && this.data.size() > 0) {
            txtNoProducts.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new CollectionOrderListAdapter(this.data, this);
            recyclerView.setAdapter(adapter);
            // A one-column grid lays rows out like a vertical list and replaces the
            // LinearLayoutManager that setUpViews set.
            manager = new GridLayoutManager(getActivity(), 1);
            // A reload keeps the divider the first load added.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(manager);
            // Restores a stored scroll position only when index is not -1. For example, index 5
            // and top 20 place item 5 twenty pixels below the list's top edge.
            if (index != -1) {
                manager.scrollToPositionWithOffset(index, top);
            }
        } else {
            txtNoProducts.setVisibility(View.VISIBLE);
            txtNoProducts.setText(R.string.no_collection_requesred);
            recyclerView.setVisibility(View.GONE);

        }
    }

    /**
     * Static, so every instance shares them; -1 means no stored position.
     */
    public static int index = -1, top = -1;
    GridLayoutManager manager;
    /**
     * The collection last chosen for return. proceedReturnBag dereferences it, so it must be set
     * by an "rtb" click first.
     */
    CollectionsHistoryResponseData.collections coll;


    /**
     * Opens the return dialog with every product preselected. The adapter's callback swaps in its
     * updated data, the pay button asks for confirmation, and cancel closes the dialog without
     * sending anything.
     */
    @Override
    public void showReturnData(CollectionReturnData modified_data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_return_to_base, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        LottieAnimationView lottieView = (LottieAnimationView) dialogView.findViewById(R.id.animation);
        TextView payButton = (TextView) dialogView.findViewById(R.id.txtPayCustom);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.txtCancle);

        lottieView.setAnimation(R.raw.rtb);
        lottieView.playAnimation();
        lottieView.loop(true);
        ArrayList<Integer> productList = new ArrayList<>();
        RecyclerView rtbList = (RecyclerView) dialogView.findViewById(R.id.rtbList);
        // Points the shared manager field at the dialog's list; showCollectionOrders creates its
        // own manager before using it again.
        manager = new GridLayoutManager(getActivity(), 1);
        rtbList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rtbList.setLayoutManager(manager);
        // Every product starts selected, so returning without changes covers the whole bag.
        for (int j = 0; j < modified_data.getData().getProdList().size(); j++) {
            modified_data.getData().getProdList().get(j).setSelected(true);
        }
        // Stored on the fragment so the Yes handler reads whatever the adapter last reported, not
        // this original parameter.
        this.modified_data=modified_data;
        rtbList.setAdapter(new CollectionForReturnAdapter(modified_data, new CollectionForReturnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CollectionReturnData data) {
                CollectionOrdersFragmnet.this.modified_data=data;
            }
        }));
        // Confirmation is a second dialog. No closes only that confirmation and leaves the return
        // dialog open.
        payButton.setOnClickListener(v -> {
            android.app.AlertDialog deleteAlertDialog = new android.app.AlertDialog.Builder(getActivity())
                    .setMessage("You sure!! You want to return this bag?")
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Reads the field at click time so selection changes made through the
                            // adapter are included.
                            proceedReturnBag(CollectionOrdersFragmnet.this.modified_data);
                            // The return dialog closes after Yes even when proceedReturnBag finds
                            // nothing selected and only shows a message.
                            dialog.dismiss();

                        }
                    })
                    .create();
            deleteAlertDialog.show();
        });
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Builds a body such as {"user_collections_id": 42, "products": ["7","9"]}, with the id parsed
     * to an int and the product ids kept as strings. A non-numeric id throws
     * NumberFormatException.
     */
    final void proceedReturnBag(CollectionReturnData data) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_collections_id", Integer.parseInt(coll.getUserCollectionId()));
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < data.getData().getProdList().size(); i++) {
            if (data.getData().getProdList().get(i).isSelected()) {
                jsonArray.add(String.valueOf(data.getData().getProdList().get(i).getProductId()));
            }
        }
        // With no product selected, no request is sent and the user is asked to select products.
        if (jsonArray.size() > 0) {
            jsonObject.add("products", jsonArray);
            getPresenter().inhitiateReturn(jsonObject);
        } else {
            showMessage("Please select products");
        }
    }

    /**
     * Starts as an empty instance until showReturnData replaces it.
     */
    CollectionReturnData modified_data = new CollectionReturnData();

}
