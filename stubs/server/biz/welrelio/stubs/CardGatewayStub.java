/*
 * Stand-in for the card gateways (billing services, not rebuilt): Authorize.Net CIM (SOAP, /cim),
 * Authorize.Net AIM (form post, /aim), Mercury hosted checkout (SOAP, /mercury/hc) and Mercury
 * token transactions (SOAP, /mercury/tws). It answers from what the request says (amounts and
 * invoices echoed, ids issued, cards masked to their last four digits) and DECLINES every charge
 * unless a test has set approve = true. A CIM void (profileTransVoid) keeps its transId in voids,
 * and gets a SOAP fault while refuseVoids is set.
 * An operation it does not know gets a SOAP fault (HTTP 500).
 */
package biz.welrelio.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

public class CardGatewayStub {

    /** Charges (and card validations) are approved only while this is true. */
    public static volatile boolean approve;

    static final String CIM_NS = "https://api.authorize.net/soap/v1/";
    static final String MERCURY_NS = "http://www.mercurypay.com/";
    static final AtomicLong ids = new AtomicLong(1000);
    /** customerProfileId -> {customerPaymentProfileId -> {masked card, nickname}} */
    static final Map<String, Map<String, String[]>> profiles = new ConcurrentHashMap<>();
    /** The transIds of the CIM voids received. */
    public static final java.util.List<String> voids = new java.util.concurrent.CopyOnWriteArrayList<>();
    public static volatile boolean refuseVoids;
    /** Mercury PaymentID -> {amount, tax, invoice} */
    static final Map<String, String[]> payments = new ConcurrentHashMap<>();

    static void register(HttpServer http) {
        http.createContext("/cim", ex -> soap(ex, CIM_NS));
        http.createContext("/mercury/hc", ex -> soap(ex, MERCURY_NS));
        http.createContext("/mercury/tws", ex -> soap(ex, MERCURY_NS));
        http.createContext("/aim", CardGatewayStub::aim);
    }

    static void aim(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.query(StubServer.body(ex));
        StubServer.send(ex, 200, "text/plain", directResponse(form.get("x_amount"), form.get("x_invoice_num"),
                mask(form.get("x_card_num"), 4), "auth_capture"));
    }

    static void soap(HttpExchange ex, String ns) throws IOException {
        String op = "", result;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            javax.xml.parsers.DocumentBuilder builder = f.newDocumentBuilder();
            builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler()); // a bad request gets a fault, no console noise
            Document doc = builder.parse(new ByteArrayInputStream(StubServer.body(ex).getBytes(StandardCharsets.UTF_8)));
            Element body = (Element) doc.getElementsByTagNameNS("*", "Body").item(0);
            Element request = firstChild(body);
            op = request.getLocalName();
            result = answer(op, request);
        } catch (Exception e) {
            result = null;
        }
        if (result == null) {
            StubServer.send(ex, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Client</faultcode>"
                    + "<faultstring>Server did not recognize the value of HTTP Header SOAPAction: " + esc(op)
                    + ".</faultstring></soap:Fault>"));
            return;
        }
        StubServer.send(ex, 200, "text/xml; charset=utf-8", envelope("<" + op + "Response xmlns=\"" + ns + "\"><" + op
                + "Result>" + result + "</" + op + "Result></" + op + "Response>"));
    }

    /** The content of the operation's Result element, or null for an unknown operation. */
    static String answer(String op, Element rq) {
        // The outcome comes only from the static approve flag, so card number, expiry and CVV are
        // never checked, unlike Authorize.Net and Mercury, which decide per card and reject
        // invalid card numbers.
        boolean ok = approve;
        switch (op) {
            case "CreateCustomerProfile": {
                String card = mask(text(rq, "cardNumber"), 4);
                if (!ok)
                    return cimResult(false) + el("customerProfileId", "0") + "<validationDirectResponseList>"
                            + el("string", directResponse("0.00", "", card, "auth_only")) + "</validationDirectResponseList>";
                String profileId = String.valueOf(ids.incrementAndGet());
                String paymentProfileId = String.valueOf(ids.incrementAndGet());
                // Any billTo in the request is ignored here and the card is kept without a
                // nickname, whereas Authorize.Net CIM stores the billTo sent with a new payment
                // profile.
                profiles.computeIfAbsent(profileId, k -> new ConcurrentHashMap<>()).put(paymentProfileId, new String[] {card, null}); // saved without billTo
                return cimResult(true) + el("customerProfileId", profileId) + "<customerPaymentProfileIdList>"
                        + el("long", paymentProfileId) + "</customerPaymentProfileIdList><customerShippingAddressIdList/>"
                        + "<validationDirectResponseList>" + el("string", directResponse("0.00", "", card, "auth_only"))
                        + "</validationDirectResponseList>";
            }
            case "CreateCustomerPaymentProfile": {
                String card = mask(text(rq, "cardNumber"), 4);
                String validation = el("validationDirectResponse", directResponse("0.00", "", card, "auth_only"));
                if (!ok)
                    return cimResult(false) + el("customerPaymentProfileId", "0") + validation;
                String paymentProfileId = String.valueOf(ids.incrementAndGet());
                String firstName = text(rq, "billTo") == null ? null : java.util.Objects.toString(text(rq, "firstName"), "");
                profiles.computeIfAbsent(text(rq, "customerProfileId"), k -> new ConcurrentHashMap<>())
                        .put(paymentProfileId, new String[] {card, firstName});
                return cimResult(true) + el("customerPaymentProfileId", paymentProfileId) + validation;
            }
            case "CreateCustomerProfileTransaction": {
                if (text(rq, "transId") != null) {
                    voids.add(text(rq, "transId"));
                    // A refused void is answered with the same SOAP client fault as an unknown
                    // operation, whereas Authorize.Net CIM reports a failed transaction through
                    // resultCode and messages in a normal reply.
                    if (refuseVoids)
                        return null;
                }
                // An unknown profile or payment profile is charged here with an empty card rather
                // than refused with E00040 as Authorize.Net does, and a void is still reported
                // with type auth_capture.
                String[] saved = profiles.getOrDefault(text(rq, "customerProfileId"), Map.of())
                        .getOrDefault(text(rq, "customerPaymentProfileId"), new String[] {"", ""});
                return cimResult(ok) + el("directResponse", directResponse(text(rq, "amount"), text(rq, "invoiceNumber"),
                        saved[0], "auth_capture"));
            }
            case "GetCustomerProfile": {
                String profileId = text(rq, "customerProfileId");
                Map<String, String[]> cards = profiles.get(profileId);
                if (cards == null)
                    return "<resultCode>Error</resultCode><messages><MessagesTypeMessage><code>E00040</code>"
                            + "<text>The record cannot be found.</text></MessagesTypeMessage></messages>";
                StringBuilder sb = new StringBuilder(cimResult(true) + "<profile>" + el("customerProfileId", profileId)
                        + "<paymentProfiles>");
                for (Map.Entry<String, String[]> c : cards.entrySet())
                    sb.append("<CustomerPaymentProfileMaskedType>") // billTo only for a profile saved with one
                            .append(c.getValue()[1] == null ? "" : "<billTo>" + el("firstName", c.getValue()[1]) + "</billTo>")
                            .append(el("customerPaymentProfileId", c.getKey()))
                            .append("<payment><creditCard>").append(el("cardNumber", c.getValue()[0]))
                            .append(el("expirationDate", "XXXX")).append("</creditCard></payment></CustomerPaymentProfileMaskedType>");
                return sb.append("</paymentProfiles><shipToList/></profile>").toString();
            }
            case "InitializePayment": {
                String paymentId = UUID.randomUUID().toString();
                payments.put(paymentId, new String[] {text(rq, "TotalAmount"), text(rq, "TaxAmount"), text(rq, "Invoice")});
                return el("ResponseCode", "0") + el("PaymentID", paymentId) + el("Message", "Success");
            }
            case "VerifyPayment": {
                String[] p = payments.get(text(rq, "PaymentID"));
                if (p == null)
                    return el("ResponseCode", "100") + el("Status", "Error") + el("DisplayMessage", "Unknown PaymentID.");
                // MaskedAccount and CardType are fixed to a Visa ending in 1111 whatever card was
                // entered, unlike Mercury, which reports the card actually charged.
                return el("ResponseCode", "0") + el("Status", ok ? "Approved" : "Declined")
                        + el("StatusMessage", ok ? "AP" : "DECLINE")
                        + el("DisplayMessage", ok ? "Your transaction has been approved." : "Your card was declined.")
                        + (ok ? el("AuthCode", authCode()) + el("Token", UUID.randomUUID().toString()) : "")
                        + el("RefNo", String.valueOf(ids.incrementAndGet())) + el("Invoice", p[2]) + el("CardType", "VISA")
                        + el("MaskedAccount", "XXXXXXXXXXXX1111") + el("Amount", p[0]) + el("TaxAmount", p[1])
                        + el("TranType", "Sale");
            }
            case "CreditSaleToken":
                // Account and CardType are fixed here too, not taken from the card behind the
                // token as Mercury does.
                return el("Status", ok ? "Approved" : "Declined") + el("Message", ok ? "AP" : "DECLINE")
                        + (ok ? el("AuthCode", authCode()) : "") + el("RefNo", String.valueOf(ids.incrementAndGet()))
                        + el("Invoice", text(rq, "Invoice")) + el("Account", "XXXXXXXXXXXX1111") + el("CardType", "VISA")
                        + el("Token", text(rq, "Token")) + el("AuthorizeAmount", ok ? text(rq, "PurchaseAmount") : "0")
                        + el("PurchaseAmount", text(rq, "PurchaseAmount"));
            default:
                return null;
        }
    }

    static String cimResult(boolean ok) {
        return ok ? "<resultCode>Ok</resultCode><messages><MessagesTypeMessage><code>I00001</code><text>Successful.</text>"
                + "</MessagesTypeMessage></messages>"
                : "<resultCode>Error</resultCode><messages><MessagesTypeMessage><code>E00027</code>"
                + "<text>The transaction was declined.</text></MessagesTypeMessage></messages>";
    }

    /** Authorize.Net's comma-separated reply: [0] code, [2] reason, [3] text, [4] auth, [6] trans id, [50] card. */
    static String directResponse(String amount, String invoice, String maskedCard, String type) {
        boolean ok = approve;
        String[] f = new String[55];
        java.util.Arrays.fill(f, "");
        f[0] = ok ? "1" : "2";
        f[1] = "1";
        f[2] = ok ? "1" : "2";
        f[3] = ok ? "This transaction has been approved." : "This transaction has been declined.";
        f[4] = ok ? authCode() : "000000";
        f[5] = "Y";
        f[6] = String.valueOf(ids.incrementAndGet());
        f[7] = invoice == null ? "" : invoice;
        f[9] = amount == null ? "" : amount;
        f[10] = "CC";
        f[11] = type;
        f[50] = maskedCard;
        f[51] = "Visa";
        return String.join(",", f);
    }

    static String authCode() {
        return Long.toString(ids.incrementAndGet() * 7919, 36).toUpperCase();
    }

    static String mask(String card, int keep) {
        if (card == null || card.length() < keep)
            return "XXXX";
        return "XXXX" + card.substring(card.length() - keep);
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static String el(String name, String text) {
        return "<" + name + ">" + esc(text) + "</" + name + ">";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Text of the first element with this local name under e, or null. */
    static String text(Element e, String localName) {
        NodeList l = e.getElementsByTagNameNS("*", localName);
        return l.getLength() == 0 ? null : l.item(0).getTextContent();
    }

    static Element firstChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                return (Element) n;
        return null;
    }
}
