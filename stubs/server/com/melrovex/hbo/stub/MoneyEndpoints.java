// Backend stand-in: wallet, payments, dues, sales reports, earnings and bank accounts, computed from each
// account's sales and payments.
package com.melrovex.hbo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MoneyEndpoints implements Endpoints {
    static final int PAGE = 10;          // rows per wallet / sales report page
    static final int EARNING_DAYS = 10;  // days per earnings page
    static final int CREDIT_DAYS = 15;   // a report falls due this many days after its first sale
    static final String DAY = "dd-MM-yyyy";
    static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy HH:mm:ss", DAY, "dd MMM yyyy"};

    /** One sales report: the sales of one bag, oldest first. */
    static final class Report {
        String id; List<Sale> sales = new ArrayList<>(); Date first, last;
        double total, earning, owed, due;
        Date dueDate() { return addDays(first, CREDIT_DAYS); }
        boolean overdue() { return due > 0 && dueDate().before(today()); }
    }

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/users/walletTransaction", this::wallet);
        server.get("api/v1/users/getPayments", c -> Reply.ok(payments(c.user())));
        server.post("api/v1/users/createPayment", this::offlinePayment);
        server.post("api/v2/orders/createPayment", this::createOrder);
        server.post("api/v2/orders/updatePayment", this::updateOrder);
        server.get("api/v1/users/getPaymentDue", this::paymentDue);
        server.get("api/v1/users/getSalesReportDetail", this::reportDetail);
        server.get("api/v1/users/salesReport", c -> Reply.ok(summary(c.user())));
        server.get("api/v1/users/getBankDetails", c -> Reply.ok(bank(c.user())));
        server.post("api/v1/users/addBankDetail", this::addBank);
        server.get("api/v1/users/getCvBankDetails", c -> { c.user(); return Reply.ok(server.seed("company_bank")); });
        server.get("api/v2/transaction/earningDetails", this::earnings);
    }

    // ---- wallet and payments

    Reply wallet(Call c) {
        Account a = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (Payment p : a.payments) rows.add(transaction(p));
        for (Sale s : a.sales) if (!s.returned) rows.add(saleRow(a, s));
        rows.sort(Comparator.comparing((JsonObject o) -> parse(o.get("date").getAsString())).reversed());
        int offset = intParam(c.query("offset"), 0);
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + PAGE; i++) page.add(rows.get(i));
        List<Report> reports = reports(a);
        JsonObject d = new JsonObject();
        d.addProperty("totalBalanceAmount", amount(balance(a)));
        d.addProperty("totalDueAmount", amount(totalDue(reports)));
        d.add("transactions", page);
        d.addProperty("offset", String.valueOf(offset + page.size()));
        Report current = null;
        JsonArray overdue = new JsonArray();
        double overdueAmount = 0;
        for (Report r : reports) {
            if (r.overdue()) { overdue.add(report(r)); overdueAmount += r.due; }
            else if (r.due > 0 && current == null) current = r;
        }
        if (current != null) d.add("due_details", report(current));
        if (overdue.size() > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("total_overdue_amount", amount(overdueAmount));
            o.addProperty("display_string", overdue.size() + " sales report(s) overdue");
            o.add("sales_reports", overdue);
            d.add("overdueDetails", o);
        }
        return Reply.ok(d);
    }

    JsonObject payments(Account a) {
        List<Payment> list = new ArrayList<>(a.payments);
        list.sort(Comparator.comparing((Payment p) -> parse(p.date)).reversed());
        JsonArray rows = new JsonArray();
        for (Payment p : list) rows.add(transaction(p));
        JsonObject d = new JsonObject();
        d.add("transactions", rows);
        d.addProperty("total_due_amount", amount(balance(a)));
        return d;
    }

    Reply offlinePayment(Call c) {
        Account a = c.user();
        JsonObject b = c.body();
        double amount = num(b, "amount");
        String date = str(b, "date"), txn = str(b, "transaction_id"), mode = str(b, "payment_mode");
        if (amount <= 0) return Reply.fail("Enter Valid Amount");
        if (parseStrict(date, DAY) == null || parseStrict(date, DAY).after(new Date())) return Reply.fail("Select Valid Date");
        if (txn.trim().length() < 2) return Reply.fail("Enter Valid Transaction Id");
        if (!"NEFT".equals(mode) && !"CASH".equals(mode) && !"UPI".equals(mode)) return Reply.fail("Select Valid Payment Mode");
        a.payments.add(payment(txn, date, mode, "Pending", "Offline payment (" + mode + ")", amount));
        return Reply.ok("Payment Details Added", new JsonObject());
    }

    Reply createOrder(Call c) {
        Account a = c.user();
        double amount = num(c.body(), "amount");
        if (amount <= 0) return Reply.fail("Enter a positive amount");
        JsonObject order = new JsonObject();
        order.addProperty("txnid", "TXN" + a.nextId());
        order.addProperty("amount", amount);
        a.misc("payment_orders").add(order);
        JsonObject d = new JsonObject();
        d.addProperty("txnid", order.get("txnid").getAsString());
        return Reply.ok(d);
    }

    Reply updateOrder(Call c) {
        Account a = c.user();
        JsonObject b = c.body();
        String txnid = str(b, "txnid");
        JsonObject order = null;
        for (JsonObject o : a.misc("payment_orders")) if (o.get("txnid").getAsString().equals(txnid)) order = o;
        if (order == null) return Reply.fail("Unknown transaction");
        a.misc("payment_orders").remove(order);
        JsonObject payu = b.has("payu_data") && b.get("payu_data").isJsonObject() ? b.getAsJsonObject("payu_data") : new JsonObject();
        boolean paid = "success".equalsIgnoreCase(str(payu, "status"));
        a.payments.add(payment(txnid, format(new Date(), DAY), "Online", paid ? "Approved" : "Cancelled",
                paid ? "Online payment" : "Online payment failed", order.get("amount").getAsDouble()));
        JsonObject d = new JsonObject();
        d.addProperty("status", "success");
        return Reply.ok(d);
    }

    // ---- sales reports, summary and earnings

    Reply paymentDue(Call c) {
        Account a = c.user();
        List<Report> reports = reports(a);
        List<Report> newest = new ArrayList<>(reports);
        newest.sort(Comparator.comparing((Report r) -> r.first).reversed());
        int offset = intParam(c.query("offset"), 0);
        JsonArray page = new JsonArray();
        for (int i = offset; i < newest.size() && i < offset + PAGE; i++) page.add(report(newest.get(i)));
        double earning = 0;
        for (Report r : reports) earning += r.earning;
        JsonObject d = new JsonObject();
        d.addProperty("offset", String.valueOf(offset + page.size()));
        d.add("sales_reports", page);
        d.addProperty("total_due", amount(totalDue(reports)));
        d.addProperty("my_earnings", amount(earning));
        return Reply.ok(d);
    }

    Reply reportDetail(Call c) {
        Account a = c.user();
        String id = c.query("sale_report_id");
        for (Report r : reports(a)) {
            if (!r.id.equals(id)) continue;
            JsonArray lines = new JsonArray();
            for (Sale s : r.sales) {
                JsonObject p = product(a, s), l = new JsonObject();
                l.addProperty("date", s.date);
                l.addProperty("price", amount(s.price));
                l.addProperty("status", s.returned ? "returned" : "sold");
                copy(p, l, "ean", "sku", "image");
                lines.add(l);
            }
            JsonObject d = new JsonObject();
            d.addProperty("sale_report_id", r.id);
            d.add("sale_report_detail", lines);
            return Reply.ok(d);
        }
        return Reply.error(404, "Sales report not found");
    }

    JsonObject summary(Account a) {
        List<Report> reports = reports(a);
        double earning = 0, sales = 0;
        int sold = 0;
        for (Report r : reports) { earning += r.earning; sales += r.total; }
        for (Sale s : a.sales) if (!s.returned) sold++;
        double paid = 0;
        Payment last = null;
        for (Payment p : a.payments) {
            if (!"Approved".equals(p.status)) continue;
            paid += p.amount;
            if (last == null || !parse(p.date).before(parse(last.date))) last = p;
        }
        JsonObject d = new JsonObject();
        d.addProperty("myEarning", amount(earning));
        d.addProperty("totalPaymentDue", amount(totalDue(reports)));
        d.addProperty("totalSales", amount(sales));
        d.addProperty("productSold", String.valueOf(sold));
        d.addProperty("amountPayed", amount(paid));
        d.addProperty("last_payment", last == null ? "0" : amount(last.amount));
        if (last != null) d.addProperty("lastPaymentDate", last.date);
        return d;
    }

    Reply earnings(Call c) {
        Account a = c.user();
        String pageText = c.query("offset");
        int page = Math.max(1, intParam(pageText, 1));
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        List<Sale> sold = new ArrayList<>();
        double total = 0;
        for (Sale s : a.sales) if (!s.returned) { sold.add(s); total += s.earning; }
        sold.sort(Comparator.comparing((Sale s) -> parse(s.date)).reversed());
        for (Sale s : sold) {
            JsonObject p = product(a, s), row = new JsonObject();
            copy(p, row, "name", "ean", "sku", "image");
            row.addProperty("earning", amount(s.earning));
            byDay.computeIfAbsent(format(parse(s.date), DAY), k -> new JsonArray()).add(row);
        }
        List<String> days = new ArrayList<>(byDay.keySet());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * EARNING_DAYS; i < days.size() && i < page * EARNING_DAYS; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", days.get(i));
            day.add("products", byDay.get(days.get(i)));
            list.add(day);
        }
        JsonObject d = new JsonObject();
        d.add("earning_list", list);
        d.addProperty("offset", pageText == null ? String.valueOf(page) : pageText);
        d.addProperty("total_earning", amount(total));
        return Reply.ok(d);
    }

    // ---- bank accounts

    JsonObject bank(Account a) {
        List<JsonObject> saved = a.misc("bank");
        return saved.isEmpty() ? new JsonObject() : saved.get(saved.size() - 1).deepCopy();
    }

    Reply addBank(Call c) {
        Account a = c.user();
        JsonObject b = c.body();
        String name = str(b, "account_holder_name"), number = str(b, "account_number"),
                ifsc = str(b, "ifsc_code"), cheque = str(b, "cancel_cheque_image");
        if (name.trim().length() < 2) return Reply.fail("Enter Valid Name");
        if (!number.matches("\\d{10,18}")) return Reply.fail("Enter Valid Bank Account Number");
        if (!ifsc.toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) return Reply.fail("Enter Valid IFSC Code");
        if (cheque.isEmpty()) return Reply.fail("Select Cancel Cheque Photo");
        JsonObject saved = new JsonObject();
        saved.addProperty("account_holder_name", name);
        saved.addProperty("account_number", number);
        saved.addProperty("ifsc_code", ifsc.toUpperCase(Locale.ROOT));
        saved.addProperty("cancel_cheque_image", cheque);
        a.misc("bank").add(saved);
        return Reply.ok("Bank details saved", bank(a));
    }

    // ---- computation

    /** Sales grouped by bag into reports, oldest first; approved payments settle the oldest dues first. */
    static List<Report> reports(Account a) {
        Map<Integer, Report> byBag = new LinkedHashMap<>();
        for (Sale s : a.sales) {
            Report r = byBag.computeIfAbsent(s.userCollectionsId, k -> new Report());
            r.id = String.valueOf(s.userCollectionsId);
            r.sales.add(s);
            Date d = parse(s.date);
            if (r.first == null || d.before(r.first)) r.first = d;
            if (r.last == null || d.after(r.last)) r.last = d;
            if (!s.returned) { r.total += s.price; r.earning += s.earning; r.owed += s.price - s.earning; }
        }
        List<Report> list = new ArrayList<>(byBag.values());
        list.sort(Comparator.comparing((Report r) -> r.first));
        double credit = approvedPaid(a);
        for (Report r : list) {
            r.sales.sort(Comparator.comparing((Sale s) -> parse(s.date)));
            double settled = Math.min(credit, r.owed);
            credit -= settled;
            r.due = r.owed - settled;
        }
        return list;
    }

    static double approvedPaid(Account a) {
        double paid = 0;
        for (Payment p : a.payments) if ("Approved".equals(p.status)) paid += p.amount;
        return paid;
    }

    /** Approved payments less what the sales owe: below zero while money is due. */
    static double balance(Account a) {
        double owed = 0;
        for (Sale s : a.sales) if (!s.returned) owed += s.price - s.earning;
        return approvedPaid(a) - owed;
    }

    static double totalDue(List<Report> reports) {
        double due = 0;
        for (Report r : reports) due += r.due;
        return due;
    }

    static JsonObject report(Report r) {
        JsonObject o = new JsonObject();
        o.addProperty("sale_report_id", r.id);
        o.addProperty("created_date", format(r.first, DAY));
        o.addProperty("duration", format(r.first, "dd MMM yyyy") + " - " + format(r.last, "dd MMM yyyy"));
        o.addProperty("due_amount", amount(r.due));
        o.addProperty("total_amount", amount(r.total));
        o.addProperty("sr_earnings", amount(r.earning));
        o.addProperty("display_string", r.due <= 0 ? "Paid"
                : (r.overdue() ? "Overdue since " : "Due on ") + format(r.dueDate(), "dd MMM yyyy"));
        return o;
    }

    static JsonObject transaction(Payment p) {
        JsonObject o = new JsonObject();
        o.addProperty("transaction_id", p.transactionId);
        o.addProperty("amount", amount(p.amount));
        o.addProperty("date", p.date);
        o.addProperty("status", p.status);
        o.addProperty("remark", p.remark);
        o.addProperty("payment_mode", p.mode);
        return o;
    }

    static JsonObject saleRow(Account a, Sale s) {
        JsonObject o = new JsonObject(), p = product(a, s);
        o.addProperty("transaction_id", String.valueOf(s.transactionId));
        o.addProperty("amount", amount(-(s.price - s.earning)));
        o.addProperty("date", s.date);
        o.addProperty("status", "Approved");
        o.addProperty("remark", "Sale of " + (p.has("name") ? p.get("name").getAsString() : s.productId));
        return o;
    }

    static Payment payment(String txn, String date, String mode, String status, String remark, double amount) {
        Payment p = new Payment();
        p.transactionId = txn; p.date = date; p.mode = mode; p.status = status; p.remark = remark; p.amount = amount;
        return p;
    }

    /** The catalog product a sale refers to, from the account's bags ({} if none). */
    static JsonObject product(Account a, Sale s) {
        for (Bag b : a.bags)
            for (JsonObject p : b.products)
                if (s.productId != null && s.productId.equals(str(p, "entity_id"))) return p;
        return new JsonObject();
    }

    // ---- small helpers

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    /** A JSON field as text, "" when absent, null or not a plain value. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A JSON field as a number, 0 when absent or not one. */
    static double num(JsonObject o, String key) {
        try { return Double.parseDouble(str(o, key)); } catch (NumberFormatException e) { return 0; }
    }

    static int intParam(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    /** An amount as the replies write it: to the paisa, without a needless fraction. */
    static String amount(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    static Date parseStrict(String s, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setLenient(false);
        try { return f.parse(s); } catch (ParseException e) { return null; }
    }

    /** A date in any of the formats the stand-in writes; an unreadable one counts as today. */
    static Date parse(String s) {
        if (s != null) for (String p : DATE_FORMATS) { Date d = parseStrict(s, p); if (d != null) return d; }
        return new Date();
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(d);
    }

    static Date today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static Date addDays(Date d, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
