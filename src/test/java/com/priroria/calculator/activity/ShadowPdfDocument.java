package com.priroria.calculator.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has no native PDF writer (every PdfDocument counts as closed): pages draw on a
 * plain bitmap canvas and writeTo writes a minimal PDF file. The last page's texts are kept.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    static final List<String> TEXTS = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        TEXTS.clear();
        return page.newInstance(new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                TEXTS.add(text);
                super.drawText(text, x, y, paint);
            }
        }, info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        out.write("%PDF-1.4\n%%EOF\n".getBytes());
    }

    @Implementation
    protected void close() {
    }
}
