/* Stand-in for the KSY live streamer (camera + RTMP push; not rebuilt here): takes the settings and streams nothing.
 * There is no camera and no stream server here, so starting the preview or the stream is answered, on the main thread,
 * by onError to the error listener. */
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterMgt;
import com.ksyun.media.streamer.util.gles.GLRender;

public class KSYStreamer {

    /** The camera could not be opened: one of the camera errors the app stops the preview on. */
    private static final int ERROR_CAMERA = -2001;
    /** The stream could not be opened. */
    private static final int ERROR_STREAM = -1006;

    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GLRender glRender = new GLRender();
    private final ImgTexFilterMgt imgTexFilterMgt = new ImgTexFilterMgt();
    private OnErrorListener onErrorListener;

    public KSYStreamer(Context context) {
    }

    public void setDisplayPreview(GLSurfaceView surfaceView) {
    }

    public void setUrl(String url) {
    }

    public void setPreviewResolution(int idx) {
    }

    public void setTargetResolution(int idx) {
    }

    public void setPreviewFps(float fps) {
    }

    public void setTargetFps(float fps) {
    }

    public void setVideoKBitrate(int initVideoBitrate, int maxVideoBitrate, int minVideoBitrate) {
    }

    public void setAudioSampleRate(int sampleRate) {
    }

    public void setAudioKBitrate(int bitrate) {
    }

    public void setEncodeMethod(int encodeMethod) {
    }

    public void setVideoEncodeProfile(int profile) {
    }

    public void setRotateDegrees(int degrees) {
    }

    public void setCameraFacing(int facing) {
    }

    public ImgTexFilterMgt getImgTexFilterMgt() {
        return imgTexFilterMgt;
    }

    public GLRender getGLRender() {
        return glRender;
    }

    /**
     * Nothing ever opens, so there is no info to report.
     */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void startCameraPreview() {
        reportError(ERROR_CAMERA);
    }

    public void stopCameraPreview() {
    }

    /**
     * @return false: nothing is streamed
     */
    public boolean startStream() {
        reportError(ERROR_STREAM);
        return false;
    }

    public boolean stopStream() {
        return true;
    }

    public void setUseDummyAudioCapture(boolean enable) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only drops error reports not yet delivered; KSYStreamer also frees the camera, encoders and
     * GL context.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    private void reportError(final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(what, 0, 0);
                }
            }
        });
    }
}
