/*
 * Shows the products of one category as a paged list that can switch between a two-column grid and
 * a single column, with filter and sort choices offered in bottom sheets. setUpViews reads the
 * category from the launching intent and asks the presenter for the first page. Each answer comes
 * back through setData, which appends or replaces rows, moves the page offset on, rebuilds the
 * sheets from the answer's funnel options and installs the scroll listener that asks for the next
 * page. getParams builds every request from the offset, the category id and the choices held in
 * responseDataMod. Any action that starts the list over resets offset to 1 and passes replaceList
 * as true.
 */
package com.melrovex.hbo.presentation.category;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.collections.ProductDetailActivity;
import com.melrovex.hbo.presentation.collections.adapter.DragSelectionAdapter;
import com.melrovex.hbo.presentation.collections.customBag.adapter.FilterChildAdapter;
import com.melrovex.hbo.presentation.collections.customBag.adapter.FilterParentAdapter;
import com.melrovex.hbo.presentation.collections.customBag.adapter.ShortingParentAdapter;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.dashboard.scanner.ScannerToolActivity;
import com.melrovex.hbo.presentation.dashboard.searchMenu.SearchActivity;
import com.melrovex.hbo.util.DragRecyclerView.MaterialCab;
import com.melrovex.hbo.util.LogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Serves as the presenter's view, receiving pages in setData, and as the click listener of every
 * product adapter it builds. The contextual bar and long-click callbacks do nothing and return
 * false.
 */
public class CategoryDetailsActivity extends BaseActivity<CategoryDetailsPresenter>
        implements CategoryDetailsContract.View, MaterialCab.Callback, DragSelectionAdapter.ClickListener{

    @BindView(R.id.empty_back)
    RelativeLayout empty_back;

    @BindView(R.id.empty_back_start)
    RelativeLayout empty_back_start;

    @BindView(R.id.orientation)
    ImageView orientation;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.loading_back)
    RelativeLayout loading_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sorting_text)
    TextView sort_text;

    @BindView(R.id.filter_text)
    TextView filter_text;

    @BindView(R.id.sort_text_with_logo)
    TextView sort_text_with_logo;

    @BindView(R.id.filter_text_with_logo)
    TextView filter_text_with_logo;

    @BindView(R.id.sortingButton)
    LinearLayout sortingButton;

    @BindView(R.id.filterButton)
    LinearLayout filterButton;

    @BindView(R.id.retry_again)
    Button retry;

    @BindView(R.id.error_segment)
    RelativeLayout error_segment;

    /**
     * Not bound by annotation; initViews looks it up in the size-select sheet each time that sheet
     * is inflated.
     */
    Button checkout_with_size;

    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;

    Animation animShake;
    /**
     * True while the list uses the two-column grid. Both the orientation button and the rebuild in
     * setData read it to pick the layout manager.
     */
    Boolean isGrid = true;
    /**
     * The adapter currently attached to recyclerView. It is replaced whenever the layout or the
     * list object changes, so later pages always notify the current one.
     */
    private DragSelectionAdapter mAdapter;
    private DragSelectionAdapter adapter;
    private int count;

    private View bottomSheetFilter;
    private View bottomSheetSorting;
    private View bottomSheetSizeSelect;

    private BottomSheetDialog bottomSheetDialogSizeSelect;
    BottomSheetDialog bottomSheetDialog;

    private Product p;

    private BottomSheetDialog bottomSheetDialogSorting;
    private BottomSheetDialog bottomSheetDialogFilter;

    BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior bottomSheetBehaviorSorting;
    private BottomSheetBehavior bottomSheetBehaviorFilter;
    private BottomSheetBehavior bottomSheetBehaviorSizeSelect;

    private String category, category_id,category_desc,category_image;
    private LinearLayoutManager layoutManager;

    private Drawable img;
    private Drawable filter_logo_img;
    private Drawable sorting_logo_img;
    private FilterChildAdapter filterChildadapter;
    private FilterParentAdapter filterParentadapter;
    private ShortingParentAdapter sAdapter;
    private RecyclerView sizeList;
    private HboEnabledProductsResponseData responseData;
    /**
     * Working copy of the latest answer's data, including its funnel options. The sheet adapters
     * change the selections in it, and getParams reads them from it when building requests.
     */
    private HboEnabledProductsResponseData responseDataMod;
    private LinearLayoutManager layoutManagerChild;
    ErrorListener errorListener;

    /**
     * Page number sent as "offset" in the next request. It starts at 1 and only setData moves it
     * forward, from the server's answer.
     */
    int offset = 1;

    /**
     * The list the adapter shows. Appended pages go into this same object; a replacing answer
     * swaps in a different list and builds a new adapter for it.
     */
    ArrayList<Product>  productArrayList;

    /**
     * Parameters of the last page the scroll listener asked for. A new request is sent only when
     * freshly built parameters differ from these.
     */
    private JsonObject jobj = new JsonObject();
    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        category = getIntent().getStringExtra("category");
        // A missing extra and a value of 0 both give an empty id. For example, an extra of 15 is
        // sent as "15".
        if(getIntent().hasExtra("category_id") && getIntent().getIntExtra("category_id" , 0) != 0){
            category_id = String.valueOf(getIntent().getIntExtra("category_id",0));
        }else{
            category_id= "" ;
        }
        category_desc = getIntent().getStringExtra("category_desc");
        category_image = getIntent().getStringExtra("category_image");
        setToolbarTitle(category);
        productArrayList = new ArrayList<>();
        mAdapter = new DragSelectionAdapter(this,this, productArrayList, true, false, false );
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Check icon that the filter and sort labels show on their right once a choice is made.
        img = this.getResources().getDrawable(R.drawable.ic_check_circle_black_24dp);
        filter_logo_img = this.getResources().getDrawable(R.drawable.ic_filter);
        sorting_logo_img = this.getResources().getDrawable(R.drawable.ic_sort) ;

        filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, null, null);
        filter_text.setVisibility(View.VISIBLE);

        sort_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(sorting_logo_img, null, null, null);
        sort_text.setVisibility(View.VISIBLE);

        // When offline, no request is made and only the error segment with its retry button is
        // shown. The first load passes replaceList false, so its rows are appended to the
        // still-empty list.
        if(isNetworkAvailable(true)){
            JsonObject jsonObject = getParams( new HboEnabledProductsResponseData());
            getPresenter().getCategoryDeials(jsonObject,false);
            error_segment.setVisibility(View.GONE);
        }else{
            error_segment.setVisibility(View.VISIBLE);
        }
        // Retry starts from a blank data object and offset 1. getParams then falls back to empty
        // filters and sorts, and replaceList true makes the answer replace the list.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                responseDataMod = new HboEnabledProductsResponseData();
                offset =1;
                JsonObject jsonObject = getParams(responseDataMod);
                getPresenter().getCategoryDeials(jsonObject,true);
                filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, null, null);
                filter_text.setVisibility(View.VISIBLE);
                filter_text.setText("No Filters Applied");
            }
        });
        orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches give the new adapter the same productArrayList, so the loaded
                // products stay, and keep it in mAdapter, which later pages notify. The icon shows
                // the mode the button switches to, not the current one.
                if(isGrid) {
                    orientation.setImageDrawable(ContextCompat.getDrawable(CategoryDetailsActivity.this, R.drawable.grid_orientaion));
                    isGrid = false;
                    layoutManager = new LinearLayoutManager(CategoryDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new DragSelectionAdapter( CategoryDetailsActivity.this , CategoryDetailsActivity.this, productArrayList, true, false,false );
                    recyclerView.setAdapter(mAdapter);
                }else {
                    orientation.setImageDrawable(ContextCompat.getDrawable(CategoryDetailsActivity.this, R.drawable.horizontal_orientation));
                    isGrid = true;
                    layoutManager = new GridLayoutManager(CategoryDetailsActivity.this, 2);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new DragSelectionAdapter(CategoryDetailsActivity.this , CategoryDetailsActivity.this, productArrayList, true, false,false );
                    recyclerView.setAdapter(mAdapter);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.category_details;
    }

    @Override
    protected CategoryDetailsPresenter createPresenter() {
        return new CategoryDetailsPresenter();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageResId) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collection_detail, menu);
        menu.findItem(R.id.action_search);
        return true;
    }



    /**
     * Opens the product's detail screen, passing "-1" for a collection id or user collection id
     * that is null.
     */
    @Override
    public void onClick(int position, Product product) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("pId", product.getEntityId());
        intent.putExtra("cId", product.getCollectionId()==null?"-1" :product.getCollectionId() );
        intent.putExtra("userCid", product.getUserCollectionsId()==null?"-1" :product.getUserCollectionsId() );
        intent.putExtra("isSellable", false);
        intent.putExtra("isSold", false);
        intent.putExtra("isMyCollection", true);
        startActivity(intent);
    }

    @Override
    public void onLongClick(int position, Product product) {

    }


    @Override
    public boolean onCabCreated(MaterialCab cab, Menu menu) {
        return false;
    }

    @Override
    public boolean onCabItemClicked(MenuItem item) {
        return false;
    }

    @Override
    public boolean onCabFinished(MaterialCab cab) {
        return false;
    }

    /**
     * Both searches and scanning start a new screen. The item is still passed on to the base
     * class, so items handled there, such as the back arrow, keep working.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_search) {
            Intent i = new Intent(this, SearchActivity.class);
            startActivity(i);
        }

        if (id == R.id.action_barcode) {
            Intent i = new Intent(this, ScannerToolActivity.class);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles every page the presenter returns. replaceList false appends the products to the
     * shown list; true swaps in the answer's list as a fresh start.
     */
    @Override
    public void setData(HboEnabledProductsResponseData data, Boolean replaceList) {
        loading_back.setVisibility(View.GONE);
        // An answer replaces the error shown when the screen opened offline.
        error_segment.setVisibility(View.GONE);
        // An answer without products or without an offset skips the list update, the offset change
        // and the scroll listener.
        if(data.getData().getProducts() != null && data.getData().getOffset() != null ) {
            // The server's offset is taken as the base. For example, if the answer says "2" and
            // carries 20 products, the next request asks for 3.
            offset = Integer.parseInt(data.getData().getOffset());
            LogUtils.logE("productArrayList size: "+"offset* "+offset);
            // Appending keeps the same list object, so notifying the current adapter is enough to
            // show the new rows.
            if(! replaceList  ) {
                LogUtils.logE("productArrayList size: " + "isFromLazyLoad* " + replaceList);
                empty_back_start.setVisibility(View.GONE);
                empty_back.setVisibility(View.GONE);
                productArrayList.addAll(data.getData().getProducts());
                // An empty page leaves offset at the server's value. A later scroll then builds
                // the same parameters again, and that request is skipped.
                if(data.getData().getProducts().size() > 0) {
                    offset = offset + 1;
                }
                mAdapter.notifyDataSetChanged();
            }else {
                empty_back_start.setVisibility(View.GONE);
                empty_back.setVisibility(View.GONE);
                // The adapter keeps the list it was built with. Since productArrayList now points
                // to the server's list, a new adapter is needed in either orientation for the rows
                // to show. Paging starts over, so no page counts as requested yet.
                productArrayList  = new ArrayList<>();
                productArrayList = data.getData().getProducts();
                jobj = new JsonObject();
                if(data.getData().getProducts().size() > 0) {
                    offset = offset + 1;
                }
                if(!isGrid){
                    orientation.setImageDrawable(ContextCompat.getDrawable(CategoryDetailsActivity.this, R.drawable.grid_orientaion));
                    layoutManager = new LinearLayoutManager(CategoryDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new DragSelectionAdapter(CategoryDetailsActivity.this , CategoryDetailsActivity.this, productArrayList, true, false,false );
                    recyclerView.setAdapter(mAdapter);

                }else {
                    orientation.setImageDrawable(ContextCompat.getDrawable(CategoryDetailsActivity.this, R.drawable.horizontal_orientation));
                    layoutManager = new GridLayoutManager(CategoryDetailsActivity.this, 2);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new DragSelectionAdapter( CategoryDetailsActivity.this , CategoryDetailsActivity.this, productArrayList, true, false,false );
                    recyclerView.setAdapter(mAdapter);

                }
            }

            // The sheets are rebuilt from every answer that has products, so their choices always
            // reflect the newest funnel options from the server.
            if(data.getData().getProducts().size() > 0) {
                initViews(data);
            }
            // Only the latest answer's listener pages on; the earlier ones would repeat its work.
            recyclerView.clearOnScrollListeners();
            // layoutManager is a LinearLayoutManager field, and GridLayoutManager extends it, so
            // the check below works in both layouts. The check reads the field, so it follows the
            // manager set by the orientation button.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Request the next page once the last item is fully visible and the params changed
                    if(layoutManager.findLastCompletelyVisibleItemPosition() == productArrayList.size() - 1){
                        // Lists of 9 or fewer items never page on, even when their last item is
                        // visible.
                        if(productArrayList.size() > 9) {
                            // offset only changes when an answer arrives, so scroll events before
                            // then rebuild the same parameters and are ignored. For example, once
                            // offset 3 is sent, jobj holds 3 and repeated scrolls still build 3;
                            // after the answer offset becomes 4, the strings differ, and the next
                            // page is requested.
                            if(!jobj.toString().isEmpty() && !jobj.toString().equalsIgnoreCase(getParams(responseDataMod).toString())) {
                                jobj = getParams(responseDataMod);
                                getPresenter().getCategoryDeials(jobj,false);
                            }
                        }
                    }
                }
            });

            // A valid answer that leaves the list empty shows the empty state for this category.
            if(productArrayList.size()==0){
                empty_back.setVisibility(View.VISIBLE);
            }

        }else{
            // An answer without usable data keeps the rows already on screen. Only when nothing is
            // shown does the starting empty state appear.
            if(mAdapter != null && mAdapter.getItemCount() > 0){

            }
            else {
                empty_back_start.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.logE("productArrayList size: "+"offset** "+offset);
        LogUtils.logE("productArrayList size: "+productArrayList.size());
    }

    /**
     * Builds the sort, filter and size-select bottom sheets and their adapters from one answer's
     * data and wires the sort and filter buttons to open them. Every call creates new dialogs and
     * listeners, replacing the previous ones.
     */
    private void initViews(HboEnabledProductsResponseData data) {
        // The copy shares the answer's data object, so selections made in the sheets change the
        // same funnel options getParams reads.
        responseDataMod = new HboEnabledProductsResponseData();
        responseDataMod.setData(data.getData());
        bottomSheetSorting = getLayoutInflater().inflate(R.layout.bottom_sheet_sorting, null);
        bottomSheetFilter = getLayoutInflater().inflate(R.layout.bottom_sheet_filter, null);
        bottomSheetSizeSelect = getLayoutInflater().inflate(R.layout.bottom_sheet_size_select, null);

        bottomSheetDialogSorting = new BottomSheetDialog(this);
        bottomSheetDialogFilter = new BottomSheetDialog(this);
        bottomSheetDialogSizeSelect = new BottomSheetDialog(this);

        bottomSheetDialogSorting.setContentView(bottomSheetSorting);
        bottomSheetDialogFilter.setContentView(bottomSheetFilter);
        bottomSheetDialogSizeSelect.setContentView(bottomSheetSizeSelect);

        // The dialogs are only prepared here; they appear when the sorting or filter button is
        // tapped.
        bottomSheetDialogFilter.hide();
        bottomSheetDialogSorting.hide();
        bottomSheetDialogSizeSelect.hide();

        bottomSheetBehaviorSizeSelect = BottomSheetBehavior.from((View) bottomSheetFilter.getParent());

        RecyclerView parentFilterList = bottomSheetFilter.findViewById(R.id.parentFilter);
        RecyclerView childFilterList = bottomSheetFilter.findViewById(R.id.childFilter);
        TextView applyFilters = bottomSheetFilter.findViewById(R.id.applyFilter);
        TextView clearFilters = bottomSheetFilter.findViewById(R.id.clearFilter);


        RecyclerView sortingList = bottomSheetSorting.findViewById(R.id.sortingList);
        sizeList = bottomSheetSizeSelect.findViewById(R.id.sizeList);
        checkout_with_size = bottomSheetSizeSelect.findViewById(R.id.add_to_cart);

        sortingList.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager linearLayoutManagerParent= new LinearLayoutManager(this);
        layoutManagerChild = new LinearLayoutManager(this);

        parentFilterList.setLayoutManager(linearLayoutManagerParent);
        childFilterList.setLayoutManager(layoutManagerChild);

        // Opens on filter group 0, matching the group marked selected just below. A tap on a value
        // copies the group list back and updates the label but sends no request; that waits for
        // Apply.
        filterChildadapter = new FilterChildAdapter(responseDataMod, 0 , new FilterChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HboEnabledProductsResponseData data) {
                responseDataMod.getData().getFunnelOption().setFilterList(data.getData().getFunnelOption().getFilterList());
                getFilterViewsOptimised(responseDataMod);

            }
        });
        childFilterList.setAdapter(filterChildadapter);

        // Marks the first filter group so the parent list starts on it. If the funnel options or
        // the filter list are missing or empty, the exception is swallowed and nothing is marked.
        try {
            responseDataMod.getData().getFunnelOption().getFilterList().get(0).setSelected(true);
        }catch (Exception e){

        }

        // Tapping a group replaces the child list's adapter with one for that group's position.
        // The new child listener writes back into responseDataMod like the first one.
        filterParentadapter = new FilterParentAdapter(responseDataMod, new FilterParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HboEnabledProductsResponseData data, int pos) {

                filterChildadapter = new FilterChildAdapter(data, pos , new FilterChildAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(HboEnabledProductsResponseData data) {
                        responseDataMod.getData().getFunnelOption().setFilterList(data.getData().getFunnelOption().getFilterList());
                        getFilterViewsOptimised(responseDataMod);
                    }
                });
                childFilterList.setAdapter(filterChildadapter);
            }
        });
        parentFilterList.setAdapter(filterParentadapter);

        // Unlike filters, choosing a sort takes effect at once. It updates the label, resets
        // offset to 1, closes the sheet and requests a replacing first page.
        sAdapter = new ShortingParentAdapter(responseDataMod, new ShortingParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HboEnabledProductsResponseData data) {
                responseDataMod.getData().getFunnelOption().setFilterList(data.getData().getFunnelOption().getFilterList());
                getSortingViewsOptimised(responseDataMod);
                offset = 1;
                bottomSheetDialogSorting.hide();
                filterParentadapter.notifyDataSetChanged();


                JsonObject jsonObject = getParams(responseDataMod);
                getPresenter().getCategoryDeials(jsonObject,true);




            }

        });
        sortingList.setAdapter(sAdapter);

        // Sends the current filter and sort selections from offset 1 and replaces the list with
        // the answer.
        applyFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogFilter.hide();
                offset = 1;
                JsonObject jsonObject = getParams(responseDataMod);
                getPresenter().getCategoryDeials(jsonObject,true);
            }
        });

        // Dropping the working data makes getParams send empty filters and sorts, and the label
        // returns to "No Filters Applied". The answer rebuilds the sheets, because initViews runs
        // again.
        clearFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogFilter.hide();
                responseDataMod = new HboEnabledProductsResponseData();
                offset =1;
                JsonObject jsonObject = getParams(responseDataMod);
                getPresenter().getCategoryDeials(jsonObject,true);
                filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, null, null);
                filter_text.setVisibility(View.VISIBLE);
                filter_text.setText("No Filters Applied");
            }
        });

        bottomSheetBehaviorSorting = BottomSheetBehavior.from((View)bottomSheetSorting.getParent());
        bottomSheetBehaviorFilter = BottomSheetBehavior.from((View)bottomSheetFilter.getParent());

        // These listeners are set here, not in setUpViews, so the buttons do nothing until an
        // answer with products has built the sheets.
        sortingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogSorting.show();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogFilter.show();
            }
        });
    }

    /**
     * Looks for filter groups whose selected flag is set, and the last one found names the label
     * with the check icon. If none is set, the label is left as it was.
     */
    private void getFilterViewsOptimised(HboEnabledProductsResponseData data) {
        boolean found = false;
        String text="";
        for(int i = 0 ; i<data.getData().getFunnelOption().getFilterList().size(); i++){
            if(data.getData().getFunnelOption().getFilterList().get(i).getSelected()){
                found = true;
                text = data.getData().getFunnelOption().getFilterList().get(i).getName();
            }
        }
        if(found) {
            filter_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(filter_logo_img, null, img, null);
            filter_text.setVisibility(View.VISIBLE);
            filter_text.setText(text);
        }
    }

    /**
     * Builds the request body. "filters" and "sorts" each map a group's es_filter_name to an array
     * of its selected values; "offset", "category_id" and "per_page" of 20 are always added. For
     * example, offset 3 and category "12" give
     * {"filters":{…},"sorts":{…},"offset":3,"category_id":"12","per_page":20}.
     */
    private JsonObject getParams(HboEnabledProductsResponseData data) {
        JsonObject jsonObject = new JsonObject();
        try{
            // With no products in the data, the selections are ignored and empty filters and sorts
            // are sent.
            if(data.getData().getProducts().size() > 0 ) {
                JsonObject jobjFilter = new JsonObject();
                for (int i = 0; i < data.getData().getFunnelOption().getFilterList().size(); i++) {
                    JsonArray jobjFArray = new JsonArray();
                    for (int j = 0; j < data.getData().getFunnelOption().getFilterList().get(i).getFilters_data().size(); j++) {
                        if (data.getData().getFunnelOption().getFilterList().get(i).getFilters_data().get(j).is_selected()) {
                            jobjFArray.add(data.getData().getFunnelOption().getFilterList().get(i).getFilters_data().get(j).getValue());
                        }
                    }
                    // Every group gets a key, even one with no selected values. That group is sent
                    // as an empty array.
                    jobjFilter.add(data.getData().getFunnelOption().getFilterList().get(i).getEs_filter_name(), jobjFArray);
                }
                jsonObject.add("filters", jobjFilter);
                JsonObject jobjSorting = new JsonObject();
                for (int i = 0; i < data.getData().getFunnelOption().getSortList().size(); i++) {
                    JsonArray jobjFArray = new JsonArray();
                    for (int j = 0; j < data.getData().getFunnelOption().getSortList().get(i).getSortData().size(); j++) {
                        if (data.getData().getFunnelOption().getSortList().get(i).getSortData().get(j).getSelected()) {
                            jobjFArray.add(data.getData().getFunnelOption().getSortList().get(i).getSortData().get(j).getValue());
                        }
                    }
                    jobjSorting.add(data.getData().getFunnelOption().getSortList().get(i).getEs_filter_name(), jobjFArray);
                }
                jsonObject.add("sorts", jobjSorting);
            }else {
                jsonObject.add("filters", new JsonObject());
                jsonObject.add("sorts", new JsonObject());
            }
        }catch (Exception e){
            // Any failure while reading the data, such as missing funnel options, falls back to
            // empty filters and sorts, so the request still goes out.
            jsonObject.add("filters", new JsonObject());
            jsonObject.add("sorts", new JsonObject());
        }
        // Reads the field at call time, so callers reset offset to 1 before building parameters
        // for a list that starts over.
        jsonObject.addProperty("offset", offset);
        jsonObject.addProperty("category_id", category_id);
        jsonObject.addProperty("per_page",20);
        return jsonObject;
    }

    /**
     * Searches every sort group's entries; the last selected entry's display name goes on the sort
     * label with the check icon. If none is selected, the label keeps its text.
     */
    private void getSortingViewsOptimised(HboEnabledProductsResponseData data) {
        responseDataMod.setData(data.getData());
        boolean found = false;
        String text="";
        for(int i = 0 ; i<data.getData().getFunnelOption().getSortList().size(); i++) {
            for (int j = 0; j < data.getData().getFunnelOption().getSortList().get(i).getSortData().size(); j++) {
                if (data.getData().getFunnelOption().getSortList().get(i).getSortData().get(j).getSelected()) {
                    found = true;
                    text = data.getData().getFunnelOption().getSortList().get(i).getSortData().get(j).getDisplay_name();
                }
            }
        }
        if(found) {
            sort_text_with_logo.setCompoundDrawablesWithIntrinsicBounds(sorting_logo_img, null, img, null);
            sort_text.setVisibility(View.VISIBLE);
            sort_text.setText(text);
        }
    }


}
