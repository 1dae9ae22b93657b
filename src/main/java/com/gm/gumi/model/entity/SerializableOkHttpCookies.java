package com.gm.gumi.model.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * okhttp3.Cookie is not Serializable, so both fields are transient and the cookie is written out
 * and rebuilt by hand.
 */
public class SerializableOkHttpCookies implements Serializable {

    private final transient Cookie cookies;

    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * After deserialization the final cookies field is null, since transient fields are not
     * restored. Only clientCookies can then be returned.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;

        if (clientCookies != null) {
            bestCookies = clientCookies;
        }

        return bestCookies;
    }

    /**
     * Writes nine values in a fixed order and type. readObject must read them back in exactly this
     * sequence or the stream misaligns.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.a());
        out.writeObject(cookies.b());
        out.writeLong(cookies.d());
        out.writeObject(cookies.f());
        out.writeObject(cookies.g());
        out.writeBoolean(cookies.i());
        out.writeBoolean(cookies.h());
        out.writeBoolean(cookies.e());
        out.writeBoolean(cookies.c());
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder().a(name).b(value).expiresAt(expiresAt);
        // hostOnly decides which builder call receives the domain.
        Cookie.Builder step2 = hostOnly ? builder.d(domain) : builder.c(domain);
        Cookie.Builder step3 = step2.e(path);
        Cookie.Builder step4 = secure ? step3.a() : step3;
        Cookie.Builder step5 = httpOnly ? step4.b() : step4;
        clientCookies = step5.c();
    }
}
