/*
 * Wraps one ImageView in a horizontal sliding loop used as a loading indicator: startAnimation
 * builds and starts the loop, and stopAnimation clears it.
 */
package com.fenbevex.desivideos;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class LoadingAnimator {
    private ImageView imageView;
    private static TranslateAnimation animation;

    public LoadingAnimator(ImageView imageView) {
        this.imageView = imageView;
    }

    public void startAnimation() {
        // Deltas are in pixels, so the view slides from 50 left of its laid-out spot to 50 right,
        // with no vertical movement.
        animation = new TranslateAnimation(-50, 50, 0, 0);
        animation.setDuration(800);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.REVERSE);
        // With REVERSE mode the view swings back and forth every 800 ms until stopAnimation is
        // called.
        animation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(animation);
    }

    public void stopAnimation() {
        imageView.clearAnimation();
    }
}
