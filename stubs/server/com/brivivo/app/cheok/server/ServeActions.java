package com.brivivo.app.cheok.server;

/** Backend stand-in actions of the service tab: relocation limits, valuation, violations, installment purchase screens (see StandInServer). */
final class ServeActions {

    private ServeActions() {
    }

    static void register(StandInServer server) {
    }
}
