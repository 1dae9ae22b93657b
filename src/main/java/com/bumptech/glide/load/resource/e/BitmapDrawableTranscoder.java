/*
 * Converts a decoded Bitmap resource into a BitmapDrawable resource by pairing the bitmap with the
 * Android Resources and the bitmap pool supplied at construction.
 */
package com.bumptech.glide.load.resource.e;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;

/**
 * Turns a Bitmap resource into a BitmapDrawable resource, built with the resources and bitmap pool
 * held here.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;
  private final BitmapPool bitmapPool;

  public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
    // Both dependencies are checked here, so a null argument fails when the transcoder is built
    // rather than on the first transcode call.
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapPool = Preconditions.checkNotNull(bitmapPool);
  }

  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> input, Options options) {
    // The bitmap is unwrapped from the input resource and passed, with the stored resources and
    // pool, to LazyBitmapDrawableResource.obtain.
    return LazyBitmapDrawableResource.obtain(resources, bitmapPool, input.get());
  }
}
