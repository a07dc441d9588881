/*
 * Carries one promotional entry (id, image URL, action type and action URL), set in the
 * constructor and returned unchanged by getters.
 */
package com.priroria.calculator.promo;

public class Promo {

    String id;
    /**
     * May be absolute or relative; PromoAdapter prefixes values without an http or https scheme
     * with a server address.
     */
    String image_url;
    String action_type;
    String action_url;

    public Promo(String id, String image_url, String action_type, String action_url) {
        this.id = id;
        this.image_url = image_url;
        this.action_type = action_type;
        this.action_url = action_url;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getAction_url() {
        return action_url;
    }
}
