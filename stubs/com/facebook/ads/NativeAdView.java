// Stand-in for the Audience Network ad service, which is not rebuilt here: a native ad is drawn as
// the same placeholder box as a banner (see AdView), at the type's height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new AdView(context, null, new AdSize(type.height));
    }
}
