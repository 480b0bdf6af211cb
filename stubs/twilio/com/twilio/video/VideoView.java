// Stands in for Twilio Video (com.twilio:video-android, not served): the video renderer view; with no media it draws nothing.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View implements VideoSink {
    private boolean mirror;

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
