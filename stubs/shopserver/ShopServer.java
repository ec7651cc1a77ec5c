package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's server, which cannot be had: a small working replacement on the JDK's
 * HTTP server. Every request is a form POST to /mobile whose field "method" names the call; the
 * answer is {"result":true|false,"code":"0x....","info":...}. A GET of any other path ending in .jpg
 * or .png gets a plain placeholder picture. State is kept in memory, seeded from
 * stubs/shopserver/seed.json (read from the working directory, the project root): accounts and
 * tokens, address books, carts, checkout choices, orders, wishlists and reviews.
 * Run on its own with main(port) (loopback only); tests use start(0), url() and stop().
 */
public class ShopServer {

    private static final String LOGGED_OUT = "0x0008", MISSING = "0x0006", BAD_LOGIN = "0x1001",
            EMAIL_USED = "0x1004", ENTER_INFO = "0x1010", EMAIL_FORMAT = "0x1013", NO_USER = "0x1014",
            BAD_PASSWORD = "0x1015", NO_ADDRESS = "0x1017", NO_PRODUCT = "0x2001", BAD_OPTION = "0x2002",
            NO_CART_ITEM = "0x2003", BAD_COUPON = "0x3001", BAD_SHIPPING = "0x3002",
            BAD_PAYMENT = "0x3003", EMPTY_CART = "0x3004", NO_ORDER = "0x3005";

    private final HttpServer http;
    private final JSONObject seed;
    private final Map<String, JSONObject> users = new HashMap<>(); // by e-mail
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final List<JSONObject> reviews = new ArrayList<>();
    private int nextId = 1, nextOrder = 100000001;

    /** A refused call: its code and a short text for info. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String text) {
            super(text);
            this.code = code;
        }
    }

    private ShopServer(int port) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/shopserver/seed.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/mobile", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            send(exchange, "application/json; charset=utf-8",
                    answer(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) || !path.matches(".*\\.(jpg|png)")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            send(exchange, "image/png", picture(path));
        });
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain placeholder picture: a small PNG of one solid colour picked from the path, so that two pictures differ. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() * 0x9E3779B9 >>> 20) / 4096f, 0.5f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Starts a fresh server on the port (0 = any free one). */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/mobile";
    }

    public void stop() {
        http.stop(0);
    }

    /** The catalogue's product rows; a test may add rows (a longer category) before the app asks. */
    public JSONArray products() {
        return seed.getJSONArray("products");
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Shop stand-in at " + server.url());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    synchronized String answer(Map<String, String> p) {
        JSONObject envelope = new JSONObject(true);
        try {
            checkSign(p);
            Object info = handle(String.valueOf(p.get("method")), p);
            envelope.put("result", true);
            envelope.put("code", "0x0000");
            envelope.put("info", info);
        } catch (Refusal refusal) {
            envelope.put("result", false);
            envelope.put("code", refusal.code);
            envelope.put("info", refusal.getMessage());
        } catch (RuntimeException e) { // a parameter that does not parse
            envelope.put("result", false);
            envelope.put("code", MISSING);
            envelope.put("info", e.toString());
        }
        return JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** sign = MD5 of every other field as key+value, keys in String order (sign_method md5). */
    private static void checkSign(Map<String, String> p) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                text.append(e.getKey()).append(e.getValue());
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            if (!hex.toString().equalsIgnoreCase(p.get("sign"))) {
                throw new Refusal("0x0002", "bad signature");
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object handle(String method, Map<String, String> p) {
        JSONObject user = tokens.get(p.get("token"));
        switch (method) {
            case "User.Register":
                return register(p);
            case "User.Login": {
                JSONObject known = users.get(p.get("email"));
                if (empty(p.get("email")) || empty(p.get("password"))) throw new Refusal(MISSING, "e-mail and password needed");
                if (known == null || !known.getString("password").equals(p.get("password")))
                    throw new Refusal(BAD_LOGIN, "invalid e-mail or password");
                return signIn(known);
            }
            case "User.ForgotPassword":
                if (!users.containsKey(p.get("email"))) throw new Refusal(NO_USER, "no such user");
                return "reset instructions sent to " + p.get("email");
            case "Category.List":
            case "Category.Get":
                return seed.getJSONArray("categories");
            case "Product.Search":
                return search(p, user);
            case "Product.Bestseller":
                return page(products(rows("sold", true), user), p);
            case "Product.New":
                return page(products(rows("created", true), user), p);
            case "Product.Special": {
                List<JSONObject> special = new ArrayList<>();
                for (JSONObject row : rows(null, false)) if (row.getDoubleValue("special_price") > 0) special.add(row);
                return page(products(special, user), p);
            }
            case "Product.Info":
                return product(row(p.get("product_id")), user, true);
            case "Product.DailyDeals": {
                JSONObject deals = new JSONObject(true);
                deals.put("time_left", timeLeft());
                for (String key : new String[]{"daily", "previous"}) {
                    List<JSONObject> list = new ArrayList<>();
                    for (Object id : seed.getJSONObject("deals").getJSONArray(key)) list.add(row((String) id));
                    deals.put(key, products(list, user));
                }
                return deals;
            }
            case "Product.Terms":
                return seed.getJSONArray("terms");
            case "Home.Info": {
                JSONArray items = new JSONArray();
                items.add(section("Bestsellers", products(rows("sold", true), user)));
                items.add(section("New arrivals", products(rows("created", true), user)));
                return new JSONObject().fluentPut("items", items);
            }
            case "Review.Ratings":
                return seed.getJSONArray("ratings");
            case "Review.ProductReviews":
                return page(reviews("product_id", row(p.get("product_id")).getString("product_id"), user), p);
            default:
                break;
        }
        if (user == null) throw new Refusal(LOGGED_OUT, "please log in");
        JSONArray addresses = user.getJSONArray("addresses");
        JSONObject checkout = user.getJSONObject("checkout");
        switch (method) {
            case "User.InfoUpdate":
                if (empty(p.get("firstname")) || empty(p.get("lastname"))) throw new Refusal(ENTER_INFO, "name needed");
                user.put("firstname", p.get("firstname"));
                user.put("lastname", p.get("lastname"));
                return publicUser(user, p.get("token"));
            case "User.ResetPassword":
                if (!user.getString("password").equals(p.get("currentPassword"))) throw new Refusal(BAD_PASSWORD, "wrong current password");
                if (empty(p.get("newPassword")) || !p.get("newPassword").equals(p.get("confirmation")))
                    throw new Refusal(ENTER_INFO, "new password and confirmation differ");
                user.put("password", p.get("newPassword"));
                return "password changed";
            case "User.AddressList":
                return addresses;
            case "User.AddressSave":
                return saveAddress(addresses, p);
            case "User.AddressRemove":
                addresses.remove(address(addresses, p.get("address_book_id")));
                return p.get("address_book_id");
            case "Cart.Info":
                return cart(user);
            case "Cart.AddItem":
                addItem(user.getJSONArray("cart"), JSON.parseObject(p.get("params")));
                return cart(user);
            case "Cart.UpdateItem": {
                int qty = Integer.parseInt(p.get("qty"));
                if (qty > 0) cartItem(user, p.get("item_id")).put("qty", qty);
                else user.getJSONArray("cart").remove(cartItem(user, p.get("item_id")));
                return cart(user);
            }
            case "Cart.RemoveItem":
                user.getJSONArray("cart").remove(cartItem(user, p.get("item_id")));
                return cart(user);
            case "Checkout.Info":
                return checkoutInfo(user);
            case "Checkout.AddressUpdate":
                for (String kind : new String[]{"shipping", "billing"}) {
                    String id = p.get(kind + "_address_book_id");
                    if (id != null) checkout.put(kind, address(addresses, id).getString("address_book_id"));
                }
                return checkoutInfo(user);
            case "Checkout.ShippingMethodsUpdate":
                checkout.put("method", find("shipping_methods", "method_id", p.get("shipping_method_id"), BAD_SHIPPING).getString("method_id"));
                return checkoutInfo(user);
            case "Checkout.CouponCodeUpdate":
                checkout.put("coupon", empty(p.get("coupon_code")) ? null
                        : find("coupons", "code", p.get("coupon_code"), BAD_COUPON).getString("code"));
                return checkoutInfo(user);
            case "Checkout.ShoppingCartCheckout":
                return placeOrder(user, find("payment_methods", "code", p.get("payment_method_id"), BAD_PAYMENT));
            case "Checkout.PayComplete": {
                JSONObject order = order(user, p.get("order_id"));
                if (empty(p.get("payment_id"))) throw new Refusal(MISSING, "payment id needed");
                if (!order.getJSONObject("payment_method").getString("code").equals(p.get("payment_method")))
                    throw new Refusal(BAD_PAYMENT, "not this order's payment method");
                order.put("status", "processing");
                order.put("payment_id", p.get("payment_id"));
                return order.getString("status");
            }
            case "Order.List": {
                List<Object> list = new ArrayList<>();
                for (Object order : user.getJSONArray("orders"))
                    if (empty(p.get("status")) || p.get("status").equalsIgnoreCase(((JSONObject) order).getString("status"))) list.add(order);
                return page(list, p);
            }
            case "Order.Info":
                return order(user, p.get("increment_id"));
            case "Wishlist.Add":
                if (!user.getJSONArray("wishlist").contains(row(p.get("product_id")).getString("product_id")))
                    user.getJSONArray("wishlist").add(p.get("product_id"));
                return user.getJSONArray("wishlist");
            case "Wishlist.Remove":
                user.getJSONArray("wishlist").removeAll(JSON.parseArray(p.get("product_ids"), String.class));
                return user.getJSONArray("wishlist");
            case "Wishlist.List": {
                List<JSONObject> list = new ArrayList<>();
                for (Object id : user.getJSONArray("wishlist")) list.add(row((String) id));
                return products(list, user);
            }
            case "Review.Add":
                return addReview(user, p);
            case "Review.UserProductReviews":
                return page(reviews("email", user.getString("email"), user), p);
            default:
                throw new Refusal("0x0004", "unknown method " + method);
        }
    }

    // ---- accounts

    private JSONObject register(Map<String, String> p) {
        String email = p.get("email");
        if (empty(email) || empty(p.get("password")) || empty(p.get("firstname")) || empty(p.get("lastname")))
            throw new Refusal(ENTER_INFO, "all fields needed");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(EMAIL_FORMAT, "bad e-mail");
        if (users.containsKey(email)) throw new Refusal(EMAIL_USED, "e-mail already used");
        JSONObject user = new JSONObject(true);
        user.put("email", email);
        user.put("password", p.get("password"));
        user.put("firstname", p.get("firstname"));
        user.put("lastname", p.get("lastname"));
        for (String list : new String[]{"addresses", "cart", "orders", "wishlist"}) user.put(list, new JSONArray());
        user.put("checkout", new JSONObject());
        users.put(email, user);
        return signIn(user);
    }

    private JSONObject signIn(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return publicUser(user, token);
    }

    private static JSONObject publicUser(JSONObject user, String token) {
        JSONObject out = new JSONObject(true);
        out.put("token", token);
        for (String key : new String[]{"email", "firstname", "lastname"}) out.put(key, user.get(key));
        return out;
    }

    private JSONObject saveAddress(JSONArray addresses, Map<String, String> p) {
        for (String key : new String[]{"firstname", "lastname", "address1", "city", "country_id"})
            if (empty(p.get(key))) throw new Refusal(ENTER_INFO, key + " needed");
        JSONObject address = p.get("address_book_id") == null ? new JSONObject(true) : address(addresses, p.get("address_book_id"));
        if (!address.containsKey("address_book_id")) {
            address.put("address_book_id", String.valueOf(nextId++));
            addresses.add(address);
        }
        for (String key : new String[]{"firstname", "lastname", "company", "telephone", "fax", "address1", "address2",
                "city", "postcode", "country_id", "country_name", "zone_id", "zone_name"}) {
            address.put(key, p.getOrDefault(key, ""));
        }
        for (String flag : new String[]{"is_default_billing", "is_default_shipping"}) {
            boolean on = Boolean.parseBoolean(p.get(flag));
            if (on) for (Object other : addresses) ((JSONObject) other).put(flag, false);
            address.put(flag, on);
        }
        return address;
    }

    private static JSONObject address(JSONArray addresses, String id) {
        for (Object address : addresses) if (((JSONObject) address).getString("address_book_id").equals(id)) return (JSONObject) address;
        throw new Refusal(NO_ADDRESS, "no such address");
    }

    // ---- catalogue

    private JSONObject row(String productId) {
        for (Object row : seed.getJSONArray("products"))
            if (((JSONObject) row).getString("product_id").equals(productId)) return (JSONObject) row;
        throw new Refusal(NO_PRODUCT, "no such product");
    }

    /** The seed's products, sorted by a field when given. */
    private List<JSONObject> rows(String sortKey, boolean descending) {
        List<JSONObject> rows = seed.getJSONArray("products").toJavaList(JSONObject.class);
        if (sortKey != null) {
            Comparator<JSONObject> order = Comparator.comparing(row -> (Comparable) row.get(sortKey));
            rows.sort(descending ? order.reversed() : order);
        }
        return rows;
    }

    private static double finalPrice(JSONObject row) {
        double special = row.getDoubleValue("special_price");
        return special > 0 ? special : row.getDoubleValue("price");
    }

    private List<JSONObject> products(List<JSONObject> rows, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) out.add(product(row, user, false));
        return out;
    }

    /** A product as the app reads it; with its related products when full. */
    private JSONObject product(JSONObject row, JSONObject user, boolean full) {
        String id = row.getString("product_id");
        String images = "http://127.0.0.1:" + port() + "/images/" + id;
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"product_id", "product_name", "category_id"}) out.put(key, row.get(key));
        out.put("options", row.getJSONArray("options") == null ? new JSONArray() : row.getJSONArray("options"));
        out.put("product_sku", "SKU-" + id);
        out.put("qty", row.getString("qty"));
        out.put("available", row.getIntValue("qty") > 0);
        out.put("salable", row.getIntValue("qty") > 0);
        out.put("review_enable", true);
        out.put("qty_min_unit", 1);
        out.put("currency", "USD");
        out.put("thumb_description", row.getString("desc"));
        out.put("detail_description", row.getString("product_name") + ". " + row.getString("desc"));
        out.put("product_url", "http://127.0.0.1:" + port() + "/product/" + id);
        out.put("product_image", images + ".jpg");
        JSONArray gallery = new JSONArray();
        for (String suffix : new String[]{".jpg", "-2.jpg"}) gallery.add(new JSONObject().fluentPut("small_image", images + suffix));
        out.put("images", gallery);
        JSONObject prices = new JSONObject(true);
        prices.put("currency", "USD");
        prices.put("base_price", row.getDoubleValue("price"));
        prices.put("price", row.getDoubleValue("price"));
        prices.put("special_price", row.getDoubleValue("special_price"));
        prices.put("final_price", finalPrice(row));
        prices.put("special_time_left", seed.getJSONObject("deals").getJSONArray("daily").contains(id) ? timeLeft() : 0);
        prices.put("tier_prices", new JSONArray());
        prices.put("display_prices", new JSONArray().fluentAdd(new JSONObject().fluentPut("price", finalPrice(row))));
        out.put("prices", prices);
        int count = 0, sum = 0, fans = 0;
        for (JSONObject review : reviews) {
            if (review.getString("product_id").equals(id)) {
                count++;
                sum += review.getIntValue("sum");
            }
        }
        for (JSONObject u : users.values()) if (u.getJSONArray("wishlist").contains(id)) fans++;
        out.put("rating_count", count);
        out.put("rating_score", count == 0 ? 0 : sum / count);
        out.put("wishlist_number", fans);
        out.put("is_wishlist", user != null && user.getJSONArray("wishlist").contains(id));
        if (full) {
            List<JSONObject> related = new ArrayList<>();
            for (Object relatedId : row.getJSONArray("relate") == null ? new JSONArray() : row.getJSONArray("relate"))
                related.add(row((String) relatedId));
            out.put("relate_products", products(related, user));
        }
        return out;
    }

    /** Seconds until the daily deals end (midnight UTC). */
    private static long timeLeft() {
        return 86400 - System.currentTimeMillis() / 1000 % 86400;
    }

    private static JSONObject section(String name, List<JSONObject> products) {
        return new JSONObject(true).fluentPut("name", name).fluentPut("products", products.subList(0, 4));
    }

    /** Product.Search: words of q in name (2) or description (1), all needed; a category with those under it. */
    private List<JSONObject> search(Map<String, String> p, JSONObject user) {
        Set<String> categories = null;
        if (!empty(p.get("category_id"))) {
            categories = new HashSet<>();
            categories.add(p.get("category_id"));
            for (int size = -1; size != categories.size(); ) {
                size = categories.size();
                for (Object c : seed.getJSONArray("categories"))
                    if (categories.contains(((JSONObject) c).getString("parent_id"))) categories.add(((JSONObject) c).getString("category_id"));
            }
        }
        String[] words = empty(p.get("q")) ? new String[0] : p.get("q").toLowerCase().trim().split("\\s+");
        Map<JSONObject, Integer> scores = new HashMap<>();
        for (JSONObject row : rows(null, false)) {
            if (categories != null && !categories.contains(row.getString("category_id"))) continue;
            int score = 0;
            for (String word : words) {
                int hit = (row.getString("product_name").toLowerCase().contains(word) ? 2 : 0)
                        + (row.getString("desc").toLowerCase().contains(word) ? 1 : 0);
                score = hit == 0 || score < 0 ? -1 : score + hit;
            }
            if (score >= 0) scores.put(row, score);
        }
        String[] order = (empty(p.get("order_by")) ? "relevance:desc" : p.get("order_by")).split(":");
        Comparator<JSONObject> by = order[0].equals("name") ? Comparator.comparing(row -> row.getString("product_name").toLowerCase())
                : order[0].equals("price") ? Comparator.comparingDouble(ShopServer::finalPrice)
                : Comparator.comparing(scores::get);
        List<JSONObject> found = new ArrayList<>(scores.keySet());
        found.sort(Comparator.comparing(row -> row.getString("product_id")));
        found.sort(order.length > 1 && order[1].equals("desc") ? by.reversed() : by);
        return page(products(found, user), p);
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int number = Math.max(1, number(p.get("page_number"), 1)), size = number(p.get("page_size"), 10);
        int from = Math.min(list.size(), (number - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int number(String text, int otherwise) {
        return empty(text) ? otherwise : Integer.parseInt(text);
    }

    // ---- cart, checkout, orders

    private void addItem(JSONArray cart, JSONObject params) {
        if (params == null) throw new Refusal(MISSING, "params needed");
        JSONObject row = row(params.getString("product_id"));
        int qty = params.getIntValue("qty");
        if (qty < 1) throw new Refusal(MISSING, "quantity needed");
        JSONObject configurable = params.getJSONObject("super_attribute"), custom = params.getJSONObject("options");
        double price = finalPrice(row);
        List<String> chosenNames = new ArrayList<>();
        Set<Object> variants = null;
        for (Object o : row.getJSONArray("options") == null ? new JSONArray() : row.getJSONArray("options")) {
            JSONObject option = (JSONObject) o;
            boolean isConfigurable = "configurable_option".equals(option.getString("type"));
            JSONObject chosen = isConfigurable ? configurable : custom;
            String valueId = chosen == null ? null : chosen.getString(option.getString("option_id"));
            if (valueId == null) {
                if (option.getBooleanValue("is_require")) throw new Refusal(BAD_OPTION, option.getString("name") + " must be chosen");
                continue;
            }
            JSONObject value = null;
            for (Object v : option.getJSONArray("values")) if (((JSONObject) v).getString("value_id").equals(valueId)) value = (JSONObject) v;
            if (value == null) throw new Refusal(BAD_OPTION, "no such " + option.getString("name"));
            price += value.getDoubleValue("price");
            chosenNames.add(value.getString("name"));
            if (isConfigurable) {
                if (variants == null) variants = new HashSet<>(value.getJSONArray("products"));
                else variants.retainAll(value.getJSONArray("products"));
            }
        }
        if (variants != null && variants.isEmpty()) throw new Refusal(BAD_OPTION, "this combination is not sold");
        String name = row.getString("product_name") + (chosenNames.isEmpty() ? "" : " (" + String.join(", ", chosenNames) + ")");
        for (Object o : cart) {
            JSONObject line = (JSONObject) o;
            if (line.getString("product_name").equals(name)) {
                line.put("qty", line.getIntValue("qty") + qty);
                return;
            }
        }
        JSONObject line = new JSONObject(true);
        line.put("item_id", String.valueOf(nextId++));
        line.put("product_id", row.getString("product_id"));
        line.put("product_name", name);
        line.put("product_image", "http://127.0.0.1:" + port() + "/images/" + row.getString("product_id") + ".jpg");
        line.put("product_price", round(price));
        line.put("qty", qty);
        cart.add(line);
    }

    private static JSONObject cartItem(JSONObject user, String itemId) {
        for (Object line : user.getJSONArray("cart")) if (((JSONObject) line).getString("item_id").equals(itemId)) return (JSONObject) line;
        throw new Refusal(NO_CART_ITEM, "no such cart item");
    }

    private static JSONObject cart(JSONObject user) {
        double total = 0;
        int count = 0;
        for (Object o : user.getJSONArray("cart")) {
            JSONObject line = (JSONObject) o;
            total += line.getDoubleValue("product_price") * line.getIntValue("qty");
            count += line.getIntValue("qty");
        }
        return new JSONObject(true).fluentPut("items", user.getJSONArray("cart"))
                .fluentPut("grand_total", money(total)).fluentPut("summary_count", count);
    }

    private JSONObject find(String list, String key, String value, String code) {
        for (Object item : seed.getJSONArray(list))
            if (((JSONObject) item).getString(key).equalsIgnoreCase(String.valueOf(value))) return (JSONObject) item;
        throw new Refusal(code, "unknown " + key + " " + value);
    }

    /** The chosen address, else the default one of that kind, else the first. */
    private static JSONObject chosenAddress(JSONObject user, String kind) {
        JSONArray addresses = user.getJSONArray("addresses");
        String id = user.getJSONObject("checkout").getString(kind);
        for (Object a : addresses) if (((JSONObject) a).getString("address_book_id").equals(id)) return (JSONObject) a;
        for (Object a : addresses) if (((JSONObject) a).getBooleanValue("is_default_" + kind)) return (JSONObject) a;
        return addresses.isEmpty() ? null : addresses.getJSONObject(0);
    }

    private JSONObject checkoutInfo(JSONObject user) {
        JSONObject checkout = user.getJSONObject("checkout");
        JSONObject method = checkout.getString("method") == null ? seed.getJSONArray("shipping_methods").getJSONObject(0)
                : find("shipping_methods", "method_id", checkout.getString("method"), BAD_SHIPPING);
        JSONObject info = new JSONObject(true);
        info.put("shipping_address", chosenAddress(user, "shipping"));
        info.put("billing_address", chosenAddress(user, "billing"));
        info.put("need_shipping_address", true);
        info.put("is_virtual", false);
        info.put("product_items", user.getJSONArray("cart"));
        info.put("shipping_methods", seed.getJSONArray("shipping_methods"));
        info.put("selected_shipping_method_id", method.getString("method_id"));
        info.put("payment_methods", seed.getJSONArray("payment_methods"));
        info.put("selected_coupon_id", checkout.getString("coupon"));
        info.put("price_infos", priceInfos(user, method));
        return info;
    }

    /** Subtotal, shipping, the coupon's discount when one is set, and last the grand total. */
    private JSONArray priceInfos(JSONObject user, JSONObject method) {
        double subtotal = cart(user).getDoubleValue("grand_total"), total = subtotal + method.getDoubleValue("price");
        JSONArray rows = new JSONArray();
        rows.add(priceRow("Subtotal", subtotal));
        rows.add(priceRow("Shipping (" + method.getString("title") + ")", method.getDoubleValue("price")));
        String coupon = user.getJSONObject("checkout").getString("coupon");
        if (coupon != null) {
            double discount = round(subtotal * find("coupons", "code", coupon, BAD_COUPON).getDoubleValue("percent") / 100);
            rows.add(priceRow("Discount (" + coupon + ")", -discount));
            total -= discount;
        }
        rows.add(priceRow("Grand Total", round(total)));
        return rows;
    }

    private static JSONObject priceRow(String name, double price) {
        return new JSONObject(true).fluentPut("name", name).fluentPut("price", money(price)).fluentPut("currency", "USD");
    }

    private JSONObject placeOrder(JSONObject user, JSONObject payment) {
        if (user.getJSONArray("cart").isEmpty()) throw new Refusal(EMPTY_CART, "the cart is empty");
        JSONObject info = checkoutInfo(user);
        if (info.get("shipping_address") == null) throw new Refusal(NO_ADDRESS, "a shipping address is needed");
        String coupon = info.getString("selected_coupon_id");
        JSONObject order = new JSONObject(true);
        order.put("increment_id", String.valueOf(nextOrder++));
        order.put("customer_email", user.getString("email"));
        order.put("shipping_address", info.getJSONObject("shipping_address").clone());
        order.put("billing_address", info.getJSONObject("billing_address").clone());
        order.put("payment_method", payment);
        order.put("shipping_method", find("shipping_methods", "method_id", info.getString("selected_shipping_method_id"), BAD_SHIPPING));
        order.put("coupon", coupon == null ? null : find("coupons", "code", coupon, BAD_COUPON));
        order.put("price_infos", info.get("price_infos"));
        order.put("items", new JSONArray(new ArrayList<>(user.getJSONArray("cart"))));
        order.put("create_at", new SimpleDateFormat("yyyy-MM-d HH:mm:ss").format(new Date()));
        order.put("status", "pending");
        user.getJSONArray("orders").add(0, order);
        user.getJSONArray("cart").clear();
        user.getJSONObject("checkout").remove("coupon");
        return order;
    }

    private static JSONObject order(JSONObject user, String incrementId) {
        for (Object order : user.getJSONArray("orders"))
            if (((JSONObject) order).getString("increment_id").equals(incrementId)) return (JSONObject) order;
        throw new Refusal(NO_ORDER, "no such order");
    }

    // ---- reviews

    /** Review.Add: every rating gets one of its options; option n of 5 counts n*20 percent. */
    private JSONObject addReview(JSONObject user, Map<String, String> p) {
        JSONObject row = row(p.get("product_id"));
        if (empty(p.get("nickname")) || empty(p.get("title")) || empty(p.get("detail"))) throw new Refusal(ENTER_INFO, "nickname, title and text needed");
        JSONObject chosen = empty(p.get("ratings")) ? new JSONObject() : JSON.parseObject(p.get("ratings"));
        JSONArray ratings = new JSONArray();
        int total = 0;
        for (Object r : seed.getJSONArray("ratings")) {
            JSONObject rating = (JSONObject) r;
            JSONArray options = rating.getJSONArray("options");
            int n = 0;
            for (int i = 0; i < options.size(); i++)
                if (options.getJSONObject(i).getString("id").equals(chosen.getString(rating.getString("id")))) n = i + 1;
            if (n == 0) throw new Refusal(ENTER_INFO, rating.getString("title") + " must be rated");
            int percent = n * 100 / options.size();
            total += percent;
            ratings.add(new JSONObject(true).fluentPut("id", rating.getString("id")).fluentPut("title", rating.getString("title"))
                    .fluentPut("percent", percent).fluentPut("options", options));
        }
        JSONObject review = new JSONObject(true);
        review.put("review_id", String.valueOf(nextId++));
        review.put("product_id", row.getString("product_id"));
        review.put("email", user.getString("email"));
        for (String key : new String[]{"nickname", "title", "detail"}) review.put(key, p.get(key));
        review.put("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        review.put("sum", total / ratings.size());
        review.put("ratings", ratings);
        reviews.add(review);
        return withProduct(review, user);
    }

    /** Reviews whose key has the value, newest first, each with its product. */
    private List<JSONObject> reviews(String key, String value, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject review : reviews) if (review.getString(key).equals(value)) out.add(0, withProduct(review, user));
        return out;
    }

    private JSONObject withProduct(JSONObject review, JSONObject user) {
        JSONObject out = new JSONObject(true);
        out.putAll(review);
        out.remove("email");
        out.put("product", product(row(review.getString("product_id")), user, false));
        return out;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** An amount as the shop sends it: text with two decimals, such as "77.99" or "-8.80". */
    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
