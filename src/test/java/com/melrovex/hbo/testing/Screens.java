package com.melrovex.hbo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Test helper: the dashboard's screens and the view lookups the screen tests share. */
public final class Screens {
    private Screens() {
    }

    /** The dashboard after a tap on a menu or tab title, with that title's screen shown. */
    public static DashboardContainerBottomNavActivity dashboard(String title) {
        DashboardContainerBottomNavActivity a = Robolectric.buildActivity(DashboardContainerBottomNavActivity.class).setup().get();
        a.openScreen(title);
        a.getSupportFragmentManager().executePendingTransactions();
        return a;
    }

    /** The fragment the dashboard shows in its container. */
    public static Fragment shown(FragmentActivity a) {
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The class name of the next screen an activity started. */
    public static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lays out a list so its rows exist, and returns the row view at a position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view (ButterKnife's debounce re-armed) and runs what the tap posted. */
    public static void click(View view) {
        Clicks.rearm();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog on screen that holds a view with this id, or null. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) return dialogs.get(i);
        return null;
    }
}
