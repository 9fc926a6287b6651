package com.fenbevex.desivideos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: its layout holds VideoListFragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VideoListFragment comes with this layout, so no fragment transaction is needed here.
        setContentView(R.layout.activity_main);
    }

    /**
     * Called by VideoAdapter before it opens DetailActivity.
     */
    public void onVideoClicked() {
    }
}
