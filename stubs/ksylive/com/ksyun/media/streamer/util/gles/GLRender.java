/* Stand-in for the KSY live streamer's GL renderer (the streamer is not rebuilt here): renders nothing. */
package com.ksyun.media.streamer.util.gles;

public class GLRender {
}
