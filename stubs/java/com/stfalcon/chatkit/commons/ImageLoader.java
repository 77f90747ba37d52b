// Stand-in for ChatKit's ImageLoader (not the real library): the app's hook for loading an image
// URL into a message view.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
