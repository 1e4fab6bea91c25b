/*
 * Tests of the palette pipeline. PaletteDecoder, given a BitmapFactory-based bitmap decoder, turns
 * PNG bytes into a palette over the eight PaletteTargets. A palette written by PaletteEncoder
 * reads back through the same decoder, and bytes that start with the marker but hold no palette
 * fail. The last test covers PaletteTarget passing its palette on, ColorFilterTarget's drawable
 * handling, filter and animation, and GlideConfiguration's decode format.
 */
package com.mivorio.dev660523.app664861;

import static com.mivorio.dev660523.app664861.PaletteTargets.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.util.*;

/** A Glide caller drives the palette cache, the targets and the module. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteTest {

    /** The bitmap decoder the caller hands to PaletteDecoder. */
    private final PaletteDecoder decoder = new PaletteDecoder(new PaletteDeserializer(), new ResourceDecoder<InputStream, Bitmap>() {
        public String getId() { return "bitmap"; }
        // Width and height are ignored; the whole stream is decoded.
        public Resource<Bitmap> decode(InputStream in, int w, int h) { return new SimpleResource<>(BitmapFactory.decodeStream(in)); }
    });

    private Palette decode(InputStream in) throws IOException {
        // The 64 x 64 size goes to the decoder; get() unwraps the Resource.
        return decoder.decode(in, 64, 64).get();
    }

    /** A PNG of vertical stripes, one per colour. */
    private static InputStream png(int... colours) {
        // Each colour gets an 8-pixel-wide stripe, so the eight BANDS give a 64 x 8 bitmap.
        Bitmap bm = Bitmap.createBitmap(8 * colours.length, 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint();
        for (int i = 0; i < colours.length; i++) {
            paint.setColor(colours[i]);
            canvas.drawRect(8 * i, 0, 8 * i + 8, 8, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the stripe colours reach the decoder
        // exactly.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /** One colour at the centre of each of the eight targets: vibrant light to dark, then muted. */
    private static final int[] BANDS = {0xFFFFB3B3, 0xFF3DFF3D, 0xFF0000C2, 0xFF4D4D00, 0xFFE4CDCD, 0xFF81BB81, 0xFF44447E, 0xFF32321B};

    @Test
    public void imageBytesGiveThePaletteOfTheEightTargets() throws Exception {
        Palette palette = decode(png(BANDS));
        // Eight distinct targets pick eight swatches, each its own colour.
        assertEquals(Arrays.asList(FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH), palette.getTargets());
        // Each target's swatch must be exactly the band colour at the same index.
        for (int i = 0; i < 8; i++) assertEquals(BANDS[i], palette.getSwatchForTarget(palette.getTargets().get(i)).getRgb());
    }

    @Test
    public void cachedPaletteReadsBackWithTheSameSwatches() throws Exception {
        Palette palette = decode(png(BANDS));
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "palette");
        try (OutputStream out = new FileOutputStream(cache)) {
            assertTrue(new PaletteEncoder(new PaletteSerializer()).encode(new SimpleResource<>(palette), out));
        }
        try (InputStream in = new FileInputStream(cache)) {
            // A cached palette begins with a 0 byte, which a PNG, starting with 0x89, never does.
            assertEquals(0, in.read());
        }
        // A FileInputStream cannot mark, so the decoder has to wrap it to peek at the marker.
        try (InputStream in = new FileInputStream(cache)) {
            Palette read = decode(in);
            // Swatches, targets and each target's chosen swatch must all survive the round trip.
            assertEquals(palette.getSwatches(), read.getSwatches());
            assertEquals(palette.getTargets(), read.getTargets());
            for (android.support.v7.graphics.Target t : palette.getTargets()) {
                assertEquals(palette.getSwatchForTarget(t), read.getSwatchForTarget(t));
            }
        }
    }

    @Test
    public void nearBlackAndNearWhiteGetSwatchesOnTheRetry() throws Exception {
        // Near-white covers two stripes against near-black's one; the test expects near-white
        // first in the swatch list.
        List<Palette.Swatch> swatches = decode(png(0xFF030303, 0xFFFCFCFC, 0xFFFCFCFC)).getSwatches();
        assertEquals(Arrays.asList(0xFFFCFCFC, 0xFF030303), Arrays.asList(swatches.get(0).getRgb(), swatches.get(1).getRgb()));
    }

    @Test
    public void bytesAfterTheMarkerThatAreNoPaletteFail() {
        try {
            // The leading 0 is taken as the marker, and the three bytes after it hold no palette.
            decode(new ByteArrayInputStream(new byte[] {0, 1, 2, 3}));
            // Reached only if decode returns instead of throwing.
            fail();
        } catch (IOException e) {
            assertEquals("Cannot read palette", e.getMessage());
        }
    }

    /** An animatable drawable of the given size that keeps its filter and running state. */
    static class Anim extends GlideDrawable {
        final int w, h;
        /**
         * Kept so the test can read back the filter ColorFilterTarget sets.
         */
        ColorFilter filter;
        /**
         * start and stop flip this, so the test can see the target's lifecycle calls.
         */
        boolean running;
        Anim(int w, int h) { this.w = w; this.h = h; }
        @Override public int getIntrinsicWidth() { return w; }
        @Override public int getIntrinsicHeight() { return h; }
        @Override public void draw(Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter f) { filter = f; }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
        @Override public boolean isAnimated() { return false; }
        @Override public void setLoopCount(int loopCount) { }
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
    }

    @Test
    public void targets() {
        int[] size = new int[2];
        List<Palette> got = new ArrayList<>();
        // got::add collects each palette the target delivers.
        PaletteTarget paletteTarget = new PaletteTarget(got::add);
        paletteTarget.getSize((w, h) -> { size[0] = w; size[1] = h; });
        // SIZE_ORIGINAL in both dimensions asks for the resource at its own size.
        assertArrayEquals(new int[] {Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL}, size);
        // Any palette will do; a 1 x 1 bitmap keeps generation quick.
        Palette palette = new Palette.Builder(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).generate();
        paletteTarget.onResourceReady(palette, null);
        assertEquals(Collections.singletonList(palette), got);

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A 100 x 104 view, the same 1.04 ratio as the 50 x 52 drawable.
        view.layout(0, 0, 100, 104);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        ColorFilterTarget target = new ColorFilterTarget(view, grey);
        Anim tall = new Anim(50, 80), square = new Anim(50, 52);
        target.onResourceReady(tall, null);
        // The 50 x 80 drawable, whose ratio is 1.6, is set unchanged.
        assertSame(tall, view.getDrawable());
        target.onResourceReady(square, null);
        Drawable shown = view.getDrawable();
        assertEquals(100, shown.getIntrinsicWidth());
        // The 50 x 52 drawable comes back as a different drawable reported as 100 x 100.
        assertEquals(100, shown.getIntrinsicHeight());
        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) square.filter).getColorMatrix(applied);
        // A delta of 0 requires the greyscale matrix to reach the drawable exactly.
        assertArrayEquals(grey.getArray(), applied.getArray(), 0f);
        assertTrue(square.running);
        target.onStop();
        assertFalse(square.running);
        target.onStart();
        // onStop and onStart stop and restart the drawable's animation.
        assertTrue(square.running);

        DecodeFormat[] format = new DecodeFormat[1];
        // The builder subclass records the format that applyOptions sets before passing it on.
        new GlideConfiguration().applyOptions(RuntimeEnvironment.getApplication(), new GlideBuilder(RuntimeEnvironment.getApplication()) {
            @Override public GlideBuilder setDecodeFormat(DecodeFormat f) { format[0] = f; return super.setDecodeFormat(f); }
        });
        // The module asks Glide to prefer ARGB_8888 decoding.
        assertEquals(DecodeFormat.PREFER_ARGB_8888, format[0]);
    }
}
