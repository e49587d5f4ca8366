// Stand-in for Minecraft's native image: a PNG decoded by javax.imageio, pixels packed ABGR.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import javax.imageio.ImageIO;

public class class_1011 {
    private final BufferedImage image;

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage read = ImageIO.read(in);
        if (read == null) throw new IOException("not an image");
        int width = read.getWidth();
        int height = read.getHeight();
        // Copies the pixels as they are, the colour of transparent ones included.
        BufferedImage argb = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        argb.setRGB(0, 0, width, height, read.getRGB(0, 0, width, height, null, 0, width), 0, width);
        return new class_1011(argb);
    }

    public int method_4307() {
        return image.getWidth();
    }

    public int method_4323() {
        return image.getHeight();
    }

    public int method_4315(int x, int y) {
        return swapRedBlue(image.getRGB(x, y));
    }

    public void method_4305(int x, int y, int abgr) {
        image.setRGB(x, y, swapRedBlue(abgr));
    }

    public void write(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }

    // ARGB and ABGR differ only in where red and blue sit.
    private static int swapRedBlue(int color) {
        return color & 0xFF00FF00 | (color & 0xFF) << 16 | color >>> 16 & 0xFF;
    }
}
