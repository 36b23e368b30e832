/*
 * Renders a view into a bitmap and, unless told to skip it, returns a copy with a white watermark
 * drawn near the bottom centre, decoded through WatermarkContext's context.
 */
package app.quote.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.zalrirel.ultimatequotes.R;

public final class ViewCapturer {
    public final WatermarkContext watermarker;
    public final Context context;

    public ViewCapturer(Context theContext) {
        this.context = theContext;
        this.watermarker = new WatermarkContext(theContext);
    }

    public final Bitmap captureView(View view, boolean skipWatermark) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas viewCanvas = new Canvas(bitmap);
        view.draw(viewCanvas);

        if (skipWatermark) {
            return bitmap;
        } else {
            WatermarkContext watermarkSource = this.watermarker;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A second bitmap of the same size and config receives the capture, so the watermarked
            // result is separate from the plain one.
            Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            // The watermark is centred horizontally, 128 px above the bottom edge
            Bitmap watermark = BitmapFactory.decodeResource(watermarkSource.context.getResources(),
                    R.drawable.watermark_white);
            // For example, a 1080x1920 capture with a 200x50 watermark places it at x = 440, y =
            // 1920 - 50 - 128 = 1742.
            canvas.drawBitmap(watermark, width / 2.0F - watermark.getWidth() / 2.0F,
                    height - watermark.getHeight() - 128, null);
            watermark.recycle();
            return result;
        }
    }
}
