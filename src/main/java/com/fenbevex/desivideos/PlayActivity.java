/*
 * Plays a video full screen with a banner ad in the layout. The title and video path come from the
 * "judul" and "vidio" extras. setupVideo hands the player VideoListFragment.linkBaseUrl followed
 * by that path, and onPrepared starts playback once the player reports it is ready.
 */
package com.fenbevex.desivideos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class PlayActivity extends AppCompatActivity implements OnPreparedListener {
    String videoTitle, thumbnailUrl, videoUrl;
    private VideoView videoView;
    private AdView adView;

    private void setupVideo() {
        videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this);
        // linkBaseUrl is a static field that is filled when the list fragment parses its response.
        // While it is still empty, the extra alone is parsed as the URI.
        videoView.setVideoURI(Uri.parse(VideoListFragment.linkBaseUrl + videoUrl));
    }

    // Banner Ad
    private void loadBannerAd() {
        LinearLayout adViewContainer;
        adViewContainer = findViewById(R.id.adViewContainer);
        // Banner height is fixed at 50, and the placement ID comes from a string resource.
        adView = new AdView(this, getString(R.string.id_banner), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        adViewContainer.addView(adView);

        // Set an ad listener to get notified when an ad is loaded, clicked, or has an error
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // full screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature request above must come before the content is set, because Android
        // rejects feature requests after setContentView.
        setContentView(R.layout.activity_play);

        loadBannerAd();

        Intent intent = getIntent();
        videoTitle = intent.getStringExtra("judul");
        thumbnailUrl = intent.getStringExtra("thumb");
        videoUrl = intent.getStringExtra("vidio");
        setTitle(videoTitle);

        setupVideo();
    }

    @Override
    protected void onDestroy() {
        // adView is always assigned in onCreate through loadBannerAd, so it is non-null here.
        // Destroying it releases the ad before the activity goes away.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPrepared() {
        videoView.start();
    }
}
