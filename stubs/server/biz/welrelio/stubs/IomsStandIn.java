/*
 * Stand-in for a restaurant's IOMS (ordering server), one per venue, served at <base><path>/ (repeated slashes are
 * accepted), working from the venue's data file (stubs/data/ioms-woklin.json) and keeping orders in memory:
 *   GET  ioms/api/menu/[?futureOrderDate=MM/dd/yyyy HH:mm:ss, UTC]  the menu with a fresh transactionId; for a future
 *        date only the menus whose time range holds that time; {error} for a venue wired with menuError;
 *   GET  ioms/api/menu/taxzipcodes/?zipcode=   the delivery zone rows of the zip ([] = no delivery there);
 *   POST ioms/api/order/                       places a NewOrderRequest: prices, tax, delivery fee and total from the menu
 *        data, an order number; a customer name with "Timeout", "Reject" or "Reschedule" gives status 80, 82 or 83;
 *        an unknown item/option/value, a repeated transactionId or an unserved delivery zip gives an error;
 *   GET  ioms/api/order/review/?transactionId= the order again (a timed-out order is accepted after reviewsBeforeAccept reviews);
 *   POST ioms/api/order/payment/               payment details -> 100 when the order is payable and the amount covers it;
 *   POST ioms/api/location/                    status of an accepted order: 200, then 300 (ready) from poll pollsUntilReady;
 *   POST ioms/api/order/<orderId>/cancel/      cancels (500);
 *   POST ioms/api/operationalnote/             kept in notes (answered 503 while refuseNotes is set, after noteDelayMillis).
 */
package biz.welrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IomsStandIn {

    public static final class Order {
        public int orderId;
        public String transactionId;
        public String customerName;
        public JsonObject request;
        public JsonObject payment;
        public int statusId;
        public int paymentTypeId;
        public double subTotal, tax, deliveryFee, tip, total;
        public String promisedTime;
        int reviews, polls;
    }

    private static final String DYNAMIC = "%DYN PRICE: ";
    private static final DateTimeFormatter FUTURE = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    private static final DateTimeFormatter REQUESTED = DateTimeFormatter.ofPattern("hh:mm a MM/dd/yyyy", Locale.US);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("h:mm a MM/dd/yyyy", Locale.US);
    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("H:mm");
    private static final Pattern CANCEL = Pattern.compile("/ioms/api/order/([^/]+)/cancel");
    private static final Map<Integer, String> STATUS = new HashMap<>();

    static {
        STATUS.put(80, "Timed out, waiting for the restaurant");
        STATUS.put(82, "Rejected");
        STATUS.put(83, "Reschedule requested");
        STATUS.put(90, "Received, awaiting payment");
        STATUS.put(100, "Accepted");
        STATUS.put(200, "In preparation");
        STATUS.put(300, "Ready");
        STATUS.put(500, "Cancelled");
    }

    private final String base;
    private final String path;
    private final String menuError;
    /** The served menu, without transactionId; a test may change it (e.g. for the "menus have changed" alert). */
    public final JsonObject menu;
    private final Map<Integer, JsonObject> options = new HashMap<>();
    private final JsonObject zones;
    public int reviewsBeforeAccept, pollsUntilReady, rescheduleMinutes;
    public final Map<Integer, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<JsonObject> notes = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean refuseNotes;
    public volatile long noteDelayMillis;
    private int nextOrderId = 1001;

    IomsStandIn(String base, JsonObject wiring) throws java.io.IOException {
        this.base = base;
        path = StubData.str(wiring, "path");
        menuError = StubData.str(wiring, "menuError");
        JsonObject data = wiring.has("data") ? StubData.read(StubData.str(wiring, "data")) : new JsonObject();
        reviewsBeforeAccept = (int) StubData.num(data, "reviewsBeforeAccept", 10);
        pollsUntilReady = (int) StubData.num(data, "pollsUntilReady", 3);
        rescheduleMinutes = (int) StubData.num(data, "rescheduleMinutes", 45);
        zones = data.has("deliveryZones") ? data.getAsJsonObject("deliveryZones") : new JsonObject();
        if (data.has("options")) {
            for (JsonElement option : data.getAsJsonArray("options")) {
                options.put(option.getAsJsonObject().get("optionId").getAsInt(), option.getAsJsonObject());
            }
        }
        menu = data.has("menu") ? data.getAsJsonObject("menu").deepCopy() : null;
        if (menu == null) {
            return;
        }
        JsonObject overrides = wiring.getAsJsonObject("menuOverrides");
        if (overrides != null) {
            overrides.entrySet().forEach(e -> menu.add(e.getKey(), e.getValue()));
        }
        // each menu carries the options that its items name
        for (JsonElement m : menu.getAsJsonArray("menus")) {
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonElement item : m.getAsJsonObject().getAsJsonArray("menuItems")) {
                for (JsonElement o : item.getAsJsonObject().getAsJsonArray("menuItemOptionList")) {
                    ids.add(o.getAsJsonObject().get("optionId").getAsInt());
                }
            }
            JsonArray menuOptions = new JsonArray();
            ids.forEach(id -> menuOptions.add(options.get(id)));
            m.getAsJsonObject().add("menuItemOptions", menuOptions);
        }
    }

    void serve(HttpExchange ex, String fullPath) throws Exception {
        String p = fullPath.substring(path.length() + 1).replaceAll("/$", "");
        Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
        boolean post = ex.getRequestMethod().equals("POST");
        Matcher cancel = CANCEL.matcher(p);
        if (p.equals("/ioms/api/menu")) {
            menu(ex, q.get("futureOrderDate"));
        } else if (p.equals("/ioms/api/menu/taxzipcodes")) {
            JsonElement zone = zones.get(zip5(q.get("zipcode")));
            StubData.json(ex, 200, zone == null ? new JsonArray() : zone, base);
        } else if (p.equals("/ioms/api/order/review")) {
            review(ex, q.get("transactionId"));
        } else if (post && p.equals("/ioms/api/order/payment")) {
            payment(ex, JsonParser.parseString(StubServer.body(ex)).getAsJsonObject());
        } else if (post && cancel.matches()) {
            Order order = order(cancel.group(1));
            if (order != null) {
                order.statusId = 500;
            }
            StubData.json(ex, 200, order == null ? error(404, "Unknown order " + cancel.group(1)) : reply(order), base);
        } else if (post && p.equals("/ioms/api/order")) {
            place(ex, JsonParser.parseString(StubServer.body(ex)).getAsJsonObject());
        } else if (post && p.equals("/ioms/api/location")) {
            status(ex, JsonParser.parseString(StubServer.body(ex)).getAsJsonObject());
        } else if (post && p.equals("/ioms/api/operationalnote")) {
            Thread.sleep(noteDelayMillis);
            if (refuseNotes) {
                StubServer.send(ex, 503, "text/plain", "Operational notes are refused");
                return;
            }
            notes.add(JsonParser.parseString(StubServer.body(ex)).getAsJsonObject());
            StubServer.send(ex, 200, "application/json", "{\"acknowledge\":1}");
        } else {
            StubServer.send(ex, 404, "text/plain", "No IOMS service at " + fullPath);
        }
    }

    private void menu(HttpExchange ex, String futureOrderDate) throws Exception {
        if (menu == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("error", menuError);
            StubData.json(ex, 200, reply, base);
            return;
        }
        JsonObject reply = menu.deepCopy();
        if (futureOrderDate != null) {
            LocalTime time;
            try {
                time = LocalDateTime.parse(futureOrderDate, FUTURE).atZone(ZoneOffset.UTC)
                        .withZoneSameInstant(ZoneId.systemDefault()).toLocalTime();
            } catch (RuntimeException e) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "Unreadable futureOrderDate " + futureOrderDate);
                StubData.json(ex, 200, error, base);
                return;
            }
            JsonArray open = new JsonArray();
            for (JsonElement m : reply.getAsJsonArray("menus")) {
                if (servedAt(m.getAsJsonObject(), time)) {
                    open.add(m);
                }
            }
            reply.add("menus", open);
        }
        reply.addProperty("transactionId", UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase());
        StubData.json(ex, 200, reply, base);
    }

    private static boolean servedAt(JsonObject m, LocalTime time) {
        JsonObject range = m.getAsJsonObject("menuValidityTimeRange");
        if (range == null) {
            return true;
        }
        LocalTime start = LocalTime.parse(StubData.str(range, "startTime"), RANGE);
        LocalTime end = LocalTime.parse(StubData.str(range, "endTime"), RANGE).plusSeconds(59);
        return start.isBefore(end) ? !time.isBefore(start) && !time.isAfter(end) : !time.isBefore(start) || !time.isAfter(end);
    }

    private synchronized void place(HttpExchange ex, JsonObject request) throws Exception {
        String transactionId = StubData.str(request, "transactionId");
        for (Order placed : orders.values()) {
            if (transactionId != null && transactionId.equals(placed.transactionId)) {
                StubData.json(ex, 200, error(409, "Transaction " + transactionId + " was already used for order " + placed.orderId), base);
                return;
            }
        }
        Order order = new Order();
        order.request = request;
        order.transactionId = transactionId;
        order.customerName = StubData.str(request, "customerName");
        try {
            price(order);
        } catch (IllegalArgumentException e) {
            StubData.json(ex, 200, error(400, e.getMessage()), base);
            return;
        }
        String name = order.customerName == null ? "" : order.customerName.toLowerCase(Locale.US);
        order.statusId = name.contains("timeout") ? 80 : name.contains("reject") ? 82 : name.contains("reschedule") ? 83
                : order.paymentTypeId == 3 ? 100 : 90;
        ZonedDateTime promised = ZonedDateTime.now().plus(leadTime(order.subTotal));
        try {
            ZonedDateTime requested = LocalDateTime.parse(StubData.str(request, "requestedDateTime"), REQUESTED)
                    .atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault());
            if (requested.isAfter(promised)) {
                promised = requested;
            }
        } catch (RuntimeException noOrBadTime) {
            // as soon as possible
        }
        if (order.statusId == 83) {
            promised = promised.plusMinutes(rescheduleMinutes);
        }
        order.promisedTime = promised.format(SHOWN);
        order.orderId = nextOrderId++;
        orders.put(order.orderId, order);
        StubData.json(ex, 200, reply(order), base);
    }

    /** Prices the order from the menu data; an IllegalArgumentException tells what the order got wrong. */
    private void price(Order order) {
        JsonObject request = order.request;
        JsonElement type = request.get("paymentTypeId");
        boolean accepted = false;
        for (JsonElement payment : menu.getAsJsonArray("paymentTypes")) {
            JsonObject p = payment.getAsJsonObject();
            accepted |= type != null && !type.isJsonNull() && p.get("id").getAsInt() == type.getAsInt() && p.get("enabled").getAsBoolean();
        }
        if (!accepted) {
            throw new IllegalArgumentException("Payment type " + type + " is not accepted here");
        }
        order.paymentTypeId = type.getAsInt();
        boolean delivery = "Delivery".equalsIgnoreCase(StubData.str(request, "distributionType"));
        JsonArray zone = null;
        String zip = zip5(StubData.str(request, "deliveryZipcode"));
        // as the app: a zone's tax and fee after a street address check, the menu's for other destinations
        if (delivery && zip != null && "Street Address".equals(StubData.str(menu, "deliveryDestination"))) {
            zone = zones.has(zip) ? zones.getAsJsonArray(zip) : null;
            if (zone == null) {
                throw new IllegalArgumentException(StubData.str(menu, "name") + " does not deliver to " + zip);
            }
        }
        int count = 0;
        if (request.has("subOrders")) {
            for (JsonElement sub : request.getAsJsonArray("subOrders")) {
                JsonArray items = sub.getAsJsonObject().getAsJsonArray("orderedItems");
                for (JsonElement ordered : items == null ? new JsonArray() : items) {
                    JsonObject item = menuItem(ordered.getAsJsonObject());
                    double price = itemPrice(item, ordered.getAsJsonObject());
                    order.subTotal += price;
                    order.tax += price * taxRate(item.get("taxCategoryId").getAsInt(), zone) / 100;
                    count++;
                }
            }
        }
        if (count == 0) {
            throw new IllegalArgumentException("The order has no items");
        }
        if (delivery) {
            order.deliveryFee = StubData.num(menu, "deliveryFee", 0);
            JsonObject fee = zone == null ? null : zone.get(0).getAsJsonObject();
            if (fee != null && StubData.str(fee, "fixedDeliveryFee") != null && StubData.str(fee, "mealFactor") != null) {
                order.deliveryFee = StubData.num(fee, "fixedDeliveryFee", 0) + StubData.num(fee, "mealFactor", 0) * order.subTotal / 100;
            }
        }
        order.tip = StubData.num(request, "tip", 0);
        // as the app: the total of the unrounded figures, then each figure rounded
        order.total = cents(order.subTotal + order.tax + order.deliveryFee + order.tip);
        order.subTotal = cents(order.subTotal);
        order.tax = cents(order.tax);
        order.deliveryFee = cents(order.deliveryFee);
    }

    private JsonObject menuItem(JsonObject ordered) {
        String menuId = StubData.str(ordered, "menuId"), itemId = StubData.str(ordered, "itemId");
        for (JsonElement m : menu.getAsJsonArray("menus")) {
            if (m.getAsJsonObject().get("menuId").getAsString().equals(menuId)) {
                for (JsonElement item : m.getAsJsonObject().getAsJsonArray("menuItems")) {
                    if (item.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        throw new IllegalArgumentException("Unknown item " + itemId + " of menu " + menuId);
    }

    private double itemPrice(JsonObject item, JsonObject ordered) {
        Set<Integer> offered = new HashSet<>();
        for (JsonElement o : item.getAsJsonArray("menuItemOptionList")) {
            offered.add(o.getAsJsonObject().get("optionId").getAsInt());
        }
        Map<Integer, Integer> chosen = new HashMap<>();
        JsonArray selected = ordered.has("options") && ordered.get("options").isJsonArray() ? ordered.getAsJsonArray("options") : new JsonArray();
        for (JsonElement s : selected) {
            JsonObject o = s.getAsJsonObject();
            int optionId = o.get("optionId").getAsInt();
            if (!offered.contains(optionId)) {
                throw new IllegalArgumentException("Option " + optionId + " is not offered with " + StubData.str(item, "itemName"));
            }
            String valueId = StubData.str(o, "selectedValueId");
            chosen.put(optionId, valueId == null ? null : Integer.valueOf(valueId));
        }
        double price = item.get("itemPrice").getAsDouble();
        for (JsonElement s : selected) {
            JsonObject o = s.getAsJsonObject();
            JsonObject option = options.get(o.get("optionId").getAsInt());
            int quantity = Math.max(1, (int) StubData.num(o, "quantity", 1));
            Integer valueId = chosen.get(option.get("optionId").getAsInt());
            double each;
            if (StubData.str(option, "optionName").contains(DYNAMIC)) {
                each = dynamicPrice(option, offered, chosen);
            } else if (valueId != null) {
                JsonObject value = value(option, valueId);
                if (value == null) {
                    throw new IllegalArgumentException("Unknown value " + valueId + " of " + StubData.str(option, "optionDisplayName"));
                }
                each = StubData.num(value, "price", 0);
            } else {
                each = StubData.num(option, "optionPrice", 0);
            }
            price += each * quantity;
        }
        return price;
    }

    /** "Name%DYN PRICE: Trigger^Value%price|...": the price that the trigger option's chosen value sets. */
    private double dynamicPrice(JsonObject option, Set<Integer> offered, Map<Integer, Integer> chosen) {
        String name = StubData.str(option, "optionName");
        for (String rule : name.substring(name.indexOf(DYNAMIC) + DYNAMIC.length()).split("[|]")) {
            String[] parts = rule.split("[\\^%]");
            for (int id : offered) {
                JsonObject trigger = options.get(id);
                JsonObject value = chosen.get(id) == null ? null : value(trigger, chosen.get(id));
                if (trigger != option && StubData.str(trigger, "optionName").contains(parts[0])
                        && value != null && StubData.str(value, "name").equals(parts[1])) {
                    if (parts[2].contains("NA")) {
                        throw new IllegalArgumentException(StubData.str(option, "optionDisplayName") + " is not available with " + parts[1]);
                    }
                    return Double.parseDouble(parts[2]);
                }
            }
        }
        return StubData.num(option, "optionPrice", 0);
    }

    private static JsonObject value(JsonObject option, int valueId) {
        if (option.has("optionValues")) {
            for (JsonElement v : option.getAsJsonArray("optionValues")) {
                if (v.getAsJsonObject().get("id").getAsInt() == valueId) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The delivery zone's rate for the category if it has one, else the menu's. */
    private double taxRate(int category, JsonArray zone) {
        for (JsonArray rows : new JsonArray[] {zone, menu.getAsJsonArray("taxRates")}) {
            for (JsonElement row : rows == null ? new JsonArray() : rows) {
                JsonElement id = row.getAsJsonObject().get("taxCategoryId");
                if (id != null && !id.isJsonNull() && id.getAsInt() == category) {
                    return row.getAsJsonObject().get("taxRate").getAsDouble();
                }
            }
        }
        return 0;
    }

    /** "PYYYY-MM-DDTHH:MM:SS" of the small or large order lead time. */
    private java.time.Duration leadTime(double subTotal) {
        String key = subTotal >= StubData.num(menu, "largeOrderAmount", Double.MAX_VALUE) ? "largeOrderMinimumLeadTime" : "smallOrderMinimumLeadTime";
        String lead = StubData.str(menu, key);
        if (lead == null) {
            return java.time.Duration.ZERO;
        }
        String[] date = lead.substring(1).split("T")[0].split("-"), time = lead.split("T")[1].split(":");
        return java.time.Duration.ofDays(Long.parseLong(date[2])).plusHours(Long.parseLong(time[0]))
                .plusMinutes(Long.parseLong(time[1])).plusSeconds(Long.parseLong(time[2]));
    }

    private synchronized void review(HttpExchange ex, String transactionId) throws Exception {
        for (Order order : orders.values()) {
            if (transactionId != null && transactionId.equals(order.transactionId)) {
                if (order.statusId == 80 && ++order.reviews >= reviewsBeforeAccept) {
                    order.statusId = order.paymentTypeId == 3 ? 100 : 90;
                }
                StubData.json(ex, 200, reply(order), base);
                return;
            }
        }
        StubData.json(ex, 200, error(404, "No order for transaction " + transactionId), base);
    }

    private synchronized void payment(HttpExchange ex, JsonObject details) throws Exception {
        Order order = order(StubData.str(details, "orderId"));
        double amount = StubData.num(details, "paymentAmount", 0);
        String refused = order == null ? "Unknown order " + StubData.str(details, "orderId")
                : order.statusId != 90 && order.statusId != 100 && order.statusId != 83 ? "Order " + order.orderId + " is " + STATUS.get(order.statusId)
                : amount + 0.005 < order.total ? "Payment " + amount + " does not cover the order total " + order.total : null;
        JsonObject reply = new JsonObject();
        if (refused == null) {
            order.payment = details;
            order.statusId = 100;
            reply.addProperty("currentStatus", STATUS.get(100));
            reply.addProperty("currentStatusId", 100);
            reply.addProperty("distributionPromisedTime", order.promisedTime);
            reply.addProperty("orderId", order.orderId);
            reply.addProperty("subTotalAmount", order.subTotal);
            reply.addProperty("tax", order.tax);
        } else {
            reply.addProperty("currentStatus", "Payment refused: " + refused);
            reply.addProperty("currentStatusId", 400);
        }
        StubData.json(ex, 200, reply, base);
    }

    private synchronized void status(HttpExchange ex, JsonObject request) throws Exception {
        Order order = order(StubData.str(request, "orderNumber"));
        JsonObject reply = new JsonObject();
        if (order == null) {
            reply.addProperty("currentStatus", "Unknown order " + StubData.str(request, "orderNumber"));
            reply.addProperty("currentStatusId", 404);
            reply.addProperty("locationUpdateInterval", 1);
            reply.addProperty("locationUpdateRequired", false);
            StubData.json(ex, 200, reply, base);
            return;
        }
        if (order.statusId == 100 || order.statusId == 83 || order.statusId == 200) {
            order.statusId = ++order.polls >= pollsUntilReady ? 300 : 200;
        }
        reply.addProperty("currentStatus", STATUS.get(order.statusId));
        reply.addProperty("currentStatusId", order.statusId);
        reply.addProperty("locationUpdateInterval", 1);
        reply.addProperty("locationUpdateRequired", order.statusId != 300);
        reply.addProperty("orderNumber", order.orderId);
        reply.addProperty("distributionPromisedDate", order.promisedTime);
        StubData.json(ex, 200, reply, base);
    }

    private Order order(String orderId) {
        try {
            return orders.get(Integer.valueOf(orderId));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject reply(Order order) {
        JsonObject reply = new JsonObject();
        reply.addProperty("transactionId", order.transactionId);
        reply.addProperty("orderId", order.orderId);
        reply.addProperty("currentStatus", STATUS.get(order.statusId));
        reply.addProperty("currentStatusId", order.statusId);
        reply.addProperty("distributionPromisedTime", order.promisedTime);
        reply.addProperty("subTotal", order.subTotal);
        reply.addProperty("tax", order.tax);
        reply.addProperty("deliveryFee", order.deliveryFee);
        reply.addProperty("tip", order.tip);
        reply.addProperty("orderTotalAmount", order.total);
        reply.addProperty("locationUpdateRequired", true);
        reply.addProperty("locationUpdateInterval", 1);
        return reply;
    }

    /** No currentStatusId, so the client goes by failureCode and shows errors. */
    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("currentStatus", "Error");
        reply.addProperty("failureCode", code);
        reply.addProperty("errors", message);
        JsonObject orderErrors = new JsonObject();
        orderErrors.addProperty("message", message);
        reply.add("orderErrors", orderErrors);
        return reply;
    }

    private static String zip5(String zip) {
        String digits = zip == null ? "" : zip.replaceAll("[^0-9]", "");
        return digits.length() >= 5 ? digits.substring(0, 5) : null;
    }

    /** Rounded as the app shows amounts (DecimalFormatter "0.00": half-even on the double's exact value). */
    private static double cents(double amount) {
        return new java.math.BigDecimal(amount).setScale(2, java.math.RoundingMode.HALF_EVEN).doubleValue();
    }
}
