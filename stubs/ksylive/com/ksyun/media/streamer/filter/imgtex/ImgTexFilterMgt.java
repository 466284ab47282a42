/* Stand-in for the KSY live streamer's beauty filter manager (the streamer is not rebuilt here): takes the filter, applies none. */
package com.ksyun.media.streamer.filter.imgtex;

import com.ksyun.media.streamer.util.gles.GLRender;

public class ImgTexFilterMgt {

    public void setFilter(GLRender glRender, int type) {
    }
}
