package com.bumptech.glide.load.resource.e;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.h.h;
import com.bumptech.glide.load.engine.r;
import com.bumptech.glide.load.resource.bitmap.m;

/**
 * Turns a Bitmap resource into a BitmapDrawable resource, built with the resources and b held
 * here.
 */
public class b implements d<Bitmap, BitmapDrawable> {
  private final Resources resources;
  private final com.bumptech.glide.load.engine.a.e b;

  public b(Resources resources, com.bumptech.glide.load.engine.a.e b) {
    // Both dependencies are fixed at construction, so every conversion uses the same pair.
    this.resources = h.a(resources);
    this.b = h.a(b);
  }

  @Override
  public r<BitmapDrawable> a(r<Bitmap> input) {
    return m.a(resources, b, input.c());
  }
}
