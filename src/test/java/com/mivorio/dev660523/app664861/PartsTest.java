/*
 * Checks, one test per piece, the measuring, tinting, decoding, layout and colour helpers of the
 * app under Robolectric with native graphics, so real bitmaps are drawn and read back. Small
 * builders set up each case: measured() nests an AspectRatioImageView under a 400x400 ratio parent
 * and measures it with the given specs, decodedSize() decodes PNG bytes through BitmapDecoder, and
 * settledSpanCount() lays out a RecyclerView in a fresh activity. The decoder test writes the
 * static fields BitmapDecoder.maxWidth and maxHeight, so it sets both to 0 before it starts and
 * again in a finally block.
 */
package com.mivorio.dev660523.app664861;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The rules of the parts that no screen shows whole. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartsTest {

    /**
     * Application context used by every test here; views built on it stay detached unless a test
     * adds them to an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Spec that forces the given size; it pins one side so the view has to derive the other.
     */
    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    /**
     * Spec that caps the size, leaving the view free to choose any size up to it.
     */
    private static int atMost(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    /** A 200x100 image in an AspectRatioImageView with these flags (and ratios of the parent "share"), measured. */
    private String measured(String flags, String widthRatio, String heightRatio, int widthSpec, int heightSpec) {
        // adjustFlags is passed as its raw string; by the asserts below, 1 derives the height from
        // a fixed width, 2 derives the width from a fixed height, and 3 fits the image within
        // both.
        AttributeSetBuilder attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.adjustFlags, flags);
        // A null widthRatio leaves out all three ratio attributes, so heightRatio is then ignored
        // and only the specs bound the view.
        if (widthRatio != null) {
            attrs.addAttribute(R.attr.ratioParent, "@id/share")
                    .addAttribute(R.attr.widthRatio, widthRatio).addAttribute(R.attr.heightRatio, heightRatio);
        }
        // Built from attributes alone, as inflation would build it; the ratio parent is found
        // later, at measure time, among the view's ancestors.
        AspectRatioImageView view = new AspectRatioImageView(context, attrs.build());
        // A ShapeDrawable with a set intrinsic size gives a 2:1 image with no bitmap to decode.
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(200);
        image.setIntrinsicHeight(100);
        view.setImageDrawable(image);
        // The ratio parent is the grandparent, 400x400 by its layout params.
        FrameLayout parent = new FrameLayout(context);
        FrameLayout ratioParent = new FrameLayout(context);
        // This id matches the @id/share given as ratioParent, so this frame is the one the view
        // takes its bounds from.
        ratioParent.setId(R.id.share);
        // The frame is never measured itself, so its size can come only from these params.
        ratioParent.setLayoutParams(new ViewGroup.LayoutParams(400, 400));
        ratioParent.addView(parent);
        parent.addView(view);
        // Only the image view is measured, and the result is formatted as "WxH" so one
        // assertEquals checks both sides.
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void aspectRatioImageViewFollowsItsImageAndRatioParent() {
        // Width fixed at 300 and height free up to 1000: 300 / 2 gives 150.
        assertEquals("300x150", measured("1", null, null, exactly(300), atMost(1000)));
        // Height fixed at 300 and width free: 300 x 2 gives 600, under the 1000 cap.
        assertEquals("600x300", measured("2", null, null, atMost(1000), exactly(300)));
        // Both sides fixed at 300: the 2:1 image fits at scale 1.5, so the width of 300 limits it
        // and the height shrinks to 150, even under an EXACTLY spec.
        assertEquals("300x150", measured("3", null, null, exactly(300), exactly(300)));
        // Bounded by 0.75 x 400 by 0.5 x 400 of the ratio parent: scale 1.5.
        assertEquals("300x150", measured("3", "0.75", "0.5", exactly(1000), exactly(1000)));
        // In a window with no ancestor of that id, the walk ends at the root and the bounds stay.
        AspectRatioImageView view = new AspectRatioImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adjustFlags, "3").addAttribute(R.attr.ratioParent, "@id/share")
                .addAttribute(R.attr.widthRatio, "0.5").addAttribute(R.attr.heightRatio, "0.5").build());
        // Setting the view as content attaches it below the decor view, whose tree holds no view
        // with that id.
        Robolectric.setupActivity(Activity.class).setContentView(view);
        // Runs the queued attach and layout before the explicit measure.
        shadowOf(Looper.getMainLooper()).idle();
        // The ratios have no effect here, so 300 by 300 acts like flags 3 above; only the width is
        // checked.
        view.measure(exactly(300), exactly(300));
        assertEquals(300, view.getMeasuredWidth());
    }

    /**
     * Filters are compared with assertEquals, so each expected filter is built with SRC_IN and the
     * expected colour.
     */
    private static PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void tintableImageViewTintsByState() {
        // With no tint attribute, the view sets no colour filter.
        assertNull(new TintableImageView(context, Robolectric.buildAttributeSet().build()).getColorFilter());

        TintableImageView plain = new TintableImageView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tint, "#ff00ff00").build());
        assertEquals(tint(0xff00ff00), plain.getColorFilter());
        // A single colour has no state variants, so disabling the view must leave the same filter.
        plain.setEnabled(false);
        assertEquals(tint(0xff00ff00), plain.getColorFilter());

        // A colour state list of the framework: white, half-transparent when disabled.
        TintableImageView stateful = new TintableImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tint, "@android:color/primary_text_dark").build());
        assertEquals(tint(0xffffffff), stateful.getColorFilter());
        // setEnabled alone, with no redraw, must move the filter to the list's disabled colour.
        stateful.setEnabled(false);
        assertEquals(tint(0x80ffffff), stateful.getColorFilter());
    }

    /**
     * Decodes with the decoder's current static limits and reports the bitmap's size as "WxH".
     */
    private static String decodedSize(byte[] png) {
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(new ByteArrayInputStream(png));
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void maxTextureSizeLayoutSetsDecoderLimitsFromHardwareCanvas() {
        // Starting from 0 lets the test tell whether drawing wrote the limits.
        BitmapDecoder.maxWidth = 0;
        BitmapDecoder.maxHeight = 0;
        try {
            // A software canvas leaves the limits alone.
            View window = Robolectric.buildActivity(Gallery102096.class).setup().get().getWindow().getDecorView();
            // The bitmap is sized to the decor view, which setup() has already laid out.
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            assertEquals(0, BitmapDecoder.maxWidth);
            assertEquals(0, BitmapDecoder.maxHeight);

            // A hardware canvas, as a hardware-accelerated window records its views.
            window = Robolectric.buildActivity(Gallery102096.class).setup().get().getWindow().getDecorView();
            // Recording into a RenderNode makes the window's draw receive a RecordingCanvas, the
            // hardware canvas type.
            RenderNode node = new RenderNode("window");
            node.setPosition(0, 0, window.getWidth(), window.getHeight());
            RecordingCanvas canvas = node.beginRecording();
            window.draw(canvas);
            node.endRecording();
            // Rules out a limit of 0, which would let the next two asserts pass without anything
            // being written.
            assertTrue(canvas.getMaximumBitmapWidth() > 0);
            assertEquals(canvas.getMaximumBitmapWidth(), BitmapDecoder.maxWidth);
            assertEquals(canvas.getMaximumBitmapHeight(), BitmapDecoder.maxHeight);

            // Limits of 1024 or more leave the default 1024; smaller ones lower it.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A 2000x1000 PNG, so each limit shows its effect on both sides of the 2:1 image.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // Under the default 1024: 2000 / 2 = 1000 fits, so the width halves to 1000 and the
            // height to 500.
            assertEquals("1000x500", decodedSize(png.toByteArray()));
            // With a limit of 500 on both sides: 2000 / 2 = 1000 is still too wide, 2000 / 4 = 500
            // fits, giving 500x250.
            BitmapDecoder.maxWidth = 500;
            BitmapDecoder.maxHeight = 500;
            assertEquals("500x250", decodedSize(png.toByteArray()));
            // A width of 0 sets no limit, so only the height of 200 counts: 1000 / 2 and 1000 / 4
            // are still too tall, 1000 / 8 = 125 fits, and the width becomes 2000 / 8 = 250.
            BitmapDecoder.maxWidth = 0;
            BitmapDecoder.maxHeight = 200;
            assertEquals("250x125", decodedSize(png.toByteArray()));
        } finally {
            // Resets the statics so that later tests in the same process decode without the limits
            // this test set.
            BitmapDecoder.maxWidth = 0;
            BitmapDecoder.maxHeight = 0;
        }
    }

    /** The span count a ColumnGridLayoutManager settles on in a laid-out 2400 px wide RecyclerView. */
    private static int settledSpanCount(int spanCount) {
        // Each call builds a new activity, so the manager starts from spanCount and keeps nothing
        // from an earlier call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity, null);
        ColumnGridLayoutManager grid = new ColumnGridLayoutManager(activity, spanCount);
        recycler.setLayoutManager(grid);
        // The 2400 px width comes from the layout params and is wider than the configured screen,
        // so the recycler's width and the screen's width differ.
        activity.setContentView(recycler, new ViewGroup.LayoutParams(2400, ViewGroup.LayoutParams.MATCH_PARENT));
        // Layout runs on the main looper, and idling lets the manager settle its span count before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getSpanCount();
    }

    @Test
    @Config(qualifiers = "sw600dp-w1200dp-h800dp")
    public void columnGridOnAWideScreenMatchesTheScreensColumnWidth() {
        // 1200 px screen / 2 spans = 600 px target: 2400 px / 4 columns matches it.
        assertEquals(4, settledSpanCount(2));
        // A screen narrower than 600dp keeps the given count.
        RuntimeEnvironment.setQualifiers("sw400dp-w400dp-h800dp");
        // setQualifiers changes the configuration for the rest of this test; settledSpanCount then
        // builds a fresh activity under it.
        assertEquals(2, settledSpanCount(2));
    }

    @Test
    public void colorUtilsFollowPerceivedBrightnessAndCiede2000() {
        // Greys of 129 and 131 on every channel fall on either side of the darkness cut-off, so
        // any change in weights or threshold shows up here.
        assertTrue(ColorUtils.isDark(Color.rgb(129, 129, 129)));
        assertFalse(ColorUtils.isDark(Color.rgb(131, 131, 131)));
        // Pure red counts as dark and pure green as light, which a plain channel average could not
        // separate, since each sums to 255.
        assertTrue(ColorUtils.isDark(Color.RED));
        assertFalse(ColorUtils.isDark(Color.GREEN));

        // Darkening scales each channel by 0.8: 255 becomes 204 (0xcc) and 0 stays 0.
        assertEquals(0xffcc0000, ColorUtils.darken(Color.RED));
        // 100, 150, 200 times 0.8 give 80, 120, 160.
        assertEquals(Color.rgb(80, 120, 160), ColorUtils.darken(Color.rgb(100, 150, 200)));

        // Pairs 1, 7, 11, 17 and 25 of Sharma, Wu and Dalal's CIEDE2000 test data.
        double[][] pairs = {
            {50, 2.6772, -79.7751, 50, 0, -82.7485, 2.0425},
            {50, 0, 0, 50, -1, 2, 2.3669},
            {50, 2.49, -0.001, 50, -2.49, 0.0011, 7.2195},
            {50, 2.5, 0, 73, 25, -18, 27.1492},
            {60.2574, -34.0099, 36.2677, 60.4626, -34.1751, 39.4387, 1.2644},
        };
        // Each row holds L, a, b for two colours and then the expected difference.
        for (double[] p : pairs) {
            double[] lab1 = {p[0], p[1], p[2]};
            double[] lab2 = {p[3], p[4], p[5]};
            assertEquals(p[6], ColorUtils.deltaE2000(lab1, lab2), 1e-4);
            // Both orders are checked, so the difference must be symmetric, within 1e-4 to match
            // the four decimals given.
            assertEquals(p[6], ColorUtils.deltaE2000(lab2, lab1), 1e-4);
        }
    }

    @Test
    public void bitUtilsReadsBitThree() {
        // The bit tested is 0x08: 0x08 and 0x0C have it; 0x04 lacks it, and so does 0xF7, whose
        // only clear bit among the low eight is that one.
        assertTrue(BitUtils.hasFlagBit8(0x08));
        assertTrue(BitUtils.hasFlagBit8(0x0C));
        assertFalse(BitUtils.hasFlagBit8(0x04));
        assertFalse(BitUtils.hasFlagBit8(0xF7));
    }

    @Test
    public void shadowDrawableIsCachedAndDarkensTowardsTheBottom() {
        Drawable shadow = ShadowDrawableFactory.getShadowDrawable();
        // A second call must return the same instance, so the drawable is built once and shared,
        // and the setBounds below changes that shared object.
        assertSame(shadow, ShadowDrawableFactory.getShadowDrawable());

        // Only column 2 of this 4 px wide strip is read.
        Bitmap bitmap = Bitmap.createBitmap(4, 400, Bitmap.Config.ARGB_8888);
        shadow.setBounds(0, 0, 4, 400);
        shadow.draw(new Canvas(bitmap));
        int previous = 0;
        for (int y = 0; y < 400; y++) {
            int alpha = Color.alpha(bitmap.getPixel(2, y));
            // Alpha may stay level but must never fall from one row to the next.
            assertTrue("alpha falls at row " + y, alpha >= previous);
            previous = alpha;
        }
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 0)), 1);
        // Cubic easing: about 28 halfway down, not the 115 of a straight fade.
        assertEquals(28, Color.alpha(bitmap.getPixel(2, 200)), 6);
        // The bottom row is near 229 of 255, so the shadow never becomes fully opaque.
        assertEquals(229, Color.alpha(bitmap.getPixel(2, 399)), 3);
    }
}
