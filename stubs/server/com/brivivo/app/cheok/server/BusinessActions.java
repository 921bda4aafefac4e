package com.brivivo.app.cheok.server;

/** Backend stand-in actions of the buy-car area: search, the filter screen, car comparison, payment screens (see StandInServer). */
final class BusinessActions {

    private BusinessActions() {
    }

    static void register(StandInServer server) {
    }
}
