/*
 * Loads banner images with Glide: each instance carries one RequestOptions holding a placeholder
 * and an error drawable, and displayImage applies those options as defaults for every load into
 * the given view.
 */
package com.gm.gumi.kit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gm.gumi.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    private int placeholderId = R.drawable.bg_image_placeholder;
    private int errorId = R.drawable.bg_image_placeholder;
    private RequestOptions options;

    public GlideImageLoader() {
        this.options = new RequestOptions();
        options.placeholder(placeholderId);
        options.error(errorId);
    }

    /**
     * The ids go straight into the options; the fields are not read again after construction.
     */
    public GlideImageLoader(int placeholderId, int errorId) {
        this.placeholderId = placeholderId;
        this.errorId = errorId;

        this.options = new RequestOptions();
        options.placeholder(placeholderId);
        options.error(errorId);
    }

    public RequestOptions getOptions() {
        return options;
    }

    /**
     * Later displayImage calls use these options instead, so the constructor's placeholder and
     * error drawables apply only if the new options set them too.
     */
    public void setOptions(RequestOptions options) {
        this.options = options;
    }

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(o)
                .into(imageView);
    }
}
