/*
 * Rounds the corners of a Glide bitmap. transform hands the source to roundCrop, which paints it
 * through a clamped BitmapShader into a same-sized ARGB_8888 bitmap, taken from the pool or newly
 * allocated, and clips it to a rounded rectangle of the stored radius. getId puts the rounded
 * radius into the id, so transforms with different whole-number radii are told apart.
 */
package com.brivivo.app.commonlib.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GlideRoundTransform extends BitmapTransformation {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Radius passed to this instance's constructor; it sets both the drawing and the cache id.
	 */
	private float radius = 0f;

	public GlideRoundTransform(Context context, float radius) {
		super(context);
		this.radius = radius;
	}

	/**
	 * outWidth and outHeight are ignored, so the output keeps the source's own width and height.
	 */
	@Override
	public Bitmap transform(BitmapPool pool, Bitmap toTransform,
			int outWidth, int outHeight) {
	 // Each method first asks PatchProxy with its own index; when the answer isSupported, that
	 // result is returned in place of the body below.
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pool, toTransform, new Integer(outWidth),new Integer(outHeight)}, this, changeQuickRedirect, false, 4471, new Class[]{BitmapPool.class, Bitmap.class, int.class, int.class}, Bitmap.class);
		 if(proxyResult.isSupported){return (Bitmap)proxyResult.result;}
		return roundCrop(pool, toTransform);
	}

	private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pool, source}, this, changeQuickRedirect, false, 4472, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
		 if(proxyResult.isSupported){return (Bitmap)proxyResult.result;}
		if (source == null)
			return null;

		// Reusing a pooled bitmap avoids an allocation; when the pool has no bitmap of that size
		// and config, a new one is created.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(),
				Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
					Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		// Equal x and y radii give circular corners; a radius of 0 draws a plain rectangle
		// covering the whole bitmap.
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	@Override
	public String getId() {
	 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4473, new Class[]{}, String.class);
		 if(proxyResult.isSupported){return (String)proxyResult.result;}
		// For example, radius 12.6 gives the class name followed by 13.
		return getClass().getName() + Math.round(radius);
	}
}
