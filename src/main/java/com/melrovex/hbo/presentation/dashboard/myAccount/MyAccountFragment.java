/*
 * Shows the account menu as a ListView of labelled icons, choosing the label and icon arrays by
 * user type. setUpViews picks the hbo or non-hbo resource arrays and converts the icon array into
 * drawable ids. It hands both arrays to populateView, which builds the list adapter and a click
 * handler that toasts the tapped label. No presenter is created, and the loading and message
 * methods of the view contract do nothing.
 */
package com.melrovex.hbo.presentation.dashboard.myAccount;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.base.MvpPresenter;
import com.melrovex.hbo.presentation.dashboard.myAccount.Adapters.CustomList;
import com.google.android.gms.common.util.ArrayUtils;

public class MyAccountFragment extends BaseFragment implements MyAccountContract.View {
@BindView(R.id.accountOptions)
    ListView accountOptions;
/**
 * Compared exactly with "hbo" in setUpViews; any other value selects the non-hbo arrays.
 */
String userType="hbo";
    @Override
    protected MvpPresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected void setUpViews() {
        if(userType.equals("hbo"))
        {
            // Label and icon arrays are paired by index, so each pair of resources should list the
            // same number of items in the same order.
            populateView(getActivity().getResources().getStringArray(R.array.hbo_user_account),
                    drawableIds(R.array.hbo_user_account_drawables));
        }
        else
        {
            populateView(getActivity().getResources().getStringArray(R.array.non_hbo_user_account),
                    drawableIds(R.array.non_hbo_user_account_drawables));
        }

    }

    // The resource id of each drawable the array lists, in order.
    private int[] drawableIds(int arrayId) {
        // getResourceId with default 0 yields 0 for any item that is not a resource reference.
        // recycle releases the TypedArray after the loop, so it must not be read afterwards.
        TypedArray icons = getActivity().getResources().obtainTypedArray(arrayId);
        int[] ids = new int[icons.length()];
        for (int i = 0; i < ids.length; i++) ids[i] = icons.getResourceId(i, 0);
        icons.recycle();
        return ids;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_account, container, false);
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void showLoadingIndicator(String message) {

    }

    @Override
    public void showLoadingIndicator(int messageResId) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageResId) {

    }

    @Override
    public boolean isNetworkAvailable(boolean withMessage) {
        // Reports no network whatever the device state, as does the overload below.
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void populateView(final String[] list, int[] drawable) {
        // Boxes the ids into Integer objects, because the adapter is given an Integer array.
        Integer[]photos=ArrayUtils.toWrapperArray(drawable);

        CustomList adapter = new
                CustomList(getActivity(), list,photos);
        accountOptions.setAdapter(adapter);

        accountOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same label array the adapter shows; list is final so the
                // handler can read it.
                Toast.makeText(getActivity(), "You Clicked at " +list[position], Toast.LENGTH_SHORT).show();
            }
        });
    }
}
