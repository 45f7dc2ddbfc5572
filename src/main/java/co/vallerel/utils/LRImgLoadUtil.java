/*
 * Loads remote and local images into LRImageView instances through Glide, choosing crop, corner
 * rounding, decode size and fallback drawable either from a list-item display type or from the
 * overload the caller picks. Most entry points are thin overloads that fill in defaults and funnel
 * into a few core loaders, which build RequestOptions and pick asGif or asDrawable from isUrlGif.
 * Before loading, getRealLoadUrl may append an x-oss-process style parameter naming a server-side
 * thumbnail, but only when getThumbnail recognises the requested size. The progress and callback
 * loaders register a ProgressInterceptor listener keyed by the load URL before starting Glide, and
 * remove it from the request callbacks or from their catch blocks. Density-dependent sizes come
 * from the StyleNumbers instance held in style.
 */
package co.vallerel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import co.vallerel.R;
import co.vallerel.base.BaseApplication;
import co.vallerel.base.IndexItemType;
import co.vallerel.base.StyleNumbers;
import co.vallerel.net.ProgressInterceptor;
import co.vallerel.net.ProgressListener;
import co.vallerel.view.LRImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.Set;

/**
 * Only static members. Most loaders share one policy: the placeholder drawable is also the error
 * drawable, the memory cache is skipped so each display decodes again, and DiskCacheStrategy.ALL
 * keeps both source and transformed data on disk. loadListener and loadLocal use Glide's defaults
 * instead.
 */
public class LRImgLoadUtil {

    public static final String HASHKEY = "hashcode";
    /**
     * Substring a URL must contain before getRealLoadUrl will rewrite it; the test is a plain
     * contains, so a match anywhere in the URL, path or query included, is enough.
     */
    private static final String IS_OUR_SOURCE = "611.com";

    /**
     * Shortest form: no progress ring, no origin URL, nodata as fallback and a 0 by 0 size, which
     * leaves sizing to Glide and the view; it reaches the full dispatcher through the error and
     * width/height overloads below.
     */
    public static void loadByDisplayType(LRImageView imageView, String img_url, int display_type){
        loadByDisplayType(imageView,null,img_url,display_type, R.mipmap.nodata);
    }


    /**
     * Only overload here that forwards an origin URL. In the full dispatcher a non-null origin
     * just switches the DYNAMIC group to the progress-ring path; its value is not handed to any
     * loader.
     */
    public static void loadByDisplayType(LRImageView imageView, DonutProgress loadingLayout, String img_url,String originUrl, int display_type) {
        loadByDisplayType(imageView, loadingLayout, img_url,originUrl, display_type, R.mipmap.nodata, 0, 0);
    }

    /**
     * Caller-chosen fallback drawable; it reaches only the cases that read error, such as
     * VERTICAL, SQUARE, VIDEO and the DYNAMIC group's progress path.
     */
    public static void loadByDisplayType(LRImageView imageView, String img_url, int display_type,int error) {
        loadByDisplayType(imageView, null, img_url, display_type, error, 0, 0);
    }

    public static void loadByDisplayType(LRImageView imageView, DonutProgress loadingLayout, String img_url, int display_type,int error) {
        loadByDisplayType(imageView, loadingLayout, img_url, display_type, error, 0, 0);
    }

    /**
     * Passes null as the origin URL, so from here DYNAMIC-type items take the plain rounded-corner
     * path.
     */
    public static void loadByDisplayType(LRImageView imageView, DonutProgress loadingLayout, String img_url, int display_type, int error, int width, int height) {
        loadByDisplayType(imageView,loadingLayout,img_url,null,display_type,error,width,height);
    }


    /**
     * Dispatch by display_type, an IndexItemType. A null view returns at once. ROLLIMG, MEATTENT
     * and HOTPOST do nothing and leave whatever the view already shows. Unknown types fall to load(imageView, img_url) with
     * no URL rewrite. The sizes passed to getRealLoadUrl pick the server thumbnail, while the
     * later width and height set Glide's decode size.
     */
    public static void loadByDisplayType(LRImageView imageView, DonutProgress loadingLayout, String img_url,String oriUrl, int display_type, int error, int width, int height) {
        if (imageView == null) {
            return;
        }
        switch (display_type) {
            // Loads img_url as given, with no thumbnail rewrite, behind the progress ring;
            // CenterCrop runs before RoundedCorners(6), so the corners are cut from the cropped
            // bitmap.
            case IndexItemType.VERTICAL:
                loadWithProgress(imageView,loadingLayout,img_url,error,width,height,
                        new Transformation[]{new CenterCrop(),new RoundedCorners(6)});
                break;
            // The pair 420 by 280 has no THUMBNAIL_TYPE entry, so getThumbnail returns an empty
            // name and getRealLoadUrl hands back img_url unchanged; the request then matches
            // VERTICAL's.
            case IndexItemType.SQUARE:
                loadWithProgress(imageView,loadingLayout,getRealLoadUrl(img_url,420,280),error,
                        width,height,new Transformation[]{new CenterCrop(),new RoundedCorners(6)});
                break;
            case IndexItemType.ROLLIMG:
                break;
            case IndexItemType.MENU:
                // Uses nodata even when the caller passed an error drawable; VIDEO below uses the
                // caller's.
                load(imageView, getRealLoadUrl(img_url,100,100), R.mipmap.nodata);
                break;
            // Goes through load(view, url, error), which adds CenterCrop with no size override;
            // 100 by 100 is a listed thumbnail, so eligible URLs gain the thumbnail_100_100 style.
            case IndexItemType.VIDEO:
                load(imageView, getRealLoadUrl(img_url,100,100),error);
                break;
            // Four types share one path: the 495 by 330 thumbnail, a decode size of twice DP_105
            // by twice DP_70, and CenterCrop then RoundedCorners(DP_4), with nodata as fallback.
            case IndexItemType.INFORMATION:
            case IndexItemType.VIDEONEW:
            case IndexItemType.VIDEORESPECIMENS:
            case IndexItemType.MATCH_NEWS_ITEM:
                load(imageView, getRealLoadUrl(img_url,495,330), style.DP_105 * 2, style.DP_70 * 2, new Transformation[]{new CenterCrop(), new RoundedCorners(style.DP_4)});
                break;
            // Math.min picks the shorter of BaseApplication.WIDTH and HEIGHT. For a shorter side
            // of 1080 the width is (1080 - 52) / 1.5 = 685.33, truncated to 685; the height is
            // DP_178 / 1.5, also truncated. Both go to load(view, url, width, height), so
            // CenterCrop and nodata apply.
            case IndexItemType.BIGADVERTISEMENT:
            case IndexItemType.SINGLEMAP:
                load(imageView, getRealLoadUrl(img_url,750,500),
                        (int) ((Math.min(BaseApplication.WIDTH, BaseApplication.HEIGHT) - 52) / 1.5), (int) (style.DP_178 / 1.5));
                break;
            case IndexItemType.MATCHPIC:
                // Sizes a cell for three across: for a shorter side of 1080, (1080 - 48) / 3 = 344
                // in integer division; the height is (int)(344 * 2f) = 688, then 688 / 3 as ints =
                // 229, roughly a 3:2 box.
                int thumbnailSize = (Math.min(BaseApplication.WIDTH, BaseApplication.HEIGHT) - 48) / 3;
                load(imageView,getRealLoadUrl(img_url,495,330), thumbnailSize, (int) (thumbnailSize * 2f) / 3);
                break;
            // Goes through the six-argument loadRoundedCorners: 750 by 500 thumbnail, fixed 400 by
            // 200 decode size, CenterCrop and RoundedCorners(DP_2).
            case IndexItemType.BIGPICVEIDEO:
                loadRoundedCorners(imageView,getRealLoadUrl(img_url,750,500),
                        R.mipmap.nodata, 400, 200,style.DP_2);
                break;
            // No URL rewrite; CenterInside alone scales the whole image to fit a 220 by 165 box
            // without cropping, and no corners are rounded.
            case IndexItemType.Q_A:
                load(imageView, img_url, 220, 165, new Transformation[]{new CenterInside()});
                break;
            // Same 100 by 100 thumbnail and CenterCrop as VIDEO, but with default_head as
            // placeholder and fallback.
            case IndexItemType.SPECIALCOLUMNLIST_1:
                load(imageView, getRealLoadUrl(img_url,100,100), R.mipmap.default_head);
                break;
            // Width is computed as for BIGADVERTISEMENT; the height reads DP_178 through
            // StyleNumbers.I() rather than the style field, with a 4-pixel radius.
            case IndexItemType.SPECIALCOLUMN:
            case IndexItemType.VIDEOSPECIALCOLUMN:
                loadRoundedCorners(imageView,getRealLoadUrl(img_url,698,356),
                        R.mipmap.nodata, (int) ((Math.min(BaseApplication.WIDTH, BaseApplication.HEIGHT) - 52) / 1.5), (int)(StyleNumbers.I().DP_178/1.5), 4);
                break;
            // RoundedCorners takes its radius in pixels, so literal radii such as this 4 do not
            // scale with screen density.
            case IndexItemType.EQUIPMENT:
                loadRoundedCorners(imageView,getRealLoadUrl(img_url,495,330),
                        R.mipmap.nodata, 220, 165, 4);
                break;
            // No size override and CenterCrop only, through load(view, url), with nodata as
            // fallback.
            case IndexItemType.EQUIPMENTLIST:
            case IndexItemType.MATCHPICAVER:
            case IndexItemType.PIC:
                load(imageView,getRealLoadUrl(img_url,495,330));
                break;
            case IndexItemType.SMALLPIC:
                loadRoundedCorners(imageView,getRealLoadUrl(img_url,495,330),
                        R.mipmap.nodata, 210, 140, 4);
                break;
            // Circle crop on the raw URL; no thumbnail style is added.
            case IndexItemType.FUNCTION_MENU:
                loadCircleCrop(imageView, img_url, R.mipmap.nodata);
                break;
            // oriUrl is only tested for null and is not forwarded. With it, the item gets the
            // progress ring plus the caller's error drawable and size; without it, nodata and no
            // override. In both branches 420 by 280 leaves the URL unrewritten.
            case IndexItemType.DYNAMIC:
            case IndexItemType.CIRCLEDYNAMIC:
            case IndexItemType.HUATI_ITEM:
            case IndexItemType.ZHUANJIATOUXIANG:
                if (oriUrl != null) {
                    loadWithProgress(imageView,loadingLayout,getRealLoadUrl(img_url,420,280),error,
                            width,height,new Transformation[]{new CenterCrop(),new RoundedCorners(6)});
                } else {
                    loadRoundedCorners(imageView,getRealLoadUrl(img_url,420,280), R.mipmap.nodata, 6);
                }
                break;
            // A 330 by 330 square decode size while the requested thumbnail is 495 by 330, so
            // CenterCrop trims the sides.
            case IndexItemType.TRANSFER:
                loadRoundedCorners(imageView,getRealLoadUrl(img_url,495,330),
                        R.mipmap.nodata, 330, 330, 4);
                break;
            // The thumbnail size comes from density values, so the URL is rewritten only when
            // twice DP_14 and twice DP_10 happen to form one of the listed THUMBNAIL_TYPE pairs;
            // otherwise it loads as given.
            case IndexItemType.SPECIAL:
                loadRoundedCorners(imageView,getRealLoadUrl(img_url, style.DP_14 * 2, style.DP_10 * 2),
                        R.mipmap.nodata, 4);
                break;
            // No rewrite; the decode size is half of BaseApplication.WIDTH by half of
            // style.roll_height, both in integer division, with CenterCrop.
            case IndexItemType.SPECIALIST:
            case IndexItemType.SPECIALSCEND:
                load(imageView, img_url, R.mipmap.nodata, BaseApplication.WIDTH / 2, style.roll_height / 2);
                break;
            // Asks for the 25 by 25 thumbnail, decodes to a DP_32 square and fits the whole icon
            // with CenterInside.
            case IndexItemType.ICON_MENU:
                load(imageView,getRealLoadUrl(img_url,25,25),
                        R.mipmap.nodata,style.DP_32,style.DP_32,new Transformation[]{new CenterInside()});
                break;
            case IndexItemType.MEATTENT:
            case IndexItemType.HOTPOST:
                break;
            // Rewritten to the 100 by 100 thumbnail, then circle-cropped at a DP_100 square decode
            // size.
            case IndexItemType.HOTCIRCLE:
                loadCircleCrop(imageView, getRealLoadUrl(img_url,100,100),R.mipmap.nodata,style.DP_100, style.DP_100);
                break;
            // team_logo replaces nodata as placeholder and fallback; the URL is not rewritten.
            case IndexItemType.PLAYER_TEAM:
                loadCircleCrop(imageView, img_url, R.mipmap.team_logo);
                break;
            // A new CornerTransform is built per call with a 5 dp radius converted to pixels by
            // MethodBean.dip2px; the four flags go to setExceptCorner in top-left, top-right,
            // bottom-left, bottom-right order. CenterCrop runs first, then the corner transform,
            // at a fixed 250 by 350 decode size.
            case IndexItemType.PROSPECT:
                CornerTransform tran = LRImgLoadUtil.getCornerTransform(imageView.getContext(), false, false, true, true, MethodBean.dip2px(imageView.getContext(), 5f));
                load(imageView, getRealLoadUrl(img_url,495,330), 250, 350, new Transformation[]{new CenterCrop(), tran});
                break;
            // Same corner flags and radius as PROSPECT, but decoded at twice DP_150 by twice
            // DP_90.
            case IndexItemType.JIJIN:
                CornerTransform trans = LRImgLoadUtil.getCornerTransform(imageView.getContext(), false, false, true, true, MethodBean.dip2px(imageView.getContext(), 5f));
                load(imageView, getRealLoadUrl(img_url,495,330), style.DP_150 * 2, style.DP_90 * 2, new Transformation[]{new CenterCrop(), trans});
                break;
            // Literal 100 by 100 decode size, unlike HOTCIRCLE's DP_100, with default_head as
            // fallback.
            case IndexItemType.SPECIALCOLUMNLIST_2:
                loadCircleCrop(imageView, getRealLoadUrl(img_url,100,100),R.mipmap.default_head,100,100);
                break;
            // No thumbnail rewrite; a fixed 420 by 596 portrait decode size with CenterCrop and
            // DP_2 corners.
            case IndexItemType.SMALLVIDEOLIST:
                load(imageView,img_url,
                        R.mipmap.nodata, 420, 596,new Transformation[]{new CenterCrop(),new RoundedCorners(style.DP_2)});
                break;
            default:
                load(imageView,img_url);
                break;
        }
    }

    /**
     * Returns the URL with an x-oss-process=style/thumbnail_W_H parameter when every guard passes,
     * otherwise the input unchanged, so callers can load whatever comes back. Guards run in order:
     * empty, not http, source host missing, res- missing, size not listed, GIF, not jpg/jpeg/png.
     * Example: an eligible URL ending in a.png with sizes 100 and 100 becomes
     * a.png?x-oss-process=style/thumbnail_100_100.
     */
    public static String getRealLoadUrl(String originalUrl, int thumbnailWidth, int thumbnailHeight) {
        // 1)如果url为空
        if (TextUtils.isEmpty(originalUrl)) {
            // Null or empty input comes back as is, so null stays null.
            return originalUrl;
        }

        // 2)url不是http链接
        if (!originalUrl.startsWith("http")) {
            // Local paths, content URIs and resource strings are left alone; https passes this
            // prefix test as well as http.
            return originalUrl;
        }

        // 3)图片不属于我们的源
        if (!originalUrl.contains(IS_OUR_SOURCE)) {
            return originalUrl;
        }
        // 4)不属于资源域名
        if (!originalUrl.contains("res-")) {
            // The res- test, like the host test above, is a substring match over the whole URL,
            // not only the host.
            return originalUrl;
        }

        // Parsed before the remaining guards but read only in the branch that rewrites an existing
        // x-oss-process value.
        Uri originalUri = Uri.parse(originalUrl);
        // 生成缩略图样式名
        String thumbnail = getThumbnail(thumbnailWidth, thumbnailHeight);
        if (TextUtils.isEmpty(thumbnail)) {
            // An empty name means getThumbnail did not recognise the size, for example 420 by 280,
            // so there is no style to request.
            return originalUrl;
        }

        // 如果源是gif,也不要处理
        if (originalUrl.toLowerCase().contains(".gif")) {
            // GIFs are never rewritten; this is a substring match, so .gif anywhere in the URL,
            // even in a query value, stops the rewrite.
            return originalUrl;
        }

        // 如果不是常见的图片格式，也不要处理
        if (!originalUrl.toLowerCase().contains(".jpg")
                && !originalUrl.toLowerCase().contains(".jpeg")
                && !originalUrl.toLowerCase().contains(".png")) {
            // These extension tests are substring matches too, so a .jpg inside a query string is
            // enough to qualify; other formats such as webp come back unchanged.
            return originalUrl;
        }

        // 处理中已经包含的X-oss-process
        if (!TextUtils.isEmpty(originalUri.getQueryParameter("x-oss-process"))) {
            // Rebuilds the URL from scheme, host and path only, so a port, user info or fragment
            // in the input is not carried into the result; the query is then re-added one
            // parameter at a time.
            int i = 0;
            String flag = "";
            String scheme = originalUri.getScheme();// 获取协议(http/https)
            String host = originalUri.getHost();// 获取域名
            String path = originalUri.getPath();// 获取资源路径
            originalUrl = scheme + "://" + host + path;

            // getQueryParameterNames lists each name once and getQueryParameter returns the first
            // value, decoded. A repeated name therefore collapses to one entry, and values are
            // encoded again as they are appended.
            Set<String> paraNames = originalUri.getQueryParameterNames();
            for (String paraName : paraNames) {
                // The first parameter written opens the query with ?, every later one joins with
                // &.
                flag = "&";
                if (i == 0) {
                    flag = "?";
                }
                String paraValue = originalUri.getQueryParameter(paraName);
                // Names match case-insensitively here, while the outer check only looked up the
                // lowercase name. Any existing x-oss-process value is replaced, not extended:
                // a.jpg?w=1&x-oss-process=style/big becomes
                // a.jpg?w=1&x-oss-process=style/thumbnail_495_330 for 495 by 330.
                if ("x-oss-process".equalsIgnoreCase(paraName)) {
                    // 包含style命令,替换掉
                    originalUrl = originalUrl + flag + "x-oss-process=style/" + thumbnail;
                } else {
                    originalUrl = originalUrl + flag + paraName + "=" + Uri.encode(paraValue);
                }
                i++;
            }
        } else {
            //没有处理过的图片
            String flag = "&";
            // A ? anywhere in the URL picks & as the joiner, so a URL that already has a query
            // keeps it and gains the style at its end.
            if (!originalUrl.contains("?")) {
                flag = "?";
            }
            originalUrl = originalUrl + flag + "x-oss-process=style/"
                    + thumbnail;
        }

        return originalUrl;
    }

    /**
     * Names of the server-side thumbnail styles this class may request; getThumbnail accepts a
     * size only if its thumbnail_W_H string equals one of these, so a new size needs both a
     * constant here and a case there.
     */
    public interface THUMBNAIL_TYPE {
        String thumbnail_20_20 = "thumbnail_20_20";
        String thumbnail_24_24 = "thumbnail_24_24";
        String thumbnail_25_25 = "thumbnail_25_25";
        String thumbnail_70_72 = "thumbnail_70_72";
        String thumbnail_80_54 = "thumbnail_80_54";
        String thumbnail_108_72 = "thumbnail_108_72";
        String thumbnail_100_100 = "thumbnail_100_100";
        String thumbnail_183_135 = "thumbnail_183_135";
        String thumbnail_192_128 = "thumbnail_192_128";
        String thumbnail_200_134 = "thumbnail_200_134";
        String thumbnail_210_140 = "thumbnail_210_140";
        String thumbnail_220_165 = "thumbnail_220_165";
        String thumbnail_238_158 = "thumbnail_238_158";
        String thumbnail_242_161 = "thumbnail_242_161";
        String thumbnail_250_166 = "thumbnail_250_166";
        String thumbnail_288_192 = "thumbnail_288_192";
        String thumbnail_300_200 = "thumbnail_300_200";
        String thumbnail_310_207 = "thumbnail_310_207";
        String thumbnail_390_260 = "thumbnail_390_260";
        String thumbnail_562_330 = "thumbnail_562_330";
        String thumbnail_495_330 = "thumbnail_495_330";
        String thumbnail_698_356 = "thumbnail_698_356";
        String thumbnail_750_358 = "thumbnail_750_358";
        String thumbnail_750_500 = "thumbnail_750_500";
        String thumbnail_770_513 = "thumbnail_770_513";

    }

    /**
     * Builds thumbnail_W_H from the two ints and returns it only on an exact match with a listed
     * name, else the empty string. Width comes first: 495, 330 gives thumbnail_495_330, while 330,
     * 495 gives empty. Zero or negative sizes never match.
     */
    public static String getThumbnail(int width, int height) {
        String thumbnail = "";
        String item = "thumbnail_" + width + "_" + height;
        switch (item) {
            case THUMBNAIL_TYPE.thumbnail_20_20:
            case THUMBNAIL_TYPE.thumbnail_24_24:
            case THUMBNAIL_TYPE.thumbnail_25_25:
            case THUMBNAIL_TYPE.thumbnail_70_72:
            case THUMBNAIL_TYPE.thumbnail_80_54:
            case THUMBNAIL_TYPE.thumbnail_108_72:
            case THUMBNAIL_TYPE.thumbnail_100_100:
            case THUMBNAIL_TYPE.thumbnail_183_135:
            case THUMBNAIL_TYPE.thumbnail_192_128:
            case THUMBNAIL_TYPE.thumbnail_200_134:
            case THUMBNAIL_TYPE.thumbnail_210_140:
            case THUMBNAIL_TYPE.thumbnail_220_165:
            case THUMBNAIL_TYPE.thumbnail_238_158:
            case THUMBNAIL_TYPE.thumbnail_242_161:
            case THUMBNAIL_TYPE.thumbnail_250_166:
            case THUMBNAIL_TYPE.thumbnail_288_192:
            case THUMBNAIL_TYPE.thumbnail_300_200:
            case THUMBNAIL_TYPE.thumbnail_310_207:
            case THUMBNAIL_TYPE.thumbnail_390_260:
            case THUMBNAIL_TYPE.thumbnail_562_330:
            case THUMBNAIL_TYPE.thumbnail_495_330:
            case THUMBNAIL_TYPE.thumbnail_698_356:
            case THUMBNAIL_TYPE.thumbnail_750_358:
            case THUMBNAIL_TYPE.thumbnail_750_500:
            case THUMBNAIL_TYPE.thumbnail_770_513:
                thumbnail = item;
                break;
        }
        return thumbnail;
    }

    /*Etag实现*/
    public static void loadEtag(LRImageView target,String _loadUrl,int _error){
        // Makes the same request as load(target, url, error): CenterCrop, no size override.
        load(target,_loadUrl,_error,0,0);
    }

    public static void loadEtag(LRImageView target,String _loadUrl){
        // Makes the same request as load(target, url), with nodata as placeholder and fallback.
        load(target,_loadUrl,R.mipmap.nodata,0,0);
    }

    /**
     * CircleCrop alone at Glide's view-derived size; the caller's drawable is both placeholder and
     * fallback.
     */
    public static void loadCircleCrop(LRImageView target, String _loadUrl, int _error) {
        load(target,_loadUrl, _error, new Transformation[]{new CircleCrop()});
    }

    /**
     * Makes the same request as loadCircleCrop with the same arguments.
     */
    public static void loadCircleCropEtag(LRImageView target, String _loadUrl, int _error) {
        load(target,_loadUrl, _error, new Transformation[]{new CircleCrop()});
    }

    public static void loadCircleCrop(LRImageView target, String _loadUrl, int _error, int _width, int _height) {
        load(target,_loadUrl, _error,_width,_height, new Transformation[]{new CircleCrop()});
    }

    public static void loadCircleCrop(LRImageView target, String _loadUrl,int _width, int _height) {
        // nodata fallback with an explicit decode size, applied only if both sizes are positive.
        load(target,_loadUrl, R.mipmap.nodata,_width,_height, new Transformation[]{new CircleCrop()});
    }

    public static void loadCircleCropEtag(LRImageView target, String _loadUrl,int _error,int _width, int _height) {
        // Makes the same request as the five-argument loadCircleCrop.
        load(target,_loadUrl, _error,_width,_height, new Transformation[]{new CircleCrop()});
    }


    public static void loadRoundedCorners(LRImageView target, String _loadUrl) {
        // CenterCrop then RoundedCorners(DP_2), nodata fallback, no size override.
        load(target,_loadUrl, R.mipmap.nodata, new Transformation[]{new CenterCrop(), new RoundedCorners(style.DP_2)});
    }

    public static void loadRoundedCorners(LRImageView target, String _loadUrl, int _error,int _radius) {
        load(target,_loadUrl, _error, new Transformation[]{new CenterCrop(), new RoundedCorners(_radius)});
    }

    public static void loadRoundedCorners(LRImageView target, String _loadUrl, int _width, int _height,int _radius) {
        // Resolves to load(target, url, width, height, transforms), so nodata is the fallback.
        load(target,_loadUrl, _width, _height, new Transformation[]{new CenterCrop(), new RoundedCorners(_radius)});
    }

    public static void loadRoundedCorners(LRImageView target, String _loadUrl, int _error, int _width, int _height,int _radius) {
        load(target,_loadUrl, _error, _width, _height, new Transformation[]{new CenterCrop(), new RoundedCorners(_radius)});
    }

    public static void loadRoundedCornersEtag(LRImageView target, String _loadUrl, int _error, int _width, int _height,int _radius) {
        // Makes the same request as the six-argument loadRoundedCorners.
        load(target,_loadUrl, _error, _width, _height, new Transformation[]{new CenterCrop(), new RoundedCorners(_radius)});
    }


    public static void loadRoundedCornersInside(LRImageView target, String _loadUrl, int _error, int _width, int _height, int _radius) {
        // CenterInside keeps the whole image inside the box before the corners are rounded, so the
        // rounding applies to the scaled bitmap rather than to the view bounds.
        load(target,_loadUrl, _error, _width, _height, new Transformation[]{new CenterInside(), new RoundedCorners(_radius)});
    }

    public static void loadRoundedCornersInside(LRImageView target, String _loadUrl, int _error, int _radius) {
        // Passes 0 by 0, so no override is set and Glide sizes from the view.
        loadRoundedCornersInside(target,_loadUrl, _error, 0,0,_radius);
    }

    public static void loadInside(LRImageView target, String _loadUrl) {
        load(target,_loadUrl, R.mipmap.nodata, 0, 0, new Transformation[]{new CenterInside()});
    }

    public static void loadInside(LRImageView target, String _loadUrl, int _error) {
        load(target,_loadUrl, _error, 0, 0, new Transformation[]{new CenterInside()});
    }

    public static void loadInside(LRImageView target, String _loadUrl, int _error, int _width, int _height) {
        load(target,_loadUrl, _error, _width, _height, new Transformation[]{new CenterInside()});
    }

    public static void loadInsideEtag(LRImageView target, String _loadUrl, int _error) {
        // Makes the same request as loadInside with these arguments; the five-argument form below
        // mirrors the five-argument loadInside the same way.
        load(target,_loadUrl, _error, 0, 0, new Transformation[]{new CenterInside()});
    }

    public static void loadInsideEtag(LRImageView target, String _loadUrl, int _error, int _width, int _height) {
        load(target,_loadUrl, _error, _width, _height, new Transformation[]{new CenterInside()});
    }


    public static void load(LRImageView target, String _loadUrl) {
        // Each plain load overload ends in the six-argument load at the end of this group; those
        // without transforms add CenterCrop.
        load(target, _loadUrl, R.mipmap.nodata, 0, 0);
    }

    public static void load(LRImageView target, String _loadUrl,int _width, int _height) {
        load(target, _loadUrl, R.mipmap.nodata, _width, _height);
    }

    public static void load(LRImageView target, String _loadUrl, int _error) {
        load(target, _loadUrl, _error, 0, 0);
    }

    public static void load(LRImageView target, String _loadUrl, int _error, int _width, int _height) {
        load(target, _loadUrl, _error, _width, _height,new Transformation[]{new CenterCrop()});
    }

    /**
     * Varargs form; a call with only a view and a URL binds to load(target, url) above, since
     * exact matches win over varargs.
     */
    public static void load(LRImageView target, String _loadUrl, Transformation<Bitmap>... _trans) {
        load(target, _loadUrl, R.mipmap.nodata, 0, 0, _trans);
    }

    public static void load(LRImageView target, String _loadUrl, int _width, int _height, Transformation<Bitmap>... _trans) {
        load(target, _loadUrl, R.mipmap.nodata,_width, _height, _trans);
    }

    public static void load(LRImageView target, String _loadUrl, int _error, Transformation<Bitmap>... _trans) {
        load(target, _loadUrl, _error, 0, 0, _trans);
    }

    /**
     * Core loader. The override is set only when both sizes are positive, so a 0 in either leaves
     * Glide to size from the view. Transforms run in array order. isUrlGif chooses asGif, which
     * keeps animation as a GifDrawable, or asDrawable for everything else.
     */
    public static void load(LRImageView target, String _loadUrl, int _error, int _width, int _height, Transformation<Bitmap>... _trans) {
        RequestOptions options = new RequestOptions().transforms(_trans).placeholder(_error).error(_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if(_width > 0&& _height > 0){
            options = options.override(_width,_height);
        }
        //是否是gif动图
        if (isUrlGif(_loadUrl)) {
            Glide.with(target.getContext())
                    .asGif()
                    .load(_loadUrl)
                    .apply(options)
                    .into(target);
        } else {
            Glide.with(target.getContext())
                    .asDrawable()
                    .load(_loadUrl)
                    .apply(options)
                    .into(target);
        }
    }

    /**
     * Same options and GIF choice as the core loader plus the caller's RequestListener, whose
     * return value decides whether Glide still sets the result or the error drawable on the view.
     */
    public static void load(LRImageView target, String _loadUrl, int _error, int _width, int _height, RequestListener _requestListener, Transformation<Bitmap>... _trans) {
        RequestOptions options = new RequestOptions().transforms(_trans).placeholder(_error).error(_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if(_width > 0&& _height > 0){
            options = options.override(_width,_height);
        }
        //是否是gif动图
        if (isUrlGif(_loadUrl)) {
            Glide.with(target.getContext())
                    .asGif()
                    .addListener(_requestListener)
                    .load(_loadUrl)
                    .apply(options)
                    .into(target);
        } else {
            Glide.with(target.getContext())
                    .asDrawable()
                    .addListener(_requestListener)
                    .load(_loadUrl)
                    .apply(options)
                    .into(target);
        }
    }

    public static void loadRoundedCornersWithProgress(LRImageView _imgView,DonutProgress _loadLayout,String _loadUrl,int _error,int _radius){
        // Progress-ring load with no size override; CenterCrop, then the caller's radius.
        loadWithProgress(_imgView,_loadLayout,_loadUrl,_error,0,0,new Transformation[]{new CenterCrop(),new RoundedCorners(_radius)});
    }

    public static void loadWidthProgress(LRImageView _imgView,DonutProgress _loadLayout,String _originUrl,String _loadUrl){
        // The first URL argument is loaded first and is the progress key; the second is loaded
        // afterwards with disk caching off, following the origin flow of the full
        // loadWithProgress. Only RoundedCorners(DP_6) is applied, at a 420 by 680 decode size with
        // square_nodata as fallback.
        loadWithProgress(_imgView,_loadLayout,_originUrl,_loadUrl, R.mipmap.square_nodata, 420, 680,new Transformation[]{new RoundedCorners(style.DP_6)});
    }

    public static void loadWithProgress(LRImageView _imgView,DonutProgress _loadLayout,String _loadUrl,int _error,Transformation<Bitmap>... _trans){
        loadWithProgress(_imgView,_loadLayout,_loadUrl,_error,0,0,_trans);
    }

    public static void loadWithProgress(LRImageView _imgView,DonutProgress _loadLayout,String _loadUrl,int _error,int _width,int _height){
        // CenterCrop is the default transform when the caller gives only a size.
        loadWithProgress(_imgView, _loadLayout, _loadUrl, _error, _width, _height, new Transformation[]{new CenterCrop()});
    }

    public static void loadWithProgress(LRImageView _imgView,DonutProgress _loadLayout,String _loadUrl,int _error,int _width,int _height,Transformation<Bitmap>... _trans) {
        // A null origin means a single request with no follow-up load.
        loadWithProgress(_imgView, _loadLayout, _loadUrl, null, _error, _width, _height, _trans);
    }

    /**
     * Registers a progress listener keyed by the load URL, then starts the request. Each callback
     * of the final request removes the listener and hides the ring, and so does the catch block.
     * With an origin URL, the first request loads _loadUrl. Whether it fails or succeeds, a
     * second request for _originUrl follows with disk caching off, and only that second
     * request's callbacks do the cleanup.
     */
    public static void loadWithProgress(final LRImageView _imgView,final DonutProgress _loadLayout,final String _loadUrl,final String _originUrl,final int _error, final int _width, final int _height, final Transformation<Bitmap>... _trans) {
        try {
            // mNetUrl and mHashUrl are written on the view before any request starts; here both
            // end up equal to _loadUrl.
            _imgView.mNetUrl = _loadUrl;
            // getRealLoadUrl4Listener returns its URL unchanged, so the key equals _loadUrl.
            _imgView.mHashUrl = getRealLoadUrl4Listener(_loadUrl,_imgView.hashCode());
            ProgressInterceptor.addListener(_imgView.mHashUrl, new ProgressListener() {
                @Override
                public void onProgress(final int progress) {
                    if(_loadLayout != null){
                        // post queues the update on the ring's UI thread, whatever thread
                        // onProgress is called on; 100 hides the ring and any other value shows
                        // it, which pairs with the max of 100 set in initDonutProgressParams.
                        _loadLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                _loadLayout.setVisibility(progress == 100?View.GONE:View.VISIBLE);
                                _loadLayout.setProgress(progress);
                            }
                        });
                    }
                }
            });


            // Same caching policy as the core loader; the override again needs both sizes
            // positive.
            RequestOptions options = new RequestOptions().transforms(_trans).placeholder(_error).error(_error)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            if(_width > 0&& _height > 0){
                options = options.override(_width,_height);
            }

            if(_originUrl != null){
                Glide.with(_imgView.getContext())
                        .asDrawable()
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The second request repeats the caller's transforms and size but
                                // uses DiskCacheStrategy.NONE, so its result is neither read from
                                // nor written to the disk cache.
                                // A load into the same view may not start inside this callback, so it is posted.
                                _imgView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Rebuilt inside the Runnable from the same captured
                                        // arguments, differing from the outer options only in the
                                        // disk strategy.
                                        RequestOptions options = new RequestOptions().transforms(_trans).placeholder(_error).error(_error)
                                                .skipMemoryCache(true)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                                        if(_width > 0&& _height > 0){
                                            options = options.override(_width,_height);
                                        }
                                        Glide.with(_imgView.getContext())
                                                .asDrawable()
                                                .load(_originUrl)
                                                .addListener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        // Removal passes the URL and the view hash, while
                                                        // registration used mHashUrl alone; both come from
                                                        // _loadUrl.
                                                        ProgressInterceptor.removeListener(_loadUrl,_imgView.hashCode());
                                                        if(_loadLayout != null){
                                                            _loadLayout.setVisibility(View.GONE);
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        ProgressInterceptor.removeListener(_loadUrl, _imgView.hashCode());
                                                        if (_loadLayout != null) {
                                                            _loadLayout.setVisibility(View.GONE);
                                                        }
                                                        return false;
                                                    }
                                                })
                                                .apply(options)
                                                .into(_imgView);
                                    }
                                });
                                // Returning false leaves Glide's own handling of this first result
                                // in place; the second request is started on the same view once
                                // this callback has returned.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // A load into the same view may not start inside this callback, so it is posted.
                                _imgView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        RequestOptions options = new RequestOptions().transforms(_trans).placeholder(_error).error(_error)
                                                .skipMemoryCache(true)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                                        if(_width > 0&& _height > 0){
                                            options = options.override(_width,_height);
                                        }
                                        Glide.with(_imgView.getContext())
                                                .asDrawable()
                                                .load(_originUrl)
                                                .addListener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        ProgressInterceptor.removeListener(_loadUrl,_imgView.hashCode());
                                                        if(_loadLayout != null){
                                                            _loadLayout.setVisibility(View.GONE);
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        ProgressInterceptor.removeListener(_loadUrl, _imgView.hashCode());
                                                        if (_loadLayout != null) {
                                                            _loadLayout.setVisibility(View.GONE);
                                                        }
                                                        return false;
                                                    }
                                                })
                                                .apply(options)
                                                .into(_imgView);
                                    }
                                });
                                return false;
                            }
                        })
                        .load(_loadUrl)
                        .apply(options)
                        .into(_imgView);
            }else{
                // Without asDrawable or asGif, load uses Glide's default Drawable type, so a GIF
                // arrives as an animated drawable without a separate branch.
                Glide.with(_imgView.getContext())
                        .load(_loadUrl)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Either outcome unregisters the listener and hides the ring;
                                // returning false lets Glide still show the result or the error
                                // drawable.
                                ProgressInterceptor.removeListener(_loadUrl,_imgView.hashCode());
                                if(_loadLayout != null){
                                    _loadLayout.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(_loadUrl, _imgView.hashCode());
                                if (_loadLayout != null) {
                                    _loadLayout.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                        .apply(options)
                        .into(_imgView);
            }
        } catch (Exception e) {
            // Only the listener is removed here; the ring keeps whatever visibility the last
            // progress update gave it, and no callback reports the failure.
            ProgressInterceptor.removeListener(_loadUrl, _imgView.hashCode());
        }
    }


    /**
     * Returns originUrl unchanged; _hash does not enter the result, so two views loading the same
     * URL produce the same key string.
     */
    public static String getRealLoadUrl4Listener(String originUrl,int _hash) {
        return originUrl;
    }

    //圆形图片加载
    public static void loadCircle(LRImageView imageView, String _loadUrl){
        // nodata fallback with no size override and no listener.
        loadCircle(imageView,_loadUrl,R.mipmap.nodata,0,0);
    }

    public static void loadCircle(LRImageView imageView, String _loadUrl,int _error) {
        loadCircle(imageView,_loadUrl,_error,0,0);
    }

    public static void loadCircle(LRImageView imageView, String _loadUrl,RequestListener _listener) {
        loadCircle(imageView,_loadUrl,R.mipmap.nodata,0,0,_listener);
    }

    public static void loadListener(LRImageView imageView, String _loadUrl,RequestListener _listener){
        // Uses Glide.with(view) and no RequestOptions, so unlike the loaders above it keeps
        // Glide's default memory caching and sets no placeholder or fallback.
        Glide.with(imageView)
                .load(_loadUrl)
                .addListener(_listener)
                .into(imageView);
    }

    public static void loadCircle(LRImageView imageView, String _loadUrl,int _error, int _width,int _height) {
        // Passes a null listener on to the six-argument loadCircle.
        loadCircle(imageView,_loadUrl,_error,_width,_height,null);
    }


    public static void loadCircle(LRImageView imageView, String _loadUrl,int _error, int _width,int _height,RequestListener _listener) {
        // centerCropTransform is followed by circleCrop, and Glide keeps one bitmap transformation
        // per resource type, so CircleCrop is the one applied. The URL goes through
        // getRealLoadUrl4Listener, which returns it unchanged.
        RequestOptions options = RequestOptions.centerCropTransform()
                .circleCrop()
                .error(_error)
                .placeholder(_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if(_width > 0&& _height > 0){
            options = options.override(_width,_height);
        }
        //是否是gif动图
        if (isUrlGif(_loadUrl)) {
            Glide.with(imageView.getContext())
                    .asGif()
                    .addListener(_listener)
                    .load(getRealLoadUrl4Listener(_loadUrl,imageView.hashCode()))
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .asDrawable()
                    .addListener(_listener)
                    .load(getRealLoadUrl4Listener(_loadUrl,imageView.hashCode()))
                    .apply(options)
                    .into(imageView);

        }
    }

    public static void loadRoundedWithCallback(LRImageView _imgView,String _url,int _radius,LRImageView.LoadImgListenerBack _callBack) {
        // RoundedCorners alone, with no crop, and nodata as fallback.
        loadWithCallback(_imgView, _url, R.mipmap.nodata, _callBack,new RoundedCorners(_radius));
    }

    public static void loadRoundedWithCallback(LRImageView _imgView,String _url,int _error,int _radius,LRImageView.LoadImgListenerBack _callBack) {
        loadWithCallback(_imgView, _url, _error, _callBack,new RoundedCorners(_radius));
    }

    /**
     * Like loadWithProgress without the ring: progress goes to the callback, and onDone or onFail
     * reports the outcome. No size override is set, so Glide sizes from the view.
     */
    public static void loadWithCallback(final LRImageView _imgView, String _loadUrl,int _error, final LRImageView.LoadImgListenerBack _callBack,Transformation<Bitmap>... _trans) {
        try {
            _imgView.mNetUrl = _loadUrl;
            _imgView.mHashUrl = getRealLoadUrl4Listener(_loadUrl, _imgView.hashCode());
            ProgressInterceptor.addListener(_imgView.mHashUrl, new ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Forwarded without posting, so _callBack.onProgress runs on whatever thread
                    // ProgressInterceptor calls it from.
                    if (_callBack != null) {
                        _callBack.onProgress(progress);
                    }
                }
            });

            RequestOptions options = new RequestOptions().transforms(_trans).placeholder(_error).error(_error)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            //是否是gif动图
            if (isUrlGif(_loadUrl)) {
                // Unlike the progress loaders, this one keeps an asGif branch, so the success
                // callback receives a GifDrawable.
                Glide.with(_imgView.getContext())
                        .asGif()
                        .load(_loadUrl)
                        .addListener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                // mHashUrl is read when the callback runs, not captured at start,
                                // so if a later load into this view has overwritten it, that newer
                                // key is the one removed.
                                ProgressInterceptor.removeListener(_imgView.mHashUrl);
                                if (_callBack != null) {
                                    _callBack.onFail();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(_imgView.mHashUrl);
                                if (_callBack != null) {
                                    // The reported size is the intrinsic size of the drawable
                                    // Glide delivers, after the transforms, not the size of the
                                    // source file.
                                    _callBack.onDone(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                                }
                                return false;
                            }
                        })
                        .apply(options)
                        .into(_imgView);

            } else {
                Glide.with(_imgView.getContext())
                        .asDrawable()
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(_imgView.mHashUrl);
                                if (_callBack != null) {
                                    _callBack.onFail();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ProgressInterceptor.removeListener(_imgView.mHashUrl);
                                if (_callBack != null) {
                                    _callBack.onDone(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                                }
                                return false;
                            }
                        })
                        .load(_loadUrl)
                        .apply(options)
                        .into(_imgView);
            }
        } catch (Exception e) {
            // Reached if building or starting the request throws; the callback then hears onFail
            // just as it would from Glide.
            ProgressInterceptor.removeListener(_imgView.mHashUrl);
            if (_callBack != null) {
                _callBack.onFail();
            }
        }
    }

    //判断是否是gif动态图
    public static boolean isUrlGif(String _url){
        // For http and https URLs only the path is tested, so a query or fragment cannot sway the
        // result: /a.gif followed by ?v=2 is a GIF, while a.jpg?f=.gif is not.
        if(_url != null && _url.startsWith("http")){
            try {
                Uri mUri = Uri.parse(_url);
                _url = mUri.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null URL, or an http URL with an empty path, counts as not a GIF; non-http strings are
        // tested whole, query included.
        if(TextUtils.isEmpty(_url)){
            return false;
        }
        // The lowercase conversion makes the suffix test case-insensitive, so .GIF also counts.
        return _url.toLowerCase().endsWith(".gif");
    }

    /**
     * Returns a new CornerTransform with the given radius and the four flags passed to
     * setExceptCorner in the order top-left, top-right, bottom-left, bottom-right.
     */
    public static CornerTransform getCornerTransform(Context ctx,boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight,float radius) {
        CornerTransform transformation = new CornerTransform(radius);
        // 设置不需要绘制圆角的角
        transformation.setExceptCorner(topLeft, topRight, bottomLeft, bottomRight);
        return transformation;
    }

    public static void loadUserHeadImage(LRImageView _imgProfile, String loadUrl){
        // The default avatar decode size is a DP_45 square.
        loadUserHeadImage(_imgProfile,loadUrl, style.DP_45, style.DP_45,null);
    }

    public static void loadUserHeadImage(LRImageView _imgProfile, String loadUrl,RequestListener _listener){
        loadUserHeadImage(_imgProfile,loadUrl, style.DP_45, style.DP_45,_listener);
    }

    public static void loadUserHeadImage(LRImageView _imgProfile, String loadUrl,int _wid,int _hei,RequestListener _listener){
        // default_head is the placeholder and fallback unless the six-argument form is called.
        loadUserHeadImage(_imgProfile,loadUrl, R.mipmap.default_head,_wid,_hei,_listener);
    }

    /**
     * Asks for the 100 by 100 thumbnail, then loads through loadCircle, so the avatar is
     * circle-cropped at the given decode size.
     */
    public static void loadUserHeadImage(LRImageView _imgProfile, String loadUrl,int placeHolder,int _wid,int _hei,RequestListener _listener) {
        loadCircle(_imgProfile, getRealLoadUrl(loadUrl, 100, 100), placeHolder, _wid, _hei,_listener);
    }


    /**
     * Circle crop at a fixed 100 by 100 decode size with no placeholder or error drawable, and no
     * GIF branch.
     */
    public static void loadCircleImageWithListenerEtag(LRImageView imageView, String _loadUrl, RequestListener _listener) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                .override(100,100);
        Glide.with(imageView.getContext())
                .load(_loadUrl)
                .addListener(_listener)
                .apply(requestOptions)
                .into(imageView);
    }

    /*处理本地加载*/
    public static void loadLocal(LRImageView _imgView,int res) {
        // CenterCrop is the default transform for local resources.
        loadLocal(_imgView, res,new CenterCrop());
    }

    /**
     * Loads a resource id with only the transforms applied; Glide's default caching is kept and no
     * placeholder is set.
     */
    public static void loadLocal(LRImageView _imgView,int res,Transformation<Bitmap>... _trans){
        RequestOptions options = new RequestOptions().transforms(_trans);
        Glide.with(_imgView.getContext())
                .load(res)
                .apply(options)
                .into(_imgView);
    }

    /*根据链接加载图片*/
    public static void loadImageUrlByDisplayType(LRImageView _imageView, String _url, int _displayType) {
        // Delegates to LRImageView's own loaders. The types do not match loadByDisplayType: ROLLIMG
        // loads here but does nothing there, and VIDEO does nothing here but loads there.
        if (_imageView == null) {
            return;
        }

        switch (_displayType) {
            case IndexItemType.ROLLIMG:
                _imageView.loadImageWithDefault4Rool(_url,R.mipmap.nodata);
                break;
            case IndexItemType.VIDEO:
            case IndexItemType.MEATTENT:
            case IndexItemType.HOTPOST:
                break;
            case IndexItemType.INFORMATION:
                // Thumbnail sizes here go to LRImageView.getRealLoadImage, not to getRealLoadUrl
                // in this class.
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 495, 330));
                break;
            case IndexItemType.BIGADVERTISEMENT:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 750, 500));
                break;
            case IndexItemType.MATCHPIC:
            case IndexItemType.EQUIPMENTLIST:
            case IndexItemType.MATCHPICAVER:
            case IndexItemType.PIC:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 495, 330));
                break;
            case IndexItemType.SINGLEMAP:
            case IndexItemType.BIGPICVEIDEO:
                // SINGLEMAP and BIGPICVEIDEO pass 6 and a 750 by 500 size along with the rewritten
                // URL.
                _imageView.loadImageWithBigVideo(LRImageView.getRealLoadImage(_url, 750, 500),
                        6, 750, 500);
                break;
            case IndexItemType.VIDEONEW:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 495, 330));
                break;
            case IndexItemType.VIDEORESPECIMENS:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 495, 330));
                break;
            case IndexItemType.Q_A:
                _imageView.loadQALowMemWithDefault(_url,R.mipmap.nodata);
                break;
            case IndexItemType.SPECIALCOLUMNLIST_1:
                _imageView.loadSpecHeader(_url,R.mipmap.default_head);
                break;
            case IndexItemType.SPECIALCOLUMN:
            case IndexItemType.VIDEOSPECIALCOLUMN:
            // SPECIAL uses the fixed 698 by 356 size here, while loadByDisplayType derives its
            // size from StyleNumbers.
            case IndexItemType.SPECIAL:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 698, 356));
                break;
            case IndexItemType.EQUIPMENT:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 495, 330));
                break;
            case IndexItemType.SMALLPIC:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 495, 330));
                break;
            case IndexItemType.FUNCTION_MENU:
                _imageView.loadRoundImageWithDefault(_url,R.mipmap.nodata);
                break;
            case IndexItemType.DYNAMIC:
            case IndexItemType.CIRCLEDYNAMIC:
            case IndexItemType.HUATI_ITEM:
            case IndexItemType.ZHUANJIATOUXIANG:
                // The extra 6 is the same literal radius the DYNAMIC group uses in
                // loadByDisplayType.
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 420, 280), 6);
                break;
            case IndexItemType.TRANSFER:
                _imageView.loadImageWithInformation(LRImageView.getRealLoadImage(_url, 495, 330));
                break;
            case IndexItemType.SPECIALIST:
                _imageView.loadRoundImageQuickly(_url,R.mipmap.nodata);
                break;
            case IndexItemType.SPECIALSCEND:
                _imageView.loadImageWithDefault(_url,R.mipmap.nodata);
                break;
            case IndexItemType.ICON_MENU:
                _imageView.loadImageWithDefault(_url,R.mipmap.nodata);
                break;
            case IndexItemType.HOTCIRCLE:
                _imageView.loadRoundImageWithDefault(_url,R.mipmap.nodata);
                break;
            case IndexItemType.PLAYER_TEAM:
                _imageView.loadRoundImageWithDefault(_url,R.mipmap.team_logo);
                break;
            case IndexItemType.PROSPECT:
                // PROSPECT falls back to square_nodata here and JIJIN to nodata; both pass the
                // same four corner flags and 5f radius that getCornerTransform receives in
                // loadByDisplayType.
                _imageView.loadRadiuImage(LRImageView.getRealLoadImage(_url, 495, 330),R.mipmap.square_nodata,false,false,true,true,5f);
                break;
            case IndexItemType.JIJIN:
                _imageView.loadRadiuImage(LRImageView.getRealLoadImage(_url, 495, 330),R.mipmap.nodata,false,false,true,true,5f);
                break;
            case IndexItemType.SPECIALCOLUMNLIST_2:
                _imageView.loadRoundImageWithDefault(_url,R.mipmap.default_head);
                break;
            default:
                /*默认加载不带后缀的图片*/
                _imageView.loadImageWithInformation(_url);
                break;

        }
    }

    /**
     * Max 100 pairs with loadWithProgress, which hides the ring when progress reaches 100. Stroke
     * widths and text size are given in dp and converted to pixels by MethodBean.dip2px, so they
     * scale with density.
     */
    public static void initDonutProgressParams(DonutProgress donutProgress,Context context) {
        donutProgress.setMax(100);
        donutProgress.setUnfinishedStrokeColor(ContextCompat.getColor(context,R.color.color_6e6e6e));
        donutProgress.setUnfinishedStrokeWidth(MethodBean.dip2px(context,4f));
        donutProgress.setFinishedStrokeColor(ContextCompat.getColor(context,R.color.progress_black));
        donutProgress.setFinishedStrokeWidth(MethodBean.dip2px(context,5f));
        donutProgress.setTextSize(MethodBean.dip2px(context,8f));
        donutProgress.setTextColor(ContextCompat.getColor(context,R.color.white));
    }

    /**
     * Read once during class initialization; the DP_ values and roll_height used above come from
     * this instance, while the SPECIALCOLUMN case calls StyleNumbers.I() directly.
     */
    private static StyleNumbers style = StyleNumbers.I();
}
