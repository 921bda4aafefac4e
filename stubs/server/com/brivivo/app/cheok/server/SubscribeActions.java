package com.brivivo.app.cheok.server;

/** Backend stand-in actions of the mine tab: subscriptions, price alerts, bargains, shopping planning, feedback screens (see StandInServer). */
final class SubscribeActions {

    private SubscribeActions() {
    }

    static void register(StandInServer server) {
    }
}
