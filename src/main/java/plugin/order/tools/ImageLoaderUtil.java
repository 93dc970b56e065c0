package plugin.order.tools;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import plugin.order.R;

/**
 * 图片加载配置
 */
public class ImageLoaderUtil {
    private static DisplayImageOptions normalImgOptions;

    /**
     * Sets up the shared ImageLoader once; later calls leave it as it is.
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * 商品图片: the sample picture while loading, for an empty address and on failure; cached.
     */
    public static DisplayImageOptions getNormalImgOptions() {
        if (normalImgOptions == null) {
            normalImgOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_seller_sample)
                    .showImageForEmptyUri(R.drawable.ic_seller_sample)
                    .showImageOnFail(R.drawable.ic_seller_sample)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return normalImgOptions;
    }
}
