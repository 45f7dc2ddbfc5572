/*
 * An ImageView that loads images through Glide, mostly by passing a url and a placeholder or error
 * resource to LRImgLoadUtil, and for some variants by building its own RequestOptions for corners,
 * borders, fixed sizes and GIFs. The loadImg and loadGif paths first register a ProgressListener
 * with ProgressInterceptor under a per-view url from getRealLoadUrl4Listener. They then preload
 * that url to disk to report progress and size, and only after the preload succeeds do they load
 * it again into this view. mNetUrl and mHashUrl keep the latest such url, and the detach listener
 * added in the constructor uses them to unregister the progress listener.
 */
package co.vallerel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import co.vallerel.R;
import co.vallerel.base.StyleNumbers;
import co.vallerel.bean.UploadFiledBean;
import co.vallerel.net.ProgressInterceptor;
import co.vallerel.net.ProgressListener;
import co.vallerel.utils.CornerTransform;
import co.vallerel.utils.GlideCircleTransform;
import co.vallerel.utils.LRImgLoadUtil;
import co.vallerel.utils.MethodBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class LRImageView extends ImageView {

    /**
     * Only the getter and setter below touch this field; no load method here reads it.
     */
    private UploadFiledBean currentImageBean;

    /**
     * Chains down to the three-argument constructor, so views created in code also get the detach
     * listener.
     */
    public LRImageView(Context context) {
        this(context, null);
    }

    public LRImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Raw url of the latest loadImg or loadGif call; the detach listener falls back to it when
     * mHashUrl is null.
     */
    public String mNetUrl;
    /**
     * Per-view url built from getRealLoadUrl4Listener for the latest progress-tracked load; it
     * stays null until loadImg or loadGif runs.
     */
    public String mHashUrl;

    public LRImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // On detach, the listener removes the progress listener so ProgressInterceptor stops
        // calling back into a view that has left the window. mHashUrl is tried first; the
        // two-argument removal with the raw url and this view's hashCode is used only if no hashed
        // url was ever built.
        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mHashUrl != null) {
                    ProgressInterceptor.removeListener(mHashUrl);
                } else if (!TextUtils.isEmpty(mNetUrl)) {
                    ProgressInterceptor.removeListener(mNetUrl, LRImageView.this.hashCode());
                }
            }

            @Override
            public void onViewAttachedToWindow(View v) {
            }
        });
    }

    public static String getRealLoadImage(String url, int width, int height) {
        return LRImgLoadUtil.getRealLoadUrl(url, width, height);
    }

    public void loadRoundImageWithDefault(String url) {
        LRImgLoadUtil.loadCircle(this, url);
    }

    public void loadRoundImageWithDefault(String url, int errorImageId) {
        LRImgLoadUtil.loadCircle(this, url, errorImageId);
    }

    public void loadRoundImageWithDefaultEtag(String url, int errorImageId) {
        // Rounded corners use radius StyleNumbers.I().DP_2, and 0 is passed for both size
        // arguments.
        LRImgLoadUtil.loadRoundedCornersEtag(this, url, errorImageId, 0, 0, StyleNumbers.I().DP_2);
    }

    public void loadImageWithDefault(String url, int nullResId) {
        LRImgLoadUtil.load(this, url, nullResId);
    }

    public void loadImageWithDefault(String url, int nullResId, int radius) {
        LRImgLoadUtil.loadRoundedCorners(this, url, nullResId, 0, 0, radius);
    }

    public void loadImageWithDefault(String url, int nullResId, int w, int h) {
        // Uses a fixed corner radius of 6 with the caller's width and height, unlike the radius
        // overload above, which passes 0 for both sizes.
        LRImgLoadUtil.loadRoundedCorners(this, url, nullResId, w, h, 6);
    }

    public void loadImageWithInformation(String url, int nullResId, int radius) {
        LRImgLoadUtil.loadRoundedCorners(this, url, nullResId, radius);
    }

    public void loadRoundImageQuickly(String url) {
        LRImgLoadUtil.loadCircleCrop(this, url, R.mipmap.nodata);
    }

    public void loadRoundImageQuickly(String url, int nullResId) {
        LRImgLoadUtil.loadCircleCrop(this, url, nullResId);
    }

    public void loadDataHeaderRoundLittle(String url, int nullResId) {
        LRImgLoadUtil.loadCircleCropEtag(this, url, nullResId);
    }

    public void loadImageQuickly(String url) {
        LRImgLoadUtil.loadEtag(this, url);
    }

    public void loadImageQuickly(String url, int nullResId) {
        LRImgLoadUtil.loadEtag(this, url, nullResId);
    }

    public void loadCircleHeadWithListener(String url, RequestListener requestListener) {
        // R.mipmap.default_head is the fallback resource, and 0 is passed for both size arguments.
        LRImgLoadUtil.loadCircle(this, url, R.mipmap.default_head, 0, 0, requestListener);
    }

    public void loadCircleWithListener(String url, RequestListener requestListener) {
        LRImgLoadUtil.loadCircle(this, url, requestListener);
    }

    public void loadImageWithDefault(String url) {
        LRImgLoadUtil.load(this, url);
    }

    public void loadDataHeaderRound(String url, int nullResId) {
        LRImgLoadUtil.loadCircleCropEtag(this, url, nullResId);
    }

    public void loadImageWithInformation(String url) {
        LRImgLoadUtil.load(this, url);
    }

    public void loadSpecHeader(String url, int nullResId) {
        LRImgLoadUtil.loadEtag(this, url, nullResId);
    }

    public void loadImageWithBigVideo(String url, int nullResId, int width, int height) {
        LRImgLoadUtil.load(this, url, nullResId, width, height);
    }

    public void loadQALowMemWithDefault(String url, int nullResId) {
        // Passes a fixed size of 220 by 165 to load.
        LRImgLoadUtil.load(this, url, nullResId, 220, 165);
    }

    public void loadImageWithDefault4Rool(String url, int nullResId) {
        LRImgLoadUtil.load(this, url, nullResId);
    }

    public void loadImageWithInformation(String url, int radius) {
        LRImgLoadUtil.loadRoundedCorners(this, url, R.mipmap.nodata, 0, 0, radius);
    }

    /**
     * Applies a center crop, then a CornerTransform whose radius is converted from dp to pixels by
     * MethodBean.dip2px. The four flags go to setExceptCorner, so that method decides which
     * corners are rounded. Memory caching is skipped, so repeat loads come from the disk cache or
     * the network.
     */
    public void loadRadiuImage(String url, int nullResId, boolean lefttop,
                               boolean righttop, boolean leftbottom, boolean rightbottom, float radius) {
        RequestOptions options = null;
        try {
            CornerTransform transformation = new CornerTransform(MethodBean.dip2px(getContext(), radius));
            transformation.setExceptCorner(lefttop, righttop, leftbottom, rightbottom);
            options = new RequestOptions()
                    .transforms(new CenterCrop(), transformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(nullResId);
            Glide.with(getContext()).load(url).apply(options).into(this);
        } catch (Exception e) {
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        }
    }

    public void loadImage(String url) {
        LRImgLoadUtil.load(this, url);
    }

    public void loadTranst(String url, int errorImageId) {
        // Center-inside load with the error resource and a fixed 100 by 100 size.
        LRImgLoadUtil.loadInside(this, url, errorImageId, 100, 100);
    }

    public void loadCenterInside(String url) {
        LRImgLoadUtil.loadInside(this, url);
    }

    public void loadImageWithDefaultCenterInside(String url, int nullResId) {
        LRImgLoadUtil.loadInside(this, url, nullResId);
    }

    public void loadSingleVideoLowMemWithDefault(String url, int nullResId) {
        // Center-inside load that uses nullResId as both placeholder and error, caches all data on
        // disk, and overrides the size to 698 by 356, so decoding targets that size rather than
        // the view's.
        RequestOptions options = RequestOptions.centerInsideTransform()
                .placeholder(nullResId).skipMemoryCache(true).error(nullResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(698, 356);
        Glide.with(getContext()).load(url).apply(options).into(this);
    }


    /**
     * 加载gif图片
     */
    public void loadGif(final String netUrl, final LoadImgListenerBack loadImgListener) {
        // Both fields are overwritten before the listener is registered, so a newer load on this
        // view changes which url the detach listener removes.
        mNetUrl = netUrl;
        mHashUrl = LRImgLoadUtil.getRealLoadUrl4Listener(netUrl, hashCode());
        // Keyed by mHashUrl so the interceptor can match the listener to this view's request; each
        // progress value is forwarded to the callback when one is given.
        ProgressInterceptor.addListener(mHashUrl, new ProgressListener() {

            @Override
            public void onProgress(int progress) {
                if (loadImgListener != null) {
                    loadImgListener.onProgress(progress);
                }
            }
        });
        try {
            // The first request preloads mHashUrl into the disk cache with no view target. Its
            // listener reports either the size or the failure, and on success it starts the GIF
            // display load.
            Glide.with(getContext())
                    .load(mHashUrl)
                    .addListener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ProgressInterceptor.removeListener(netUrl, LRImageView.this.hashCode());
                            if (loadImgListener != null) {
                                loadImgListener.onFail();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ProgressInterceptor.removeListener(netUrl, LRImageView.this.hashCode());
                            if (loadImgListener != null) {
                                // The preloaded drawable's intrinsic size is reported before the
                                // display request starts.
                                loadImgListener.onDone(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            }
                            // The second request decodes mHashUrl as a GIF into this view with
                            // center crop and the nodata placeholder. Both requests use
                            // DiskCacheStrategy.ALL, so this request can read the data the preload
                            // just stored.
                            Glide.with(getContext())
                                    .asGif()
                                    .load(mHashUrl)
                                    .apply(new RequestOptions()
                                            .transforms(new CenterCrop())
                                            .placeholder(R.mipmap.nodata)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(LRImageView.this);
                            // Returning false lets Glide carry on with its normal handling of the
                            // preload result.
                            return false;
                        }
                    })
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .preload();
        } catch (Exception e) {
            // If starting the Glide request throws, the progress listener registered above is
            // removed by its hashed url.
            ProgressInterceptor.removeListener(mHashUrl);
        }
    }

    /**
     * Radius 0 leads to a center crop without rounded corners.
     */
    public void loadImg(final String netUrl, final LoadImgListenerBack loadImgListener) {
        this.loadImg(netUrl, 0, loadImgListener);
    }

    public void loadImg(final String netUrl, int radius, final LoadImgListenerBack loadImgListener) {
        // R.mipmap.nodata serves as both the placeholder and the error resource.
        this.loadImg(netUrl, R.mipmap.nodata, radius, loadImgListener);
    }

    /**
     * Callback for the progress-tracked loads: onProgress fires while the data downloads, then
     * onDone with the drawable's intrinsic width and height, or onFail.
     */
    public interface LoadImgListenerBack {
        public void onDone(int width, int height);

        public void onFail();

        public void onProgress(int progress);
    }

    /**
     * 加载圆角图片
     *
     * @param netUrl
     * @param defaultResId
     * @param radius
     * @param loadImgListener
     */
    public void loadImg(final String netUrl, final int defaultResId, final int radius, final LoadImgListenerBack loadImgListener) {
        // Same registration as loadGif: store both urls, then attach a progress listener keyed by
        // mHashUrl.
        mNetUrl = netUrl;
        mHashUrl = LRImgLoadUtil.getRealLoadUrl4Listener(netUrl, hashCode());
        ProgressInterceptor.addListener(mHashUrl, new ProgressListener() {

            @Override
            public void onProgress(int progress) {
                if (loadImgListener != null) {
                    loadImgListener.onProgress(progress);
                }
            }
        });
        try {
            Glide.with(getContext())
                    .load(mHashUrl)
                    .addListener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ProgressInterceptor.removeListener(netUrl, LRImageView.this.hashCode());
                            if (loadImgListener != null) {
                                loadImgListener.onFail();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ProgressInterceptor.removeListener(netUrl, LRImageView.this.hashCode());
                            if (loadImgListener != null) {
                                loadImgListener.onDone(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            }
                            // defaultResId is both placeholder and error. Memory caching is
                            // skipped, so this display load reads the preloaded data from disk.
                            RequestOptions options = new RequestOptions().placeholder(defaultResId).
                                    error(defaultResId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
                            // For example, radius 20 gives a center crop followed by
                            // RoundedCorners(20), while 0 or a negative value gives a center crop
                            // alone.
                            if (radius > 0) {
                                options = options.transforms(new CenterCrop(), new RoundedCorners(radius));
                            } else {
                                options = options.transforms(new CenterCrop());
                            }
                            // The GIF check and both branches read mHashUrl, the latest load's url.
                            if (LRImgLoadUtil.isUrlGif(mHashUrl)) {
                                Glide.with(getContext()).asGif().load(mHashUrl).apply(options).into(LRImageView.this);
                            } else {
                                Glide.with(getContext()).asDrawable().load(mHashUrl).apply(options).into(LRImageView.this);
                            }
                            return false;
                        }
                    })
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .preload();
        } catch (Exception e) {
            // If starting the preload throws, the listener is removed using the raw url and this
            // view's hashCode.
            ProgressInterceptor.removeListener(netUrl, hashCode());
        }
    }

    /**
     * radius goes to RoundedCorners in pixels; a radius of 0 or less gives center-crop only.
     */
    public void loadImageWithInformationNoBg(String url, int radius) {
        try {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop())
                    .placeholder(R.mipmap.nodata);
            if (radius > 0) {
                // transforms() replaces the set made above rather than adding to it, so center
                // crop is still applied only once.
                options = options.transforms(new CenterCrop(), new RoundedCorners(radius));
            }
            Glide.with(getContext()).load(url).apply(options).into(this);
        } catch (Exception e) {
        }
    }

    /**
     * 加载圆形带边框的图片
     *
     * @param url
     * @param defaultResId
     * @param width
     * @param color
     */
    public void loadCircleWithBorder(String url, int defaultResId, int width, int color) {
        try {
            // GlideCircleTransform receives the border width and color; how they are drawn is up
            // to that class.
            GlideCircleTransform circle = new GlideCircleTransform(getContext(), width, color);
            RequestOptions options = new RequestOptions().placeholder(defaultResId)
                    .transforms(new CenterCrop(), circle).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            Glide.with(getContext()).load(url).apply(options).into(this);
        } catch (Exception e) {
        }
    }

    public void loadImageQuicklyNoA(String url, int resId) {
        // dontAnimate drops the transition, and override limits decoding to 210 by 140; resId
        // covers both the placeholder and the error state.
        RequestOptions options = RequestOptions.centerInsideTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(resId)
                .dontAnimate()
                .error(resId)
                .override(210, 140)
                .skipMemoryCache(true);
        Glide.with(getContext()).load(url).apply(options).into(this);
    }


    public void loadRoundImageWithListener(String url, RequestListener listener) {
        // The caller's listener observes the circle-cropped load, which is cached on disk and
        // skips the memory cache.
        Glide.with(getContext())
                .load(url)
                .addListener(listener)
                .apply(RequestOptions
                        .circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true))
                .into(this);
    }


    /**
     * Same corner handling as the other loadRadiuImage overload, plus an override that decodes to
     * the given width and height.
     */
    public void loadRadiuImage(String url, int nullResId, boolean lefttop,
                               boolean righttop, boolean leftbottom, boolean rightbottom, float radius, int width, int height) {
        RequestOptions options = null;
        try {
            CornerTransform transformation = new CornerTransform(MethodBean.dip2px(getContext(), radius));
            transformation.setExceptCorner(lefttop, righttop, leftbottom, rightbottom);
            options = new RequestOptions()
                    .transforms(new CenterCrop(), transformation)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .override(width, height)
                    .placeholder(nullResId);
            Glide.with(getContext()).load(url).apply(options).into(this);
        } catch (Exception e) {
        } catch (Error e) {
            Glide.get(getContext()).clearMemory();
        }

    }

    public UploadFiledBean getCurrentImageBean() {
        return currentImageBean;
    }

    public void setCurrentImageBean(UploadFiledBean currentImageBean) {
        this.currentImageBean = currentImageBean;
    }
}
