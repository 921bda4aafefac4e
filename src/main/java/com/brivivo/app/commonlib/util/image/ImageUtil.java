/*
 * Wraps Glide for loading images into ImageView targets and for preloading them. Every
 * String-based loader funnels into the ten-argument loadImage, passing -1 for an unset
 * placeholder, error drawable, shape or size, 0f for no radius and null for no scale type. That
 * method builds one request in a fixed order: size override, scale, shape transform, placeholder
 * and error, then into. The dimen-resource variants first turn their resource ids into pixel
 * sizes. Strings starting with "http" load as network URIs, and all others load as local file
 * paths.
 */
package com.brivivo.app.commonlib.util.image;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.DimenRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class ImageUtil {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Shape codes read by the ten-argument loadImage; any other value, such as the -1 sent by the
	 * plain and sized loaders, adds no shape transform.
	 */
	private static int SHAPE_TYPE_CIRCLE = 1;
	private static int SHAPE_TYPE_ROUND = 2;

	/**
	 *  预加载图片，会存放到硬盘缓存或内存缓存中
	 * @param isMemoryCache 为true时跳过内存缓存，只缓存到硬盘
	 */
 public static void preLoadImage(Context context, String url, int width, int height, boolean isMemoryCache) {
  // When PatchProxy reports isSupported for this method's index, the call returns at once and the
  // body below is skipped; every method here opens the same way.
  PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, new Integer(width), new Integer(height), new Byte((byte)(isMemoryCache?1:0))}, null, changeQuickRedirect, true, 4474, new Class[]{Context.class, String.class, int.class, int.class, boolean.class}, void.class);if(proxyResult.isSupported)return;
  if (url == null) {return;}
  // Any string starting with "http", which includes "https", is parsed as a URI; anything else,
  // such as "/sdcard/a.jpg", is wrapped as a file URI.
  Uri uri = url.startsWith("http") ? Uri.parse(url) : Uri.fromFile(new File(url));
  DrawableRequestBuilder<Uri> d = Glide.with(context).load(uri).skipMemoryCache(isMemoryCache);
  // Both sizes must be positive to preload at a set size; for example, 300 by 0 falls back to the
  // no-argument preload.
  if (width > 0 && height > 0) {
   d.preload(width, height);
  } else {
   d.preload();
  }
 }

	public static void loadImage(Context context, int resID, ImageView img) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(resID), img}, null, changeQuickRedirect, true, 4475, new Class[]{Context.class, int.class, ImageView.class}, void.class);
		 if(proxyResult.isSupported)return;
		// Loads a drawable resource id directly, with no null or sentinel checks and no
		// placeholder, error image, size or shape.
		Glide.with(context).load(resID).into(img);
	}

	public static void loadImage(Context context, String url, ImageView img) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img}, null, changeQuickRedirect, true, 4476, new Class[]{Context.class, String.class, ImageView.class}, void.class);
		 if(proxyResult.isSupported)return;
		// -1 for both drawables means no placeholder and no error image.
		loadImage(context, url, img, -1, -1);
	}

	public static void loadImage(Context context, String url, ImageView img,
			int placeholder, int err) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Integer(placeholder), new Integer(err)}, null, changeQuickRedirect, true, 4477, new Class[]{Context.class, String.class, ImageView.class, int.class, int.class}, void.class);
		 if(proxyResult.isSupported)return;
		// Passes -1 for shape, 0f for radius, null for scale type and -1 for both sizes, so the
		// full loader skips every optional step except the drawables.
		loadImage(context, url, img, placeholder, err, -1, 0f, null, -1, -1);
	}

	public static void loadSizeImg(Context context, String url, ImageView img,
			int sizeX, int sizeY, ImageView.ScaleType scaleType) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Integer(sizeX), new Integer(sizeY), scaleType}, null, changeQuickRedirect, true, 4478, new Class[]{Context.class, String.class, ImageView.class, int.class, int.class,  ImageView.ScaleType.class}, void.class);
		 if(proxyResult.isSupported)return;
		// No placeholder or error drawable is set; sizeX and sizeY are in pixels and are applied
		// only when neither is -1.
		loadImage(context, url, img, -1, -1, -1, 0f, scaleType, sizeX, sizeY);
	}

	public static void loadSizeImg(Context context, String url, ImageView img,
			int sizeX, int sizeY, ImageView.ScaleType scaleType,
			int placeholder, int err) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Integer(sizeX), new Integer(sizeY),  scaleType, new Integer(placeholder), new Integer(err)}, null, changeQuickRedirect, true, 4479, new Class[]{Context.class, String.class, ImageView.class, int.class, int.class, ImageView.ScaleType.class, int.class, int.class}, void.class);
		 if(proxyResult.isSupported)return;
		loadImage(context, url, img, placeholder, err, -1, 0f, scaleType, sizeX,
				sizeY);
	}
	
 public static void loadSizeResImg(Context context, String url, ImageView img, @DimenRes int width, @DimenRes int height, ImageView.ScaleType scaleType, int placeholder, int err) {
  PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Integer(width), new Integer(height), scaleType, new Integer(placeholder), new Integer(err)}, null, changeQuickRedirect, true, 4480, new Class[]{Context.class, String.class, ImageView.class, int.class,  int.class, ImageView.ScaleType.class, int.class, int.class}, void.class);if(proxyResult.isSupported)return;
  // width and height are dimen resource ids, not pixels; getDimensionPixelSize converts them, so a
  // 48dp dimen on a density-2.0 screen becomes 96 pixels.
  Resources resources = context.getResources();
  loadImage(context, url, img, placeholder, err, -1, 0f, scaleType, resources.getDimensionPixelSize(width), resources.getDimensionPixelSize(height));
 }

	public static void loadCircleImg(Context context, String url, ImageView img) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img}, null, changeQuickRedirect, true, 4481, new Class[]{Context.class, String.class, ImageView.class}, void.class);
		 if(proxyResult.isSupported)return;
		loadCircleImg(context, url, img, -1, -1);
	}

	public static void loadCircleImg(Context context, String url, ImageView img, int placeholder, int err) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Integer(placeholder), new Integer(err)}, null, changeQuickRedirect, true, 4482, new Class[]{Context.class, String.class, ImageView.class, int.class, int.class}, void.class);
		 if(proxyResult.isSupported)return;
		// The circle shape does not read radius, so 0f is passed.
		loadImage(context, url, img, placeholder, err, SHAPE_TYPE_CIRCLE, 0f, null, -1, -1);
	}

	public static void loadRoundImg(Context context, String url, ImageView img, float radius) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Float(radius)}, null, changeQuickRedirect, true, 4483, new Class[]{Context.class, String.class, ImageView.class, float.class}, void.class);
		 if(proxyResult.isSupported)return;
		loadRoundImg(context, url, img, radius, -1, -1);
	}

	public static void loadRoundImg(Context context, String url, ImageView img, float radius, int placeholder, int err) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Float(radius), new Integer(placeholder), new Integer(err)}, null, changeQuickRedirect, true, 4484, new Class[]{Context.class, String.class, ImageView.class, float.class, int.class, int.class}, void.class);
		 if(proxyResult.isSupported)return;
		// No override or scale type is set here; the round shape itself crops to the target size
		// through CenterCrop before rounding.
		loadImage(context, url, img, placeholder, err, SHAPE_TYPE_ROUND, radius, null, -1, -1);
	}
	
	public static void loadRoundSizeImg(Context context, String url, ImageView img, float radius, int sizeX, int sizeY,ImageView.ScaleType scaleType) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Float(radius),  new Integer(sizeX), new Integer(sizeY), scaleType}, null, changeQuickRedirect, true, 4485, new Class[]{Context.class, String.class, ImageView.class, float.class, int.class, int.class,  ImageView.ScaleType.class}, void.class);
		 if(proxyResult.isSupported)return;
		loadImage(context, url, img, -1, -1, SHAPE_TYPE_ROUND, radius, scaleType, sizeX, sizeY);
	}
	
	public static void loadRoundSizeImg(Context context, String url, ImageView img, float radius, int sizeX, int sizeY,ImageView.ScaleType scaleType, int placeholder, int err) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Float(radius),  new Integer(sizeX), new Integer(sizeY), scaleType, new Integer(placeholder) ,new Integer(err)}, null, changeQuickRedirect, true, 4486, new Class[]{Context.class, String.class, ImageView.class, float.class, int.class, int.class, ImageView.ScaleType.class, int.class, int.class}, void.class);
		 if(proxyResult.isSupported)return;
		loadImage(context, url, img, placeholder, err, SHAPE_TYPE_ROUND, radius, scaleType, sizeX, sizeY);
	}
 
 	public static void loadRoundSizeResImg(Context context, String url, ImageView img, float radius, @DimenRes int width, @DimenRes int height,ImageView.ScaleType scaleType, int placeholder, int err) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Float(radius),  new Integer(width), new Integer(height), scaleType, new Integer(placeholder) ,new Integer(err)}, null, changeQuickRedirect, true, 4487, new Class[]{Context.class, String.class, ImageView.class, float.class, int.class, int.class, ImageView.ScaleType.class, int.class, int.class}, void.class);
  		if(proxyResult.isSupported)return;
		// As in loadSizeResImg, the dimen ids are converted to pixels before the size override.
		Resources resources = context.getResources();
		loadImage(context, url, img, placeholder, err, SHAPE_TYPE_ROUND, radius, scaleType, resources.getDimensionPixelSize(width), resources.getDimensionPixelSize(height));
	}

	/**
	 * Central loader behind every String-based overload; each optional argument is skipped when it
	 * holds its sentinel (-1 for ints, null for scaleType), and radius is read only for the round
	 * shape.
	 */
	public static void loadImage(Context context, String url, ImageView img, int placeholder, int err, int shap, float radius, ImageView.ScaleType scaleType, int sizeX, int sizeY) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, img, new Integer(placeholder), new Integer(err), new Integer(shap), new Float(radius), scaleType, new Integer(sizeX), new Integer(sizeY)}, null, changeQuickRedirect, true, 4488, new Class[]{Context.class, String.class, ImageView.class, int.class, int.class, int.class, float.class, ImageView.ScaleType.class, int.class, int.class}, void.class);
		 if(proxyResult.isSupported)return;
		// A null url returns without touching the view, so img keeps whatever it showed.
		if (url == null) {return;}
		// 以 http 开头的按网络地址加载，否则按本地文件加载
		Uri uri = url.startsWith("http") ? Uri.parse(url) : Uri.fromFile(new File(url));

		// Glide.with ties the request to the lifecycle of the given context.
		DrawableRequestBuilder d = Glide.with(context).load(uri);
        
		
		// Both sizes must differ from -1 for the override; sizeX 200 with sizeY -1 loads without
		// an override.
		if (sizeX != -1 && sizeY != -1) {
			d = d.override(sizeX, sizeY);
		}
		
		// Only CENTER_CROP and FIT_CENTER change the request; other scale types are ignored here.
		if(scaleType!=null){
			if(scaleType == ImageView.ScaleType.CENTER_CROP){
				d = d.centerCrop();
			}else if( scaleType == ImageView.ScaleType.FIT_CENTER){
				d = d.fitCenter();
			}
		}
        
		
		if (shap == SHAPE_TYPE_CIRCLE) {
			d = d.transform(new BitmapTransformation[]{new GlideCircleTransform(context)});
		}else if( shap == SHAPE_TYPE_ROUND){
			// CenterCrop runs before GlideRoundTransform, so the image is first cropped to the
			// requested size and the corners are then cut from that cropped bitmap, with the
			// radius measured in its pixels.
			d = d.transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context,radius)});
		}
		

		// -1 means unset for both drawable ids; any other value is passed to Glide as a resource
		// id.
		if (placeholder != -1) {
			d = d.placeholder(placeholder);
		}
		if (err != -1) {
			d = d.error(err);
		}

		// into starts the load and binds the result to img.
		d.into(img);
	}

	public static void clearMemory(Context cxt) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cxt}, null, changeQuickRedirect, true, 4489, new Class[]{Context.class}, void.class);
		 if(proxyResult.isSupported)return;
		// Clears Glide's memory cache and bitmap pool and leaves the disk cache; Glide expects
		// this call on the main thread.
		Glide.get(cxt).clearMemory();
	}

}
