// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable). The served library decodes
// GIFs in a native Android library that cannot load on this host, so this stand-in is a plain
// ImageView: it shows a drawable as ImageView does, without animating GIF frames.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
