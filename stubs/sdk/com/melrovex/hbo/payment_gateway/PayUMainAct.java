// Stand-in for the payment gateway screen (a billing service): it answers "failure" (unpaid) unless test code sets paid.
package com.melrovex.hbo.payment_gateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUMainAct extends Activity {
    /** Only test code sets this; otherwise every payment is reported as not paid. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String txnid = in.getStringExtra("txnid");
        String status = paid ? "success" : "failure";
        try {
            JSONObject response = new JSONObject()
                    .put("status", status)
                    .put("txnid", txnid)
                    .put("amount", in.getStringExtra("due_amount"))
                    .put("productinfo", in.getStringExtra("product_details"))
                    .put("firstname", in.getStringExtra("name"))
                    .put("email", in.getStringExtra("email"))
                    .put("phone", in.getStringExtra("phone"))
                    .put("bank_ref_no", paid ? "BRN" + txnid : "");
            JSONObject merchant = new JSONObject().put("txnid", txnid).put("status", status);
            setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent()
                    .putExtra("payu_response", response.toString())
                    .putExtra("result", merchant.toString()));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
