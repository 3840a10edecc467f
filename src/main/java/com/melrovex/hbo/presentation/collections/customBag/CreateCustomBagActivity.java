/*
 * Shows a paged list of products for building a custom bag, with sort and filter bottom sheets and
 * a size picker for adding items to the cart. setUpViews sends the first request. The presenter
 * answers through setProductData, which appends or replaces the list and, for a non-empty page,
 * calls initViews to rebuild the three sheets over responseDataMod. Taps in the sheets set
 * selection flags on responseDataMod, and getParams turns those flags, the offset field and a page
 * size of 20 into the next request body. offset, productArrayList, jobj, isGrid and the
 * layoutManager/adapter pair are shared by the listeners, the paging check and showCount.
 */
package com.melrovex.hbo.presentation.collections.customBag;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.collections.ProductDetailActivity;
import com.melrovex.hbo.presentation.collections.customBag.adapter.FilterChildAdapter;
import com.melrovex.hbo.presentation.collections.customBag.adapter.FilterParentAdapter;
import com.melrovex.hbo.presentation.collections.customBag.adapter.ProductListAdapter;
import com.melrovex.hbo.presentation.collections.customBag.adapter.ShortingParentAdapter;
import com.melrovex.hbo.presentation.collections.customBag.adapter.SizeAdapterSelector;
import com.melrovex.hbo.presentation.dashboard.checkoutCart.CheckoutActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.Utilitis;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Implements the contract's view so the presenter can push product pages, messages and loading
 * state. It also implements the adapter's listener so that row taps and add taps come back here.
 */
public class CreateCustomBagActivity extends BaseActivity<CustomBagPresenter> implements CustomBagContract.View, ProductListAdapter.ClickListener {

    @BindView(R.id.sorting_text)
    TextView sort_text;
    @BindView(R.id.sort_text_with_logo)
    TextView sort_text_with_logo;
    @BindView(R.id.filter_text)
    TextView filter_text;
    @BindView(R.id.filter_text_with_logo)
    TextView filter_text_with_logo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * Shake played on the size list when the size sheet's button is pressed with no variant
     * selected.
     */
    Animation animShake;
    @BindView(R.id.empty_back)
    RelativeLayout empty_back;
    @BindView(R.id.loading_back)
    RelativeLayout loading_back;
    @BindView(R.id.empty_back_start)
    RelativeLayout empty_back_start;
    @BindView(R.id.error_segment)
    RelativeLayout error_segment;
    @BindView(R.id.orientation)
    ImageView orientation;
    @BindView(R.id.btncheckout)
    Button btncheckout;
    @BindView(R.id.info_button)
    RelativeLayout info_button;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.txtCreditLimit)
    TextView txtCreditLimit;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;
    @BindView(R.id.retry)
    Button retry;
    /**
     * Tally of selected variants for the size sheet. onAddClick resets it to 0, and each press of
     * the sheet's button adds to it without resetting.
     */
    private int count;
    /**
     * Check icon placed at the right end of the sort or filter label once a choice is shown there.
     */
    private Drawable img;
    private Drawable filter_logo_img;
    private Drawable sorting_logo_img;
    /**
     * Page number for the next request. It starts at 1, becomes the server's offset + 1 after each
     * response, and goes back to 1 when sort, apply, clear or retry start the list over.
     */
    int offset = 1;
    /**
     * Starts true while setUpViews installs a single-column list. showCount and the replace branch
     * of setProductData rebuild the layout from this flag, so after either runs the screen matches
     * it.
     */
    Boolean isGrid = true;
    private HboEnabledProductsResponseData responseData;
    /**
     * Working holder of the funnel options whose selected flags drive getParams. Clear and retry
     * swap in an empty instance, and getParams turns that into empty filters and sorts through its
     * size check or its catch.
     */
    private HboEnabledProductsResponseData responseDataMod;
    /**
     * Held as the raw adapter type because it is replaced with a new ProductListAdapter on every
     * layout switch.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Backs the adapter. Append mode adds to this list, while replace mode points the field at the
     * server's list.
     */
    private ArrayList<Product> productArrayList;
    /**
     * Typed as LinearLayoutManager so a GridLayoutManager, its subclass, can also be stored. The
     * scroll check and showCount read positions from it.
     */
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManagerChild;
    private ShortingParentAdapter sAdapter;
    private FilterChildAdapter filterChildadapter;
    private FilterParentAdapter filterParentadapter;
    BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior bottomSheetBehaviorSorting;
    private BottomSheetBehavior bottomSheetBehaviorFilter;
    private BottomSheetBehavior bottomSheetBehaviorSizeSelect;
    private View bottomSheetSorting;
    BottomSheetDialog bottomSheetDialog;
    private View bottomSheetFilter;
    private View bottomSheetSizeSelect;
    private BottomSheetDialog bottomSheetDialogSorting;
    private BottomSheetDialog bottomSheetDialogFilter;
    private BottomSheetDialog bottomSheetDialogSizeSelect;
    @BindView(R.id.mImageCartCount)
    TextView mImageCartCount;
    @BindView(R.id.mRelativeLayoutCart)
    RelativeLayout mRelativeLayoutCart;
    /**
     * Last body sent by the scroll pager. It is compared with a freshly built body so the same
     * page is not requested twice, and replace mode resets it to an empty object.
     */
    private JsonObject jobj = new JsonObject();
    private Product selectedProduct;
    /**
     * The size list and its button live in the size sheet that initViews inflates, so onAddClick's
     * variant path relies on initViews having run.
     */
    private RecyclerView sizeList;
    Button checkout_with_size;

    @Override
    protected int getLayout() {
        return R.layout.activity_create_custom_bag;
    }

    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        setToolbarTitle(R.string.create_custom_bag);
        recyclerView.setHasFixedSize(true);
        empty_back.setVisibility(View.GONE);
        empty_back_start.setVisibility(View.GONE);
        mRelativeLayoutCart.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(CreateCustomBagActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        productArrayList = new ArrayList<>();
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new ProductListAdapter(CreateCustomBagActivity.this, productArrayList, false);
        recyclerView.setAdapter(adapter);
        animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
        img = getResources().getDrawable(R.drawable.ic_check_circle_black_24dp);
        filter_logo_img = getResources().getDrawable(R.drawable.ic_filter);
        sorting_logo_img = getResources().getDrawable(R.drawable.ic_sort);
        filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, null, null);
        filter_text.setVisibility(View.VISIBLE);
        sort_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(sorting_logo_img, null, null, null);
        sort_text.setVisibility(View.VISIBLE);
        // Online: the first request carries empty filters and sorts, the current offset and
        // per_page 20, and false asks for append mode. Offline: the error panel is shown and retry
        // re-runs this whole method, building a new list and adapter.
        if (isNetworkAvailable(true)) {
            JsonObject params = getParams(new HboEnabledProductsResponseData());
            getPresenter().getHboProductListNew(params, false);
            error_segment.setVisibility(View.GONE);

        } else {
            error_segment.setVisibility(View.VISIBLE);
            retry.setOnClickListener((view) -> {
                setUpViews();

            });
        }
        // Both branches build the new adapter over the same productArrayList, so loaded items
        // survive the switch. Only the manager and the adapter's grid flag change.
        orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGrid) {
                    // Switch to a single-column list.
                    orientation.setImageDrawable(ContextCompat.getDrawable(CreateCustomBagActivity.this, R.drawable.grid_orientaion));
                    isGrid = false;
                    layoutManager = new LinearLayoutManager(CreateCustomBagActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new ProductListAdapter(CreateCustomBagActivity.this, productArrayList, false);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Define a grid layout manager that has two columns.
                    orientation.setImageDrawable(ContextCompat.getDrawable(CreateCustomBagActivity.this, R.drawable.horizontal_orientation));
                    isGrid = true;
                    layoutManager = new GridLayoutManager(CreateCustomBagActivity.this, 2);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new ProductListAdapter(CreateCustomBagActivity.this, productArrayList, true);
                    recyclerView.setAdapter(adapter);
                }
            }
        });
        // Flips the info text between VISIBLE and GONE. Any other visibility is left unchanged.
        info_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.getVisibility() == View.VISIBLE) {
                    info.setVisibility(View.GONE);
                } else if (info.getVisibility() == View.GONE) {
                    info.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the product request. Each filter group adds a key, its es_filter_name, mapped to an
     * array of its selected values. For example, a group whose first and third of three values are
     * selected gets a two-value array, and a group with none gets an empty array. Sorts follow the
     * same shape. Gson's JsonObject.add replaces an existing key, so a repeated es_filter_name
     * keeps only the last group's array.
     */
    private JsonObject getParams(HboEnabledProductsResponseData responseDataMod) {
        JsonObject jsonObject = new JsonObject();
        try {
            // If the response held no products, or any getter in the chain throws, the body falls
            // back to empty filters and sorts instead of failing.
            if (responseDataMod.getData().getProducts().size() > 0) {
                JsonArray jArray = null;
                JsonObject jobjFilter = new JsonObject();
                for (int i = 0; i < responseDataMod.getData().getFunnelOption().getFilterList().size(); i++) {
                    jArray = new JsonArray();
                    for (int k = 0; k < responseDataMod.getData().getFunnelOption().getFilterList().get(i).getFilters_data().size(); k++) {
                        if (responseDataMod.getData().getFunnelOption().getFilterList().get(i).getFilters_data().get(k).is_selected()) {
                            jArray.add(responseDataMod.getData().getFunnelOption().getFilterList().get(i).getFilters_data().get(k).getValue());
                        }
                    }
                    jobjFilter.add(responseDataMod.getData().getFunnelOption().getFilterList().get(i).getEs_filter_name(), jArray);
                }
                jsonObject.add("filters", jobjFilter);

                JsonObject jobjSorting = new JsonObject();
                for (int i = 0; i < responseDataMod.getData().getFunnelOption().getSortList().size(); i++) {
                    jArray = new JsonArray();
                    for (int k = 0; k < responseDataMod.getData().getFunnelOption().getSortList().get(i).getSortData().size(); k++) {
                        if (responseDataMod.getData().getFunnelOption().getSortList().get(i).getSortData().get(k).getSelected()) {
                            jArray.add(responseDataMod.getData().getFunnelOption().getSortList().get(i).getSortData().get(k).getValue());
                        }
                    }
                    jobjSorting.add(responseDataMod.getData().getFunnelOption().getSortList().get(i).getEs_filter_name(), jArray);
                }
                jsonObject.add("sorts", jobjSorting);

            } else {
                jsonObject.add("filters", new JsonObject());
                jsonObject.add("sorts", new JsonObject());
            }
        } catch (Exception ex) {
            jsonObject.add("filters", new JsonObject());
            jsonObject.add("sorts", new JsonObject());
        }

        // offset and per_page are added on every path, including the catch, so every request
        // carries paging.
        jsonObject.addProperty("offset", offset);
        jsonObject.addProperty("per_page", 20);
        return jsonObject;
    }

    /**
     * Runs after each non-empty response and recreates the wrapper, the three sheets and their
     * adapters. Selections therefore start from whatever flags the newest response's data holds.
     */
    private void initViews(HboEnabledProductsResponseData responseData) {
        responseDataMod = new HboEnabledProductsResponseData();
        responseDataMod.setData(responseData.getData());
        bottomSheetSorting = getLayoutInflater().inflate(R.layout.bottom_sheet_sorting, null);
        bottomSheetFilter = getLayoutInflater().inflate(R.layout.bottom_sheet_filter, null);
        bottomSheetSizeSelect = getLayoutInflater().inflate(R.layout.bottom_sheet_size_select, null);
        bottomSheetDialogSorting = new BottomSheetDialog(CreateCustomBagActivity.this);
        bottomSheetDialogFilter = new BottomSheetDialog(CreateCustomBagActivity.this);
        bottomSheetDialogSizeSelect = new BottomSheetDialog(CreateCustomBagActivity.this);
        bottomSheetDialogSorting.setContentView(bottomSheetSorting);
        bottomSheetDialogFilter.setContentView(bottomSheetFilter);
        bottomSheetDialogSizeSelect.setContentView(bottomSheetSizeSelect);
        // The dialogs stay closed here. They only open from the sort, filter and add listeners.
        bottomSheetDialogFilter.hide();
        bottomSheetDialogSorting.hide();
        bottomSheetDialogSizeSelect.hide();

        bottomSheetBehaviorSizeSelect = BottomSheetBehavior.from((View) bottomSheetFilter.getParent());
        RecyclerView parentFilterList = bottomSheetFilter.findViewById(R.id.parentFilter);
        RecyclerView childFilterList = bottomSheetFilter.findViewById(R.id.childFilter);
        TextView applyFilterView = bottomSheetFilter.findViewById(R.id.applyFilter);
        TextView clearFilterView = bottomSheetFilter.findViewById(R.id.clearFilter);
        RecyclerView sortingList = bottomSheetSorting.findViewById(R.id.sortingList);
        sizeList = bottomSheetSizeSelect.findViewById(R.id.sizeList);
        checkout_with_size = bottomSheetSizeSelect.findViewById(R.id.add_to_cart);
        sortingList.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager linearLayoutManagerParent = new LinearLayoutManager(this);
        layoutManagerChild = new LinearLayoutManager(this);
        parentFilterList.setLayoutManager(linearLayoutManagerParent);
        childFilterList.setLayoutManager(layoutManagerChild);

        // The child list starts on filter group 0. Each tap writes the returned filter list back
        // into responseDataMod and refreshes the filter label.
        filterChildadapter = new FilterChildAdapter(responseDataMod, 0, new FilterChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HboEnabledProductsResponseData responseData) {
                responseDataMod.getData().getFunnelOption().setFilterList(responseData.getData().getFunnelOption().getFilterList());
                getFilterViewsOptimised(responseDataMod);
            }
        });

        childFilterList.setAdapter(filterChildadapter);

        // Marks the first filter group selected to match the child list's starting group. The
        // empty catch covers a missing or empty filter list, so initViews still finishes.
        try {
            responseDataMod.getData().getFunnelOption().getFilterList().get(0).setSelected(true);
        } catch (Exception ex) {

        }

        // Tapping a group builds a fresh child adapter for that group's position over the data the
        // parent adapter passes back.
        filterParentadapter = new FilterParentAdapter(responseDataMod, new FilterParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HboEnabledProductsResponseData responseData, int position) {
                filterChildadapter = new FilterChildAdapter(responseData, position, new FilterChildAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(HboEnabledProductsResponseData responseData) {
                        responseDataMod.getData().getFunnelOption().setFilterList(responseData.getData().getFunnelOption().getFilterList());
                        getFilterViewsOptimised(responseDataMod);
                    }
                });
                childFilterList.setAdapter(filterChildadapter);
            }
        });
        parentFilterList.setAdapter(filterParentadapter);


        // A sort choice writes the returned filter list into responseDataMod and refreshes the
        // sort label. It then restarts paging at offset 1, closes the sheet and requests in
        // replace mode (true), so the list is swapped rather than appended.
        sAdapter = new ShortingParentAdapter(responseDataMod, new ShortingParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HboEnabledProductsResponseData responseData) {
                responseDataMod.getData().getFunnelOption().setFilterList(responseData.getData().getFunnelOption().getFilterList());
                getSortingViewsOptimised(responseDataMod);
                offset = 1;
                bottomSheetDialogSorting.hide();
                filterParentadapter.notifyDataSetChanged();
                JsonObject params = getParams(responseDataMod);
                getPresenter().getHboProductListNew(params, true);

            }
        });
        sortingList.setAdapter(sAdapter);
        // Sends the current selections from page 1 in replace mode.
        applyFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialogFilter.hide();
                offset = 1;
                JsonObject params = getParams(responseDataMod);
                getPresenter().getHboProductListNew(params, true);
            }
        });

        // Swaps in an empty working copy, so the request goes out with empty filters and sorts.
        // The filter label goes back to its default text and icon.
        clearFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialogFilter.hide();
                responseDataMod = new HboEnabledProductsResponseData();
                offset = 1;
                JsonObject params = getParams(responseDataMod);
                getPresenter().getHboProductListNew(params, true);
                filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, null, null);
                filter_text.setVisibility(View.VISIBLE);
                filter_text.setText("No Filters Applied");
            }
        });
        bottomSheetBehaviorSorting = BottomSheetBehavior.from((View) bottomSheetSorting.getParent());
        bottomSheetBehaviorFilter = BottomSheetBehavior.from((View) bottomSheetFilter.getParent());

        // The sort and filter buttons only get these listeners once initViews has run, which means
        // after a response with at least one product.
        sortingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialogSorting.show();

            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialogFilter.show();

            }
        });

    }

    @BindView(R.id.sortingButton)
    LinearLayout sortingButton;
    @BindView(R.id.filterButton)
    LinearLayout filterButton;

    /**
     * Scans the filter groups, and the last group whose selected flag is set gives the label its
     * name. With none set, the label and icon are left as they were.
     */
    private void getFilterViewsOptimised(HboEnabledProductsResponseData responseDataMod) {
        String filterText = "";
        boolean selection = false;
        for (int i = 0; i < responseDataMod.getData().getFunnelOption().getFilterList().size(); i++) {
            if (responseDataMod.getData().getFunnelOption().getFilterList().get(i).getSelected()) {
                filterText = responseDataMod.getData().getFunnelOption().getFilterList().get(i).getName();
                selection = true;
            }
        }
        if (selection) {
            filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, img, null);
            filter_text.setVisibility(View.VISIBLE);
            filter_text.setText(filterText);

        }
    }

    /**
     * Scans every option of every sort group, and the last selected option's display name wins.
     * For example, with option 1 of group 0 and option 0 of group 1 both selected, the label shows
     * group 1 option 0's name. With none selected, the label is left unchanged.
     */
    private void getSortingViewsOptimised(HboEnabledProductsResponseData responseDataMod) {
        this.responseDataMod.setData(responseDataMod.getData());
        boolean selection = false;
        String sortingText = "";
        for (int i = 0; i < responseDataMod.getData().getFunnelOption().getSortList().size(); i++) {
            for (int j = 0; j < responseDataMod.getData().getFunnelOption().getSortList().get(i).getSortData().size(); j++) {
                if (responseDataMod.getData().getFunnelOption().getSortList().get(i).getSortData().get(j).getSelected()) {
                    sortingText = responseDataMod.getData().getFunnelOption().getSortList().get(i).getSortData().get(j).getDisplay_name();
                    selection = true;
                }
            }
        }
        if (selection) {
            sort_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(sorting_logo_img, null, img, null);
            sort_text.setVisibility(View.VISIBLE);
            sort_text.setText(sortingText);
        }
    }

    @Override
    protected CustomBagPresenter createPresenter() {
        return new CustomBagPresenter();
    }

    /**
     * A null product list shows the start-empty panel and nothing else changes. Otherwise false
     * appends a page and true replaces the list. The next offset comes from the server's offset
     * string plus 1, so "3" makes the next request ask for 4. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void setProductData(HboEnabledProductsResponseData data, Boolean isFromFilter_Sort) {
        if (data.getData().getProducts() != null) {
            empty_back_start.setVisibility(View.GONE);
            if (!isFromFilter_Sort) {
                productArrayList.addAll(data.getData().getProducts());
                offset = Integer.parseInt(data.getData().getOffset()) + 1;
                adapter.notifyDataSetChanged();
            } else {
                // Replace mode swaps in a new list object, so a new adapter is built for it, with
                // a layout matching isGrid. Paging starts over, so no request counts as sent yet.
                productArrayList = data.getData().getProducts();
                jobj = new JsonObject();
                offset = Integer.parseInt(data.getData().getOffset()) + 1;
                if (!isGrid) {
                    orientation.setImageDrawable(ContextCompat.getDrawable(CreateCustomBagActivity.this, R.drawable.grid_orientaion));
                    layoutManager = new LinearLayoutManager(CreateCustomBagActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new ProductListAdapter(CreateCustomBagActivity.this, productArrayList, false);
                    recyclerView.setAdapter(adapter);
                } else {
                    orientation.setImageDrawable(ContextCompat.getDrawable(CreateCustomBagActivity.this, R.drawable.horizontal_orientation));
                    layoutManager = new GridLayoutManager(CreateCustomBagActivity.this, 2);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new ProductListAdapter(CreateCustomBagActivity.this, productArrayList, true);
                    recyclerView.setAdapter(adapter);

                }
            }
            // Only a page with products rebuilds the sheets. An empty page keeps the previous
            // sheets and their selections.
            if (data.getData().getProducts().size() > 0) {
                initViews(data);
            }
            // Each response adds another scroll listener to the list, and every listener runs this
            // same check.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Load the next page once the last item is fully visible and the request differs from the previous one.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == productArrayList.size() - 1 && productArrayList.size() != 0 && !jobj.toString().isEmpty()) {
                        if (!jobj.toString().equalsIgnoreCase(getParams(responseDataMod).toString())) {
                            jobj = getParams(responseDataMod);
                            getPresenter().getHboProductListNew(jobj, false);
                        }
                    }

                }
            });
            // The empty panel appears when, after this response, the list holds no products.
            if (productArrayList.size() == 0) {
                empty_back.setVisibility(View.VISIBLE);
            }
            // Once data has arrived, retry acts like clear: an empty working copy, offset 1, a
            // replace-mode request and the default filter label.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    responseDataMod = new HboEnabledProductsResponseData();
                    offset = 1;
                    JsonObject params = getParams(responseDataMod);
                    getPresenter().getHboProductListNew(params, true);
                    filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, null, null);
                    filter_text.setVisibility(View.VISIBLE);
                    filter_text.setText("No Filters Applied");
                }
            });
        } else
            empty_back_start.setVisibility(View.VISIBLE);

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onClick(Product product, Boolean productAdded) {
        SessionManager.getInstance().setmProduct(product);
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("pId", product.getEntityId());
        intent.putExtra("isSelectable", true);
        intent.putExtra("isAddedToCart", productAdded);
        startActivity(intent);

    }

    /**
     * A product with more than one variant opens the size sheet. Otherwise it is added as "Free
     * Size" with the minimum buy quantity from the session config. If Utilitis.addProductToCart
     * returns false, the credit-limit message is shown instead of refreshing the count.
     */
    @Override
    public void onAddClick(Product product, Boolean productAdded) {
        count = 0;
        if (product.getVariantProducts().size() > 1) {
            bottomSheetDialogSizeSelect.show();
            SizeAdapterSelector sizeSelector = new SizeAdapterSelector(product, new SizeAdapterSelector.OnItemClickListener() {
                @Override
                public void onItemClick(Product product) {
                    selectedProduct = product;
                }
            });
            sizeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            sizeList.setAdapter(sizeSelector);
            checkout_with_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If any variant is selected, every selected variant is added in turn. Each
                    // pass overwrites the same product's entity id and size with that variant's
                    // and sets quantity to 0. With two of three selected, the product is added
                    // twice, ending with the second variant's id. If none is selected, the list
                    // shakes and the sheet stays open.
                    for (int i = 0; i < product.getVariantProducts().size(); i++) {
                        if (product.getVariantProducts().get(i).getVariant().isIs_selected()) {
                            count++;
                        }
                    }
                    if (count >= 1) {
                        for (int i = 0; i < product.getVariantProducts().size(); i++) {
                            if (product.getVariantProducts().get(i).getVariant().isIs_selected()) {
                                product.setEntityId(product.getVariantProducts().get(i).getEntityId());
                                product.setSize(product.getVariantProducts().get(i).getVariant().getSize());
                                product.setQuantity(0);
                                if (Utilitis.addProductToCart(product)) {
                                    showCount();
                                } else {
                                    showMessage(R.string.credit_limit_error);
                                }
                            }
                        }
                        bottomSheetDialogSizeSelect.hide();
                    } else {
                        sizeList.startAnimation(animShake);
                    }


                }
            });
        } else {
            product.setSize("Free Size");
            product.setQuantity(SessionManager.getInstance().getConfigData().getData().getMinProductBuyQty());
            if (Utilitis.addProductToCart(product)) {
                showCount();
            } else {
                showMessage(R.string.credit_limit_error);
            }
        }
    }

    /**
     * Forwards the contract's differently spelled message method to showMessage.
     */
    @Override
    public void showMessge(String message) {
        showMessage(message);
    }

    /**
     * This button and the cart badge below both open the checkout screen.
     */
    @OnClick(R.id.view_cart_button)
    public void navigateToCart() {
        Intent intent = new Intent(this, CheckoutActivity.class);
        startActivity(intent);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Refreshes the cart badge, credit limit, checkout button and list rows when the screen
     * returns, for example from checkout or product detail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showCount();
    }

    @Override
    public void showAnimation() {
        loading_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAnimation() {
        loading_back.setVisibility(View.GONE);
    }


    @OnClick(R.id.mRelativeLayoutCart)
    public void navigateToCarts(){
        Intent checkoutIntent = new Intent(this, CheckoutActivity.class);
        startActivity(checkoutIntent);
    }

    /**
     * Reads the first visible position before swapping the manager and adapter, then scrolls back
     * to it, so the rebuilt list keeps its place. The credit limit gets a currency sign in front,
     * and the checkout button shows only while the cart count is above 0.
     */
    void showCount() {
        mImageCartCount.setText("" + Utilitis.getProductCountCart());
        int position = layoutManager.findFirstVisibleItemPosition();
        if (adapter != null) {
            getListOrientation();
            if (!isGrid) {
                orientation.setImageDrawable(ContextCompat.getDrawable(CreateCustomBagActivity.this, R.drawable.grid_orientaion));
                layoutManager = new LinearLayoutManager(CreateCustomBagActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new ProductListAdapter(CreateCustomBagActivity.this, productArrayList, false);
                recyclerView.setAdapter(adapter);
            } else {
                orientation.setImageDrawable(ContextCompat.getDrawable(CreateCustomBagActivity.this, R.drawable.horizontal_orientation));
                layoutManager = new GridLayoutManager(CreateCustomBagActivity.this, 2);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new ProductListAdapter(CreateCustomBagActivity.this, productArrayList, true);
                recyclerView.setAdapter(adapter);

            }
            recyclerView.scrollToPosition(position);

        }
        txtCreditLimit.setText("\u20b9" + Utilitis.getCurrentCreditLimit());
        if (Utilitis.getProductCountCart() > 0) {
            btncheckout.setVisibility(View.VISIBLE);
        } else {
            btncheckout.setVisibility(View.GONE);
        }
    }

    private void getListOrientation() {
    }
}
