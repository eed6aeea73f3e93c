// Stand-in for android-gif-drawable's GifDrawable (the served library's native decoder can't be
// loaded under Robolectric): shows the first frame of the GIF file, decoded by BitmapFactory.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String filePath) throws IOException {
        super(null, decode(filePath));
    }

    private static Bitmap decode(String filePath) throws IOException {
        if (!new File(filePath).isFile()) {
            throw new FileNotFoundException(filePath);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            throw new IOException("cannot decode " + filePath);
        }
        return bitmap;
    }
}
