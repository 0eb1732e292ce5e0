// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity): shows the centre of the source image
// cut to the requested aspect ratio and shrunk to the largest size, under a bar with the title, 取消 and
// 确定; 确定 writes it to the destination in the requested format and quality and returns RESULT_OK with its
// Uri, a failure returns RESULT_ERROR with the Throwable. Views are built in code.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    static final int RESULT_ERROR = 96;

    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Intent intent = getIntent();
        try {
            cropped = crop(decode(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        } catch (IOException e) {
            fail(e);
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(intent.getIntExtra(UCrop.Options.TOOLBAR_COLOR, Color.BLACK));
        TextView cancel = barText("取消", pad);
        TextView title = barText(intent.getStringExtra(UCrop.Options.TOOLBAR_TITLE), pad);
        title.setGravity(Gravity.CENTER);
        TextView done = barText("确定", pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        final int rows = intent.getIntExtra(UCrop.Options.GRID_ROWS, 3);
        final int columns = intent.getIntExtra(UCrop.Options.GRID_COLUMNS, 3);
        ImageView preview = new ImageView(this) {
            private final Paint line = new Paint();

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                line.setColor(0x80FFFFFF);
                float w = getWidth();
                float h = getHeight();
                for (int i = 1; i < rows; i++) {
                    canvas.drawLine(0, h * i / rows, w, h * i / rows, line);
                }
                for (int i = 1; i < columns; i++) {
                    canvas.drawLine(w * i / columns, 0, w * i / columns, h, line);
                }
            }
        };
        preview.setAdjustViewBounds(true);
        preview.setImageBitmap(cropped);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.BLACK);
        screen.addView(bar);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        previewParams.gravity = Gravity.CENTER;
        previewParams.topMargin = pad;
        screen.addView(preview, previewParams);
        setContentView(screen);
        if (intent.hasExtra(UCrop.Options.STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.STATUS_BAR_COLOR, Color.BLACK));
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private Bitmap decode(Uri source) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /** The centre of the image at ratio x:y (0: keep the image's own), no larger than maxX by maxY (0: any). */
    private static Bitmap crop(Bitmap source, float x, float y, int maxX, int maxY) {
        // Unlike uCrop's crop screen, where the user moves, scales and rotates the image under the
        // crop frame, this stub always takes the centre of the image; for example, a 4000x3000
        // source at 1:1 keeps a 3000x3000 area starting 500 pixels from the left.
        int width = source.getWidth();
        int height = source.getHeight();
        if (x > 0 && y > 0) {
            if (width * y > height * x) {
                width = Math.round(height * x / y);
            } else {
                height = Math.round(width * y / x);
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
        float scale = 1f;
        if (maxX > 0 && maxY > 0) {
            scale = Math.min(1f, Math.min((float) maxX / width, (float) maxY / height));
        }
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return result;
    }

    private void save() {
        Intent intent = getIntent();
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String format = intent.getStringExtra(UCrop.Options.COMPRESSION_FORMAT);
        try {
            OutputStream out = "file".equals(destination.getScheme()) ? new FileOutputStream(destination.getPath())
                    : getContentResolver().openOutputStream(destination);
            if (out == null) {
                throw new IOException("Cannot write " + destination);
            }
            try {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        intent.getIntExtra(UCrop.Options.COMPRESSION_QUALITY, 90), out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        finish();
    }

    private void fail(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
