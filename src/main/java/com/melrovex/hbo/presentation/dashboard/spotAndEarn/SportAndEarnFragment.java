package com.melrovex.hbo.presentation.dashboard.spotAndEarn;

import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.chirp.ChirpResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

import java.math.BigInteger;

/**
 * Shows chirp points, redeem rules, terms and benefits, and accepts a new chirp ID.
 */
public class SportAndEarnFragment extends BaseFragment<SpotEarnPresenter> implements SpotEarnContract.View {
    /**
     * This argument is stored under the key "isMyCollection", not "param1".
     */
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.edtChirp)
    EditText edtChirp;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtRedeem)
    TextView txtRedeem;
    @BindView(R.id.txtTerms)
    TextView txtTerms;
    @BindView(R.id.txtSpotting)
    TextView txtSpotting;
    @BindView(R.id.txtChirping)
    TextView txtChirping;
    @BindView(R.id.txtTitleChirping)
    TextView txtTitleChirping;
    @BindView(R.id.txtTitleSpotting)
    TextView txtTitleSpotting;
    @BindView(R.id.txtTitleTerms)
    TextView txtTitleTerms;
    @BindView(R.id.txtTitleRules)
    TextView txtTitleRules;
    @BindView(R.id.txtTitleBenifit)
    TextView txtTitleBenifit;
    @BindView(R.id.txtBenifit)
    TextView txtBenifit;
    private boolean isMyCollection;
    private String mParam2;
    ErrorListener errorListener;

    public SportAndEarnFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with the given arguments.
     */
    public static SportAndEarnFragment newInstance(boolean isMyCollection, String param2) {
        SportAndEarnFragment fragment = new SportAndEarnFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isMyCollection);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_spot_earn, container, false);
    }


    @Override
    protected void setUpViews() {
        // The host activity must implement ErrorListener, or this cast throws ClassCastException.
        errorListener = (ErrorListener) getActivity();
        // Points are fetched each time the views are set up.
        getPresenter().getChirpPoints();
    }

    @Override
    protected SpotEarnPresenter createPresenter() {
        return new SpotEarnPresenter();
    }


    @Override
    public void showChiripPoints(ChirpResponseData data) {

        // Only isSuccess == 1 counts as success. On any other value the input is cleared and the
        // server message is toasted.
        if (data.getIsSuccess() == 1) {
            txtAmount.setText(data.getData().getAmount());
        } else {
            edtChirp.setText("");
            showMessage(data.getData().getMsg());

        }
        if (data.getData().getHowToRedeem() != null) {
            // Turns HTML into plain text and trims it. For example, "<p>Earn 5</p>\n" becomes
            // "Earn 5", with no trailing blank lines.
            txtRedeem.setText(Html.fromHtml(data.getData().getHowToRedeem()).toString().trim());
            // A section heading is shown only when its content is non-null. A null only hides the
            // heading, and the body view keeps its earlier text.
            txtTitleRules.setVisibility(View.VISIBLE);
        } else {
            txtTitleRules.setVisibility(View.GONE);
        }
        if (data.getData().getTerms() != null) {
            txtTerms.setText(Html.fromHtml(data.getData().getTerms()).toString().trim());
            txtTitleTerms.setVisibility(View.VISIBLE);
        } else {
            txtTitleTerms.setVisibility(View.GONE);
        }
        if (data.getData().getChirping() != null) {
            txtChirping.setText(Html.fromHtml(data.getData().getChirping()).toString().trim());
            txtTitleChirping.setVisibility(View.VISIBLE);
        } else {
            txtTitleChirping.setVisibility(View.GONE);
        }

        if (data.getData().getSpotting() != null) {
            txtSpotting.setText(Html.fromHtml(data.getData().getSpotting()).toString().trim());
            txtTitleSpotting.setVisibility(View.VISIBLE);
        } else {
            txtTitleSpotting.setVisibility(View.GONE);
        }
        if (data.getData().getBenefits() != null) {
            txtBenifit.setText(Html.fromHtml(data.getData().getBenefits()).toString().trim());
            txtTitleBenifit.setVisibility(View.VISIBLE);
        } else {
            txtTitleBenifit.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSuccessMessage(ChirpResponseData data) {
        if (data.getIsSuccess() == 1) {
            // The amount is updated only on success. The input is cleared and the message shown in
            // both cases.
            txtAmount.setText(data.getData().getAmount());
        }
        edtChirp.setText("");
        showMessage(data.getData().getMsg());

        // getCurrentFocus() may be null when no view has focus. The catch keeps that from crashing
        // after a submit.
        try {
            hideKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleError(ErrorResponseData data) {
        // 401 goes to the host activity. Every other code gets a generic toast.
        if (data.getResponseCode() != RequestCode.AUTHORIZATION_FAIL) {
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        } else {
            errorListener.onError(data);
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

    @OnClick(R.id.txtSubmitChirp)
    public void OnClick(View view) {
        // Only txtSubmitChirp is bound to this handler, so the id check always passes.
        if (view.getId() == R.id.txtSubmitChirp) {
            SubmitChirpDetails();
        }
    }

    private void SubmitChirpDetails() {
        // Length is the only check here. The text must also parse as a base-10 integer, or new
        // BigInteger throws NumberFormatException.
        if (edtChirp.getText().toString().length() < 12) {
            showMessage("Enter valid Chirp ID");
        } else {
            String chirpId = edtChirp.getText().toString();
            // BigInteger allows IDs longer than the long range. The 12-character minimum fits in a
            // long, but longer IDs are not cut off.
            getPresenter().SubmitChirp(new BigInteger(chirpId));
        }

    }

    /**
     * ctx must be an Activity whose window has a focused view.
     */
    public static void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(((Activity) ctx).getWindow().getCurrentFocus().getWindowToken(), 0);
    }
}
