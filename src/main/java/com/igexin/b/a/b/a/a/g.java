/*
 * Relays write callbacks to owner d: a packet sends message 3, and an exception is logged, then
 * d.b() is called.
 */
package com.igexin.b.a.b.a.a;

import com.igexin.b.a.c.a;

// Forwards write events to the owner's handler.
public class g implements com.igexin.b.a.b.a.a.a.c {
    final d a_4;

    g(d owner) {
        this.a_4 = owner;
    }

    @Override
    public void a(k task) {
        // Hands the task to d through d's static access$2200.
        d.access$2200(a_4, task);
    }

    @Override
    public void a(com.igexin.b.a.b.e packet) {
        a_4.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception exception) {
        a.b("S-SM|w ex = " + exception.toString());
        a_4.b();
    }
}
