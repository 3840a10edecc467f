/*
 * Shows the products of one bag, either from the list handed over in the intent or loaded through
 * CollectionPresenter. The presenter reports back through loadCollectionDetails, showSearchResult,
 * setBarCodeResult and showCherpId. Tap, long-press and selection state run through
 * DragSelectionAdapter, which is rebuilt on every list change, so selection lives only in the
 * current adapter. Sharing takes two steps: share() records the target app and asks for an id, and
 * showCherpId later captures the screen and hands the picture to that app.
 */
package com.melrovex.hbo.presentation.collections;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.collections.adapter.DragSelectionAdapter;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;
import com.melrovex.hbo.presentation.dashboard.scanner.ScannerToolActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.shipment.PlaceOrderActivity;
import com.melrovex.hbo.util.Utilitis;

import java.util.ArrayList;

/**
 * The products of one bag. A bag on offer can be bought whole; in one of the user's bags a product is
 * marked as sold with a tap, and a long press picks products to share.
 */
public class CollectionsDetailActivity extends BaseActivity<CollectionPresenter>
        implements CollectionContract.View, DragSelectionAdapter.ClickListener {

    TextView txtNoProducts;
    Toolbar toolbar;
    RelativeLayout error_segment;
    Button retry;
    LinearLayout layNoResults;
    RelativeLayout layCTAShare;
    ImageView imgShare;
    ImageView imgFb;
    ImageView imgInsta;
    LinearLayout layShare;
    TextView txtCountText;
    ImageView shareNow;
    ImageView shareWhatsapp;
    ImageView shareFaceBook;
    RelativeLayout layParent;
    TextView txtSold;
    Button mButtonBuyNow;

    private RecyclerView recyclerView;
    private DragSelectionAdapter adapter;
    private final ArrayList<Product> products = new ArrayList<>();
    private CollectionsDetailResponseData detail;
    private String cId, userCid, userType;
    /**
     * Flags read once from the intent in setUpViews; they decide which buttons appear and how a
     * tap behaves.
     */
    private boolean isMyCollection, isSellable, isAssigned, isSold;
    /**
     * Set by share() and read by showCherpId when the server answers, so the picture goes to the
     * app the user chose.
     */
    private String shareTarget;

    @Override
    protected int getLayout() {
        return R.layout.activity_collections_detail;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        Intent intent = getIntent();
        cId = intent.getStringExtra("cId");
        // Missing extras fall back to "-1" for the user bag id and "hbo" for the user type;
        // onClick treats "-1" as meaning there is no user bag.
        userCid = intent.getStringExtra("userCid") == null ? "-1" : intent.getStringExtra("userCid");
        userType = intent.getStringExtra("userType") == null ? "hbo" : intent.getStringExtra("userType");
        isMyCollection = intent.getBooleanExtra("isMyCollection", false);
        isSellable = intent.getBooleanExtra("isSellable", false);
        isAssigned = intent.getBooleanExtra("isAssigned", false);
        isSold = intent.getBooleanExtra("isSold", false);

        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        txtSold.setVisibility(isSold ? View.VISIBLE : View.GONE);
        mButtonBuyNow.setVisibility(View.GONE);
        layShare.setVisibility(View.GONE);
        layCTAShare.setVisibility(View.GONE);
        // The buy button and both share panels start hidden; they are shown later by
        // loadCollectionDetails (buy and share) or updateSelection (selection share bar).
        mButtonBuyNow.setOnClickListener(v -> buyBag());
        retry.setOnClickListener(v -> loadCollections(null));
        imgShare.setOnClickListener(v -> share("whatsapp"));
        imgFb.setOnClickListener(v -> share("facebook"));
        imgInsta.setOnClickListener(v -> share("instagram"));
        shareWhatsapp.setOnClickListener(v -> share("whatsapp"));
        shareFaceBook.setOnClickListener(v -> share("facebook"));
        shareNow.setOnClickListener(v -> share("instagram"));

        if (intent.hasExtra("products")) {
            // Products handed over by the orders screen are shown as they are.
            products.addAll((ArrayList<Product>) intent.getSerializableExtra("products"));
            showProducts();
        } else {
            loadCollections(null);
        }
    }

    /**
     * Loads the bag again; the presenter also calls this with null after a product is marked sold.
     */
    @Override
    public void loadCollections(CollectionsResponseData response) {
        // isNetworkAvailable(true) is called with its message flag set. Offline, the error panel
        // with the retry button is shown, and retry calls this method again.
        if (isNetworkAvailable(true)) {
            error_segment.setVisibility(View.GONE);
            getPresenter().getCollectionDetails(cId, userType, userCid, isMyCollection);
        } else {
            error_segment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadCollectionDetails(CollectionsDetailResponseData collectionDetail) {
        // A response without data keeps the previous list and detail untouched.
        if (collectionDetail.getData() == null) {
            showMessage(R.string.error_try_again);
            return;
        }
        // Kept for buyBag and for the price range that share() uses when nothing is selected.
        detail = collectionDetail;
        setToolbarTitle(collectionDetail.getData().getCollectionName());
        products.clear();
        if (collectionDetail.getData().getProducts() != null) {
            products.addAll(collectionDetail.getData().getProducts());
        }
        // A bag on offer can be bought and shared; the user's own bags cannot be bought again.
        boolean onOffer = isSellable && !isAssigned;
        mButtonBuyNow.setVisibility(onOffer ? View.VISIBLE : View.GONE);
        layCTAShare.setVisibility(onOffer ? View.VISIBLE : View.GONE);
        showProducts();
    }

    private void showProducts() {
        // A new adapter over the same products list, so positions in the adapter match indexes in
        // products, which selectedProducts relies on.
        adapter = new DragSelectionAdapter(this, this, products, isMyCollection, isAssigned, isSellable);
        recyclerView.setAdapter(adapter);
        txtNoProducts.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        layNoResults.setVisibility(View.GONE);
        // Refreshes the share bar and the count text for the new adapter.
        updateSelection();
    }

    @Override
    public void showSearchResult(CollectionsDetailResponseData collectionDetail) {
        products.clear();
        if (collectionDetail.getData() != null && collectionDetail.getData().getProducts() != null) {
            products.addAll(collectionDetail.getData().getProducts());
        }
        // Search results are built as sellable and not assigned whatever this bag's flags are.
        // Unlike showProducts, an empty result shows the no-results panel rather than the
        // no-products text.
        adapter = new DragSelectionAdapter(this, this, products, isMyCollection, false, true);
        recyclerView.setAdapter(adapter);
        layNoResults.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        txtNoProducts.setVisibility(View.GONE);
    }

    @Override
    public void setBarCodeResult(ProductResult result) {
        // A found product opens its detail screen with this screen's user type; otherwise the
        // server's message is shown.
        if (result.getData() != null && result.getData().getProduct() != null) {
            startActivity(new Intent(this, ProductDetailActivity.class)
                    .putExtra("pId", result.getData().getProduct().getEntity_id())
                    .putExtra("userType", userType));
        } else {
            showMessage(result.getMessege());
        }
    }

    @Override
    public void handleError(ErrorResponseData error) {
        Utilitis.redirectToPages(this, error);
    }

    @Override
    public void setData(ProductDetail data) {
    }

    @Override
    public void onClick(int position, Product product) {
        // A tap opens the mark-as-sold dialog only when all three hold: this screen has a user bag
        // id (not "-1"), the product belongs to a user bag, and it still has stock. Example:
        // userCid "-1" always opens the detail screen, as does a quantity of 0.
        if (!"-1".equals(userCid) && product.getUserCollectionsId() != null && product.getQuantity() > 0) {
            showMarkSoldDialog(product);
        } else {
            // The detail screen is told the product is sold when its quantity is 0 or less. An
            // intent extra userTypeForPDP, when present, overrides the user type for that screen.
            startActivity(new Intent(this, ProductDetailActivity.class)
                    .putExtra("pId", product.getEntityId())
                    .putExtra("cId", product.getCollectionId() == null ? "-1" : product.getCollectionId())
                    .putExtra("userCid", product.getUserCollectionsId() == null ? "-1" : product.getUserCollectionsId())
                    .putExtra("isSellable", isSellable)
                    .putExtra("isSold", product.getQuantity() <= 0)
                    .putExtra("isMyCollection", isMyCollection)
                    .putExtra("userType", getIntent().getStringExtra("userTypeForPDP") == null ? userType : getIntent().getStringExtra("userTypeForPDP")));
        }
    }

    /**
     * A long press picks a product of the user's bag for sharing, or drops it again.
     */
    @Override
    public void onLongClick(int position, Product product) {
        adapter.setSelected(position, !adapter.isIndexSelected(position));
        updateSelection();
    }

    private void updateSelection() {
        // Example: two selected products make the share bar visible, and the plural resource is
        // looked up with quantity 2 and formatted with 2.
        int count = selectedProducts().size();
        layShare.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        txtCountText.setText(getResources().getQuantityString(R.plurals.selected_products, count, count));
    }

    private ArrayList<Product> selectedProducts() {
        ArrayList<Product> selected = new ArrayList<>();
        // Walks every index of products and asks the adapter, so the result keeps list order;
        // share() uses only its first element.
        for (int i = 0; i < products.size(); i++) {
            if (adapter.isIndexSelected(i)) selected.add(products.get(i));
        }
        return selected;
    }

    private void showMarkSoldDialog(Product product) {
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_customer_info, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ((TextView) view.findViewById(R.id.txtTitle)).setText(getString(R.string.mark_as_sold_title, product.getName()));
        EditText edtName = view.findViewById(R.id.edtName);
        EditText edtMobile = view.findViewById(R.id.edtMobile);
        EditText edtAmount = view.findViewById(R.id.edtAmount);
        if (product.getDiscountedPrice() != null) {
            // The discounted price is prefilled with its fraction dropped, e.g. "499.50" becomes
            // "499".
            edtAmount.setText(String.valueOf((int) Float.parseFloat(product.getDiscountedPrice())));
        }
        view.findViewById(R.id.txtCancle).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.txtOk).setOnClickListener(v -> {
            String name = edtName.getText().toString().trim();
            String mobile = edtMobile.getText().toString().trim();
            String amount = edtAmount.getText().toString().trim();
            // Name must be non-blank, mobile exactly ten characters after trimming, and amount
            // digits only, so "12.5" or an empty amount is rejected. On rejection the method
            // returns before dismiss, leaving the dialog open for correction.
            if (TextUtils.isEmpty(name) || mobile.length() != 10 || !amount.matches("\\d+")) {
                showMessage(R.string.enter_customer_details);
                return;
            }
            dialog.dismiss();
            // Passed in ApiRequestHandler.markAsSold's order: product, bag, user bag, buyer name,
            // buyer mobile, amount collected.
            getPresenter().markAsSold(product.getEntityId(), cId, userCid, name, mobile, amount);
        });
        dialog.show();
    }

    private void buyBag() {
        // The bag is stored in the session both ways before the order screen opens, since
        // PlaceOrderActivity gets no extras here.
        SessionManager.getInstance().saveCollection(detail);
        SessionManager.getInstance().setCollectionsResponseData(detail);
        startActivity(new Intent(this, PlaceOrderActivity.class));
    }

    /**
     * Asks the server for a share id, then shares a picture of the screen with the chosen app.
     */
    private void share(String target) {
        shareTarget = target;
        ArrayList<Product> selected = selectedProducts();
        // With a selection, the first selected product's id and discounted price are sent. With
        // none, the bag id and the bag's price range are sent instead. If detail was never loaded,
        // the price is an empty string.
        Product first = selected.isEmpty() ? null : selected.get(0);
        String id = first != null ? first.getEntityId() : cId;
        String price = first != null ? first.getDiscountedPrice()
                : detail != null ? detail.getData().getPriceRange() : "";
        getPresenter().getcherpId(id, price, target, userType);
    }

    @Override
    public void showCherpId(WhatsappResponseData data) {
        // Bitmap.createBitmap throws for a zero width or height, so each side is at least 1 pixel
        // in case the layout has not been measured. The response data itself is not read; only its
        // arrival triggers the capture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, layParent.getWidth()), Math.max(1, layParent.getHeight()), Bitmap.Config.ARGB_8888);
        layParent.draw(new Canvas(bitmap));
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Utilitis.getLocalBitmapUri(bitmap, this));
        Utilitis.shareOnSocialMedia(this, uris, shareTarget);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collection_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            EditText query = new EditText(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.search_products)
                    .setView(query)
                    .setPositiveButton(R.string.search_products, (d, w) -> {
                        // A blank query sends no request and the dialog simply closes.
                        if (!TextUtils.isEmpty(query.getText().toString().trim())) {
                            // Passed in ApiRequestHandler.getSearchResults's order: query, user type.
                            getPresenter().getSearchResult(query.getText().toString().trim(), userType);
                        }
                    })
                    .show();
            return true;
        }
        if (item.getItemId() == R.id.action_barcode) {
            // The scanner opens as a separate screen; its result is not received back here.
            startActivity(new Intent(this, ScannerToolActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
