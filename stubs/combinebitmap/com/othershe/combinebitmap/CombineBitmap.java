/* Small working replacement for CombineBitmap, written from this app's callers: loads the urls with Glide and combines them into one grid bitmap. */
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

/**
 * 合成头像: CombineBitmap.init(context).setLayoutManager(..).setSize(..).setUrls(..).build().
 */
public class CombineBitmap {

    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int size = 180;
        private int gap;
        private int gapColor;
        private String[] urls = new String[0];
        private OnProgressListener progressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /**
         * Side of the combined square, in px.
         */
        public Builder setSize(int size) {
            // Used as px in this stub; the library's setSize takes dp and converts it.
            this.size = size;
            return this;
        }

        /**
         * Space between and around the pictures, in px.
         */
        public Builder setGap(int gap) {
            // Also px here, where the library's setGap takes dp.
            this.gap = gap;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        /**
         * Starts loading (on the main thread); a picture that fails to load leaves its cell empty.
         */
        public void build() {
            if (progressListener != null) {
                progressListener.onStart();
            }
            int count = Math.min(urls.length, 9);
            Bitmap[] bitmaps = new Bitmap[count];
            int[] pending = {count};
            if (count == 0) {
                finish(bitmaps);
                return;
            }
            int cell = Math.max(1, size / (count == 1 ? 1 : count <= 4 ? 2 : 3));
            for (int i = 0; i < count; i++) {
                final int index = i;
                Glide.with(context).asBitmap().load(urls[i]).centerCrop().disallowHardwareConfig().into(new CustomTarget<Bitmap>(cell, cell) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmaps[index] = resource;
                        done();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        done();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    private void done() {
                        if (--pending[0] == 0) {
                            finish(bitmaps);
                        }
                    }
                });
            }
        }

        private void finish(Bitmap[] bitmaps) {
            Bitmap result = layoutManager.combineBitmap(size, gap, gapColor, bitmaps);
            if (progressListener != null) {
                progressListener.onComplete(result);
            }
        }
    }
}
