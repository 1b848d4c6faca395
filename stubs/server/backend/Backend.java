/*
 * Serves everything from one Netty pipeline on 127.0.0.1. An HTTP request with a websocket upgrade
 * header becomes a socket, registered under the token in its path when that token is logged in. A
 * GET for a stored file or for /icon/<hex>.png gets the bytes back. Any other path runs its
 * registered handler under a lock on the shared State, and the result is wrapped as {code,
 * message, success, data}. start() builds a new State, so data and tokens last only until the next
 * start. A task runs Orders.dispatch every two seconds under the same lock.
 */
package backend;

import com.google.gson.*;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.*;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.*;
import io.netty.handler.codec.http.multipart.*;
import io.netty.handler.codec.http.websocketx.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Replacement for the app's backend: one port on 127.0.0.1 serves the JSON API, the config URL (also when asked
 * through the http proxy settings), uploaded files and the order-taking websocket at "/<token>".
 */
public final class Backend {
    interface H { Object run(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    static Fail fail(String message) { return new Fail("500", message); }

    /** One API call: JSON (or form) body, uploaded files, the caller's user when the token is valid. */
    static final class Req {
        final State st; final JsonObject body; final List<Object[]> uploads; final String token; final JsonObject user;
        String msg = "操作成功";
        Req(State st, JsonObject body, List<Object[]> uploads, String token) {
            this.st = st; this.body = body; this.uploads = uploads; this.token = token; this.user = st.user(token);
        }
        String s(String k) { return State.s(body, k).trim(); }
        String need(String k, String message) { String v = s(k); if (v.isEmpty()) throw fail(message); return v; }
        String uid() { return State.s(user, "userId"); }
    }

    private static final Map<String, Object[]> ROUTES = new HashMap<>();  // path -> {needs token, handler}
    private static final Map<String, Channel> SOCKETS = new ConcurrentHashMap<>();  // token -> websocket
    private static State state;
    private static EventLoopGroup group;
    private static Channel server;
    private static int port;

    static void on(String path, boolean auth, H h) { ROUTES.put(path, new Object[]{auth, h}); }

    static {
        on("/freight/app/version/url", false, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", r.st.base);
            o.addProperty("fileUrl", r.st.base);
            o.addProperty("fileUpUrl", r.st.base + "/upload");  // the upload server
            o.addProperty("socketUrl", r.st.base.replace("http:", "ws:") + "/");
            return o;
        });
        H upload = r -> {
            JsonArray results = new JsonArray();
            String dir = r.s("moduleName").isEmpty() ? "files" : "files/" + r.s("moduleName").replaceAll("[^A-Za-z0-9_-]", "");
            for (Object[] f : r.uploads) {
                String name = ((String) f[1]).replaceAll("[^A-Za-z0-9._-]", "_");
                String path = dir + "/" + r.st.id("") + "_" + name;
                r.st.files.put(path, (byte[]) f[3]);
                r.st.fileTypes.put(path, (String) f[2]);
                JsonObject o = new JsonObject();
                o.addProperty("code", "200");
                o.addProperty("fileName", (String) f[1]);
                o.addProperty("accessPath", path);
                o.addProperty("size", ((byte[]) f[3]).length);
                results.add(o);
            }
            if (results.size() == 0) throw new Fail("400", "没有上传文件");
            r.msg = "上传成功";
            return results;
        };
        on("/upload/uploadFiles", false, upload);
        on("/uploadLogs", false, upload);
        Account.routes();
        Wallet.routes();
        Orders.routes();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free one) and returns the bound port. */
    public static synchronized int start(int wanted) throws InterruptedException {
        if (server != null) stop();
        state = new State();
        group = new NioEventLoopGroup(2);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(32 << 20), new Conn());
                    }
                }).bind("127.0.0.1", wanted).sync().channel();
        port = ((java.net.InetSocketAddress) server.localAddress()).getPort();
        state.base = "http://127.0.0.1:" + port;
        group.scheduleAtFixedRate(() -> {
            try {
                synchronized (state) { Orders.dispatch(state); }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 1, 2, TimeUnit.SECONDS);
        return port;
    }

    public static synchronized void stop() {
        if (server == null) return;
        SOCKETS.values().forEach(Channel::close);
        SOCKETS.clear();
        server.close().syncUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
        server = null;
    }

    public static void main(String[] args) throws InterruptedException {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend on http://127.0.0.1:" + p);
        server.closeFuture().sync();
    }

    /** The last SMS code sent to a phone (tests read it instead of the log). */
    public static String lastCode(String phone) {
        synchronized (state) {
            String[] c = state.codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** The live data tree (seed.json plus changes); a test may change it, e.g. raise app.versionCode. */
    public static JsonObject data() { return state.db; }

    /** Pushes a frame to the websocket of a token; cancel (17/18) and paid (5001) frames also update the data. */
    public static boolean push(String token, String jsonFrame) {
        synchronized (state) { Orders.pushed(state, JsonParser.parseString(jsonFrame).getAsJsonObject()); }
        Channel ch = SOCKETS.get(token);
        if (ch == null || !ch.isActive()) return false;
        ch.writeAndFlush(new TextWebSocketFrame(jsonFrame));
        return true;
    }

    /** Sends a frame to every open websocket of a user; false when the user has none. */
    static boolean send(State st, String userId, JsonObject frame) {
        boolean sent = false;
        for (String t : st.tokensOf(userId)) {
            Channel ch = SOCKETS.get(t);
            if (ch != null && ch.isActive()) { ch.writeAndFlush(new TextWebSocketFrame(frame.toString())); sent = true; }
        }
        return sent;
    }

    private static final io.netty.util.AttributeKey<Long> SINCE = io.netty.util.AttributeKey.valueOf("since");

    /** A websocket open for at least ms (the dispatcher waits a second: the app first asks for its waybill in progress). */
    static boolean online(State st, String userId, long ms) {
        for (String t : st.tokensOf(userId)) {
            Channel ch = SOCKETS.get(t);
            if (ch != null && ch.isActive() && System.currentTimeMillis() - ch.attr(SINCE).get() >= ms) return true;
        }
        return false;
    }

    /** Drops a token's websocket without a close frame, as a lost connection does. */
    public static void drop(String token) { closeSocket(token); }

    static void closeSocket(String token) {
        Channel ch = SOCKETS.remove(token);
        if (ch != null) ch.close();
    }

    private static final class Conn extends SimpleChannelInboundHandler<Object> {
        private WebSocketServerHandshaker hs;
        private String token;

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            if (msg instanceof FullHttpRequest) http(ctx, (FullHttpRequest) msg);
            else if (msg instanceof CloseWebSocketFrame) ctx.close();  // no close frame back: the app reads one as being logged out
            else if (msg instanceof PingWebSocketFrame) ctx.writeAndFlush(new PongWebSocketFrame(((PingWebSocketFrame) msg).content().retain()));
            else if (msg instanceof TextWebSocketFrame) frame(ctx, ((TextWebSocketFrame) msg).text());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            if (token != null) SOCKETS.remove(token, ctx.channel());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }

        /** Location frames {"codeType":4,latitude,longitude,…} store the position and get a short echo; other client frames are acks (noted as the user's "ack"). */
        private void frame(ChannelHandlerContext ctx, String text) {
            JsonObject o;
            try {
                o = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            synchronized (state) {
                if (State.i(o, "codeType") != 4) {  // an ack {codeType, code} of a server frame: the user's last acked type
                    if (state.user(token) != null) state.user(token).addProperty("ack", State.i(o, "codeType"));
                    return;
                }
                JsonObject u = state.user(token);
                if (u != null) Orders.locate(u, o);
            }
            ctx.writeAndFlush(new TextWebSocketFrame("{\"codeType\":4}"));
        }

        private void http(ChannelHandlerContext ctx, FullHttpRequest req) {
            String uri = req.uri();
            int scheme = uri.indexOf("://");
            if (scheme >= 0) {  // absolute URI of a proxied request
                int slash = uri.indexOf('/', scheme + 3);
                uri = slash < 0 ? "/" : uri.substring(slash);
            }
            QueryStringDecoder qs = new QueryStringDecoder(uri);
            String path = qs.path().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (req.headers().containsValue(HttpHeaderNames.UPGRADE, HttpHeaderValues.WEBSOCKET, true)) {
                upgrade(ctx, req, path);
                return;
            }
            if (req.method() == HttpMethod.GET && state.files.containsKey(path.substring(1))) {
                String p = path.substring(1);
                reply(ctx, req, 200, state.fileTypes.getOrDefault(p, "application/octet-stream"), state.files.get(p));
                return;
            }
            if (req.method() == HttpMethod.GET && path.matches("/icon/[0-9A-Fa-f]{6}\\.png")) {
                reply(ctx, req, 200, "image/png", icon(path.substring(6, 12)));
                return;
            }
            Object[] route = ROUTES.get(path);
            JsonObject out = new JsonObject();
            try {
                if (route == null) throw new Fail("404", "接口不存在: " + path);
                List<Object[]> uploads = new ArrayList<>();
                JsonObject body = body(req, qs, uploads);
                synchronized (state) {
                    Req r = new Req(state, body, uploads, req.headers().get("token"));
                    if ((Boolean) route[0] && r.user == null) throw new Fail("802", "登录已失效，请重新登录");
                    Object data = ((H) route[1]).run(r);
                    out.addProperty("code", "200");
                    out.addProperty("message", r.msg);
                    out.addProperty("success", true);
                    out.add("data", data instanceof JsonElement ? (JsonElement) data : State.GSON.toJsonTree(data));
                }
            } catch (Exception e) {
                if (!(e instanceof Fail)) e.printStackTrace();
                out = new JsonObject();
                out.addProperty("code", e instanceof Fail ? ((Fail) e).code : "500");
                out.addProperty("message", e instanceof Fail ? e.getMessage() : "服务器错误: " + e);
                out.addProperty("success", false);
                out.add("data", null);
            }
            if (out.has("data") && out.get("data").isJsonArray() && path.startsWith("/upload")) out.add("results", out.get("data"));
            reply(ctx, req, route == null ? 404 : 200, "application/json;charset=UTF-8", State.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }

        private static JsonObject body(FullHttpRequest req, QueryStringDecoder qs, List<Object[]> uploads) throws Exception {
            JsonObject body = new JsonObject();
            qs.parameters().forEach((k, v) -> body.addProperty(k, v.get(0)));
            String text = req.content().toString(StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
            } else if (text.startsWith("[")) {
                body.add("list", JsonParser.parseString(text));
            } else if (!text.isEmpty() && req.method() == HttpMethod.POST) {
                HttpPostRequestDecoder dec = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req);
                try {
                    for (InterfaceHttpData d : dec.getBodyHttpDatas()) {
                        if (d instanceof FileUpload) {
                            FileUpload f = (FileUpload) d;
                            uploads.add(new Object[]{f.getName(), f.getFilename(), f.getContentType(), f.get()});
                        } else if (d instanceof Attribute) {
                            body.addProperty(d.getName(), ((Attribute) d).getValue());
                        }
                    }
                } finally {
                    dec.destroy();
                }
            }
            return body;
        }

        private void upgrade(ChannelHandlerContext ctx, FullHttpRequest req, String path) {
            hs = new WebSocketServerHandshakerFactory("ws://127.0.0.1:" + port + path, null, true, 1 << 20).newHandshaker(req);
            if (hs == null) {
                WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
                return;
            }
            String t = path.substring(1);
            Channel ch = ctx.channel();
            hs.handshake(ch, req).addListener(f -> {
                if (!f.isSuccess()) return;
                synchronized (state) {
                    if (state.user(t) == null) {
                        ch.writeAndFlush(new TextWebSocketFrame("{\"codeType\":3,\"message\":\"登录已失效，请重新登录\"}"))
                                .addListener(ChannelFutureListener.CLOSE);
                        return;
                    }
                    token = t;
                    ch.attr(SINCE).set(System.currentTimeMillis());
                    Channel old = SOCKETS.put(t, ch);
                    if (old != null && old != ch) old.close();
                }
            });
        }

        private static void reply(ChannelHandlerContext ctx, FullHttpRequest req, int status, String type, byte[] body) {
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(status), Unpooled.wrappedBuffer(body));
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, type).setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
            boolean keep = HttpUtil.isKeepAlive(req);
            HttpUtil.setKeepAlive(res, keep);
            if (keep) ctx.writeAndFlush(res);
            else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        }
    }

    /** A round icon in the given colour (bank and car-type icons). */
    static byte[] icon(String hex) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(Integer.parseInt(hex, 16)));
        g.fillOval(2, 2, 60, 60);
        g.setColor(Color.WHITE);
        g.fillOval(22, 22, 20, 20);
        g.dispose();
        return png(img);
    }

    /** Base64 PNG standing for a payment QR code: a module grid drawn from the text's hash (not scannable). */
    static String codePicture(String text) {
        int n = 29, scale = 8;
        Random bits = new Random(text.hashCode());
        BufferedImage img = new BufferedImage((n + 4) * scale, (n + 4) * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {  // three finder squares in the corners, random modules elsewhere
                int fx = x < 7 ? x : x >= n - 7 ? x - (n - 7) : -1, fy = y < 7 ? y : y >= n - 7 ? y - (n - 7) : -1;
                boolean finder = fx >= 0 && fy >= 0 && !(x >= n - 7 && y >= n - 7);
                if (finder ? Math.max(Math.abs(fx - 3), Math.abs(fy - 3)) != 2 : bits.nextBoolean())
                    g.fillRect((x + 2) * scale, (y + 2) * scale, scale, scale);
            }
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(img));
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
