package com.melrovex.presentation.common.image;

/**
 * Loads images into views; the screens that hold one load theirs with Picasso.
 */
public interface ImageLoader {
}
