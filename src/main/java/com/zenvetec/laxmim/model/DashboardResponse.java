/*
 * Gson target for the api Dashboard answer: Gson fills each field from the JSON key of the same
 * name, so a field renamed here silently stays at its default. There are no setters, and screens
 * read values only through the getters. The nested Data, Payment and Slider classes and the game
 * lists are filled the same way. A key absent from the answer leaves its object or list null and
 * status false.
 */
package com.zenvetec.laxmim.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the dashboard shows and the later screens read: the user's wallet, the markets, rates, limits and settings.
 */
public class DashboardResponse {
    /**
     * False both when the server reports failure and when the key is missing, so this field alone
     * cannot tell the two apart.
     */
    private boolean status;
    private String message;
    private String name;
    /**
     * Money and counts arrive as strings; arithmetic needs a parse first, and a null or
     * non-numeric value makes Integer.parseInt or Double.parseDouble throw.
     */
    private String wallet;
    private String wbalance;
    private String wterms;
    private String gatewaynew;
    private String content;
    private String usertime;
    private String contacttime;
    private String website;
    private String withdrawpopup;
    private String locals1;
    private String locals2;
    private String result;
    private String result1;
    private String result2;
    private String versions;
    private String link;
    private String notification;
    private String whatsapp;
    private String call;
    private String call2;
    private String email;
    private String telegram;
    private String useremail;
    private String usercall;
    private String paytm;
    private String video1;
    private String video2;
    private String video3;
    private String video4;
    private String yvideo;
    private String htp;
    private String notification1;
    private String notification2;
    private String notification123;
    private String extra1;
    private String extra2;
    /**
     * The digit, panna, sangam and star fields come in pairs such as digit1 and digit11; each is a
     * plain string copied from the JSON with no conversion or check here.
     */
    private String digit1;
    private String digit11;
    private String digit2;
    private String digit22;
    private String digit3;
    private String digit33;
    private String digit4;
    private String digit44;
    private String digit5;
    private String digit55;
    private String panna1;
    private String panna11;
    private String panna2;
    private String panna22;
    private String panna3;
    private String panna33;
    private String sangam1;
    private String sangam11;
    private String sangam2;
    private String sangam22;
    private String star1;
    private String star11;
    private String star2;
    private String star22;
    private String star3;
    private String star33;
    private String star4;
    private String star44;
    /**
     * Three separate market lists of the same element type, DashboardGame, which is the type
     * ShareprefManager's list helpers encode to and decode from JSON.
     */
    private List<DashboardGame> game;
    private List<DashboardGame> game2;
    private List<DashboardGame> game3;
    /**
     * Limits come as a list of Data objects; an empty list holds none and a missing one is null,
     * so a caller taking the first element must check both.
     */
    private List<Data> data;
    private List<Payment> payment;
    /**
     * The type SliderAdapter takes; passed on as null, it makes the adapter's getCount throw.
     */
    private List<Slider> slider;
    /**
     * Declared as ArrayList, the same element type as PaymentResponse's data and the list overload
     * of ShareprefManager.setExamData, which stores it as JSON.
     */
    private ArrayList<PaymentResponseData> notifications;
    /**
     * Gson fills a List field with an ArrayList, which is Serializable, so this list can travel in
     * an Intent extra such as the "list" that MainActivityZENVETECTransferPoint reads, provided
     * its Notificationlist elements are Serializable too.
     */
    private List<Notificationlist> notificationss;

    /**
     * Gson sets fields directly, so these getters are the only way to read them, and none of them
     * validates or converts a value.
     */
    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getWallet() {
        return wallet;
    }

    public String getWbalance() {
        return wbalance;
    }

    public String getWterms() {
        return wterms;
    }

    public String getGatewaynew() {
        return gatewaynew;
    }

    public String getContent() {
        return content;
    }

    public String getUsertime() {
        return usertime;
    }

    public String getContacttime() {
        return contacttime;
    }

    public String getWebsite() {
        return website;
    }

    public String getWithdrawpopup() {
        return withdrawpopup;
    }

    public String getLocals1() {
        return locals1;
    }

    public String getLocals2() {
        return locals2;
    }

    public String getResult() {
        return result;
    }

    public String getResult1() {
        return result1;
    }

    public String getResult2() {
        return result2;
    }

    public String getVersions() {
        return versions;
    }

    public String getLink() {
        return link;
    }

    public String getNotification() {
        return notification;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getCall() {
        return call;
    }

    public String getCall2() {
        return call2;
    }

    public String getEmail() {
        return email;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getUseremail() {
        return useremail;
    }

    public String getUsercall() {
        return usercall;
    }

    public String getPaytm() {
        return paytm;
    }

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }

    public String getVideo3() {
        return video3;
    }

    public String getVideo4() {
        return video4;
    }

    public String getYvideo() {
        return yvideo;
    }

    public String getHtp() {
        return htp;
    }

    public String getNotification1() {
        return notification1;
    }

    public String getNotification2() {
        return notification2;
    }

    public String getNotification123() {
        return notification123;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getDigit1() {
        return digit1;
    }

    public String getDigit11() {
        return digit11;
    }

    public String getDigit2() {
        return digit2;
    }

    public String getDigit22() {
        return digit22;
    }

    public String getDigit3() {
        return digit3;
    }

    public String getDigit33() {
        return digit33;
    }

    public String getDigit4() {
        return digit4;
    }

    public String getDigit44() {
        return digit44;
    }

    public String getDigit5() {
        return digit5;
    }

    public String getDigit55() {
        return digit55;
    }

    public String getPanna1() {
        return panna1;
    }

    public String getPanna11() {
        return panna11;
    }

    public String getPanna2() {
        return panna2;
    }

    public String getPanna22() {
        return panna22;
    }

    public String getPanna3() {
        return panna3;
    }

    public String getPanna33() {
        return panna33;
    }

    public String getSangam1() {
        return sangam1;
    }

    public String getSangam11() {
        return sangam11;
    }

    public String getSangam2() {
        return sangam2;
    }

    public String getSangam22() {
        return sangam22;
    }

    public String getStar1() {
        return star1;
    }

    public String getStar11() {
        return star11;
    }

    public String getStar2() {
        return star2;
    }

    public String getStar22() {
        return star22;
    }

    public String getStar3() {
        return star3;
    }

    public String getStar33() {
        return star33;
    }

    public String getStar4() {
        return star4;
    }

    public String getStar44() {
        return star44;
    }

    /**
     * Returns the list itself, not a copy; a caller that changes it changes this response.
     */
    public List<DashboardGame> getGame() {
        return game;
    }

    public List<DashboardGame> getGame2() {
        return game2;
    }

    public List<DashboardGame> getGame3() {
        return game3;
    }

    public List<Data> getData() {
        return data;
    }

    public List<Payment> getPayment() {
        return payment;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public ArrayList<PaymentResponseData> getNotifications() {
        return notifications;
    }

    public List<Notificationlist> getNotificationss() {
        return notificationss;
    }

    /**
     * Limits: bids (mbt/mabt, md/mad, mt/mat), withdrawals (mw/maw) and the withdraw window (wot to wct).
     */
    public static class Data {
        /**
         * Each pair is two strings; nothing here relates one to the other, and either may be null
         * if its key is absent.
         */
        private String mbt;
        private String mabt;
        private String md;
        private String mad;
        private String mt;
        private String mat;
        private String mw;
        private String maw;
        /**
         * The window's ends are strings in whatever time format the server sends; comparing them
         * with the clock means parsing them first.
         */
        private String wot;
        private String wct;

        public String getMbt() {
            return mbt;
        }

        public String getMabt() {
            return mabt;
        }

        public String getMd() {
            return md;
        }

        public String getMad() {
            return mad;
        }

        public String getMt() {
            return mt;
        }

        public String getMat() {
            return mat;
        }

        public String getMw() {
            return mw;
        }

        public String getMaw() {
            return maw;
        }

        public String getWot() {
            return wot;
        }

        public String getWct() {
            return wct;
        }
    }

    /**
     * Where deposits are paid: account holder, UPI id and account.
     */
    public static class Payment {
        /**
         * Each is null if the server leaves its key out; the payment list may hold several of
         * these.
         */
        private String ahn;
        private String upi;
        private String an;

        public String getAhn() {
            return ahn;
        }

        public String getUpi() {
            return upi;
        }

        public String getAn() {
            return an;
        }
    }

    /**
     * One slide of the dashboard's slider.
     */
    public static class Slider {
        /**
         * Null if the item has no text key; TextView.setText shows null as empty text.
         */
        private String text;

        public String getText() {
            return text;
        }
    }
}
