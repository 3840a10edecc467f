/*
 * Shows products grouped by category in a single-column RecyclerView, and opens a detail screen
 * when a category row is tapped. onCreate reads the fragment arguments and onCreateView inflates
 * the layout and binds the list with ButterKnife. setUpViews takes the host activity as the
 * ErrorListener and asks CategoryInBagPresenter for categories. The presenter answers
 * asynchronously through setData or handleError. handleError sends a pending-KYC state to
 * KycActivity, passes authorization failures to the host activity and shows a toast for other
 * errors.
 */
package com.melrovex.hbo.presentation.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.Category.CategoryBag;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.Login.Kyc.KycActivity;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;
import com.melrovex.hbo.presentation.dashboard.scanner.ScannerToolActivity;
import com.melrovex.hbo.presentation.dashboard.searchMenu.SearchActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

/**
 * Acts as the view for CategoryInBagPresenter; taps on rows are handled by the anonymous listener
 * that setData passes to the adapter.
 */
public class CategoryInBagFragment extends BaseFragment<CategoryInBagPresenter> implements CategoryInBagContract.View, CategoryAdapter.OnItemClickListener {
    /**
     * Bundle key for the boolean that onCreate reads back into isMyCollection.
     */
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Static, so it is shared by every instance; each newInstance call overwrites it with the
     * current session language.
     */
    private static String lan;
    private boolean isMyCollection;
    private String mParam2;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Set in setUpViews from the host activity; handleError calls it only for AUTHORIZATION_FAIL
     * responses.
     */
    ErrorListener errorListener;

    public CategoryInBagFragment() {
// Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of CategoryInBagFragment.
     */
    public static CategoryInBagFragment newInstance(boolean param1, String param2, String param3) {
        CategoryInBagFragment fragment = new CategoryInBagFragment();
        // Stored at creation time, so the language in effect at the latest newInstance call
        // applies to all instances.
        lan = SessionManager.getInstance().getLanguage();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);


        // Arguments survive fragment re-creation, which is why onCreate reads the values back from
        // them instead of using fields set here.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpViews() {
        // The host activity must implement ErrorListener, otherwise this cast throws
        // ClassCastException.
        errorListener = (ErrorListener) getActivity();
        // Starts an asynchronous request; the result comes back later through setData on success
        // or handleError on a server error.
        getPresenter().getCategorie();

    }

    @Override
    protected CategoryInBagPresenter createPresenter() {
        return new CategoryInBagPresenter();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void setData(final CategoryBag response) {
        // A null response or an empty category list returns without setting an adapter, so the
        // list stays as it was.
        if (response != null) {
            // Reads the data field directly, so a non-null response is expected to carry non-null
            // data.
            if (response.data.getCategory_wise_products().size() > 0) {
                // With one column the grid lays rows out like a vertical list.
                int columns=1;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(list.getContext(), columns);
                list.setLayoutManager(gridLayoutManager);
                // The adapter gets the whole response, and the position it reports is an index
                // into category_wise_products.
                CategoryAdapter adapter = new CategoryAdapter(response, new CategoryAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // The tapped position picks one entry; for position 2, the third
                        // category's products, name, id, description and image are sent as extras.
                        Intent intent = new Intent(getActivity(), CategoryDetailsActivity.class);
                        intent.putExtra("data", response.getData().getCategory_wise_products().get(position).getProduct());
                        intent.putExtra("category", response.getData().getCategory_wise_products().get(position).getCategoryName());
                        intent.putExtra("category_id", response.getData().getCategory_wise_products().get(position).getCategoryId());
                        intent.putExtra("category_desc", response.getData().getCategory_wise_products().get(position).getDescription());
                        intent.putExtra("category_image", response.getData().getCategory_wise_products().get(position).getImage());



                        startActivity(intent);
                    }
                });
                list.setAdapter(adapter);
            }
        }
    }

    @Override
    public void setBarCodeResult(ProductResult result) {
        // Forwards the scanned product's EAN code to showMessage.
        showMessage(result.getData().getProduct().getEan());
    }

    @Override
    public void setSearchResult(ProductResult result) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void handleError(ErrorResponseData data) {
        // Only this exact server message text triggers the KYC redirect; any other message, or
        // null data, goes to the else branch.
        if (data != null && "KYC Submission Pending".equals(data.getMessage())) {
            // The host activity is finished first, and the KYC screen is then started from this
            // fragment.
            getActivity().finish();
            startActivity(new Intent(getActivity(), KycActivity.class));
        } else {
            showMessage("Something Gone Wrong With Network Please Try Again.");
        }
        // This check runs after the KYC branch either way. For example, a KYC-pending error whose
        // code is not AUTHORIZATION_FAIL still shows the toast, and null data always shows it.
        if (data == null || data.getResponseCode() != RequestCode.AUTHORIZATION_FAIL)
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        else
            errorListener.onError(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Each menu id is checked separately, and the superclass result is still returned, so
        // selection handling continues up the chain.
        if (id == R.id.action_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }
        if (id == R.id.action_barcode) {
            startActivity(new Intent(getActivity(), ScannerToolActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {


        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the constructor instead of
        // newInstance, which leaves isMyCollection false and mParam2 null.
        if (getArguments() != null) {
            isMyCollection = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.categoties_fragment, container, false);
        // Fills the @BindView list field; setData depends on this having run before results
        // arrive.
        ButterKnife.bind(this, view);
        return view;
    }

}
