/*
 * Runs the camera barcode scanner while the screen is resumed and handles each code it reports.
 * When another activity is waiting for a result, the code is returned and the screen closes.
 * Otherwise the code is shown and sent to CollectionPresenter, whose reply arrives in
 * setBarCodeResult, handleError or showMessage. A found product opens its detail screen, and any
 * failure shows a message and restarts scanning.
 */
package com.melrovex.hbo.presentation.dashboard.scanner;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.collections.CollectionContract;
import com.melrovex.hbo.presentation.collections.CollectionPresenter;
import com.melrovex.hbo.presentation.collections.ProductDetailActivity;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.stub.device.CameraBarcodeScanner;

/**
 * Reads a product barcode with the camera scanner. Started for a result (by the search screen) it
 * hands the code back as "barcode"; otherwise it looks the code up and opens the product.
 */
public class ScannerToolActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View, CameraBarcodeScanner.Listener {

    private TextView txtScanInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_scanner_tool;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected void setUpViews() {
        setToolbarwithBack(findViewById(R.id.toolbar));
        setToolbarTitle(R.string.scan_barcode);
        txtScanInfo = findViewById(R.id.txtScanInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and stopped in onPause, so the camera is held only while the screen is in
        // front.
        CameraBarcodeScanner.start(this);
    }

    @Override
    protected void onPause() {
        CameraBarcodeScanner.stop(this);
        super.onPause();
    }

    @Override
    public void onBarcode(String code) {
        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("barcode", code));
            finish();
        } else {
            txtScanInfo.setText(code);
            getPresenter().getBarcResult(code);
        }
    }

    @Override
    public void setBarCodeResult(ProductResult data) {
        // The reply is judged by its message text: anything other than the product-not-found
        // string, compared ignoring case, counts as a found product.
        if (!data.getMessege().equalsIgnoreCase(getString(R.string.product_not_found))) {
            Product product = data.getData().getProduct();
            Intent intent = new Intent(this, ProductDetailActivity.class);
            intent.putExtra("pId", product.getEntity_id());
            // Missing collection ids are sent as "-1".
            intent.putExtra("cId", product.getCollection_id() == null ? "-1" : product.getCollection_id());
            intent.putExtra("userCid", product.getUser_collection_id() == null ? "-1" : product.getUser_collection_id());
            intent.putExtra("isSellable", true);
            // isSold is true unless is_in_stock is "1": "1" gives false, while "0" or null gives
            // true.
            intent.putExtra("isSold", !"1".equalsIgnoreCase(product.getIs_in_stock()));
            intent.putExtra("isMyCollection", false);
            startActivity(intent);
            // Finishing here means that going back from the product skips the scanner.
            finish();
        } else {
            showMessage(R.string.no_such_product);
        }
    }

    @Override
    public void showMessage(int messageId) {
        // A failed lookup shows why and scans again.
        ToastUtils.showToast(this, messageId);
        txtScanInfo.setText(messageId);
        CameraBarcodeScanner.start(this);
    }

    @Override
    public void handleError(ErrorResponseData error) {
        // Any server error shows the same generic message and resumes scanning.
        showMessage(R.string.something_went_wrong);
    }

    /**
     * The remaining CollectionContract.View callbacks are empty; this screen only requests barcode
     * lookups.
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
    public void setData(ProductDetail data) {
    }

    @Override
    public void showCherpId(WhatsappResponseData data) {
    }
}
