/*
 * Shows the user's sold products and lets them mark a sale as returned or edit the customer
 * details attached to it. setUpViews prepares the list and, when the network is available, asks
 * SalesPresenter for the sales data. The presenter later calls loadSalesDetails, which builds a
 * SalesDetailsListAdapter with this fragment as its click listener. A row click opens a
 * confirmation dialog that calls markAsReturn, and an edit click opens a form whose values go to
 * editCustomerInfo; after either succeeds, the presenter reloads the list. Authorization failures
 * are passed to the hosting activity, which must implement ErrorListener.
 */
package com.melrovex.hbo.presentation.dashboard.mySales;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.customerDetails.CustomerData;
import com.melrovex.hbo.api.request.mysales.SalesDetailResponseData;
import com.melrovex.hbo.data.util.ImageUtil;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.adapter.SalesDetailsListAdapter;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.presentation.common.image.ImageLoader;

import java.util.ArrayList;

public class MySalesFragmnet extends BaseFragment<SalesPresenter> implements SalesContract.View, SalesDetailsListAdapter.OnItemClickListener {

    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so the latest loaded list is shared by every instance of this class and outlives any
     * single fragment. setUpViews resets it to empty, and loadSalesDetails replaces it with the
     * response's products.
     */
    public static ArrayList<Product> data;
    private RecyclerView.Adapter adapter;
    /**
     * Saved scroll position: index is the adapter position and top is the pixel offset. A value of
     * -1 for index means there is no position to restore in loadSalesDetails.
     */
    public static int index = -1;
    public static int top = -1;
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
    @BindView(R.id.laytoolBar)
    View laytoolBar;
    boolean isMyCollection = false;
    boolean isFirstTime = false;
    ErrorListener errorListener;
    String cId;
    GridLayoutManager manager;
    private RecyclerView.LayoutManager layoutManager;
    ImageLoader imageLoader;
    ImageUtil imageUtil;

    @Override
    protected void setUpViews() {
        // The cast throws ClassCastException unless the hosting activity implements ErrorListener,
        // so every host must implement it before this runs.
        errorListener = (ErrorListener) getActivity();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        laytoolBar.setVisibility(View.GONE);
        data = new ArrayList<>();
        if (isNetworkAvailable(true)) {
            getPresenter().getSalesData();
            // isFirstTime becomes true only once a request has actually been sent.
            isFirstTime = true;
            error_segment.setVisibility(View.GONE);
        } else {
            error_segment.setVisibility(View.VISIBLE);
            // Retry reruns the whole of setUpViews, so the data list is reset and the layout
            // manager reinstalled before the request is tried again.
            retry.setOnClickListener(view -> setUpViews());
        }

        mButtonBuyNow.setVisibility(View.GONE);
    }

    @Override
    protected SalesPresenter createPresenter() {
        return new SalesPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_collections_detail, container, false);
    }

    /**
     * Factory that stores both values in the arguments Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static MySalesFragmnet newInstance(boolean param1, String param2) {
        MySalesFragmnet fragment = new MySalesFragmnet();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadSalesDetails(SalesDetailResponseData data) {
        // The response's product list replaces the shared static list. A null or empty list takes
        // the else branch and shows the no-sold message instead of the list.
        this.data = data.getData().getProducts();
        txtInfo.setText("Sold Products : ");
        if (this.data != null && this.data.size() > 0) {
            txtNoProducts.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new SalesDetailsListAdapter(this.data, this);
            recyclerView.setAdapter(adapter);
            // Each load replaces the LinearLayoutManager from setUpViews with a one-column
            // GridLayoutManager. With index 5 and top 20, for example, row 5 is placed 20 pixels
            // below the top of the list.
            manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
            if (index != -1) {
                manager.scrollToPositionWithOffset(index, top);
            }

        } else {
            txtNoProducts.setVisibility(View.VISIBLE);
            txtNoProducts.setText(R.string.no_sold);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleError(ErrorResponseData errorData) {
        // Only AUTHORIZATION_FAIL is handed to the host through errorListener; every other error
        // code produces the generic toast.
        if (errorData.getResponseCode() != RequestCode.AUTHORIZATION_FAIL) {
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        } else {
            errorListener.onError(errorData);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtils.showToast(getActivity(), messageId);
    }

    @Override
    public void onItemClick(Product productObject) {
        showComfirmationDialog(productObject);
    }

    @Override
    public void onEditClick(Product product, boolean isEdit) {
        showEditCustomeDialog(product, isEdit);
    }

    /**
     * Required by SalesContract.View; this screen does nothing with either of these callbacks.
     */
    @Override
    public void setData(ProductDetail product) {

    }

    @Override
    public void showCherpId(String cherpId) {

    }

    /**
     * OK dismisses the dialog first and then sends the sale's entity, collection and transaction
     * ids. If no network is available, the dialog simply closes and nothing is sent.
     */
    public void showComfirmationDialog(Product productObject) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtCancel = dialogView.findViewById(R.id.txtCancel);
        TextView txtOk = dialogView.findViewById(R.id.txtOk);
        txtTitle.setText(R.string.has_returned);


        txtOk.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (isNetworkAvailable(true))
                getPresenter().markAsReturn(productObject.getEntityId(), productObject.getCollectionId(), productObject.getTransactionId());
        });

        txtCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * The form is pre-filled from the product. Its title is changed only when isEdit is true;
     * otherwise the layout's own title stays.
     */
    public void showEditCustomeDialog(Product productObject, boolean isEdit) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_edit_customer_info, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtOk = dialogView.findViewById(R.id.txtOk);
        TextView txtCancel = dialogView.findViewById(R.id.txtCancle);
        EditText edtName = dialogView.findViewById(R.id.edtName);
        EditText edtMobile = dialogView.findViewById(R.id.edtMobile);
        EditText edtAmount = dialogView.findViewById(R.id.edtAmount);

        edtAmount.setText(productObject.getAmountCollected());
        edtMobile.setText(productObject.getCustomerMobile());
        edtName.setText(productObject.getCustomerName());

        if (isEdit) {
            txtTitle.setText(R.string.edit_customer_info);
        }

        // OK builds a CustomerData from the fields as currently typed, plus the product's
        // transaction id. Nothing here checks the values before they are sent.
        txtOk.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (isNetworkAvailable(true)) {
                CustomerData customer = new CustomerData();
                customer.setAmountCollected(edtAmount.getText().toString());
                customer.setCustomerMobile(edtMobile.getText().toString());
                customer.setCustomerName(edtName.getText().toString());
                customer.setTransactionId(productObject.getTransactionId());
                getPresenter().editCustomerInfo(customer);
            }
        });

        txtCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        alertDialog.show();
    }
}
