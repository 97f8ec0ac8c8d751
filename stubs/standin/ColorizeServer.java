// Stand-in for the online colorize and data-file services: a plain HTTP server on 127.0.0.1, no dependencies.
// Run by hand: java stubs/standin/ColorizeServer.java PORT DATA_FOLDER (port 0 = any free port).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class ColorizeServer {
    /** The colour ramp for grey 0, 128 and 255: dark blue, orange, light yellow. */
    private static final int[][] RAMP = {{20, 30, 90}, {230, 120, 40}, {255, 245, 200}};

    /**
     * Any POST with a multipart/form-data image part: 200 and the colorized JPEG; no image: 400.
     * GET /download?id=NAME: the file NAME of dataDir, or 404.
     */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            try {
                if ("POST".equals(ex.getRequestMethod())) {
                    BufferedImage image = findImage(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"));
                    if (image == null) send(ex, 400, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, "image/jpeg", colorize(image));
                } else {
                    File file = "/download".equals(ex.getRequestURI().getPath()) ? dataFile(dataDir, ex.getRequestURI().getRawQuery()) : null;
                    if (file != null && file.isFile()) send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                    else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("ColorizeServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The file named by the query's id, or null for no id or a name with '/', '\' or "..". */
    private static File dataFile(File dataDir, String query) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (!pair.startsWith("id=")) continue;
            String name = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
            return name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") ? null : new File(dataDir, name);
        }
        return null;
    }

    /** The first part of a multipart/form-data body that decodes as an image, or null. */
    private static BufferedImage findImage(byte[] body, String contentType) {
        int at = contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data") ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = {'\r', '\n', '\r', '\n'};
        for (int part = indexOf(body, delimiter, 0); part >= 0; ) {
            int next = indexOf(body, delimiter, part + delimiter.length), head = indexOf(body, blank, part);
            if (next < 0) break;
            int start = head + 4, end = next - 2; // the CRLF before a delimiter belongs to it
            if (head >= 0 && start < end) {
                try {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(body, start, end - start));
                    if (image != null) return image;
                } catch (IOException notAnImage) {
                    // try the next part
                }
            }
            part = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Maps each pixel's grey level onto RAMP and encodes the result as JPEG. */
    static byte[] colorize(BufferedImage source) throws IOException {
        BufferedImage out = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int p = source.getRGB(x, y);
                int grey = (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000;
                int[] from = RAMP[grey < 128 ? 0 : 1], to = RAMP[grey < 128 ? 1 : 2];
                double t = grey < 128 ? grey / 128.0 : (grey - 128) / 127.0;
                int rgb = 0;
                for (int c = 0; c < 3; c++) rgb = rgb << 8 | (int) Math.round(from[c] + (to[c] - from[c]) * t);
                out.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
