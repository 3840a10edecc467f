/*
 * Shows a two-image carousel with a dot indicator that turns pages on its own, and offers buttons
 * to log in or register. setUpViews fills the pager and starts a Timer; the timer's background
 * ticks go through a Handler to the pager on the UI thread. onDestroy stops both, so that no tick
 * reaches the pager after the screen is gone.
 */
package com.melrovex.hbo.presentation.Login;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.Login.adapter.ViewpagerAdapterLogin;
import com.melrovex.hbo.presentation.Login.address.RegisterHboActivity;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.base.MvpPresenter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class LoginScreenActivity extends BaseActivity {
    /**
     * The carousel pages, in display order; their count also sets NUM_PAGES.
     */
    private static final Integer[] IMAGES = {R.drawable.login_item_1, R.drawable.login_item_2,};
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();

    /**
     * Both counters are static, so they are shared across instances of the screen and keep their
     * values after it is recreated.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    @BindView(R.id.image_gallery)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    private Handler handler;
    private Timer swipeTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_screen;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new BasePresenter.AppPresenter();
    }

    @Override
    protected void setUpViews() {

        // Each call to setUpViews appends both drawables to the list again.
        for (int i = 0; i < IMAGES.length; i++)
            ImagesArray.add(IMAGES[i]);

        ViewpagerAdapterLogin viewpager_adapterLogin = new ViewpagerAdapterLogin(LoginScreenActivity.this, ImagesArray);
        viewPager.setAdapter(viewpager_adapterLogin);
        circleIndicator.setViewPager(viewPager);
        // With the two images, NUM_PAGES is 2.
        NUM_PAGES = IMAGES.length;
        // Auto start of viewpager
        handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Trace with 2 pages: page 0 is shown and the counter becomes 1, then page 1 is
                // shown and it becomes 2, then 2 equals NUM_PAGES, so the counter resets and page
                // 0 is shown again.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        // TimerTask runs on the Timer's own thread, so it only posts Update to the Handler, which
        // was created on the thread that ran setUpViews.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 3000);

    }

    @Override
    protected void onDestroy() {
        // Stops the page turns, so no tick reaches the pager of a destroyed screen.
        swipeTimer.cancel();
        // Removes Update runs that were already posted but have not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.txtLogin, R.id.txtRegister})
    public void onClicks(View view) {
        // Both text views share this handler; the view id decides which screen opens.
        switch (view.getId()) {
            case R.id.txtLogin:
                startActivity(new Intent(LoginScreenActivity.this, MobNumberActivity.class));
                break;
            case R.id.txtRegister:
                startActivity(new Intent(LoginScreenActivity.this, RegisterHboActivity.class));
                break;
        }
    }


}
