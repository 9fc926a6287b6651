// Replacement for ExoMedia's listener (not served; see ui.widget.VideoView).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
