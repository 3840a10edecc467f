// Backend stand-in: a user of the app's REST server, kept in memory.
package com.melrovex.hbo.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class Account {
    /** The 401 message for an account that is not approved yet. */
    public static final String AWAITING_APPROVAL = "Your account is awaiting approval";

    public String mobile, token, name, userType = "hbo", obaCode, referCode, fcmId;
    public boolean registered, kycDone, approved = true;
    public int isPrime;
    public double creditLimit = 50000;
    public JsonObject profile = new JsonObject();
    public Set<String> kycDocs = new HashSet<>();
    /** The KYC documents this account must send before its KYC is complete. */
    public Set<String> requiredDocs = new HashSet<>(Arrays.asList("aadhar", "pan"));
    public List<Bag> bags = new ArrayList<>();
    public List<Sale> sales = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    private final Map<String, List<JsonObject>> misc = new HashMap<>();
    private final AtomicInteger ids;

    Account(String mobile, AtomicInteger ids) {
        this.mobile = mobile;
        this.ids = ids;
    }

    /** A per-area list ("referrals", "feedback", "spots", "bank"...), created empty on first use. */
    public synchronized List<JsonObject> misc(String key) {
        return misc.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** A server-wide increasing id for bags, sales and payments. */
    public int nextId() {
        return ids.incrementAndGet();
    }
}
