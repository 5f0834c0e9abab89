// Stand-in for com.mojang.blaze3d.platform.NativeImage.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * An RGBA image in memory. Pixels are ints in Minecraft's ABGR order: alpha in the top byte, then
 * blue, green, and red in the low byte. Reads and writes PNG through javax.imageio.
 */
public final class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    /** A transparent image of the size; the flag (zeroed memory) is ignored. */
    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** Decodes an image (PNG) from the stream. */
    public static NativeImage read(InputStream in) throws IOException {
        BufferedImage img = ImageIO.read(in);
        if (img == null) throw new IOException("Not a readable image");
        NativeImage out = new NativeImage(img.getWidth(), img.getHeight(), false);
        for (int y = 0; y < out.height; y++)
            for (int x = 0; x < out.width; x++)
                out.pixels[y * out.width + x] = swapRedBlue(img.getRGB(x, y));
        return out;
    }

    /** Image width in pixels. */
    public int getWidth() {
        return width;
    }

    /** Image height in pixels. */
    public int getHeight() {
        return height;
    }

    /** The pixel as an ABGR int. */
    public int getPixelRGBA(int x, int y) {
        check(x, y);
        return pixels[y * width + x];
    }

    /** Sets the pixel from an ABGR int. */
    public void setPixelRGBA(int x, int y, int abgr) {
        check(x, y);
        pixels[y * width + x] = abgr;
    }

    /** Encodes the image as PNG bytes. */
    public byte[] asByteArray() throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                img.setRGB(x, y, swapRedBlue(pixels[y * width + x]));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Pixels stay readable after close in this stub; the game's NativeImage frees its memory on
     * close and throws IllegalStateException on later access.
     */
    @Override
    public void close() {
        // nothing to release
    }

    private void check(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")");
        }
    }

    /** ARGB ↔ ABGR: swaps the red and blue bytes. */
    private static int swapRedBlue(int p) {
        return (p & 0xFF00FF00) | ((p >> 16) & 0xFF) | ((p & 0xFF) << 16);
    }
}
