/*
 * Lazily creates a single ImageManager and exposes a static AsyncBitmapLoaderSD that is created
 * when the class loads.
 */
package com.velvivan.hzm.image;

public class ImageManager {

    private static ImageManager instance = null;

    public static AsyncBitmapLoaderSD asyncBitmapLoader = new AsyncBitmapLoaderSD();

    public static ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }
}
