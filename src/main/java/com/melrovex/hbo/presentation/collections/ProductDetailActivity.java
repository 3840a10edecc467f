/*
 * Shows one product, loaded through CollectionPresenter by id, with its gallery, prices, codes,
 * attributes and size picker. Opened with isSelectable it shows the cart controls and adds the
 * chosen sizes to the cart through Utilitis. Otherwise it offers the product's bag and sharing.
 * Sharing first asks the presenter for an id, then captures the scroll view in showCherpId. When
 * loading ends without a product, hideLoadingIndicator shows the error panel; handleError stays
 * empty, so failures surface that way.
 */
package com.melrovex.hbo.presentation.collections;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.collections.adapter.ViewpagerAdapterPdp;
import com.melrovex.hbo.presentation.collections.customBag.adapter.SizeAdapterSelector;
import com.melrovex.hbo.presentation.dashboard.checkoutCart.CheckoutActivity;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.util.Utilitis;

import java.util.ArrayList;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

/**
 * One product: gallery, prices, codes, attributes and sizes. Opened for selection (from the custom
 * bag) it adds the product to the cart; otherwise it offers the product's bag and sharing.
 */
public class ProductDetailActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View {

    ViewPager viewPager;
    CircleIndicator circleIndicator;
    ViewGroup product_attribute_container;
    LinearLayout layCheckout;
    TextView product_price;
    TextView product_discount_percentage;
    TextView product_discounted_price;
    TextView txtSku;
    TextView txtEan;
    TextView txtProductId;
    TextView product_title;
    LinearLayout mButtonBuyNow;
    LinearLayout mButtonBuyShare;
    TextView mButtonBuyNowTxt;
    CardView layShare;
    CardView layBuy;
    ImageView mImageViewSimilar;
    ImageView imgShare;
    ImageView imgFb;
    ImageView imgInsta;
    RecyclerView product_size_values;
    Toolbar toolbar;
    RelativeLayout error_segment;
    LinearLayout layProductInfo;
    ImageView imgCopy;
    Button btnAddToCart;
    Button btncheckout;
    RelativeLayout mRelativeLayoutCart;
    Button retry;
    ScrollView scrollView;
    TextView mImageCartCount;

    private String pId, cId, userCid, userType, shareTarget;
    /**
     * isSelectable switches between cart mode and bag/share mode. isSold changes the bag button
     * into a sold label.
     */
    private boolean isSelectable, isSold;
    /**
     * Stays null until setData succeeds; copyCodes, share and addToCart do nothing while it is
     * null.
     */
    private ProductDetail product;
    /** The product whose sizes are shown, held so that each pick adds to the cart. */
    private Product selectedProduct;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        setToolbarTitle("");
        Intent intent = getIntent();
        pId = intent.getStringExtra("pId");
        // Missing bag ids become "-1", which hides the bag button unless the product is sold.
        cId = intent.getStringExtra("cId") == null ? "-1" : intent.getStringExtra("cId");
        userCid = intent.getStringExtra("userCid") == null ? "-1" : intent.getStringExtra("userCid");
        userType = intent.getStringExtra("userType") == null ? "hbo" : intent.getStringExtra("userType");
        isSelectable = intent.getBooleanExtra("isSelectable", false);
        isSold = intent.getBooleanExtra("isSold", false);

        layCheckout.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        mRelativeLayoutCart.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        layBuy.setVisibility(isSelectable ? View.GONE : View.VISIBLE);
        layShare.setVisibility(View.GONE);
        mImageViewSimilar.setVisibility(View.GONE);
        layProductInfo.setVisibility(View.GONE);
        mButtonBuyNowTxt.setText(isSold ? R.string.sold : R.string.buy_bag);
        // Example: an unsold product with cId "-1" hides the button. A sold product always shows
        // it, labelled sold, and the click handler below then ignores taps.
        mButtonBuyNow.setVisibility(isSold || !"-1".equals(cId) ? View.VISIBLE : View.GONE);

        mButtonBuyNow.setOnClickListener(v -> {
            if (!isSold) {
                // Opens the bag as an offer: userCid "-1" and isSellable true, with isAssigned
                // left at its default of false, so CollectionsDetailActivity shows its buy button
                // for this bag.
                startActivity(new Intent(this, CollectionsDetailActivity.class)
                        .putExtra("cId", cId)
                        .putExtra("userCid", "-1")
                        .putExtra("isSellable", true)
                        .putExtra("userType", userType));
            }
        });
        mButtonBuyShare.setOnClickListener(v -> layShare.setVisibility(layShare.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        imgShare.setOnClickListener(v -> share("whatsapp"));
        imgFb.setOnClickListener(v -> share("facebook"));
        imgInsta.setOnClickListener(v -> share("instagram"));
        imgCopy.setOnClickListener(v -> copyCodes());
        btnAddToCart.setOnClickListener(v -> addToCart());
        btncheckout.setOnClickListener(v -> navigateToCart());
        retry.setOnClickListener(v -> load());
        load();
    }

    private void load() {
        if (isNetworkAvailable(true)) {
            error_segment.setVisibility(View.GONE);
            // Passed in ApiRequestHandler.getProductDetails's order: product, user type, bag, user bag.
            getPresenter().getProductDetails(pId, userType, cId, userCid);
        } else {
            error_segment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart count each time the screen returns, e.g. after items were changed in
        // checkout.
        mImageCartCount.setText(String.valueOf(Utilitis.getProductCountCart()));
    }

    @Override
    public void setData(ProductDetail data) {
        if (data == null) {
            error_segment.setVisibility(View.VISIBLE);
            return;
        }
        product = data;
        layProductInfo.setVisibility(View.VISIBLE);
        product_title.setText(data.getName());
        // Prices are shown with their fraction dropped, e.g. "1299.00" shows as 1299. A missing
        // list price or discount leaves its text empty.
        product_discounted_price.setText(getString(R.string.common_label_rupee, "" + (int) Float.parseFloat(data.getDiscountedPrice())));
        product_price.setText(data.getPrice() == null ? "" : getString(R.string.common_label_rupee, "" + (int) Float.parseFloat(data.getPrice())));
        product_discount_percentage.setText(data.getDiscountPercentage() == null ? "" : getString(R.string.discount_off, data.getDiscountPercentage()));
        txtSku.setText(getString(R.string.sku_val, data.getSku() != null ? data.getSku() : "--"));
        txtEan.setText(getString(R.string.ean_val, data.getEan() != null ? data.getEan() : "--"));
        txtProductId.setText(getString(R.string.pdt_id, data.getEntityId()));

        // Cleared first, so a reload through retry does not add the attribute rows a second time.
        product_attribute_container.removeAllViews();
        if (data.getAttributes() != null) {
            for (Map.Entry<String, String> attribute : data.getAttributes().entrySet()) {
                View row = getLayoutInflater().inflate(R.layout.item_product_attribute, product_attribute_container, false);
                ((TextView) row.findViewById(R.id.attribute_name)).setText(attribute.getKey());
                ((TextView) row.findViewById(R.id.attribute_value)).setText(attribute.getValue());
                product_attribute_container.addView(row);
            }
        }

        ArrayList<String> images = new ArrayList<>();
        if (data.getGalleryImages() != null) images.addAll(data.getGalleryImages());
        // With no gallery images, the main image is the only page.
        if (images.isEmpty()) images.add(data.getImage());
        int width = getResources().getDisplayMetrics().widthPixels;
        // Pages are screen-width wide and four thirds as tall, e.g. 1080 wide gives 1440 high.
        viewPager.setAdapter(new ViewpagerAdapterPdp(width, width * 4 / 3, this, images));
        circleIndicator.setViewPager(viewPager);

        product_size_values.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedProduct = cartProduct();
        // The size adapter works on selectedProduct directly, so picks made in it are what
        // addToCart later reads. The listener is empty because nothing happens at pick time.
        product_size_values.setAdapter(new SizeAdapterSelector(selectedProduct, p -> { }));
        // The size row appears only when there is more than one variant, the same test addToCart
        // uses to require a size.
        product_size_values.setVisibility(data.getVariantProducts().size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The product the custom bag screen handed over when opened for selection, else this one.
     */
    private Product cartProduct() {
        Product handed = SessionManager.getInstance().getmProduct();
        // The session product is used only in cart mode and only when its id equals pId.
        // Otherwise, e.g. for a stale product from another screen, the loaded product is used.
        return isSelectable && handed != null && pId != null && pId.equals(handed.getEntityId()) ? handed : product;
    }

    private void addToCart() {
        if (product == null) return;
        Product p = selectedProduct;
        // For every selected variant, the same product object is given that variant's id and size
        // and added once. Two selected sizes therefore make two cart adds, and the object keeps
        // the last variant's values.
        if (p.getVariantProducts().size() > 1) {
            boolean added = false;
            for (Product.VariantProduct variant : p.getVariantProducts()) {
                if (variant.getVariant().isIs_selected()) {
                    p.setEntityId(variant.getEntityId());
                    p.setSize(variant.getVariant().getSize());
                    added = true;
                    if (!Utilitis.addProductToCart(p)) {
                        showMessage(R.string.credit_limit_error);
                    }
                }
            }
            // With no size picked, the size row shakes and the cart count is left as it was.
            if (!added) {
                product_size_values.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                return;
            }
        } else {
            // A product with at most one variant is added as "Free Size".
            p.setSize("Free Size");
            if (!Utilitis.addProductToCart(p)) {
                showMessage(R.string.credit_limit_error);
            }
        }
        mImageCartCount.setText(String.valueOf(Utilitis.getProductCountCart()));
    }

    private void copyCodes() {
        if (product == null) return;
        // The three codes go to the clipboard as separate lines, in the order shown on screen.
        String codes = getString(R.string.sku_val, product.getSku()) + "\n" + getString(R.string.ean_val, product.getEan())
                + "\n" + getString(R.string.pdt_id, product.getEntityId());
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("product", codes));
        showMessage(R.string.copied);
    }

    private void share(String target) {
        if (product == null) return;
        shareTarget = target;
        // The product id and discounted price are sent, and the chosen app is remembered for
        // showCherpId.
        getPresenter().getcherpId(product.getEntityId(), product.getDiscountedPrice(), target, userType);
    }

    @Override
    public void showCherpId(WhatsappResponseData data) {
        // Captures the scroll view at its own on-screen size, at least 1 by 1 pixel, since
        // createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, scrollView.getHeight()), Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Utilitis.getLocalBitmapUri(bitmap, this));
        Utilitis.shareOnSocialMedia(this, uris, shareTarget);
    }

    public void navigateToCart() {
        startActivity(new Intent(this, CheckoutActivity.class));
    }

    @Override
    public void hideLoadingIndicator() {
        super.hideLoadingIndicator();
        // Any load that ends without a product, including a server error, shows the error panel
        // with retry. The check is skipped when the activity is finishing.
        if (product == null && !isFinishing()) {
            error_segment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This screen uses only the product detail and share id parts of CollectionContract; the
     * remaining callbacks are left empty.
     */
    @Override
    public void loadCollections(CollectionsResponseData response) {
    }

    @Override
    public void loadCollectionDetails(CollectionsDetailResponseData collectionDetail) {
    }

    @Override
    public void showSearchResult(CollectionsDetailResponseData collectionDetail) {
    }

    @Override
    public void setBarCodeResult(ProductResult result) {
    }

    @Override
    public void handleError(ErrorResponseData error) {
    }
}
