package com.caltavio.gts.utils.img;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests passes on; Glide's own options with this package's type.
 */
public class GlideOptions extends RequestOptions {
}
