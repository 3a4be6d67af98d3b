// Stand-in for the shop's server, used for runs and tests: the image host. Serves the placeholder
// PNGs of stubs/server/images for any image path (thumbnails included) and draws captchas and QR codes.
package shopserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

final class Images {
    /** 3x5 pixel digits, one row of three bits per entry. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private final Map<String, byte[]> files = new TreeMap<>();

    Images(File dir) throws IOException {
        File[] list = dir.listFiles((d, n) -> n.endsWith(".png"));
        if (list != null) {
            for (File f : list) {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
        if (!files.containsKey("default.png")) {
            files.put("default.png", png(solid(8, 8, 0xdddddd)));
        }
    }

    /**
     * The image for a request path: /images/name.png, a thumbnail
     * /ecmme/lvyoumall/thumbimg/a/b/w/h/mode/base64(path).auto.jpg (served as the file the encoded
     * path names), or any other path, matched by its file name or given a placeholder.
     */
    byte[] forPath(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int thumb = path.indexOf("/thumbimg/");
        if (thumb >= 0) {
            String[] parts = path.substring(thumb + "/thumbimg/".length()).split("/", 6);
            if (parts.length == 6) {
                try {
                    String orig = new String(Base64.getMimeDecoder().decode(parts[5].replace(".auto.jpg", "")), StandardCharsets.UTF_8);
                    name = orig.substring(orig.lastIndexOf('/') + 1);
                } catch (IllegalArgumentException e) {
                    name = "";
                }
            }
        }
        byte[] b = files.get(name);
        if (b == null) {
            b = files.get(name.replaceAll("\\.[a-zA-Z]+$", "") + ".png");
        }
        if (b == null) { // same unknown path, same placeholder
            ArrayList<byte[]> goods = new ArrayList<>();
            files.forEach((k, v) -> {
                if (k.startsWith("goods")) {
                    goods.add(v);
                }
            });
            b = goods.isEmpty() ? files.get("default.png") : goods.get(Math.floorMod(path.hashCode(), goods.size()));
        }
        return b;
    }

    /** A captcha image showing the code in large pixel digits. */
    static byte[] captcha(String code) {
        int scale = 5;
        BufferedImage img = solid(code.length() * 4 * scale + scale, 7 * scale, 0xf4f4f4);
        for (int i = 0; i < code.length(); i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            for (int y = 0; y < 5 * scale; y++) {
                for (int x = 0; x < 3 * scale; x++) {
                    if ((rows[y / scale] >> (2 - x / scale) & 1) == 1) {
                        img.setRGB(scale + i * 4 * scale + x, scale + y, 0x335599);
                    }
                }
            }
        }
        return png(img);
    }

    /** A QR code standing for the text, 96 px square as the invite page lays it out. */
    static byte[] qrcode(String text) {
        try {
            return png(MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 96, 96)));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BufferedImage solid(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        return img;
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
