/*
 * Relays read callbacks to owner d: a packet sends message 3, and an exception is logged before
 * d.b() is called.
 */
package com.igexin.b.a.b.a.a;

import com.igexin.b.a.c.a;
import com.igexin.push.d.b_2;

// Forwards read events to the owner's handler.
public class f implements com.igexin.b.a.b.a.a.a.b {
    final d a_4;

    f(d owner) {
        this.a_4 = owner;
    }

    @Override
    public void a(com.igexin.b.a.b.e packet) {
        a_4.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception exception) {
        a.b("S-SM|r ex = " + exception.toString());
        // The null check avoids a NullPointerException, and b_2.a().d() runs only for the exact
        // message "end of stream".
        if (exception.getMessage() != null && exception.getMessage().equals("end of stream")) {
            b_2.a().d();
        }
        a_4.b();
    }
}
