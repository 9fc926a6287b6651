/*
 * Shows one video's title and thumbnail, loads a native ad under them, and resolves the video's
 * stream address in the background. The title, thumbnail URL and page URL arrive as the "judul",
 * "thumb" and "vidio" extras. When the extractor returns a usable stream URL, playVideo arms the
 * thumbnail so that a tap opens PlayActivity with that URL. Until then, or if no URL is found,
 * tapping the thumbnail does nothing.
 */
package com.fenbevex.desivideos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.squareup.picasso.Picasso;

public class DetailActivity extends AppCompatActivity {
    TextView titleView;
    ImageButton thumbnailButton;
    String videoTitle, thumbnailUrl, videoUrl;

    private NativeAd nativeAd;

    /**
     * Only attaches the click handler, so playback starts when the user taps. The stream URL goes
     * out under the "vidio" key in place of the page URL this activity received, and the thumbnail
     * extra is not passed on.
     */
    private void playVideo(final String streamUrl) {
        thumbnailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playVideo = new Intent(DetailActivity.this, PlayActivity.class);
                playVideo.putExtra("judul", videoTitle);
                playVideo.putExtra("vidio", streamUrl);
                startActivity(playVideo);
              }
        });
    }

    // Native Ad
    public void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.id_native));
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                View adView = NativeAdView.render(DetailActivity.this, nativeAd,
                        NativeAdView.Type.HEIGHT_120);
                // The ad is rendered from the library's fixed-height template and appended to the
                // container. This runs once per successful load, and loadNativeAd is called once
                // per onCreate.
                LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView);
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
        nativeAd.loadAd();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Intent intent = getIntent();
        videoTitle = intent.getStringExtra("judul");
        thumbnailUrl = intent.getStringExtra("thumb");
        videoUrl = intent.getStringExtra("vidio");
        setTitle(videoTitle);

        thumbnailButton = findViewById(R.id.thumbnail);
        Picasso.with(this)
                .load(thumbnailUrl)
                .into(thumbnailButton);

        titleView = findViewById(R.id.title);
        titleView.setText(videoTitle);

        // Load Ads
        loadNativeAd();

        YouTubeExtractor youTubeExtractor = new YouTubeExtractor(this) {
            @Override
            public void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMeta) {
                // A null array means extraction produced nothing, and the thumbnail stays without
                // a click handler.
                if (sparseArray != null) {
                    // Prefer format 18, then 36, then 5
                    String link;
                    // A candidate is taken only if it exists and carries a non-null URL. The last
                    // fallback yields null when its entry is missing, which skips playVideo.
                    if (sparseArray.get(18) != null && sparseArray.get(18).getUrl() != null) {
                        link = sparseArray.get(18).getUrl();
                    } else if (sparseArray.get(36) != null && sparseArray.get(36).getUrl() != null) {
                        link = sparseArray.get(36).getUrl();
                    } else {
                        link = sparseArray.get(5) != null ? sparseArray.get(5).getUrl() : null;
                    }
                    if (link != null) {
                        playVideo(link);
                    }
                }
            }
        };

        // Extraction runs asynchronously, and the overridden onExtractionComplete above receives
        // the result after onCreate has returned.
        youTubeExtractor.extract(videoUrl, false, false);
    }
}
