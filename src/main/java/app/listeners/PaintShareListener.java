/*
 * Shares the current drawing. A click renders the draw view into a bitmap the size of the view,
 * over the theme's background color. The bitmap is written as a PNG into a folder under the cache
 * directory. A content URI for that file comes from the app's FileProvider, and a share chooser
 * opens with the image and a text message. If writing the file throws, nothing is shared.
 * Afterwards the bitmap also goes to the draw view's saveBitmap, whose failure is only logged.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cydelor.minitools.PaintCanvasCustomDrawView;
import com.cydelor.minitools.PaintCanvasActivity;
import com.cydelor.minitools.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PaintShareListener implements android.view.View.OnClickListener {
    public final PaintCanvasActivity activity;
    @Override
    public void onClick(View view) {
        PaintCanvasCustomDrawView drawView = activity.customCanvas.mainView;
        // The view must already be laid out, because createBitmap throws for a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Context context = drawView.getContext();
        TypedValue bgValue = new TypedValue();

        // The color is read through the attribute's resourceId, so activity_background_color must
        // refer to a color resource for getColor to succeed.
        context.getTheme().resolveAttribute(R.attr.activity_background_color,bgValue,true);
        int bgColor = androidx.core.app.ActivityCompat.getColor(context, bgValue.resourceId);

        // The background is painted before the view draws itself, so the strokes land on top of
        // it.
        canvas.drawColor(bgColor, PorterDuff.Mode.OVERLAY);
        drawView.draw(canvas);

        String filename = drawView.getResources().getString(R.string.drawn_paint)+ ".png";
        String filepath = drawView.getResources().getString(R.string.minitools_imagefolder);

        try {
            // The file name is fixed, so each share overwrites the PNG written by the previous
            // one.
            File file = new File(drawView.getContext().getCacheDir(), filepath);
            file.mkdirs();
            FileOutputStream stream =new FileOutputStream(file+"/" + filename);
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();

        } catch (IOException e) {
            // A failed write is logged, and nothing is shared.
            e.printStackTrace();
            return;
        }

        // The same cache folder and file name are rebuilt here, so this path points at the file
        // just written.
        File force = new File(drawView.getContext().getCacheDir(),filepath);
        File imagePath = new File(force, filename);

        // This authority must match a FileProvider the app declares, and the path must fall under
        // its configured folders, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(drawView.getContext(),"com.cydelor.minitools.fileprovider", imagePath);

        if(uri != null){
            Intent intent = IntentFactory.createActionIntent(Intent.ACTION_SEND);


            String textBuilder =
                    drawView.getContext().getString(R.string.paint_image_text_share1) + "\n" +
                            drawView.getContext().getString(R.string.converted_image_text_share2);

            intent.putExtra(Intent.EXTRA_TEXT, textBuilder);

            intent.setType("*/*");
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, drawView.getContext().getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            drawView.getContext().startActivity(Intent.createChooser(intent, drawView.getContext().getString(R.string.share_paint)));
        }
        // saveBitmap runs after the chooser is started, whether or not a URI was obtained.
        try {
            drawView.saveBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public PaintShareListener(PaintCanvasActivity activity) {
        this.activity = activity;
    }
}
