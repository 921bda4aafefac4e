package com.brivivo.app.cheok.server;

/** Backend stand-in actions of the service tab: good loans, car loan repayment, bank cards, video interview screens (see StandInServer). */
final class LoanActions {

    private LoanActions() {
    }

    static void register(StandInServer server) {
    }
}
