/*
 * Fetches the FAQ page address from the server and shows that page in a WebView. setUpViews hides
 * both error panels and, if the network is available, asks the presenter for the FAQ of the
 * current user's type. The presenter answers through showFaqResponse, which picks the Hindi URL
 * only when the session language is "hindi" and the English URL otherwise. setUpWebView applies
 * the font size and JavaScript setting before loading the page, and problems reach the user as
 * toasts through the showMessage overloads.
 */
package com.melrovex.hbo.presentation.Help.FAQ;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Faq;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.faq.FaqResponseData;
import com.melrovex.hbo.presentation.Help.FAQ.Adapters.SimpleAdapter;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

import java.util.ArrayList;

public class FaqActivity extends BaseActivity<FaqPresenter> implements FaqContract.View {


    SimpleAdapter adapter;
    ArrayList<Faq> faqArrayList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.faqWebView)
    WebView faqWebView;
    @BindView(R.id.error_back_english)
    RelativeLayout error_back_english;
    @BindView(R.id.error_back_hindi)
    RelativeLayout error_back_hindi;

    private float fontSize;

    @Override
    protected void setUpViews() {

        setToolbarwithBack(toolbar);
        setToolbarTitle(getString(R.string.faq));

        faqArrayList = new ArrayList<>();

        error_back_english.setVisibility(View.GONE);
        error_back_hindi.setVisibility(View.GONE);


        // Without a connection no request is sent, and the WebView stays empty until the screen is
        // set up again.
        if (isNetworkAvailable(true)) {
            getPresenter().getFaq(SessionManager.getInstance().getmUser().getUserType());

        }

    }

    @Override
    protected FaqPresenter createPresenter() {
        return new FaqPresenter();
    }

    @Override
    public void showFaqResponse(final FaqResponseData data) {
        try {
            // The comparison ignores case, so "English" and "ENGLISH" both match; any other
            // language value falls to the last branch and also uses the English URL.
            if (SessionManager.getInstance().getLanguage().equalsIgnoreCase("english")) {
                if (data.data.getEnglishUrl() != null) {
                    setUpWebView(data.data.getEnglishUrl());
                } else {
                    showMessage("Some error occurred from the server side, please try again latter");
                }
            } else if (SessionManager.getInstance().getLanguage().equalsIgnoreCase("hindi")) {
                if (data.data.getHindiUrl() != null) {
                    setUpWebView(data.data.getHindiUrl());
                } else {
                    showMessage("Some error occurred from the server side, please try again latter");
                }
            } else {
                if (data.data.getEnglishUrl() != null) {
                    setUpWebView(data.data.getEnglishUrl());
                } else {
                    showMessage("Some error occurred from the server side, please try again latter");
                }
            }

        } catch (Exception exception) {
            // Reached for any exception thrown above, for example when data.data or the session
            // language is null, so the screen shows a toast instead of crashing.
            showMessage("Some Exception occurred from the server side, please try again latter");
        }

    }

    /**
     * Applies the settings first and only then calls loadUrl, so the page is loaded with this font
     * size and with JavaScript enabled.
     */
    private void setUpWebView(String url) {
        WebSettings ws = faqWebView.getSettings();
        // getDimension returns device pixels; divided by the density they are the CSS pixels the
        // WebView scales itself. The cast drops the fraction, so 15.75 becomes 15.
        fontSize = getResources().getDimension(R.dimen.font_electronic) / getResources().getDisplayMetrics().density;
        ws.setDefaultFontSize((int) fontSize);
        ws.setJavaScriptEnabled(true);
        faqWebView.loadUrl(url);
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageResId) {
        ToastUtils.showToast(this, messageResId);
    }

    @Override
    public void handleError(ErrorResponseData errorResponseData) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_faq;
    }

}
