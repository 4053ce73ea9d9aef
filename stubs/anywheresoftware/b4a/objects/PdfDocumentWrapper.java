// Stand-in for the Basic-for-Android runtime class PdfDocumentWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;

/**
 * Pages are drawn through Android's PdfDocument. Where the platform's PDF writer has no native part (the
 * Robolectric host), each page is drawn on a bitmap instead and written as a PDF page holding that image.
 */
public class PdfDocumentWrapper {
    private static final int SCALE = 2; // bitmap pixels per PDF point on the image pages
    private PdfDocument document;
    private PdfDocument.Page page;
    private CanvasWrapper canvas;
    private int pages;
    private ArrayList<Object[]> imagePages; // {width, height, deflated RGB pixels}, when the platform writer is missing
    private Bitmap bitmap;
    private int width, height;

    public void Initialize() {
        document = new PdfDocument();
        page = null;
        pages = 0;
        imagePages = null;
    }

    public void StartPage(int Width, int Height) {
        canvas = new CanvasWrapper();
        if (imagePages == null) {
            try {
                page = document.startPage(new PdfDocument.PageInfo.Builder(Width, Height, ++pages).create());
                canvas.canvas = page.getCanvas();
                return;
            } catch (IllegalStateException e) { // no native PDF writer here
                imagePages = new ArrayList<>();
            }
        }
        // On this image path each page is a bitmap of SCALE pixels per point, so text and lines
        // drawn on it end up as pixels in the PDF, while the B4A class, built on Android's
        // PdfDocument, always writes vector pages.
        width = Width;
        height = Height;
        bitmap = Bitmap.createBitmap(Width * SCALE, Height * SCALE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas c = new Canvas(bitmap);
        c.scale(SCALE, SCALE);
        canvas.canvas = c;
    }

    /** The current page's canvas. */
    public CanvasWrapper getCanvas() {
        return canvas;
    }

    public void FinishPage() throws java.io.IOException {
        if (imagePages == null) {
            document.finishPage(page);
            page = null;
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(b)) {
            byte[] row = new byte[w * 3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = px[y * w + x];
                    row[x * 3] = (byte) (p >> 16);
                    row[x * 3 + 1] = (byte) (p >> 8);
                    row[x * 3 + 2] = (byte) p;
                }
                z.write(row);
            }
        }
        imagePages.add(new Object[] {width, height, b.toByteArray()});
        bitmap.recycle();
        bitmap = null;
    }

    public void WriteToStream(OutputStream Out) throws java.io.IOException {
        if (imagePages == null)
            document.writeTo(Out);
        else
            writeImagePdf(Out);
        Out.flush();
    }

    public void Close() {
        document.close();
    }

    /** A PDF whose pages each show one image: objects 1 catalog, 2 page tree, then page/content/image per page. */
    private void writeImagePdf(OutputStream out) throws java.io.IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        ArrayList<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < imagePages.size(); i++)
            kids.append(3 + 3 * i).append(" 0 R ");
        ascii(pdf, "%PDF-1.4\n");
        offsets.add(pdf.size());
        ascii(pdf, "1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj\n");
        offsets.add(pdf.size());
        ascii(pdf, "2 0 obj <</Type/Pages/Kids[" + kids + "]/Count " + imagePages.size() + ">> endobj\n");
        for (int i = 0; i < imagePages.size(); i++) {
            Object[] p = imagePages.get(i);
            int w = (Integer) p[0], h = (Integer) p[1], n = 3 + 3 * i;
            byte[] pixels = (byte[]) p[2];
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            offsets.add(pdf.size());
            ascii(pdf, n + " 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</Im0 "
                    + (n + 2) + " 0 R>>>>/Contents " + (n + 1) + " 0 R>> endobj\n");
            offsets.add(pdf.size());
            ascii(pdf, (n + 1) + " 0 obj <</Length " + content.length() + ">> stream\n" + content + "\nendstream endobj\n");
            offsets.add(pdf.size());
            ascii(pdf, (n + 2) + " 0 obj <</Type/XObject/Subtype/Image/Width " + w * SCALE + "/Height " + h * SCALE
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/FlateDecode/Length " + pixels.length + ">> stream\n");
            pdf.write(pixels);
            ascii(pdf, "\nendstream endobj\n");
        }
        int xref = pdf.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets)
            x.append(String.format(java.util.Locale.US, "%010d 00000 n \n", o));
        x.append("trailer <</Size ").append(offsets.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        ascii(pdf, x.toString());
        pdf.writeTo(out);
    }

    private static void ascii(ByteArrayOutputStream b, String s) {
        b.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }
}
