package com.lorlador.lorlador.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.lorlador.lorlador.ui.widget.SVGImageView;

import java.io.IOException;

/**
 * Utility class for video playback operations.
 * Provides methods for playing videos on TextureView, VideoView, and handling MediaPlayer instances.
 * Enhanced with comprehensive error handling and logging for failure scenarios.
 */
public final class VideoUtil {
    
    private static final String TAG = "VideoUtil";
    
    // Main thread handler for UI operations
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * Video error types for better error categorization
     */
    public enum VideoErrorType {
        INVALID_URL,
        NETWORK_ERROR,
        MEDIA_PLAYER_ERROR,
        SURFACE_ERROR,
        PERMISSION_ERROR,
        UNKNOWN_ERROR
    }
    
    /**
     * Plays a video on a TextureView surface
     * 
     * @param context The context
     * @param surfaceTexture The SurfaceTexture from the TextureView
     * @param videoUrl The URL of the video to play
     * @param isMuted Whether the video should be muted
     * @param onPreparedListener Optional listener for when the video is prepared for playback
     * @param existingPlayer An existing MediaPlayer instance to release before creating a new one, or null
     * @return The MediaPlayer instance used for playback, or null if there was an error
     */
    public static MediaPlayer playVideoOnTexture(Context context, SurfaceTexture surfaceTexture, 
                                               String videoUrl, boolean isMuted,
                                               MediaPlayer.OnPreparedListener onPreparedListener,
                                               MediaPlayer existingPlayer) {
        MediaPlayer mediaPlayer = null;
        Surface surface = null;
        
        try {
            // Release existing media player if provided
            if (existingPlayer != null) {
                // The existing player is released before anything else. It is gone even if the new
                // setup below fails and null is returned, so the caller must drop its own
                // reference either way.
                releaseMediaPlayer(existingPlayer);
            }
            
            mediaPlayer = new MediaPlayer();
            surface = new Surface(surfaceTexture);
            // The surface is attached before the URL checks. If they fail, the catch blocks
            // release the surface together with the player.
            mediaPlayer.setSurface(surface);
            
            // Validate video URL before setting data source
            if (videoUrl == null || videoUrl.trim().isEmpty()) {
                throw new IllegalArgumentException("Video URL cannot be null or empty");
            }
            
            // Test URL validity with a safe parse
            try {
                Uri.parse(videoUrl);
            } catch (Exception e) {
                throw new IllegalArgumentException("Invalid video URL format: " + videoUrl, e);
            }
            
            // setDataSource can throw IOException, SecurityException or IllegalArgumentException.
            // Each is caught below, and the player and surface are released.
            mediaPlayer.setDataSource(context, Uri.parse(videoUrl));
            
            mediaPlayer.setLooping(true);
            
            float volume = isMuted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
            
            // Enhanced error listener with detailed logging
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                getMediaPlayerErrorType(what);
                // Returning false means the error is not consumed, so MediaPlayer goes on to its
                // completion listener; none is set on this player.
                Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                logMediaPlayerErrorDetails(what, extra);
                // Return false to let the system handle the error
                return false;
            });
            
            if (onPreparedListener != null) {
                mediaPlayer.setOnPreparedListener(onPreparedListener);
            } else {
                // With no listener supplied, playback starts as soon as preparation finishes.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            }
            
            // prepareAsync returns before preparation ends. The returned player is not yet
            // playable, and calls that need the prepared state belong in the prepared listener.
            mediaPlayer.prepareAsync();
            // The player keeps its own reference to the surface, so this handle can go now.
            surface.release();
            return mediaPlayer;
            
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Invalid video URL: " + videoUrl, e);
            cleanupResources(mediaPlayer, surface);
            return null;
        } catch (IOException e) {
            Log.e(TAG, "IO error playing video: " + videoUrl, e);
            cleanupResources(mediaPlayer, surface);
            return null;
        } catch (IllegalStateException e) {
            Log.e(TAG, "MediaPlayer in illegal state: " + videoUrl, e);
            cleanupResources(mediaPlayer, surface);
            return null;
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception accessing video: " + videoUrl, e);
            cleanupResources(mediaPlayer, surface);
            return null;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory error playing video: " + videoUrl, e);
            cleanupResources(mediaPlayer, surface);
            return null;
        } catch (RuntimeException e) {
            Log.e(TAG, "Runtime error playing video: " + videoUrl, e);
            cleanupResources(mediaPlayer, surface);
            return null;
        }
    }
    
    /**
     * Maps MediaPlayer error codes to specific error types
     */
    private static VideoErrorType getMediaPlayerErrorType(int what) {
        // MALFORMED and UNSUPPORTED both map to INVALID_URL. Any code not listed, including
        // MEDIA_ERROR_UNKNOWN, maps to UNKNOWN_ERROR.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                return VideoErrorType.MEDIA_PLAYER_ERROR;
            case MediaPlayer.MEDIA_ERROR_IO:
                return VideoErrorType.NETWORK_ERROR;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                return VideoErrorType.INVALID_URL;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                return VideoErrorType.INVALID_URL;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                return VideoErrorType.NETWORK_ERROR;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            default:
                return VideoErrorType.UNKNOWN_ERROR;
        }
    }
    
    /**
     * Logs detailed information about MediaPlayer errors
     */
    private static void logMediaPlayerErrorDetails(int what, int extra) {
        String errorDescription;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                errorDescription = "MEDIA_ERROR_SERVER_DIED";
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                errorDescription = "MEDIA_ERROR_IO";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                errorDescription = "MEDIA_ERROR_MALFORMED";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                errorDescription = "MEDIA_ERROR_UNSUPPORTED";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorDescription = "MEDIA_ERROR_TIMED_OUT";
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                errorDescription = "MEDIA_ERROR_UNKNOWN";
                break;
            // Codes outside the listed constants get this label, which differs from
            // MEDIA_ERROR_UNKNOWN, and the raw value is still logged next to it.
            default:
                errorDescription = "Unknown error";
        }
        
        // The extra code is always logged as its raw number.
        String extraDescription = "Unknown extra (" + extra + ")";
        
        Log.d(TAG, "MediaPlayer error details - what: " + errorDescription + " (" + what + "), extra: " + extraDescription);
    }
    
    /**
     * Safely cleans up MediaPlayer and Surface resources
     */
    private static void cleanupResources(MediaPlayer mediaPlayer, Surface surface) {
        // The player and the surface are released in separate try blocks, so a failure on one
        // still releases the other.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "MediaPlayer in illegal state during cleanup", e);
        } catch (Exception e) {
            Log.e(TAG, "Error releasing MediaPlayer during cleanup", e);
        }
        
        try {
            if (surface != null) {
                surface.release();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error releasing Surface during cleanup", e);
        }
    }
    
    /**
     * Creates a SurfaceTextureListener for playing videos on TextureView
     * Handles the thread safety for surface callbacks to ensure operations are performed on the main thread
     * 
     * @param context The context
     * @param videoUrl The URL of the video to play
     * @param isMuted Whether the video should be muted
     * @param mediaPlayerReference A reference to store the MediaPlayer instance
     * @return A SurfaceTextureListener implementation
     */
    public static TextureView.SurfaceTextureListener createSurfaceTextureListener(
            Context context, String videoUrl, boolean isMuted, MediaPlayerReference mediaPlayerReference) {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Ensure we're on the main thread for media player operations
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Re-invokes this same callback on the main thread and returns. Player
                    // creation and the reference update therefore only ever happen on the main
                    // looper.
                    mainHandler.post(() -> onSurfaceTextureAvailable(surface, width, height));
                    return;
                }
                
                // The stored player is handed in as existingPlayer, so a repeated available
                // callback releases the old player before a new one is built. The prepared
                // listener reapplies the mute state and then starts playback.
                MediaPlayer mediaPlayer = playVideoOnTexture(context, surface, videoUrl, isMuted,
                    mp -> {
                        updateMediaPlayerVolume(mp, isMuted);
                        mp.start();
                    }, mediaPlayerReference.get());
                
                // Stores null when setup failed. The previous player was already released inside
                // playVideoOnTexture, so the reference never keeps a released instance.
                mediaPlayerReference.set(mediaPlayer);
            }
            
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }
            
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Ensure we're on the main thread for media player operations
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(() -> onSurfaceTextureDestroyed(surface));
                    // Returning true tells the TextureView that it may release the SurfaceTexture.
                    // The player release itself runs in the posted re-call.
                    return true; // Return true as we're handling this asynchronously
                }
                
                releaseMediaPlayer(mediaPlayerReference.get());
                // Cleared after release so a later available callback does not pass a released
                // player as existingPlayer.
                mediaPlayerReference.set(null);
                return true;
            }
            
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
        };
    } 
    /**
     * Reference wrapper for MediaPlayer to allow passing by reference
     */
    public static class MediaPlayerReference {
        /**
         * Not synchronized. The listener above only reads or writes it on the main thread.
         */
        private MediaPlayer mediaPlayer;
        
        public MediaPlayer get() {
            return mediaPlayer;
        }
        
        public void set(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }
    }
    
    /**
     * Sets up a VideoView with the given video URL and muted state
     * Enhanced with comprehensive error handling and graceful fallbacks
     * 
     * @param videoView The VideoView to set up
     * @param videoUrl The URL of the video to play
     * @param isMuted Whether the video should be muted
     * @param placeholderImage Optional placeholder image to show before video loads
     * @param loadingSpinner Optional progress bar to show during video loading
     */
    public static void setupVideoView(VideoView videoView, String videoUrl, boolean isMuted, 
                                     ImageView placeholderImage, ProgressBar loadingSpinner) {
        // Without a VideoView there is nothing to show the fallback in, so this returns without
        // touching the placeholder or spinner.
        if (videoView == null) {
            Log.e(TAG, "VideoView is null");
            return;
        }
        
        try {
            // Validate video URL before setting
            if (videoUrl == null || videoUrl.trim().isEmpty()) {
                throw new IllegalArgumentException("Video URL cannot be null or empty");
            }
            
            // Test URL validity
            Uri videoUri;
            try {
                videoUri = Uri.parse(videoUrl);
            } catch (Exception e) {
                throw new IllegalArgumentException("Invalid video URL format: " + videoUrl, e);
            }
            
            // Set the video URI
            videoView.setVideoURI(videoUri);
            
            // Set up a listener for when the video is prepared
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        // Set the media player to loop
                        mediaPlayer.setLooping(true);
                        
                        // Get video dimensions
                        int videoWidth = mediaPlayer.getVideoWidth();
                        int videoHeight = mediaPlayer.getVideoHeight();
                        
                        // Get parent dimensions for scaling calculations
                        // This assumes the VideoView is inside a container
                        View containerView = videoView.getParent() instanceof View ? 
                                            (View) videoView.getParent() : videoView;
                        int containerWidth = containerView.getWidth();
                        int containerHeight = containerView.getHeight();
                        
                        // Calculate scaling to maintain aspect ratio and fill container
                        if (videoWidth > 0 && videoHeight > 0 && 
                            containerWidth > 0 && containerHeight > 0) {
                            
                            float videoAspectRatio = (float) videoWidth / videoHeight;
                            float containerAspectRatio = (float) containerWidth / containerHeight;
                            
                            float scale;
                            // Cover-fill rule: the scale is whichever ratio makes both sides at
                            // least the container's size. For a 1920x1080 video in a 1080x1920
                            // container (0.5625 < 1.78), scale = 1920/1080 ≈ 1.778, giving
                            // 3413x1920. For a 2000x500 container (4.0 > 1.78), scale = 2000/1920
                            // ≈ 1.042, giving 2000x1125. The overflow falls outside the container.
                            if (containerAspectRatio > videoAspectRatio) {
                                // Container is wider than video aspect ratio
                                // Scale based on width to fill container
                                scale = (float) containerWidth / videoWidth;
                            } else {
                                // Container is taller than video aspect ratio
                                // Scale based on height to fill container
                                scale = (float) containerHeight / videoHeight;
                            }
                            
                            // Apply scaling to fill container
                            int scaledWidth = Math.round(videoWidth * scale);
                            int scaledHeight = Math.round(videoHeight * scale);
                            
                            // The params are changed in place, which does not trigger a layout
                            // pass by itself. requestLayout makes the new size take effect.
                            videoView.getLayoutParams().width = scaledWidth;
                            videoView.getLayoutParams().height = scaledHeight;
                            videoView.requestLayout();
                        }
                        
                        // Set the media player to use the full screen
                        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                        
                        // Set mute state
                        float volume = isMuted ? 0f : 1f;
                        mediaPlayer.setVolume(volume, volume);
                        
                        // Start playing the video
                        videoView.start();
                        
                        // Fade in the video
                        videoView.animate().alpha(1.0f).setDuration(500).start();
                        
                        // Hide placeholder and loading spinner if they were provided
                        if (placeholderImage != null) {
                            // The placeholder is set to GONE only in the end action, after the 500
                            // ms fade has finished.
                            placeholderImage.animate().alpha(0.0f).setDuration(500)
                                .withEndAction(() -> placeholderImage.setVisibility(View.GONE))
                                .start();
                        }
                        
                        if (loadingSpinner != null) {
                            loadingSpinner.setVisibility(View.GONE);
                        }
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "MediaPlayer in illegal state during preparation", e);
                        handleVideoError(videoView, placeholderImage, loadingSpinner);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "Runtime error during video preparation", e);
                        handleVideoError(videoView, placeholderImage, loadingSpinner);
                    } catch (Exception e) {
                        Log.e(TAG, "Unexpected error in onPrepared", e);
                        handleVideoError(videoView, placeholderImage, loadingSpinner);
                    }
                }
            });
            
            // Set up a info listener for buffering state
            videoView.setOnInfoListener((mp, what, extra) -> {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        Log.d(TAG, "Buffering started");
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        Log.d(TAG, "Buffering ended");
                        break;
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        Log.d(TAG, "Video rendering started");
                        break;
                }
                // Returning false leaves every info event unconsumed; this listener only logs.
                return false;
            });
            
            // Set up a completion listener to restart the video
            videoView.setOnCompletionListener(mediaPlayer -> {
                try {
                    // Restarts playback whenever a completion event arrives.
                    videoView.start();
                } catch (IllegalStateException e) {
                    Log.e(TAG, "MediaPlayer in illegal state when restarting video", e);
                } catch (Exception e) {
                    Log.e(TAG, "Error restarting video", e);
                }
            });
            
            // Set up an error listener with enhanced error handling
            videoView.setOnErrorListener((mp, what, extra) -> {
                getMediaPlayerErrorType(what);
                // Returning true marks the error as handled, so VideoView does not run its own
                // error handling or call the completion listener.
                Log.e(TAG, "VideoView error: what=" + what + ", extra=" + extra);
                logMediaPlayerErrorDetails(what, extra);
                
                // Handle the error gracefully
                handleVideoError(videoView, placeholderImage, loadingSpinner);
                
                // Return true to indicate we handled the error
                return true;
            });
            
            // Set focus to the video view
            videoView.requestFocus();
            
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Invalid video URL: " + videoUrl, e);
            handleVideoError(videoView, placeholderImage, loadingSpinner);
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception setting up VideoView: " + videoUrl, e);
            handleVideoError(videoView, placeholderImage, loadingSpinner);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory error setting up VideoView: " + videoUrl, e);
            handleVideoError(videoView, placeholderImage, loadingSpinner);
        } catch (RuntimeException e) {
            Log.e(TAG, "Runtime error setting up VideoView: " + videoUrl, e);
            handleVideoError(videoView, placeholderImage, loadingSpinner);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error setting up VideoView: " + videoUrl, e);
            handleVideoError(videoView, placeholderImage, loadingSpinner);
        }
    }
    
    /**
     * Handles video errors gracefully by showing fallback content
     */
    private static void handleVideoError(VideoView videoView, ImageView placeholderImage, ProgressBar loadingSpinner) {
        // Hide video view
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
            // Alpha is reset to fully opaque so a later reuse of the view does not start
            // half-faded.
            videoView.setAlpha(1.0f); // Reset alpha for potential future use
        }
        
        // Show placeholder image if available
        if (placeholderImage != null) {
            // Alpha is restored because the prepared path may have faded the placeholder to zero
            // before the error.
            placeholderImage.setAlpha(1.0f);
            placeholderImage.setVisibility(View.VISIBLE);
        }
        
        // Hide loading spinner
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(View.GONE);
        }
    }
    
    /**
     * Safely updates the volume of a MediaPlayer
     * 
     * @param mediaPlayer The MediaPlayer to update
     * @param isMuted Whether the video should be muted
     */
    public static void updateMediaPlayerVolume(MediaPlayer mediaPlayer, boolean isMuted) {
        if (mediaPlayer != null) {
            // 0 silences both channels; 1 is full volume for the player.
            float volume = isMuted ? 0f : 1f;
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                Log.e(TAG, "MediaPlayer in illegal state when updating volume", e);
            } catch (SecurityException e) {
                Log.e(TAG, "Security exception when updating volume", e);
            } catch (Exception e) {
                Log.e(TAG, "Error updating MediaPlayer volume", e);
            }
        }
    }
    
    /**
     * Toggles the muted state and updates the corresponding UI elements
     * 
     * @param mediaPlayer The MediaPlayer to update
     * @param muteButton The SVGImageView button to update
     * @param currentMuteState The current mute state to toggle
     * @return The new mute state
     */
    public static boolean toggleMuteState(MediaPlayer mediaPlayer, 
                                        SVGImageView muteButton, 
                                        boolean currentMuteState) {
        // No state is kept here. The caller must store the returned value and pass it back on the
        // next toggle.
        boolean newMuteState = !currentMuteState;
        
        // Update the button icon
        if (muteButton != null) {
            try {
                // Muted shows the sound-off icon and unmuted shows the sound-on icon. The volume
                // is updated even when the icon update fails.
                String svgResource = newMuteState ? 
                    "LorladorStyleKit/icon_sound_off.svg" : 
                    "LorladorStyleKit/icon_sound_on.svg";
                muteButton.setSvgSrc(svgResource);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Invalid SVG resource name for mute button", e);
            } catch (Exception e) {
                Log.e(TAG, "Error updating mute button icon", e);
            }
        }
        
        // Update the media player volume
        updateMediaPlayerVolume(mediaPlayer, newMuteState);
        
        return newMuteState;
    }
    
    /**
     * Safely releases a MediaPlayer instance to prevent memory leaks
     * 
     * @param mediaPlayer The MediaPlayer to release
     */
    public static void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            try {
                // On an already released player isPlaying throws IllegalStateException. That is
                // caught below, so a repeated release only logs.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                Log.e(TAG, "MediaPlayer in illegal state when releasing", e);
            } catch (SecurityException e) {
                Log.e(TAG, "Security exception when releasing MediaPlayer", e);
            } catch (Exception e) {
                Log.e(TAG, "Error releasing MediaPlayer", e);
            }
        }
    }
}
