/*
 * Lists tutorial videos in a two-column grid and plays the chosen one in an embedded YouTube
 * player, in English or Hindi. setUpViews asks the presenter for tutorial data, and
 * showTutorialResponse fills the header text and image, prepares the grid and wires the two
 * language buttons. Each button sets language and rebuilds the grid through setUpReCyclerView. The
 * fields language and CurrentPos are shared between the click handlers and that rebuild, so
 * switching language replays the selected video in the new language. When showMessage receives the
 * something_went_wrong text or id, it swaps the content for an animated error panel.
 */
package com.melrovex.hbo.presentation.Help.Tutorial;

import android.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.Tutorial.TutorialResponseData;
import com.melrovex.hbo.api.request.Tutorial.TutorialsVideos;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.Help.Tutorial.Adapter.TutorialVideoListAdapter;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.melrovex.hbo.util.Utilitis;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TutorialActivity extends BaseActivity<TutorialPresenter> implements TutorialContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.videoList)
    RecyclerView videoList;

    @BindView(R.id.titel_of_video)
    TextView txt_title_of_video;

    @BindView(R.id.des_of_video)
    TextView txt_des_of_video;

    @BindView(R.id.tutorial_des)
    TextView txt_tutorial_des;

    @BindView(R.id.tutorial_image)
    ImageView img_tutorial_image;

    @BindView(R.id.error_back)
    RelativeLayout error_back;

    @BindView(R.id.content)
    RelativeLayout content;

    @BindView(R.id.language_lay)
    LinearLayout language_lay;

    @BindView(R.id.englishLan)
    Button btn_englishLan;

    @BindView(R.id.hindiLan)
    Button btn_hindiLan;

    private YouTubePlayer youtubePlayer;
    @BindView(R.id.youtubeFragment)
    FrameLayout youtubeFragment;

    /**
     * Request code given to the YouTube error dialog that is shown for failures the user can
     * recover from.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;

    private StaggeredGridLayoutManager mLayoutManager;
    ErrorListener errorListener;
    /**
     * Sent as the offset of the first fetch, then overwritten with the offset carried by each
     * response.
     */
    private String offset = " ";
    /**
     * Either "eng" or "hin"; it decides which title, description and link are read for a video,
     * both on rebuild and on item click.
     */
    private String language = "eng";
    /**
     * Index of the selected video in the tutorial list; -1 means that nothing is selected, so a
     * rebuild updates only the grid and plays nothing.
     */
    private int CurrentPos=-1;

    @Override
    protected void setUpViews() {
        // Used by handleError, which shows its toast first and then passes the error to
        // Utilitis.redirectToPages.
        errorListener = error -> Utilitis.redirectToPages(this, error);
        setToolbarwithBack(toolbar);
        setToolbarTitle(R.string.tutorial_title);

        if (isNetworkAvailable(true)) {
            getPresenter().getTutorialData(offset);
            // Reset when a fetch is sent, so the list that arrives next starts with no video
            // selected.
            CurrentPos=-1;
        }
    }

    @Override
    protected TutorialPresenter createPresenter() {
        return new TutorialPresenter();
    }

    @Override
    public void showTutorialResponse(final TutorialResponseData data) {

        error_back.setVisibility(View.GONE);
        offset = data.getData().getOffset();

        // Hidden until a video is picked; the item click handler makes them visible again.
        txt_title_of_video.setVisibility(View.GONE);
        txt_des_of_video.setVisibility(View.GONE);

        // The image is only considered when a description exists; with no description, the image's
        // visibility is left as it was.
        if (data.getData().getTutorialDescription() == null || data.getData().getTutorialDescription().isEmpty()) {
            txt_tutorial_des.setVisibility(View.GONE);
        } else {
            txt_tutorial_des.setText(data.getData().getTutorialDescription());
            txt_tutorial_des.setVisibility(View.VISIBLE);

            if (data.getData().getTutorialImage() != null && !data.getData().getTutorialImage().isEmpty()) {
                img_tutorial_image.setVisibility(View.VISIBLE);
                // The server's value is joined onto BASE_PRODUCT_IMAGE_URL, so it must be a path
                // relative to that base.
                Picasso.with(img_tutorial_image.getContext()).
                        load(URLConstants.BASE_PRODUCT_IMAGE_URL + data.getData().getTutorialImage())
                        .into(img_tutorial_image);

            } else {
                img_tutorial_image.setVisibility(View.GONE);
            }
        }
        // A new two-column vertical layout manager is set on every response.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoList.setLayoutManager(mLayoutManager);
        videoList.setItemAnimator(new DefaultItemAnimator());
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        setUpReCyclerView(data);
        // Wired after the grid is built; this call may then click a button, which rebuilds the
        // grid in that button's language.
        setUpLanguageButtons(data);
        language_lay.setVisibility(View.VISIBLE);
    }

    private void setUpLanguageButtons(TutorialResponseData responseData) {


        btn_englishLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language = "eng";
                btn_englishLan.setBackgroundColor(ContextCompat.getColor(TutorialActivity.this, R.color.colorPrimary));
                btn_englishLan.setTextColor(ContextCompat.getColor(TutorialActivity.this, R.color.white));

                btn_hindiLan.setBackgroundColor(ContextCompat.getColor(TutorialActivity.this, R.color.white));
                btn_hindiLan.setTextColor(ContextCompat.getColor(TutorialActivity.this, R.color.colorPrimary));

                setUpReCyclerView(responseData);
            }
        });


        btn_hindiLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                language = "hin";
                btn_hindiLan.setBackgroundColor(ContextCompat.getColor(TutorialActivity.this, R.color.colorPrimary));
                btn_hindiLan.setTextColor(ContextCompat.getColor(TutorialActivity.this, R.color.white));

                btn_englishLan.setBackgroundColor(ContextCompat.getColor(TutorialActivity.this, R.color.white));
                btn_englishLan.setTextColor(ContextCompat.getColor(TutorialActivity.this, R.color.colorPrimary));
                setUpReCyclerView(responseData);
            }
        });


        // The launching intent must carry a "language" extra, because getStringExtra returns null
        // when it is absent and the call on it throws. Any value other than english or hindi
        // clicks neither button, so language stays as it was, initially "eng".
        if (getIntent().getStringExtra("language").equalsIgnoreCase("english")) {
            // performClick runs the listener above at once, which sets language, recolours both
            // buttons and rebuilds the grid.
            btn_englishLan.performClick();
        } else if (getIntent().getStringExtra("language").equalsIgnoreCase("hindi")) {
            btn_hindiLan.performClick();
        }
    }


    /**
     * Rebuilds the video grid for the current language. If a video is selected, its title,
     * description and player are refreshed first. For example, with CurrentPos 2 and language
     * "hin", video 2's Hindi title, description and link are used. A missing index or a null field
     * inside the try ends in the "No videos found " toast.
     */
    private void setUpReCyclerView(final TutorialResponseData responseData) {


        if(CurrentPos != -1){
            if (language.equalsIgnoreCase("eng")) {
                //Set Text of title Link
                try {
                    txt_title_of_video.setText(responseData.getData().getTutorialVideos().get(CurrentPos).getTitle().getEnglishTitel());
                    txt_des_of_video.setText(responseData.getData().getTutorialVideos().get(CurrentPos).getDescription().getEnglishDes());
                    inhitiateYouPlayer(responseData.getData().getTutorialVideos().get(CurrentPos).getLinks().getEnglishLink());
                } catch (Exception e) {
                    showMessage("No videos found ");
                }

            } else if (language.equalsIgnoreCase("hin")) {
                try {
                    txt_title_of_video.setText(responseData.getData().getTutorialVideos().get(CurrentPos).getTitle().getHindiTitle());
                    txt_des_of_video.setText(responseData.getData().getTutorialVideos().get(CurrentPos).getDescription().getHindiDes());
                    inhitiateYouPlayer(responseData.getData().getTutorialVideos().get(CurrentPos).getLinks().getHindiLink());
                } catch (Exception e) {
                    showMessage("No videos found ");
                }
            }
        }

        // A new adapter is created on each rebuild and receives the list, the language and the
        // current selection.
        TutorialVideoListAdapter adapter = new TutorialVideoListAdapter(responseData.getData().getTutorialVideos(), language, new TutorialVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<TutorialsVideos> tutorialsVideos, int pos, String lang) {

                // Remembered so that a later language switch can replay this video.
                CurrentPos =pos;
                txt_title_of_video.setVisibility(View.VISIBLE);
                txt_des_of_video.setVisibility(View.VISIBLE);
                // Picks the same per-language title, description and link as the refresh above,
                // but for index pos.
                if (language.equalsIgnoreCase("eng")) {
                    //Set Text of title Link
                    txt_title_of_video.setText(responseData.getData().getTutorialVideos().get(pos).getTitle().getEnglishTitel());
                    txt_des_of_video.setText(responseData.getData().getTutorialVideos().get(pos).getDescription().getEnglishDes());
                    inhitiateYouPlayer(responseData.getData().getTutorialVideos().get(pos).getLinks().getEnglishLink());

                } else if (language.equalsIgnoreCase("hin")) {


                    txt_title_of_video.setText(responseData.getData().getTutorialVideos().get(pos).getTitle().getHindiTitle());
                    txt_des_of_video.setText(responseData.getData().getTutorialVideos().get(pos).getDescription().getHindiDes());
                    inhitiateYouPlayer(responseData.getData().getTutorialVideos().get(pos).getLinks().getHindiLink());

                }
            }
        },CurrentPos);
        videoList.setAdapter(adapter);
    }

    /**
     * Replaces whatever is in the youtubeFragment container with a new player fragment on each
     * call, so each selection gets a fresh player. The given link is loaded and played only after
     * initialization succeeds.
     */
    private void inhitiateYouPlayer(final String Link) {
        YouTubePlayerFragment youTubePlayerFragment = YouTubePlayerFragment.newInstance();
        FragmentManager fm = getFragmentManager();
        fm.beginTransaction().replace(R.id.youtubeFragment, youTubePlayerFragment).commit();

        // Initialization runs asynchronously, and one of the two callbacks below reports the
        // result later.
        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY",
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                                        boolean wasRestored) {
                        youtubePlayer = youTubePlayer;
                        youtubePlayer.setFullscreen(false);
                        // Together with the hidden fullscreen button, this keeps playback inside
                        // the embedded frame.
                        youtubePlayer.setFullscreenControlFlags(0);
                        youtubePlayer.setShowFullscreenButton(false);

                        // do any work here to cue video, play video, etc.


                        youtubePlayer.loadVideo(Link);
                        youtubePlayer.play();


                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                        YouTubeInitializationResult youTubeInitializationResult) {
                        // Recoverable results get the library's own dialog; any other result is
                        // shown as a long toast built from the error_player string and the
                        // result's name.
                        if (youTubeInitializationResult.isUserRecoverableError()) {
                            youTubeInitializationResult.getErrorDialog(TutorialActivity.this, RECOVERY_DIALOG_REQUEST).show();
                        } else {
                            String errorMessage = String.format(
                                    getString(R.string.error_player), youTubeInitializationResult.toString());
                            Toast.makeText(TutorialActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    @Override
    public void handleError(ErrorResponseData errorResponseData) {
        showMessage("error");
        errorListener.onError(errorResponseData);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
        // The message is compared with the something_went_wrong text, ignoring case; only that
        // message hides the content, shows the error panel and starts its animation, while any
        // other message only shows a toast.
        if (message.equalsIgnoreCase(getString(R.string.something_went_wrong))) {
            content.setVisibility(View.GONE);
            error_back.setVisibility(View.VISIBLE);
            animation_view.playAnimation();
        }
    }

    @Override
    public void showMessage(int messageResId) {
        ToastUtils.showToast(this, messageResId);
        // The same rule applies to resource ids: only something_went_wrong switches to the error
        // panel.
        if (messageResId == R.string.something_went_wrong) {
            content.setVisibility(View.GONE);
            error_back.setVisibility(View.VISIBLE);
            animation_view.playAnimation();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tutorial;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
