package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Stand-in for the shrunk name of Universal-Image-Loader's DisplayImageOptions and its Builder
 * (a_2), handed on to universal-image-loader 1.9.5.
 */
public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {

        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** resetViewBeforeLoading. */
        public a_2 a(boolean reset) {
            builder.resetViewBeforeLoading(reset);
            return this;
        }

        /** cacheInMemory. */
        public a_2 b(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        /** cacheOnDisk. */
        public a_2 d(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        /** showImageOnFail. */
        public a_2 d(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        /** delayBeforeLoading. */
        public a_2 e(int delayMillis) {
            builder.delayBeforeLoading(delayMillis);
            return this;
        }

        /** imageScaleType. */
        public a_2 a(com.b.a.b.a.d scaleType) {
            builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        /** bitmapConfig. */
        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        /** build. */
        public c_2 d() {
            return new c_2(builder.build());
        }
    }
}
