/*
 * Relays connection callbacks to owner d: events become messages 1, 2 or 3 on d's n, and an
 * exception is logged and then passed to d.b().
 */
package com.igexin.b.a.b.a.a;

import android.os.Message;

import com.igexin.b.a.c.a;

import java.net.Socket;

// Forwards connection events to the owner's handler.
public class e implements com.igexin.b.a.b.a.a.a.d {
    final d a_4;

    e(d owner) {
        this.a_4 = owner;
    }

    @Override
    public void a(com.igexin.b.a.b.e packet) {
        a_4.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception exception) {
        a.b("S-SM|c ex = " + exception.toString());
        a_4.b();
    }

    @Override
    public void a(String str) {
        a_4.n.sendEmptyMessage(1);
    }

    @Override
    public void a(Socket socket) {
        Message obtain = Message.obtain();
        // The socket rides in obj so the receiver of message 2 can take it.
        obtain.obj = socket;
        obtain.what = 2;
        a_4.n.sendMessage(obtain);
    }
}
