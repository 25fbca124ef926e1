/*
 * A source of frames (the camera view) that hands each image to the registered listeners. The
 * factory holds the provider that was set, or null when none was.
 */
package io.anyline2.image;

import io.anyline2.Event;

public interface ImageProvider {

    void addImageReceivedEventListener(Event<AnylineImage> listener);

    void removeImageReceivedEventListener(Event<AnylineImage> listener);

    class Factory {

        private static ImageProvider instance;

        public static ImageProvider getInstance() {
            return instance;
        }

        public static void setInstance(ImageProvider provider) {
            instance = provider;
        }
    }
}
