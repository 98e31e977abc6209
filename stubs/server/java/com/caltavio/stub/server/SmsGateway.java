/*
 * Part of the backend stand-in (see StubServer): stand-in for the SMS gateway, which sends no
 * message. It keeps the last code sent to each phone, which tests read back with lastCode and
 * which the server prints when it runs alone. A code is used up by the call it verifies.
 */
package com.caltavio.stub.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class SmsGateway {

    private final Map<String, String> last = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    boolean echo;
    private BiConsumer<String, String> handset;

    /** The phone that receives every message sent (number, text); null for none. */
    public synchronized void deliverTo(BiConsumer<String, String> handset) {
        this.handset = handset;
    }

    public synchronized String send(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        last.put(phone, code);
        if (echo) {
            System.out.println("SMS to " + phone + ": " + code);
        }
        if (handset != null) {
            handset.accept(phone, "您的验证码是" + code + "，请勿泄露给他人。");
        }
        return code;
    }

    public synchronized String lastCode(String phone) {
        return last.get(phone);
    }

    /** True when the code is the last one sent to the phone; it can't be used again. */
    public synchronized boolean use(String phone, String code) {
        if (code.isEmpty() || !code.equals(last.get(phone))) {
            return false;
        }
        last.remove(phone);
        return true;
    }
}
