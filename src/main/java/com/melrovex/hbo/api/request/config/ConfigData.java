package com.melrovex.hbo.api.request.config;

import com.melrovex.hbo.api.request.base.ResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of api/v2/config/configDetails: app settings and, once signed in, the user's codes, type
 * and menu. The flags are 1 for on.
 */
public class ConfigData extends ResponseData {

    @SerializedName("d")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("oba_code")
        private String obaCode;

        @SerializedName("referral_code")
        private String referralCode;

        @SerializedName("user_type")
        private String userType;

        @SerializedName("fcm_id")
        private String fcmId;

        @SerializedName("menu_options")
        private ArrayList<MenuOption> menuOptions;

        @SerializedName("user_types")
        private ArrayList<UserTypes> userTypes;

        @SerializedName("online_payment_available")
        private int onlinePaymentAvailable;

        @SerializedName("show_tp")
        private int showTp;

        @SerializedName("is_prime")
        private int isPrime;

        @SerializedName("min_product_buy_qty")
        private int minProductBuyQty;

        @SerializedName("max_product_buy_qty")
        private int maxProductBuyQty;

        @SerializedName("max_credit_limit")
        private int maxCreditLimit;

        public String getObaCode() {
            return obaCode;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getUserType() {
            return userType;
        }

        public String getFcmId() {
            return fcmId;
        }

        public ArrayList<MenuOption> getMenuOptions() {
            return menuOptions;
        }

        public ArrayList<UserTypes> getUserTypes() {
            return userTypes;
        }

        public int getOnlinePaymentAvailable() {
            return onlinePaymentAvailable;
        }

        public int getShowTp() {
            return showTp;
        }

        public int getIsPrime() {
            return isPrime;
        }

        public int getMinProductBuyQty() {
            return minProductBuyQty;
        }

        public int getMaxProductBuyQty() {
            return maxProductBuyQty;
        }

        public int getMaxCreditLimit() {
            return maxCreditLimit;
        }

        /**
         * A kind of partner one can register as.
         */
        public static class UserTypes {

            @SerializedName("user_type")
            private String userType;

            @SerializedName("title")
            private String titel;

            @SerializedName("description")
            private String description;

            @SerializedName("selected")
            private boolean selected;

            public String getUserType() {
                return userType;
            }

            public String getTitel() {
                return titel;
            }

            public String getDescription() {
                return description;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }

    /**
     * A drawer menu entry and its sub entries.
     */
    public static class MenuOption {

        @SerializedName("title")
        private String title;

        @SerializedName("sub_title")
        private List<String> subTitle;

        public String getTitle() {
            return title;
        }

        public List<String> getSubTitle() {
            return subTitle;
        }
    }
}
