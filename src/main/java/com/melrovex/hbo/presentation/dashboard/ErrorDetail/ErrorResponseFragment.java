/*
 * Shows one message string passed in through the fragment arguments. It reuses the
 * approval-pending layout and hides that layout's toolbar and OK button. newInstance packs a
 * boolean and a string into the arguments Bundle, and onCreate reads back only the string.
 * setUpViews then writes that string into the bound message view. It makes no requests of its own,
 * and its presenter is the plain app presenter.
 */
package com.melrovex.hbo.presentation.dashboard.ErrorDetail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.base.MvpPresenter;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewBold;

import java.util.ArrayList;

public class ErrorResponseFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "isMyCollection";
  private static final String ARG_PARAM2 = "param2";
  public static ArrayList<CollectionsResponseData.collections> data;
  private String mParam2;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.txtMessage) ProximaNovaTextViewBold txtMessage;
  @BindView(R.id.btnOk) MelrovexButton btnOk;

  public ErrorResponseFragment() {
    // Required empty public constructor
  }

  /**
   * Values go into the arguments Bundle rather than fields, because the system restores arguments
   * when it recreates the fragment through the empty constructor.
   */
  public static ErrorResponseFragment newInstance(boolean isMyCollection, String param2) {
    ErrorResponseFragment fragment = new ErrorResponseFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_PARAM1, isMyCollection);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // mParam2 stays null when no arguments were set.
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_approval_pending, container, false);
  }

  /**
   * This uses the bound fields, so views must already be bound when it runs. A null mParam2 shows
   * as empty text, since TextView treats a null CharSequence as "". Hiding the toolbar and button
   * leaves the message as the only visible content.
   */
  @Override protected void setUpViews() {
    txtMessage.setText(mParam2);
    toolbar.setVisibility(View.GONE);
    btnOk.setVisibility(View.GONE);
  }

  @Override protected MvpPresenter createPresenter() {
    return new BasePresenter.AppPresenter();
  }
}
